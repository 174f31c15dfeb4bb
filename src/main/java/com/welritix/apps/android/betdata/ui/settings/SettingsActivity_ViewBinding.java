/*
 * Connects SettingsActivity to its layout: the constructor looks up six required views by id,
 * stores them in the activity's public fields and wires the continue button to continuePressed.
 * unbind reverses this exactly once, clearing the fields and the click listener.
 */
package com.welritix.apps.android.betdata.ui.settings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class SettingsActivity_ViewBinding implements Unbinder {

  /**
   * Null once unbind has run; that null marks the bindings as cleared.
   */
  public SettingsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View continueButton;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super();
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    this.target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    this.target.appLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.appLanguageSpinner, "field 'appLanguageSpinner'", Spinner.class);
    this.target.teamsLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.teamsLanguageSpinner, "field 'teamsLanguageSpinner'", Spinner.class);
    this.target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    this.target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    this.target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    // The source parameter is reused to hold the continue button view.
    source = Utils.findRequiredView(source, R.id.continueButton, "method 'continuePressed'");
    continueButton = source;
    // DebouncingOnClickListener ignores a rapid follow-up tap, so one burst of taps calls
    // continuePressed only once.
    continueButton.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.continuePressed();
      }
    });
  }

  @Override
  public void unbind() {
    final SettingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.countrySpinner = null;
      target.appLanguageSpinner = null;
      target.teamsLanguageSpinner = null;
      target.loadingView = null;
      target.errorView = null;
      target.contentView = null;
      // Removing the listener drops the button's reference to the activity through the anonymous
      // class.
      continueButton.setOnClickListener(null);
      continueButton = null;
    }
  }
}
