/*
 * Holds one puzzle: grid size, endpoint pairs as Elements typed by color id, per-cell pipe types
 * and rotations, and one solved flag per color. load allocates every array, so it must run before
 * any other method. encode writes the same 'x'-separated text that load reads back. setColorSolved
 * and isColorSolved map a color id to its flag index in COLORS order, and isSolved ANDs all flags
 * together.
 */
package sk.dorvaro.plumberadfree.helper.level;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.elements.Element;

public class Level {
	/*
	 * Level bytes: pairs of linked elements, 4 bytes per pair (column and
	 * flipped row of each element), followed by the column count and the row count.
	 *
	 * Solution string: pipe types, pipe rotations and solved colors,
	 * each a ';'-separated list, the three blocks separated by 'x'.
	 */
	
	public static final int COLORS[] = new int[] {R.color.blue, R.color.purple,
		R.color.yellow, R.color.red, R.color.green, R.color.black,
		R.color.orange};
	
	public boolean colorSolved[];
	public int rows, columns, difficulty, levelNumber;
	public Element[] elements; 
	public int[][] pipeTypes, pipeRotations;
	
	public final void load(byte[] levelBytes, int difficulty, int levelNumber, String solution) {
		
		this.difficulty = difficulty;
		this.levelNumber = levelNumber;
		// The last byte is the row count and the one before it the column count.
		rows = 		levelBytes[levelBytes.length - 1];
		columns = levelBytes[levelBytes.length - 2];
		pipeTypes = new int[rows][columns];
		pipeRotations = new int[rows][columns];
		// Each element takes two bytes. A 14-byte level gives (14 - 2) / 2 = 6 elements, which is
		// 3 pairs and 3 color flags. Pair i reads bytes 4i to 4i+3 as column, row, column, row.
		// Each row is flipped to rows - 1 - byte, so a stored 0 lands on the bottom row. Both
		// endpoints get COLORS[i] as their type.
		elements = new Element[(levelBytes.length - 2) / 2];
		colorSolved = new boolean[elements.length / 2];
		
		// process solution string
		if(solution != null)
		{
			// The solution needs all three 'x' blocks. Cells are read row by row with one running
			// index, so with 3 columns cell [x][y] comes from entry x * 3 + y.
			final String[] source = solution.split("x");
			final String[] pipeTypesS = source[0].split(";");
			final String[] pipeRotationsS = source[1].split(";");
			
			int x, y, count;
			
			count = 0;
			for (x = 0; x < rows; x++) {
				for (y = 0; y < columns; y++) {
					pipeTypes[x][y] = Integer.parseInt(pipeTypesS[count]);
					count++;
				}
			}
			count = 0;
			for (x = 0; x < rows; x++) {
				for (y = 0; y < columns; y++) {
					pipeRotations[x][y] = Integer.parseInt(pipeRotationsS[count]);
					count++;
				}
			}
			
			// String.split drops trailing empty strings, so the ';' that encode puts after every
			// value adds no extra entry. More flags than colorSolved can hold would overflow the
			// array.
			final String[] colorSolvedS = source[2].split(";");
			for (x = 0; x < colorSolvedS.length; x++) {
				// Any entry other than "1" reads as unsolved.
				colorSolved[x] = "1".equals(colorSolvedS[x])? true: false;
	        }
		}
		// set elements
		for (int i = 0; i < (elements.length / 2); i++) {
			// first element in the pair
			elements[(0 + i * 2)] = new Element(rows - 1 - levelBytes[1 + i * 4], // row
					levelBytes[0 + i * 4], // column
					COLORS[i], // type
					Element.NONE); // direction
			// second element in the pair
			elements[(1 + i * 2)] = new Element(rows - 1 - levelBytes[3 + i * 4], // row
					levelBytes[2 + i * 4],  // column
					COLORS[i], // type
					Element.NONE); // direction
			
		}		
	}
	
	/**
	 * With no colors the loop does nothing and the level counts as solved.
	 */
	public final boolean isSolved() {
		boolean result = true;
		for(int i = 0; i < colorSolved.length; i++) {
			result &= colorSolved[i];
		}
		return result;
	}
	
	/**
	 * The length checks make a color beyond this level's pair count a no-op; for example, orange
	 * on a 3-pair level changes nothing.
	 */
	public final void setColorSolved(int color, boolean solved) {
		switch(color) {
		case Element.COLOR_BLUE: if(colorSolved.length > 0) { colorSolved[0] = solved; } break;
		case Element.COLOR_PURPLE: if(colorSolved.length > 1) { colorSolved[1] = solved; } break;
		case Element.COLOR_YELLOW: if(colorSolved.length > 2) { colorSolved[2] = solved; } break;
		case Element.COLOR_RED: if(colorSolved.length > 3) { colorSolved[3] = solved; } break;
		case Element.COLOR_GREEN: if(colorSolved.length > 4) { colorSolved[4] = solved; } break;
		case Element.COLOR_BLACK: if(colorSolved.length > 5) { colorSolved[5] = solved; } break;
		case Element.COLOR_ORANGE: if(colorSolved.length > 6) { colorSolved[6] = solved; } break;
		}
	}
	
