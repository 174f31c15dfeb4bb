/*
 * Shows a match's league header: country flag, league logo, country and league name, match date
 * and time, and an optional VIP message. Construction inflates the layout and, outside edit mode,
 * takes a MatchInfoPresenter from a lazily built component and attaches this view to it at once.
 * onFinishInflate then binds the child views. The LCE methods swap the header with the loading and
 * error views, and setData fills the header from a LeagueHeader.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import butterknife.ButterKnife;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;
import app.data.model.LeagueHeader;
import app.di.client.MatchDetailsModule;
import app.core.Constants;
import app.match.view.MatchInfoPresenter;
import app.match.view.MatchInfoView;
import d.f.a.a.a.k.component.AlertsComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;
import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;
import org.greenrobot.eventbus.EventBus;

public class MatchDetailsLeagueDateView
        extends MvpFrameLayout<MatchInfoView, MatchInfoPresenter>
        implements MatchInfoView {

    public RelativeLayout headerWrapper;
    public ImageView countryLogo;
    public ImageView leagueLogo;
    public TextView countryLeagueName;
    public TextView leagueDate;
    public LinearLayout mVipMessageLayout;
    public TextView mVipMessage;
    public View mLoadingView;
    public View mErrorView;

    /**
     * Cached by getComponent, so each view builds its component once.
     */
    public AlertsComponent component;

    public MatchDetailsLeagueDateView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsLeagueDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsLeagueDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MatchDetailsLeagueDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            // Skipped in edit mode, so in a layout preview the fields stay null.
            ButterKnife.bind(this, this);
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.match_details_league_date_with_loading_error, this);
        if (!isInEditMode()) {
            MatchDetailsComponent component = (MatchDetailsComponent) getComponent();
            // The presenter is created and attached during construction, once per view, not on
            // window attach.
            setPresenter(component.createMatchInfoPresenter());
            getPresenter().attachView(this);
        }
    }

    @Override
    public MatchInfoPresenter createPresenter() {
        if (isInEditMode()) {
            // Preview presenter with a null first dependency and a fresh EventBus, so nothing from
            // the app graph is needed.
            return new MatchInfoPresenter(null, new EventBus());
        } else {
            MatchDetailsComponent component = (MatchDetailsComponent) getComponent();
            return component.createMatchInfoPresenter();
        }
    }

    public AlertsComponent getComponent() {
        // Built on first call from the app's shared core component and a new MatchDetailsModule,
        // then reused by later calls on this view.
        if (component == null) {
            component = MatchDetailsComponent.builder()
                    .coreSetter(App.sharedComponent)
                    .moduleSetter(new MatchDetailsModule())
                    .build();
        }
        return component;
    }

    @Override
    public void showLoading(boolean loading) {
        // Shows mLoadingView and hides the header and error views.
        LceAnimator.showLoading(mLoadingView, headerWrapper, mErrorView);
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        LceAnimator.showErrorView(mLoadingView, headerWrapper, mErrorView);
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(mLoadingView, headerWrapper, mErrorView);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void setData(LeagueHeader leagueHeader) {
        ImageLoader.loadCountryFlag(getContext(), countryLogo, leagueHeader.countryLogo);
        ImageLoader.loadLeagueImage(getContext(), leagueLogo, leagueHeader.leagueLogo);
        // The format string receives the country name, then the league name, in that order.
        countryLeagueName.setText(getResources().getString(R.string.fmt_match_details_country_league,
                leagueHeader.countryName, leagueHeader.leagueName));

        // Date and time come from the same header date, formatted separately by DeviceUtil and
        // joined by the resource format.
        leagueDate.setText(getResources()
                .getString(R.string.fmt_result_details_date,
                        DeviceUtil.formatDate(getContext(), leagueHeader.date), DeviceUtil.formatTime(leagueHeader.date)));

        // The VIP block is touched only when Constants.DEFAULT_MODE is nonzero; otherwise it keeps
        // the visibility it had from the layout.
        if (Constants.DEFAULT_MODE.intValue() != 0) {
            // Needs a locked header and a non-empty message. A locked header with an empty or null
            // message, or an unlocked one with any message, gives INVISIBLE, which hides the block
            // but keeps its space.
            boolean hasVipMessage = leagueHeader.locked
                    && leagueHeader.vipMessage != null
                    && !leagueHeader.vipMessage.isEmpty();
            mVipMessageLayout.setVisibility(hasVipMessage ? VISIBLE : INVISIBLE);
            mVipMessage.setText(leagueHeader.vipMessage);
        }
    }
}
