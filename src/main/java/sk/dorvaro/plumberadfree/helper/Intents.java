package sk.dorvaro.plumberadfree.helper;

/**
 * Title: Plumber AdFree<br/>
 * Description:<br/>
 * App intents used when starting new activities.
 */
public final class Intents {
	/** Intent action for new game */
	public final static String ACTION_GAME = "action.Game";
	/** Intent action for resuming last game */
	public final static String ACTION_GAME_RESUME = "action.GameResume";
	/** Intent extra for passing game type to new activity */
	public final static String EXTRA_GAME_TYPE = "game_type";
}
