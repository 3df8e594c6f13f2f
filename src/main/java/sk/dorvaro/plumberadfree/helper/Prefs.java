/*
 * Preference screen plus static helpers over the app's default SharedPreferences. onCreate sets up
 * a full-screen window with no title bar, loads the preference XML and lays the list over a menu
 * background. Most static getters open the default preferences and return a stored value, with a
 * fallback when the key is absent. setLastGameType and setLastPeriod write integers that the
 * matching getters read back. getPeriodThreshold turns the stored period into a cutoff time in
 * milliseconds.
 */
package sk.dorvaro.plumberadfree.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import sk.dorvaro.plumber.zh.R;

public class Prefs extends AppCompatPreferenceActivity {

	private static final String KEY_LAST_GAME_TYPE = "last.gametype";
	private static final String KEY_LAST_PERIOD = "last.period";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate and addPreferencesFromResource; Android throws if the request comes
		// later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		// load preferences
		addPreferencesFromResource(R.xml.preferences);

		// A transparent list and cache color hint let the background drawable set below show
		// through, including while the list scrolls.
		getListView().setBackgroundColor(Color.TRANSPARENT);
		getListView().setCacheColorHint(Color.TRANSPARENT);
		findViewById(android.R.id.content).setBackgroundResource(R.drawable.background_menu);
		getListView().setPadding(0, 0, 0, 0);
	}
	
	/**
	 * Toggle getters fall back to true when the key was never written; flickering further down is
	 * the exception and falls back to false.
	 */
	public static boolean isSoundEnabled(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("game_sound", true);
	}
	
	public static boolean isVibrateEnabled(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("game_vibrate", true);
	}
	
	public static boolean isShakeEnabled(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("game_shake", true);
	}
	
	public static String getPlayerName(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("player_name", "");
	}

	private static boolean isActionBarAvailable() {
		return true;
	}
	
	/**
	 * List preferences store numbers as strings. An absent key gives "50", but a stored empty
	 * string gives 6. Any other non-numeric text makes parseInt throw NumberFormatException.
	 */
	public static int getHighscoresCount(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final String countString = prefs.getString("highscores_count", "50");
		return Integer.parseInt(("".equals(countString))? "6": countString);
	}
	
	/**
	 * Same string parsing as the high-score count: an absent key or an empty string both give 5.
	 */
	public static int getShakeValue(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final String value = prefs.getString("game_shake_value", "5");
		return Integer.parseInt(("".equals(value))? "5": value);
	}
	
	public static boolean isFlickeringEnabled(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("game_flickering", false);
	}
	
	// design 201 is the flowers design
	private static int getThemeValue(int designId, int titledValue) {
		// Design 201 picks the alias sprite table and any other design the standard one;
		// titledValue indexes the array directly, so it must be within that table's bounds.
		int result = 0;
		switch(designId) {
		case 201:
			result = Constants.PIPE_SPRITE_IDS_ALIAS[titledValue];
			break;
		default:
			result = Constants.PIPE_SPRITE_IDS[titledValue];
		}
		return result;
	}
	
	private static int getThemeAltValue(int designId, int titledValue) {
		int result = 0;
		switch(designId) {
		case 201:
			result = Constants.PIPE_BASE_IDS_ALIAS[titledValue];
			break;
		default:
			result = Constants.PIPE_BASE_IDS[titledValue];
		}
		return result;
	}
	
	/**
	 * Only a stored value of exactly "flowers" gives 201. Any other value gives 202, including the
	 * "flowersy" fallback used when the key is absent.
	 */
	private static int getDesignId(Context context) {
		return ("flowers".equals(PreferenceManager.getDefaultSharedPreferences(context)
				.getString("list_design", "flowersy")))? 201: 202;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * Walks entryValues and entries in step and returns the label at the first matching value;
	 * with no match it returns the preference's current value instead.
	 */
	private String getDesignLabel(String value) {
		ListPreference listPreference = (ListPreference)findPreference("list_design");
	    int index = 0;
	    CharSequence result = listPreference.getValue();
		CharSequence[] entries = listPreference.getEntries();
	    CharSequence[] entryValues = listPreference.getEntryValues();
	    for (CharSequence entryValue : entryValues) {
	      if (value.equals(entryValue)) {
	        result = entries[index].toString();
	        break;
	      }else {
	        index++;
	      }
	    }
	    return result.toString();
	  }
	
	private String getDesign() {
		return PreferenceManager.getDefaultSharedPreferences(this)
			.getString("list_design", "flowersy");
	}
	
	/**
	 * Defaults to game type 1 until setLastGameType has stored a value.
	 */
	public static int getLastGameType(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt(KEY_LAST_GAME_TYPE, 1);
	}
	
	/**
	 * commit writes synchronously on the calling thread; its boolean result is not checked here.
	 */
	public static void setLastGameType(Context context, int gameType) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(KEY_LAST_GAME_TYPE, gameType);
		edit.commit();
	}
	
	public static int getLastPeriod(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt(KEY_LAST_PERIOD, 1);
	}
	
	public static void setLastPeriod(Context context, int period) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(KEY_LAST_PERIOD, period);
		edit.commit();
	}
	
	// period 1: week, 2: month, 3: all time, otherwise: day
	public static long getPeriodThreshold(Context context) {
		// The offsets are 7, 30 and 1 days times 86,400,000 ms. The 30-day value, 2,592,000,000,
		// exceeds the int range, so the long suffix is required. Period 3 returns 0, so every
		// timestamp passes the cutoff.
		long timestamp = 0l;
		
		switch(getLastPeriod(context)) {
			case 1: timestamp = System.currentTimeMillis() - 604800000l; break;
			case 2: timestamp = System.currentTimeMillis() - 2592000000l; break;
			case 3: timestamp = 0; break;
			default: timestamp = System.currentTimeMillis() - 86400000l;
		}
		
		return timestamp;
	}
	
	/** Address that scores are posted to. */
	public static String getScoreServer(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The built-in address is used only while no "score_server" value has been stored.
		return prefs.getString("score_server", "http://scores.example/score-post.php");
	}

	public static boolean isMenuAnimationsEnabled(Context context) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("menu_animations", true);
	}
}
