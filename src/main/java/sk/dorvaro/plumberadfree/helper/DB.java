/*
 * Stores per-level results in a private SQLite file, with a level's time kept in the type column.
 * Each method opens the database, does its work and closes it in a finally block, so no connection
 * is shared between calls. upsertLevel treats difficulty and level as a row's key, creates the
 * table if needed and keeps only the better time. loadLevels reads one difficulty into an array
 * indexed by level number. Failures are logged and swallowed, and the caller gets a default result
 * instead of an exception.
 */
package sk.dorvaro.plumberadfree.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.helper.level.LevelStat;

public class DB {

	/**
	 * Only static methods, so no instances are made.
	 */
	private DB() {
	}

	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_DIFFICULTY = "_difficulty";
	private static final String COLUMN_LEVEL = "_level";
	/**
	 * Holds LevelStat.time values, as the insert and update code shows.
	 */
	private static final String COLUMN_TYPE = "_type";
	private static final String COLUMN_RATING = "_rating";

	/** The database file name. */
	public static final String DB_FILE_NAME = "levels.db";
	public static final String TABLE_NAME = "levels";
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME
			+ " ("
			+ COLUMN_ID
			+ " INTEGER PRIMARY KEY,"
			+ COLUMN_DIFFICULTY
			+ " NUMERIC,"
			+ COLUMN_LEVEL
			+ " NUMERIC,"
			+ COLUMN_TYPE
			+ " NUMERIC,"
			+ COLUMN_RATING
			+ " NUMERIC" + " );";

	/**
	 * Returned by upsertLevel when there was no earlier time to compare with.
	 */
	public static final int DEFAULT_TYPE = 10000;

	/**
	 * Appends a row without checking for an existing one for the same level. It returns false only
	 * when an exception is thrown, since insert reports a failure by returning -1 rather than by
	 * throwing.
	 */
	private static boolean insertLevel(Context context, LevelStat level) {
		boolean result = true;
		SQLiteDatabase sqliteDatabase = null;
		try {
			sqliteDatabase = context.openOrCreateDatabase(DB_FILE_NAME,
					Context.MODE_PRIVATE, null);
			sqliteDatabase.execSQL(CREATE_TABLE_SQL);

			ContentValues values = new ContentValues();
			values.put(COLUMN_DIFFICULTY, level.difficulty);
			values.put(COLUMN_LEVEL, level.level);
			values.put(COLUMN_TYPE, level.time);
			values.put(COLUMN_RATING, level.rating);

			// Inserting Row
			sqliteDatabase.insert(TABLE_NAME, null, values);

		} catch (Exception e) {
			Log.e(Constants.PACKAGE_TAG, "DB Error", e);
			result = false;
		} finally {
			if (sqliteDatabase != null) {
				sqliteDatabase.close();
			}
		}
		return result;
	}

