/*
 * Shows one promotional card for another app on the match-details screen, and hides itself and its
 * card when there is nothing to promote. Every constructor inflates the layout. The presenter
 * comes from a lazily built Dagger component and is attached and detached with the window.
 * ButterKnife fills the container, loading and error children after inflation. setData receives a
 * Promo and either fills the container with one inflated ad row or collapses the view, while
 * LceAnimator swaps the three children for the loading, content and error states.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import butterknife.ButterKnife;

import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;

import app.core.App;
import app.core.AppConfig;
import app.data.media.AppLauncher;
import app.data.media.ImageLoader;
import app.data.media.PreferenceStore;
import app.data.model.Promo;
import app.di.client.MatchDetailsModule;
import app.match.view.HistoryView;
import app.match.view.MatchDetailsBannerPresenter;
import d.f.a.a.a.k.component.AlertsComponent;
import d.f.a.a.a.k.component.MatchDetailsComponent;

import org.greenrobot.eventbus.EventBus;

public class MatchDetailsShowAdView extends MvpFrameLayout<HistoryView, MatchDetailsBannerPresenter> implements HistoryView {


    /**
     * Holds the inflated ad row and serves as the content view for LceAnimator; it is null until
     * the binding runs in onFinishInflate.
     */
    public LinearLayout mLinearLayout;
    public View mLoadingView;
    public View mErrorView;

    /**
     * Cached component: getComponent builds it on its first call and returns the same instance
     * after that.
     */
    public AlertsComponent component;

    public MatchDetailsShowAdView(Context context) {
        super(context);
        initView();
    }

    public MatchDetailsShowAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchDetailsShowAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public MatchDetailsShowAdView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    /**
     * Inflates with this view as the parent, so the layout's children become direct children of
     * this FrameLayout.
     */
    public final void initView() {
        FrameLayout.inflate(getContext(), R.layout.match_details_show_ad, this);
    }

    @Override
    public MatchDetailsBannerPresenter createPresenter() {
        // The layout editor has no app component, so previews get a presenter with null
        // dependencies and a fresh EventBus.
        if (!isInEditMode()) {
            return ((MatchDetailsComponent) getComponent()).createBannerPresenter();
        }
        return new MatchDetailsBannerPresenter(null, null, new EventBus());
    }

    /**
     * Combines a new module with the app-wide shared component, and stores the result so later
     * calls reuse it.
     */
    public AlertsComponent getComponent() {
        if (component == null) {
            component = MatchDetailsComponent.builder()
                    .moduleSetter(new MatchDetailsModule())
                    .coreSetter(App.sharedComponent)
                    .build();
        }
        return component;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching after super means the presenter only drives the view once the view is in the
        // window; detachView in onDetachedFromWindow balances this.
        getPresenter().attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getPresenter().detachView();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding is skipped in previews, so the bound fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The flag only controls visibility: true shows this view, and false removes it from
        // layout.
        setVisibility(loading ? View.VISIBLE : View.GONE);
        // The parent is toggled only when it is a CardView, so an empty card does not remain once
        // the view is gone.
        if (getParent() != null && getParent() instanceof CardView) {
            ((View) getParent()).setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setData(final Promo promo) {
        // If the promoted package is already installed, the else branch hides the card.
        boolean isPackageInstalled = AppLauncher.isPackageInstalled(promo.packageName, getContext().getPackageManager());


        // Example: with lastRetryTime 1000 and retryIntervalMs 5000, the ad shows only once the
        // current time exceeds 6000. A gap of exactly 5000 fails because the comparison is strict.
        long retryTime = System.currentTimeMillis();
        // The promo is shown only for apps that are not installed yet, once the retry interval has passed.
        if (!isPackageInstalled && (retryTime - AppConfig.getInstance().lastRetryTime) > AppConfig.getInstance().retryIntervalMs) {
            PreferenceStore.setOwnAdTimestamp(getContext());
            setLoading(true);
            // Clearing first means repeated setData calls leave exactly one ad row in the
            // container.
            mLinearLayout.removeAllViews();
            // The row is inflated with a null parent, so its root layout attributes are dropped,
            // and addView later gives it default parameters.
            View ownSelfAdView = LayoutInflater.from(getContext()).inflate(R.layout.include_show_ad, null);
            LinearLayout adContainer = mLinearLayout;

            ImageView adImage = (ImageView) ownSelfAdView.findViewById(R.id.ad_image);
            TextView adAppName = (TextView) ownSelfAdView.findViewById(R.id.ad_app_name);
            TextView adAppDesc = (TextView) ownSelfAdView.findViewById(R.id.ad_app_description);
            Button adButton = (Button) ownSelfAdView.findViewById(R.id.button);
            ImageLoader.loadImageUrl(getContext(), adImage, promo.imageUrl);
            adAppName.setText(promo.title);
            adAppDesc.setText(promo.description);
            adButton.setText(promo.buttonText);

            // The whole row and its button share one listener, and both open the promoted package.
            final View.OnClickListener clickListener = v -> AppLauncher.launchPackage(getContext(), promo.packageName);

            ownSelfAdView.setOnClickListener(clickListener);
            adButton.setOnClickListener(clickListener);

            adContainer.addView(ownSelfAdView);
        } else {
            // Reached when the app is installed or the interval has not elapsed; this collapses
            // the view and its card.
            setLoading(false);
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {

        // The throwable and the refresh flag are ignored; only the error child becomes visible.
        LceAnimator.showErrorView(mLoadingView, mLinearLayout, mErrorView);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

        LceAnimator.showLoading(mLoadingView, mLinearLayout, mErrorView);
    }

    @Override
    public void showContent() {

        LceAnimator.showContent(mLoadingView, mLinearLayout, mErrorView);
    }

    /**
     * Does nothing; this view never requests data on its own.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

}
