/*
 * Shows the levels of six difficulties as pages of buttons, with each player's record loaded per
 * difficulty from DB. A tap either starts GameActivity on the chosen level or, in solutions mode,
 * opens a dialog that draws the stored solution over the level's layout. onStart reloads the
 * records and rebuilds the pager. onPause saves the page index, which onStart restores on the next
 * visit. Button ids are decoded into difficulty and level indices, which index levelStats and the
 * level files alike.
 */
package sk.dorvaro.plumberadfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.DB;
import sk.dorvaro.plumberadfree.helper.elements.Element;
import sk.dorvaro.plumberadfree.helper.level.Level;
import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.helper.level.LevelStat;
import sk.dorvaro.plumberadfree.view.surfaceview.SolutionSurfaceView;

/**
 * Chooser for the six difficulty pages. The page index and row width are static, so they
 * outlive this instance and carry over to the next chooser; each chooser starts out choosing
 * levels, as its gallery button shows.
 */
public class LevelChooserActivity extends Activity {

	static LayoutInflater inflater;
	ViewPager pager;
	private AwesomePagerAdapter pagerAdapter;
	static int pageCount = 6;
	/**
	 * Holds the compiled default only until onCreate replaces it with the resource value.
	 */
	public static int levelsPerRow = 6;
	private Context context;
	/**
	 * Written in onPause and read in onStart, so a new chooser reopens on the last viewed page.
	 */
	private static int currentPage = 0;
	boolean showingSolutions = false;

