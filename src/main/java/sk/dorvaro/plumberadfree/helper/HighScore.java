/*
 * Plain record for one score: the constructor sets score, name, game type and timestamp, and
 * leaves position at zero for callers to set.
 */
package sk.dorvaro.plumberadfree.helper;

/**
 * Single high score entry.
 */
public class HighScore {
	public int gameType, score, position;
	public String playerName;
	public long timestamp;

	public HighScore(int score, String playerName, int gameType, long timestamp) {
		this.score = score;
		this.playerName = playerName;
		this.gameType = gameType;
		this.timestamp = timestamp;
	}
}
