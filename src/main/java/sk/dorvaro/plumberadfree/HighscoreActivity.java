/*
 * Shows the stored high scores of one game type within one period, and keeps the store itself. The
 * two spinners write their choice to Prefs and rebuild the list, which onStart also rebuilds;
 * showScores reads the choice back from Prefs, then filters, sorts and caps the entries. Entries
 * are numbered from 0 without gaps, because both saveHighScore and loadHighScores stop at the
 * first number with no player key. The entry number is what getUnsentHighScores and markScoreSent
 * use to read and clear the send flag.
 */
package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.Constants;
import sk.dorvaro.plumberadfree.helper.HighScore;
import sk.dorvaro.plumberadfree.helper.Prefs;

/**
 * High-score list of one game type within one period. Scores are kept in the SCORES_PREFS_FILE
 * preferences, one entry per score: entry n holds its keys with the suffix n.
 */
public class HighscoreActivity extends Activity {

	/** Game types in the order of R.array.game_types. */
	private static final int[] GAME_TYPES = {GameActivity.easyType, GameActivity.mediumType,
			GameActivity.hardType, GameActivity.trainingType, GameActivity.storyType};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.highscore);
		Spinner types = bindSpinner(R.id.s_type, R.array.game_types);
		for (int i = 0; i < GAME_TYPES.length; i++) {
			// When no entry matches the stored type, the spinner keeps its first item.
			if (GAME_TYPES[i] == Prefs.getLastGameType(this)) {
				types.setSelection(i);
			}
		}
		// The period is stored as the spinner index itself.
		bindSpinner(R.id.s_period, R.array.periods).setSelection(Prefs.getLastPeriod(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		AboutActivity.prepareScreen(this);
		showScores();
	}

	private Spinner bindSpinner(final int id, int entries) {
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(ArrayAdapter.createFromResource(this, entries,
				android.R.layout.simple_spinner_dropdown_item));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
				// One listener serves both spinners, and any id other than s_type counts as the
				// period spinner.
				if (id == R.id.s_type) {
					// position indexes GAME_TYPES, so R.array.game_types must list the types in
					// this order and have no more than five items.
					Prefs.setLastGameType(HighscoreActivity.this, GAME_TYPES[position]);
				} else {
					Prefs.setLastPeriod(HighscoreActivity.this, position);
				}
				showScores();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return spinner;
	}

	/** Best first, at most Prefs.getHighscoresCount rows: rank, player, score and date. */
	private void showScores() {
		int gameType = Prefs.getLastGameType(this);
		long threshold = Prefs.getPeriodThreshold(this);
		List<HighScore> scores = new ArrayList<HighScore>();
		for (HighScore s : loadHighScores(this)) {
			if (s.gameType == gameType && s.timestamp >= threshold) {
				scores.add(s);
			}
		}
		// Highest score first; Collections.sort is stable, so equal scores keep entry order and
		// the earlier saved one ranks higher.
		Collections.sort(scores, (a, b) -> Integer.compare(b.score, a.score));
		List<String> rows = new ArrayList<String>();
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
		int count = Prefs.getHighscoresCount(this);
		// With 12 matching scores and a count of 10, ranks 1 to 10 are shown; fewer matches give
		// fewer rows.
		for (int i = 0; i < scores.size() && i < count; i++) {
			HighScore s = scores.get(i);
			rows.add((i + 1) + ". " + s.playerName + "   " + s.score + "   "
					+ dateFormat.format(new Date(s.timestamp)));
		}
		((ListView) findViewById(R.id.l_scores)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	private static SharedPreferences scorePrefs(Context context) {
		return context.getSharedPreferences(Constants.SCORES_PREFS_FILE, MODE_PRIVATE);
	}

	/** Stores a score as a new entry; send tells that it still has to be posted to the score server. */
	public static void saveHighScore(Context context, int gameType, int score, String player,
			boolean send, long when) {
		SharedPreferences prefs = scorePrefs(context);
		// With entries 0, 1 and 2 stored, the scan stops at 3 and the new score becomes entry 3.
		int n = 0;
		while (prefs.contains(Constants.PLAYER_KEY + n)) {
			n++;
		}
		// All five keys go in one edit, so an entry is written whole; commit writes before it
		// returns.
		prefs.edit().putString(Constants.PLAYER_KEY + n, player)
				.putInt(Constants.GAME_TYPE_EXTRA + n, gameType)
				.putInt(Constants.SCORE_EXTRA + n, score)
				.putLong(Constants.WHEN_KEY + n, when)
				.putBoolean(Constants.SEND_ACTION + n, send)
				.commit();
	}

	/** Every stored score, in entry order, each with position set to its entry number. */
	private static List<HighScore> loadHighScores(Context context) {
		SharedPreferences prefs = scorePrefs(context);
		List<HighScore> scores = new ArrayList<HighScore>();
		for (int n = 0; prefs.contains(Constants.PLAYER_KEY + n); n++) {
			HighScore s = new HighScore(prefs.getInt(Constants.SCORE_EXTRA + n, 0),
					prefs.getString(Constants.PLAYER_KEY + n, ""),
					prefs.getInt(Constants.GAME_TYPE_EXTRA + n, 0),
					prefs.getLong(Constants.WHEN_KEY + n, 0));
			// Recorded so that the send flag of this entry can be found again later.
			s.position = n;
			scores.add(s);
		}
		return scores;
	}

	/** The scores still to be posted, or null when there are none. */
	public static HighScore[] getUnsentHighScores(Context context) {
		SharedPreferences prefs = scorePrefs(context);
		List<HighScore> unsent = new ArrayList<HighScore>();
		for (HighScore s : loadHighScores(context)) {
			if (prefs.getBoolean(Constants.SEND_ACTION + s.position, false)) {
				unsent.add(s);
			}
		}
		// Callers must handle null rather than an empty array.
		return unsent.isEmpty() ? null : unsent.toArray(new HighScore[0]);
	}

	/** The entry at position no longer has to be posted. */
	public static void markScoreSent(Context context, int position) {
		// Only the flag changes; the entry stays and is still listed.
		scorePrefs(context).edit().putBoolean(Constants.SEND_ACTION + position, false).commit();
	}
}
