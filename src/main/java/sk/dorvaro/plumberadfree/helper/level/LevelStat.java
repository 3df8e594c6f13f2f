package sk.dorvaro.plumberadfree.helper.level;

/**
 * Stored result of one story level: its difficulty and number, the time taken in seconds (0 while
 * the level is only unlocked) and the star rating.
 */
public class LevelStat {
	public int difficulty, level, type, rating;

	public LevelStat(int difficulty, int level, int type, int rating) {
		this.difficulty = difficulty;
		this.level = level;
		this.type = type;
		this.rating = rating;
	}
}
