/*
 * Binds MatchDetailsHistoryView's recycler view and full-history button to their ids and clears
 * them on unbind, for use through ButterKnife.bind.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsHistoryView_ViewBinding implements Unbinder {
  public MatchDetailsHistoryView target;

  public MatchDetailsHistoryView_ViewBinding(MatchDetailsHistoryView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFullHistoryButton = Utils.findRequiredViewAsType(source, R.id.button_full_history, "field 'mFullHistoryButton'", Button.class);
  }

  @Override
  public void unbind() {
    MatchDetailsHistoryView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFullHistoryButton = null;
  }
}
