/*
 * Binds MatchDetailsScoreInfoView's recycler, loading and error views to their ids and clears them
 * on unbind.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsScoreInfoView_ViewBinding implements Unbinder {
  public MatchDetailsScoreInfoView target;

  public MatchDetailsScoreInfoView_ViewBinding(MatchDetailsScoreInfoView target, View source) {
    this.target = target;

    // A missing id throws an IllegalStateException naming the field; the recycler lookup also
    // checks its type, while the other two accept any View.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredView(source, R.id.errorViewGroup, "field 'mErrorView'");
  }

  @Override
  public void unbind() {
    MatchDetailsScoreInfoView target = this.target;
    // Calling unbind after it has already run throws, as target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
