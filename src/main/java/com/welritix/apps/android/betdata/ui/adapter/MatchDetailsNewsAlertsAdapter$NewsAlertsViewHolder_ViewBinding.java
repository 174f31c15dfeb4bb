/*
 * Binds the text view of a news-alert row into its holder and releases it again. The constructor
 * assigns android.R.id.text1 from the row to the holder, and unbind nulls it.
 */
package com.welritix.apps.android.betdata.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MatchDetailsNewsAlertsAdapter$NewsAlertsViewHolder_ViewBinding implements Unbinder {

    public MatchDetailsNewsAlertsAdapter.NewsAlertsViewHolder target;

    public MatchDetailsNewsAlertsAdapter$NewsAlertsViewHolder_ViewBinding(MatchDetailsNewsAlertsAdapter.NewsAlertsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row has no such id or the view is not a TextView.
        target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchDetailsNewsAlertsAdapter.NewsAlertsViewHolder target = this.target;
        // unbind may run only once: the first call nulls target, so a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }

}
