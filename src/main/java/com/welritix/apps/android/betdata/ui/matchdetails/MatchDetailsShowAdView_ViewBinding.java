/*
 * Binding generated by ButterKnife. It finds the ad view's container, loading view and error group
 * by id and writes them into the target's public fields; unbind clears those fields again.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsShowAdView_ViewBinding implements Unbinder {
  public MatchDetailsShowAdView target;

  public MatchDetailsShowAdView_ViewBinding(MatchDetailsShowAdView target, View source) {
    this.target = target;

    // findRequired* throws if the id is missing from the inflated layout, and the error names the
    // field.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.inflateLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredView(source, R.id.errorViewGroup, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    MatchDetailsShowAdView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
