/*
 * Shows a settings screen whose three spinners are filled from a model the presenter delivers, and
 * switches between loading, content and error views. The presenter is built in onCreate before
 * super.onCreate, attached once the views are bound and detached in onDestroy. Pressing continue
 * hands the three selections to the presenter. The setTitle callback stores the given string as
 * "application_locale" and finishes with RESULT_OK and a boolean restart extra; a forced showError
 * finishes the same way.
 */
package com.welritix.apps.android.betdata.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.core.App;
import app.data.media.PreferenceStore;
import app.data.model.ItemGroup;
import app.data.model.NamedValue;
import app.data.model.Pair;
import app.data.request.CatalogRequest;
import app.di.AppComponent;
import app.di.client.CatalogRequestFactory;
import app.di.client.SettingsPresenterModule;
import d.f.a.a.a.k.component.CoreServiceProvider;
import app.match.view.MatchHeaderPresenter;
import app.match.view.MatchTitleView;
import app.settings.adapter.FirstFieldAdapter;
import app.settings.adapter.SecondFieldAdapter;
import app.settings.adapter.ThirdFieldAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.football.R;

import java.util.List;

import javax.inject.Provider;

public class SettingsActivity extends AppCompatActivity implements MatchTitleView {

    /**
     * These view fields are filled by the view binding on ButterKnife.bind in onCreate and set to
     * null again by unbind in onDestroy.
     */
    public Spinner countrySpinner;
    public Spinner appLanguageSpinner;
    public Spinner teamsLanguageSpinner;
    public ProgressBar loadingView;
    public TextView errorView;
    public RelativeLayout contentView;

    public Unbinder unbinder;

    /**
     * Built by hand in each onCreate from the shared component, with a fresh CatalogRequest.
     */
    public MatchHeaderPresenter presenter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Run by the continue button's click listener from the binding; the casts match the element
     * types given to the three adapters in setData, so setData must have run before a click.
     */
    public void continuePressed() {
        presenter.showTitle((NamedValue) countrySpinner.getSelectedItem(), (Pair) appLanguageSpinner.getSelectedItem(), (Pair) teamsLanguageSpinner.getSelectedItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wires the presenter by hand from the shared application component.
        AppComponent component = App.sharedComponent;
        // App.sharedComponent must be set before this activity is created, or creation fails here.
        if (component == null) {
            throw new NullPointerException();
        }
        SettingsPresenterModule module = new SettingsPresenterModule();
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        CoreServiceProvider componentProvider = new CoreServiceProvider(component);
        // DoubleCheck memoizes the factory, but get is called only once, so it yields a single
        // CatalogRequest for this presenter.
        Provider provider = DoubleCheck.provider(new CatalogRequestFactory(module, componentProvider));
        presenter = new MatchHeaderPresenter((CatalogRequest) provider.get());

        // attachView follows setContentView and bind, so the view fields exist before the
        // presenter is given this view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);

        // The pull-to-refresh flag is ignored; every load goes through presenter.loadHeader.
        loadData(false);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached first, then the views are unbound; a second unbind would throw
        // IllegalStateException.
        super.onDestroy();
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadHeader();
    }

    @Override
    public void showLoading(boolean loading) {
        if (!loading) {
            LceAnimator.showLoading(loadingView, contentView, errorView);
        }
    }

    @Override
    public void showContent() {
        LceAnimator.showContent(loadingView, contentView, errorView);
    }

    @Override
    public void showError(Throwable e, boolean forced) {
        // A forced error shows a toast and then falls through to finish with the restart result;
        // otherwise the message goes into errorView and the activity stays open.
        final String str = e.getMessage();
        if (forced) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        } else {
            this.errorView.setText(str);
            LceAnimator.showErrorView(loadingView, contentView, errorView);
            return;
        }

        final android.content.Intent intent = new android.content.Intent();
        intent.putExtra("com.welritix.apps.android.football.intent.extra.SHOULD_RESTART ", true);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void setData(ItemGroup model) {
        // Each spinner gets an adapter over its list and preselects the index held in the matching
        // count field, e.g. primaryCount 2 selects the third country.
        List<NamedValue> primary = model.primaryItems;
        int primaryCount = model.primaryCount;
        FirstFieldAdapter firstFieldAdapter = new FirstFieldAdapter(this, this, -1, primary);

        countrySpinner.setAdapter(firstFieldAdapter);
        countrySpinner.setSelection(primaryCount);

        List<Pair> secondary = model.secondaryItems;
        int secondaryCount = model.secondaryCount;
        SecondFieldAdapter secondFieldAdapter = new SecondFieldAdapter(this, this, -1, secondary);

        appLanguageSpinner.setAdapter(secondFieldAdapter);
        appLanguageSpinner.setSelection(secondaryCount);

        List<Pair> tertiary = model.tertiaryItems;
        int tertiaryCount = model.tertiaryCount;
        ThirdFieldAdapter thirdFieldAdapter = new ThirdFieldAdapter(this, this, -1, tertiary);

        teamsLanguageSpinner.setAdapter(thirdFieldAdapter);
        teamsLanguageSpinner.setSelection(tertiaryCount);
    }

    @Override
    public void setTitle(String str) {
        // The locale string is committed before the result is set and the activity finishes.
        PreferenceStore.getEditor(this).putString("application_locale", str).commit();
        android.content.Intent intent = new android.content.Intent();
        intent.putExtra("com.welritix.apps.android.football.intent.extra.SHOULD_RESTART ", true);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
