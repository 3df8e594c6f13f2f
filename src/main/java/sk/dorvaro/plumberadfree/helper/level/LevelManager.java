/*
 * Reads level records from "level<section>.txt" assets at computed byte offsets, and solution
 * lines from "<module>.sol". Sections 0 to 4 each use one fixed record size, so the offset is
 * index times size. Section 5 mixes record sizes and adds up the earlier blocks to find its
 * offset. Out-of-range requests and I/O errors return null.
 */
package sk.dorvaro.plumberadfree.helper.level;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LevelManager {

	private static final int HEADER_SIZE = 14;
	
	private static final int LEVEL_SIZE_22 = 22;
	private static final int LEVEL_SIZE_22_B = 22;
	private static final int LEVEL_SIZE_26 = 26;
	private static final int LEVEL_SIZE_30 = 30;
	private static final int LEVEL_SIZE_36 = 36;
	private static final int LEVEL_SIZE_77 = 77;
	private static final int LEVEL_SIZE_50 = 50;
	private static final int LEVEL_SIZE_68 = 68;
	private static final int LEVEL_SIZE_52 = 52;
	private static final int LEVEL_SIZE_141 = 141;
	
	private static final int LEVEL_OFFSET_0 = 0;
	private static final int LEVEL_OFFSET_2 = 2;
	private static final int LEVEL_OFFSET_82 = 82;
	private static final int LEVEL_OFFSET_113 = 113;
	
	private static final int LEVEL_OFFSET_3 = 3;
	private static final int LEVEL_OFFSET_80 = 80;

	private static final int LEVEL_OFFSET_31 = 31;
	private static final int LEVEL_OFFSET_30 = 30;
	
	/**
	 * Level counts for sections 0 to 5, in order.
	 */
	public static final int[] LEVEL_COUNTS = new int[] {LEVEL_SIZE_36, LEVEL_SIZE_77,
		LEVEL_SIZE_50, LEVEL_SIZE_68, LEVEL_SIZE_52, LEVEL_SIZE_141};

	private Context context;

	public LevelManager(Context context) {
		this.context = context;
	}

	public final byte[] readLevelBytes(int sectionIndex, int levelIndex) {
		int offset = 0, length = -1;
		// exit stays true unless a section's range check passes, so an out-of-range index returns
		// null before any asset is opened.
		boolean exit = true;
		switch (sectionIndex) {
		case 0:
			// The check is inclusive and accepts indices 0 through 36.
			if(levelIndex >= 0 && levelIndex <= LEVEL_SIZE_36) {
				length = HEADER_SIZE;
                exit = false;
			}
			break;
		case 1:
			if(levelIndex >= 0 && levelIndex <= LEVEL_SIZE_77) {
				length = LEVEL_SIZE_22;
				exit = false;
			}
			break;
		case 2:
			if(levelIndex >= 0 && levelIndex <= LEVEL_SIZE_50) {
				length = LEVEL_SIZE_22;
				exit = false;
			}
			break;
		case 3:
			if(levelIndex >= 0 && levelIndex <= LEVEL_SIZE_68) {
				length = LEVEL_SIZE_26;
				exit = false;
			}
			break;
		case 4:
			if(levelIndex >= 0 && levelIndex <= LEVEL_SIZE_52) {
				length = LEVEL_SIZE_30;
				exit = false;
			}
			break;
		case 5:
			// mixed section: 14-byte, 22-byte, 26-byte and 30-byte levels in a row
			if(levelIndex >= 0 && levelIndex <= LEVEL_SIZE_141) {
				exit = false;
				// Traced values: index 113 gives 3*14 + 80*22 + 31*26 = 42 + 1760 + 806 = 2608,
				// with 30 bytes. Index 100 gives 42 + 1760 + 18*26 = 2270, with 26 bytes. Index 5
				// gives 42 + 3*22 = 108, with 22 bytes. Index 1 gives 14, with 14 bytes.
				if(levelIndex >= LEVEL_OFFSET_113) {
					offset = LEVEL_OFFSET_3 * HEADER_SIZE
							+ LEVEL_OFFSET_80 * LEVEL_SIZE_22
							+ LEVEL_OFFSET_31 * LEVEL_SIZE_26
							+ LEVEL_SIZE_30 * (levelIndex - LEVEL_OFFSET_113);
					length = LEVEL_SIZE_30;
				} else if(levelIndex >= LEVEL_OFFSET_82) {
					offset = LEVEL_OFFSET_3 * HEADER_SIZE
							+ LEVEL_OFFSET_80 * LEVEL_SIZE_22
							+ LEVEL_SIZE_26 * (levelIndex - LEVEL_OFFSET_82);
					length = LEVEL_SIZE_26;
				} else if(levelIndex >= LEVEL_OFFSET_2) {
					offset = LEVEL_OFFSET_3 * HEADER_SIZE
							+ LEVEL_SIZE_22 * (levelIndex - LEVEL_OFFSET_2);
					length = LEVEL_SIZE_22;
				} else {
					offset = LEVEL_OFFSET_0
							+ HEADER_SIZE * levelIndex;
					length = HEADER_SIZE;
				}
			}
			break;
		default:
			// unknown sections keep a length of -1
			exit = false;
		}
		if(exit) return null;
		try {
			// define offset by level index
			if(sectionIndex != 5) {
				// For fixed-size sections, section 3 level 10 starts at 10 * 26 = 260.
				offset = (levelIndex * length);
			}
			// open level section
			InputStream is = context.getAssets().open("level" + sectionIndex + ".txt");
			byte level[] = new byte[length];
			is.skip(offset); // skip specified amount of bytes
			// After reading, bytes of value 20 are removed from the record, so the returned array
			// can be shorter than length. Level.load takes the grid size from the end of whatever
			// remains.
			is.read(level, 0, length); // read the level bytes
			is.close();
			// strip characters with value 20
			return new String(level).replaceAll(new String(new byte[] { (byte) 20 }),
					"").getBytes();
		} catch (IOException e) {
			// An I/O failure returns null, the same as an out-of-range request.
			return null;
		}
	}

	/**
	 * The loop reads levelIndex + 1 lines and keeps the last, so index 0 gives the first line.
	 * Past the end of the file readLine yields null, and a negative index gives "". Any exception
	 * is logged and returns null.
	 */
	public static String readSolution(int moduleIndex, int levelIndex, Context context) {
		String result;
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open(moduleIndex + ".sol")));
			result = "";
			// counting offset
			for(int i = 0; i <= levelIndex; i++) {
				result = in.readLine();
			}
			in.close();
		} catch(Exception e) {
			Log.e("plumberadfree", "error by reading solutions: ", e);
			result = null;
		}
		return result;
	}
}
