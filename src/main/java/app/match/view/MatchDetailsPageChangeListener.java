package app.match.view;

import androidx.viewpager.widget.ViewPager;

import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;

public class MatchDetailsPageChangeListener implements ViewPager.j_2 {

	public final MatchDetailsActivity activity;

	public MatchDetailsPageChangeListener(MatchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int position) {
		// The activity's current tab is overwritten on every page selection; scroll and state
		// callbacks are ignored.
		activity.currentTab = position;
	}

	@Override
	public void a(int state) {

	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {

	}
}
