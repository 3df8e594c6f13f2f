/*
 * Builds the pages of the level chooser's ViewPager, one per difficulty. Each page gets a title,
 * previous and next arrows, and a grid of level tiles whose look comes from the activity's
 * levelStats. Every tile carries an id that encodes its difficulty and level, and all tiles share
 * the activity's click listener, which tells them apart by that id. Pages are added to and removed
 * from the pager here, and a page that is removed and built again reads levelStats afresh.
 */
package sk.dorvaro.plumberadfree;

import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sk.dorvaro.plumber.zh.R;
import sk.dorvaro.plumberadfree.helper.level.LevelManager;
import sk.dorvaro.plumberadfree.helper.level.LevelStat;

class AwesomePagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	/**
	 * The owning chooser, whose pager, levelStats and clickListener the pages use.
	 */
	final LevelChooserActivity activity;
	/**
	 * One title per page. Its length must stay in step with pageCount.
	 */
	private int[] titleResIds = new int[]
			{R.string.levels_diff0, R.string.levels_diff1, R.string.levels_diff2, R.string.levels_diff3, R.string.levels_diff4, R.string.levels_diff5};

	private int[] starResIds = new int[] {R.drawable.stars_0, R.drawable.stars_1, R.drawable.stars_2, R.drawable.stars_3};
	AwesomePagerAdapter(LevelChooserActivity activity, LayoutInflater inflater) {
		this.activity = activity;
		this.inflater = inflater;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return LevelChooserActivity.pageCount;
	}

	@Override
	public Object instantiateItem(View collection, final int position) {
		// The font is read from the assets each time a page is built, and it is used for the title
		// and for every tile text.
		Typeface tfc = Typeface.createFromAsset(activity.getAssets(), "loaded.ttf");

		View view = inflater.inflate(R.layout.levels_empty, null);
		TextView title = (TextView) view.findViewById(R.id.t_title);
		title.setText(titleResIds[position]);
		((TextView)view.findViewById(R.id.t_title)).setTypeface(tfc);
		view.findViewById(R.id.i_next_level).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is the page this arrow belongs to, captured when the page was built.
				activity.pager.setCurrentItem(position+1);
			}
		});
		view.findViewById(R.id.i_prev_level).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.pager.setCurrentItem(position-1);
			}
		});
		// The arrows are hidden at both ends, so their setCurrentItem calls stay within
		// 0..pageCount-1.
		if(position==0) view.findViewById(R.id.i_prev_level).setVisibility(View.INVISIBLE);
		else view.findViewById(R.id.i_prev_level).setVisibility(View.VISIBLE);
		if(position==LevelChooserActivity.pageCount-1) view.findViewById(R.id.i_next_level).setVisibility(View.INVISIBLE);
		else view.findViewById(R.id.i_next_level).setVisibility(View.VISIBLE);

		LinearLayout row;
		View layout;
		// Builds LEVEL_COUNTS[position]+1 tiles, numbered from 1, in rows of levelsPerRow. With 11
		// tiles and 6 per row, that is rows of 6 and 5. i<100 only caps the row count.
		for(int i=0, count=1; i<100; i++) {
			// Checked before a row is inflated, so no empty row is added when the tiles fill the
			// last row exactly: with 12 tiles and 6 per row, count is 13 after the second row and
			// the loop ends.
			if(count>LevelManager.LEVEL_COUNTS[position]+1) {
				break;
			}
			row = (LinearLayout) inflater.inflate(R.layout.row_layout, null);
			for(int j=0; j<LevelChooserActivity.levelsPerRow; j++, count++) {
				if(count>LevelManager.LEVEL_COUNTS[position]+1) {
					break;
				}
				layout = inflater.inflate(R.layout.level, null);
				// The shared listener sees only the view, so it relies on the id set below.
				layout.setOnClickListener(activity.clickListener);
				((TextView)layout.findViewById(R.id.t_levnum)).setText((position+1)+"-"+count);
				((TextView)layout.findViewById(R.id.t_levnum)).setTypeface(tfc);
				try {
					// Stats are zero-based while count is one-based.
					if(activity.levelStats[position][count-1]!=null) {
						LevelStat levStat = activity.levelStats[position][count-1];
						layout.findViewById(R.id.i_locked).setVisibility(View.INVISIBLE);
						layout.findViewById(R.id.t_levtime).setVisibility(View.VISIBLE);
						layout.findViewById(R.id.i_rating).setVisibility(View.VISIBLE);
						((TextView)layout.findViewById(R.id.t_levtime)).setText(LevelChooserActivity.formatTime(levStat.time));
						((TextView)layout.findViewById(R.id.t_levtime)).setTypeface(tfc);
						((ImageView)layout.findViewById(R.id.i_rating)).setImageResource(LevelChooserActivity.starsDrawable(levStat.rating));
					} else if (count==1){
						// The first level of a difficulty is open even without a stored stat,
						// shown as 00:00 with no stars.
						layout.findViewById(R.id.i_locked).setVisibility(View.INVISIBLE);
						layout.findViewById(R.id.t_levtime).setVisibility(View.VISIBLE);
						layout.findViewById(R.id.i_rating).setVisibility(View.VISIBLE);
						((TextView)layout.findViewById(R.id.t_levtime)).setText("00:00");
						((TextView)layout.findViewById(R.id.t_levtime)).setTypeface(tfc);
						((ImageView)layout.findViewById(R.id.i_rating)).setImageResource(R.drawable.stars_0);
					} else {
						// Every other level without a stat is locked, and GONE keeps its time and
						// rating from taking space.
						layout.findViewById(R.id.i_locked).setVisibility(View.VISIBLE);
						layout.findViewById(R.id.t_levtime).setVisibility(View.GONE);
						layout.findViewById(R.id.i_rating).setVisibility(View.GONE);
					}
				} catch (IndexOutOfBoundsException e) {
					// A stats array shorter than the tile count only logs; the tile is still added
					// with its id.
					Log.e("plumberadfree", "IndexOutOfBoundsException: position: "+position+", count: "+count);
				}
				// id encodes difficulty * 1000 + 1-based level number
				layout.setId(position * 1000 + count);
				// For example, page 2 tile 1 gets id 2001; ids stay distinct only while a page has
				// fewer than 1000 tiles.
				row.addView(layout);
			}
			((LinearLayout)view.findViewById(R.id.placeholder)).addView(row);
		}

		((ViewPager) collection).addView(view, 0);
		// The page is also the key the pager keeps, which isViewFromObject compares by identity.
		return view;
	}

	/**
	 * Called for pages that leave the range the pager keeps; the view is dropped, and
	 * instantiateItem builds it again from levelStats when it is needed.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key.
		return view == ((View) object);
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved; pages are rebuilt from levelStats.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View container) {
	}
}
