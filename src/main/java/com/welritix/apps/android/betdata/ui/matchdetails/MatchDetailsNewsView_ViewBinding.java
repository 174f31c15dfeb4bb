/*
 * Binds MatchDetailsNewsView's text, loading and error views to their ids and clears them on
 * unbind.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsNewsView_ViewBinding implements Unbinder {
  public MatchDetailsNewsView target;

  public MatchDetailsNewsView_ViewBinding(MatchDetailsNewsView target, View source) {
    this.target = target;

    // The text view uses the framework id android.R.id.text1, not an app id; a missing or mistyped
    // view throws an IllegalStateException.
    target.mText = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'mText'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredView(source, R.id.errorViewGroup, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    MatchDetailsNewsView target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
