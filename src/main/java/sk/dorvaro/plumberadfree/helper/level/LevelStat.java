/*
 * Plain holder: the constructor copies its four arguments in field order, and the public fields
 * are read and changed directly.
 */
package sk.dorvaro.plumberadfree.helper.level;

/**
 * Stored result of one story level: its difficulty and number, the time taken in seconds (0 while
 * the level is only unlocked) and the star rating.
 */
public class LevelStat {
	public int difficulty, level, time, rating;

	public LevelStat(int difficulty, int level, int time, int rating) {
		this.difficulty = difficulty;
		this.level = level;
		this.time = time;
		this.rating = rating;
	}
}