	/**
	 * Loads the stored stats of one difficulty.
	 *
	 * @param context
	 * @param difficulty
	 * @return The stats indexed by level number; levels without a row stay null
	 */
	public static LevelStat[] loadLevels(final Context context, final int difficulty) {
		SQLiteDatabase sqliteDatabase = null;
		// Two extra slots let level numbers up to the count plus one index the array directly;
		// with a count of 30 the indexes run from 0 to 31. A difficulty outside LEVEL_COUNTS
		// throws here, before the try, so that exception reaches the caller.
		LevelStat levels[] = new LevelStat[LevelManager.LEVEL_COUNTS[difficulty] + 2];
		String selectSQL = "SELECT * FROM " + TABLE_NAME + " WHERE "
				+ COLUMN_DIFFICULTY + " = " + difficulty + " ORDER BY "
				+ COLUMN_LEVEL + " ASC";
		try {
			// The table is not created here, so before the first upsert the query fails, the error
			// is logged and an all-null array is returned.
			sqliteDatabase = context.openOrCreateDatabase(DB_FILE_NAME,
					Context.MODE_PRIVATE, null);

			Cursor cursor = sqliteDatabase.rawQuery(selectSQL, null);
			// looping through all rows and adding to the array
			cursor.getColumnIndex(COLUMN_ID);
			int difficultyIndex = cursor.getColumnIndex(COLUMN_DIFFICULTY);
			int levelIndex = cursor.getColumnIndex(COLUMN_LEVEL);
			int typeIndex = cursor.getColumnIndex(COLUMN_TYPE);
			int ratingIndex = cursor.getColumnIndex(COLUMN_RATING);

			cursor.moveToFirst();
			// An empty result skips the loop, which would otherwise read from a cursor that has no
			// row.
			if (cursor != null && cursor.getCount() > 0) {

				do {
					// A level number outside the array throws; the catch logs it and returns the
					// slots filled so far. When two rows share a level number, the later one stays
					// in the slot.
					levels[cursor.getInt(levelIndex)] = new LevelStat(cursor
							.getInt(difficultyIndex), cursor.getInt(levelIndex),
							cursor.getInt(typeIndex), cursor
									.getInt(ratingIndex));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			Log.e(Constants.PACKAGE_TAG, "DB Error", e);
		} finally {
			if (sqliteDatabase != null) {
				sqliteDatabase.close();
			}
		}
		return levels;
	}

	/**
	 *
	 * @param context
	 * @param level
	 * @return The type stored before this call, or DEFAULT_TYPE if the level
	 *         had no row or no type yet
	 */
	public static int upsertLevel(final Context context, LevelStat level) {
		SQLiteDatabase sqliteDatabase = null;
		int result = DEFAULT_TYPE;
		try {
			sqliteDatabase = context.openOrCreateDatabase(DB_FILE_NAME,
					Context.MODE_PRIVATE, null);
			sqliteDatabase.execSQL(CREATE_TABLE_SQL);
			String selectSQL = "SELECT * FROM " + TABLE_NAME + " WHERE "
					+ COLUMN_DIFFICULTY + " = " + level.difficulty + " AND " + COLUMN_LEVEL
					+ " = " + level.level;
			Cursor cur = sqliteDatabase.rawQuery(selectSQL, null);
			// No row exists for this difficulty and level, so the full stat is stored and the
			// method reports that there was no earlier time.
			if (cur.getCount() == 0) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_DIFFICULTY, level.difficulty);
				values.put(COLUMN_LEVEL, level.level);
				values.put(COLUMN_TYPE, level.time);
				values.put(COLUMN_RATING, level.rating);

				sqliteDatabase.insert(TABLE_NAME, null, values);
				cur.close();
				result = DEFAULT_TYPE;
			} else {
				cur.moveToFirst();
				// Worked cases: stored 50 and new 40 updates to 40 and returns 50; stored 30 and
				// new 40 keeps 30 and returns 30; stored 30 and new 0 keeps 30; stored 0 and new
				// 40 updates and returns DEFAULT_TYPE.
				int previousType = cur.getInt(cur
						.getColumnIndex(COLUMN_TYPE));
				// A stored type of 0 is always replaced, otherwise only by a lower non-zero type
				if (previousType == 0 || (previousType != 0
						&& (previousType > (level.time)) && level.time != 0)) {
					ContentValues values = new ContentValues();
					values.put(COLUMN_TYPE, level.time);
					// The rating changes only together with the time, so a better rating paired
					// with a worse time is not saved.
					values.put(COLUMN_RATING, level.rating);
					// Updating record
					sqliteDatabase.update(TABLE_NAME, values, COLUMN_DIFFICULTY + " = " + level.difficulty
							+ " AND " + COLUMN_LEVEL + " = " + level.level, null);
				}
				// The cursor still holds the row as it was read before the update.
				result = cur.getInt(cur.getColumnIndex(COLUMN_TYPE));
				if (previousType == 0) {
					result = DEFAULT_TYPE;
				}
				cur.close();
			}
		} catch (Exception e) {
			// On any failure the result stays at DEFAULT_TYPE, because it is overwritten only
			// after the insert or update has run.
			Log.e("DB", "DB Error", e);
		} finally {
			if (sqliteDatabase != null) {
				sqliteDatabase.close();
			}
		}
		return result;
	}
}