	/**
	 * Each value is followed by ';', and the blocks are types, rotations and flags. A 1x2 grid
	 * with types 1,2, rotations 0,3 and flags true,false encodes as "1;2;x0;3;x1;0;".
	 */
	public final String encode() {
		String result = "";
		// encode pipe types
		for(int i = 0; i < pipeTypes.length; i++) {
			for(int j = 0; j < pipeTypes[0].length; j++) {
				result += pipeTypes[i][j] + ";";
			}
		}
		result += "x";
		// encode rotations
		for(int i = 0; i < pipeRotations.length; i++) {
			for(int j = 0; j < pipeRotations[0].length; j++){
				result +=  pipeRotations[i][j] + ";";
			}
		}
		result += "x";
		// encode solved color paths
		for(boolean s: colorSolved) {
			result +=  (s? "1" : "0") + ";";
		}
		
        return result;
    }
	
	// @returns types of pipes
	private int[][] parseGrid(final int rows, final int columns, final String solution) {
		// Parses like load, but into the arrays load already allocated. It returns the pipeTypes
		// field itself.
		final String[] source = solution.split("x");
		final String[] pipeTypesS = source[0].split(";");
		final String[] pipeRotationsS = source[1].split(";");
		
		int x, y, count;
		// parse piece types
		count = 0;
		for (x = 0; x < rows; x++) {
			for (y = 0; y < columns; y++) {
				pipeTypes[x][y] = Integer.parseInt(pipeTypesS[count]);
				count++;
			}
		}
		// parse rotations
		count = 0;
		for (x = 0; x < rows; x++) {
			for (y = 0; y < columns; y++) {
				pipeRotations[x][y] = Integer.parseInt(pipeRotationsS[count]);
				count++;
			}
        }
		
		// parse solved colors
		final String[] colorSolvedS = source[2].split(";");
		for (x = 0; x < colorSolvedS.length; x++) {
			colorSolved[x] = "1".equals(colorSolvedS[x])? true: false;
        }
        return pipeTypes;
    }
	
	/**
	 * Unknown colors and colors beyond this level's pair count report false.
	 */
	public final boolean isColorSolved(int color) {
		boolean result = false;
		switch(color) {
		case Element.COLOR_BLUE: if(colorSolved.length > 0) { result = colorSolved[0]; } break;
		case Element.COLOR_PURPLE: if(colorSolved.length > 1) { result = colorSolved[1]; } break;
		case Element.COLOR_YELLOW: if(colorSolved.length > 2) { result = colorSolved[2]; } break;
		case Element.COLOR_RED: if(colorSolved.length > 3) { result = colorSolved[3]; } break;
		case Element.COLOR_GREEN: if(colorSolved.length > 4) { result = colorSolved[4]; } break;
		case Element.COLOR_BLACK: if(colorSolved.length > 5) { result = colorSolved[5]; } break;
		case Element.COLOR_ORANGE: if(colorSolved.length > 6) { result = colorSolved[6]; } break;
		}
		return result;
	}
	
	/**
	 * The level number is padded to two digits plus ':', so level 7 gives "07:". That is three
	 * characters for levels 0 to 99, which restoreState strips.
	 */
	private String toSaveString() {
		String result = (levelNumber < 10)? "0" + levelNumber + ":": levelNumber + ":";
		// colorMatrix refers to the same array as pipeTypes, so the endpoint writes below also
		// change pipeTypes.
		int[][] colorMatrix = pipeTypes;

		// storing of elements
		for (Element e: elements) {
			// Endpoint cells become their color number plus 10, so red becomes 4 + 10 = 14. Values
			// of 10 and above therefore mark endpoints.
			colorMatrix[e.row][e.column] = Element.colorToNumber(e.type) + 10;
        }
		
		// encode pipe types
		for (int cell, x = 0; x < colorMatrix.length; x++) {
			for (int y = 0; y < colorMatrix[0].length; y++) {
				cell = Element.colorToNumber(colorMatrix[x][y]);
				result += cell + ";";
			}
		}
		
		result += "x";
		// encode rotations
		for (int x = 0; x < pipeRotations.length; x++) {
			for (int y = 0; y < pipeRotations[0].length; y++){
				result += pipeRotations[x][y] + ";";
			}
		}
		
		// Unlike encode, this format has no solved-color block and ends with a newline.
		result += "\n"; // newline ends
        return result;
    }
	
	/**
	 * Cells are read with the column as the outer loop and the row as the inner loop.
	 */
	private void restoreState(String state) {
		String[] blockStates = state.split("x");
		String[] rotatingS = blockStates[0].split(";");
		// skip the 3-character level prefix
		rotatingS[0] = rotatingS[0].substring(3,
				rotatingS[0].length());
		// main grid
		int count = 0;
        for (int y = 0; y < pipeTypes[0].length; y++) {
            for (int x = 0; x < pipeTypes.length; x++) {
            	// Values below 10 are replaced through numberToColor. Endpoint values of 10 and
            	// above leave the cell as it was.
            	if(Integer.valueOf(rotatingS[count]) < 10) {
            		pipeTypes[x][y] = Element.numberToColor(Integer.valueOf(rotatingS[count]));
            	}
                count++;
            }
        }
        // load rotating matrix
        rotatingS = blockStates[1].split(";");
        count = 0;
        for (int y = 0; y < pipeRotations[0].length; y++) {
            for (int x = 0; x < pipeRotations.length; x++) {
                pipeRotations[x][y] = Integer.valueOf(rotatingS[count]);
                count++;
            }
        }
	}
}