	/**
	 * Indexed as [difficulty][level]; a null entry means the level has no record.
	 */
	protected LevelStat[][] levelStats;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.level_chooser);
		context = this;
		levelsPerRow = getResources().getInteger(R.integer.levels_per_row);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AboutActivity.prepareScreen(this);
		// Rebuilt on every onStart, so the pages reflect the database each time the chooser
		// becomes visible, not only at creation.
		levelStats = new LevelStat[6][];
		levelStats[0] = DB.loadLevels(this, 0);
		levelStats[1] = DB.loadLevels(this, 1);
		levelStats[2] =DB.loadLevels(this, 2);
		levelStats[3] = DB.loadLevels(this, 3);
		levelStats[4] = DB.loadLevels(this, 4);
		levelStats[5] = DB.loadLevels(this, 5);
		// Kept in a static field, because showSolution also inflates its dialog layout with it.
		inflater = LayoutInflater.from(this);
		pagerAdapter = new AwesomePagerAdapter(this, inflater);
		pager = (ViewPager) findViewById(R.id.awesomepager);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(currentPage);
		Typeface tfc = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");
		((Button)findViewById(R.id.b_gallery)).setTypeface(tfc);
		findViewById(R.id.b_gallery).setOnClickListener(clickListener);
		findViewById(R.id.b_back).setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if(R.id.b_gallery == v.getId()) {
				// The button names the mode the next tap switches to. While solutions are shown,
				// it reads as choosing levels and the background turns gray.
				if(!showingSolutions) {
					Button gal1 = (Button)findViewById(R.id.b_gallery);
					gal1.setText(R.string.choose_levels);
					findViewById(R.id.background).setBackgroundColor(getResources().getColor(R.color.gray));
				}
				else {
					Button gal = (Button)findViewById(R.id.b_gallery);
					gal.setText(R.string.show_solutions);
					findViewById(R.id.background).setBackgroundColor(getResources().getColor(R.color.black_real));
				}
				showingSolutions=!showingSolutions;
			}
			else {
				if(R.id.b_back == v.getId()) {
					// Execution continues into the decoding below even after finish(). An
					// IndexOutOfBoundsException from an id that maps to no level is swallowed by
					// the catch.
					finish();
				}
				// level view ids encode difficulty * 1000 + 1-based level number
				final int id = v.getId();
				// For example, id 2005 gives difficulty 2 and level index 4, since level numbers
				// in ids are 1-based.
				final int diff = id/1000;
				final int num = (id%1000)-1;
				try {
					// The first level of each difficulty is always open; any other level needs a
					// stored record.
					if(levelStats[diff][num]!=null || num==0) {
						if(showingSolutions) {
							// A record with time 0 counts as not beaten, so its solution stays
							// hidden.
							if(levelStats[diff][num]!=null && levelStats[diff][num].time!=0) {
								showSolution(diff, num);
							}
							else {
								Toast.makeText(LevelChooserActivity.this, R.string.level_not_beaten, Toast.LENGTH_SHORT).show();
							}
						}
						else {
							Intent playLevel = new Intent(LevelChooserActivity.this, GameActivity.class);
							playLevel.putExtra("game_type", "action.Game");
							playLevel.putExtra("type", GameActivity.storyType);
							playLevel.putExtra("diff", diff);
							playLevel.putExtra("level", num);
							startActivity(playLevel);
							// The chooser closes once the game has been launched.
							finish();
						}
					}
					else {
						Toast.makeText(LevelChooserActivity.this, R.string.level_locked, Toast.LENGTH_SHORT).show();
					}
				}
				catch(IndexOutOfBoundsException e) {
					//nezapocitaj chybny indexOutOfBoundary na tlacidlo back
				}
			}

		}
	};
	
	/**
	 * Unlike a tap, a long press shows the solution with no lock or beaten check.
	 */
	View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			final int id = v.getId();
			final int diff = id/1000;
			final int num = (id%1000)-1;
			showSolution(diff, num);
			return true;
		}
	};


	/**
	 * Minutes are not capped: 125 gives "02:05" and 6000 gives "100:00". For -5, Java division
	 * gives 0 minutes and -5 seconds, which twoDigits clamps to "00:00".
	 */
	public static String formatTime(int seconds) {
		int min, sec;
		min = seconds / 60;
		sec = seconds % 60;
		String ret = twoDigits(min) + ":" + twoDigits(sec);
		return ret;
	}

	private static String twoDigits(int sec) {
		if(sec<0) sec = 0;
		if (sec < 10)
			return "0" + sec;
		return String.valueOf(sec);
	}

	/**
	 * Any count outside 1 to 3, including 0 and negatives, maps to the empty-stars image.
	 */
	public static int starsDrawable(int stars) {
		int s;
		switch (stars) {
		case 1: s=R.drawable.stars_1;break;
		case 2: s=R.drawable.stars_2;break;
		case 3: s=R.drawable.stars_3;break;
		default: s=R.drawable.stars_0;
		}
		return s;
	}

	@Override
	protected void onPause() {
		super.onPause();
		currentPage = pager.getCurrentItem();
	}

	private void showSolution(int diff, int num) {
		View view=inflater.inflate(R.layout.solution, null);
		LevelManager lm = new LevelManager(this);
		// The raw level supplies the grid size and the base pipe layout that the solution then
		// overrides.
		byte[] levelRaw = lm.readLevelBytes(diff, num);
		Level level = new Level();
		level.load(levelRaw, diff, num, null);
		// solution holds pipe types and pipe rotations separated by 'x'
		String strSolution = LevelManager.readSolution(diff, num, this);
		String[] parts = strSolution.split("x");
		String[] pipeStr = parts[0].split(";");
		// Drops the first three characters of the first token, which precede the first number.
		pipeStr[0] = pipeStr[0].substring(3, pipeStr[0].length());

		// Tokens are in column-major order, with x outer and y inner. With 3 rows, token 4 lands
		// at x=1, y=1. Values of 10 or more keep the level's own pipe type.
		for(int x=0, i=0; x<level.pipeTypes[0].length; x++) {
			for(int y=0; y<level.pipeTypes.length; y++) {
				if(Integer.valueOf(pipeStr[i])<10) {
					level.pipeTypes[y][x]=Element.numberToColor(Integer.valueOf(pipeStr[i]));
				}
				i++;
			}
		}

		String[] pipeRotations = parts[1].split(";");
		for(int x=0, i=0; x<level.pipeRotations[0].length; x++) {
			for(int y=0; y<level.pipeRotations.length; y++) {
				// The rotations follow the same order, but every cell is overwritten without any
				// threshold.
				level.pipeRotations[y][x] = Integer.valueOf(pipeRotations[i]);
				i++;
			}
		}

		((SolutionSurfaceView)view.findViewById(R.id.view_game)).level = level;
		// Opens as a translucent fullscreen dialog, and OK is its only shown way to dismiss it.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		view.findViewById(R.id.b_ok).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Typeface tfc = Typeface.createFromAsset(this.getAssets(), "loaded.ttf");
		((Button)view.findViewById(R.id.b_ok)).setTypeface(tfc);
		dialog.setContentView(view);
		AboutActivity.displayDialog(dialog, this);
	}
}
