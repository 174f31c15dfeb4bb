/*
 * Shows a match's news tags as one line of bullet-separated, colour-coded text, with loading and
 * error views swapped in by the LCE methods. The constructors inflate the layout and resolve the
 * three colours, and onFinishInflate binds the views outside edit mode. A LineupPresenter from a
 * lazily built component is attached when the view enters a window and detached when it leaves,
 * and setData renders the tags it is given.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import butterknife.ButterKnife;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.model.Tag;
import app.di.client.MatchDetailsModule;
import app.match.view.LineupPresenter;
import app.match.view.TeamListView;
import d.f.a.a.a.k.component.AlertsComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MatchDetailsNewsView extends MvpFrameLayout<TeamListView, LineupPresenter>
        implements TeamListView {

    public TextView mText;
    public View mLoadingView;
    public View mErrorView;

    /**
     * Resolved once in initView; textColor is the default, and the other two mark tags with order
     * 1 and 2.
     */
    public int textColor;
    public int homeWinColor;
    public int awayWinColor;

    public AlertsComponent component;

    public MatchDetailsNewsView(Context context) {
        super(context);
        initView(context);
    }

    public MatchDetailsNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchDetailsNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MatchDetailsNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPresenter().attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the attach above, so each window attachment is matched by a detach.
        getPresenter().detachView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode())
            ButterKnife.bind(this, this);
    }

    public final void initView(Context context) {
        inflate(getContext(), R.layout.match_details_news, this);
        textColor = ContextCompat.getColor(context, R.color.text_color_primary);
        homeWinColor = ContextCompat.getColor(context, R.color.home_win_bg);
        awayWinColor = ContextCompat.getColor(context, R.color.away_win_bg);
    }

    @Override
    public void showLoading(boolean loading) {
        LceAnimator.showLoading(mLoadingView, mText, mErrorView);
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        LceAnimator.showErrorView(mLoadingView, mText, mErrorView);
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(mLoadingView, mText, mErrorView);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public LineupPresenter createPresenter() {
        if (!isInEditMode()) {
            MatchDetailsComponent component = (MatchDetailsComponent) getComponent();
            return component.createLineupPresenter();
        } else {
            // Preview presenter with a null first dependency and a new EventBus.
            return new LineupPresenter(null, new EventBus());
        }
    }

    public AlertsComponent getComponent() {
        // Built once per view on first call, then reused.
        if (component == null) {
            component = MatchDetailsComponent.builder()
                    .coreSetter(App.sharedComponent)
                    .moduleSetter(new MatchDetailsModule())
                    .build();
        }
        return component;
    }

    @Override
    public void setData(List<Tag> newsList) {
        TextView tv = mText;
        // Each tag becomes this bullet plus its name; segments are appended with no other
        // separator.
        String bullet = "  \u2022  ";
        SpannableStringBuilder spanText = new SpannableStringBuilder();

        for (Tag entry : newsList) {
            String newsString = bullet + entry.name;
            SpannableString ss = new SpannableString(newsString);

            int textColor = this.textColor;
            // Order 1 takes the home win colour, order 2 the away win colour, and any other value
            // the primary text colour. For example, tag A with order 1 and tag B with order 0 give
            // a home-coloured A segment followed by a primary-coloured B segment.
            switch (entry.order) {
                case 1:
                    textColor = homeWinColor;
                    break;
                case 2:
                    textColor = awayWinColor;
                    break;
            }

            // The span covers the whole segment, so the bullet shares its tag's colour.
            ss.setSpan(new ForegroundColorSpan(textColor), 0, ss.length(), 0);

            spanText.append(ss);
        }
        // An empty list leaves the text empty.
        tv.setText(spanText);
        // Selecting the TextView is what lets a marquee-ellipsized line scroll on its own.
        mText.setSelected(true);
    }
}
