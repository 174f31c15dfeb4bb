/*
 * Keeps the hosting activity's currentTab in step with the pager by writing each newly selected
 * page index; scroll offsets and scroll state changes are ignored.
 */
package app.match.view;

import androidx.viewpager.widget.ViewPager;

import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;

public class MatchDetailsPageChangeListener implements ViewPager.OnPageChangeListener {

	public final MatchDetailsActivity activity;

	public MatchDetailsPageChangeListener(MatchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentTab = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
}
