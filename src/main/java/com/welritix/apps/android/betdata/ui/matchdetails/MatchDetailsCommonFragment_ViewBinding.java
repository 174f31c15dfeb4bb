/*
 * Binds the fragment's scroll view when ButterKnife.bind is called with the fragment and its root
 * view, and clears it on unbind. The first unbind sets target to null, so any later call throws
 * IllegalStateException.
 */
package com.welritix.apps.android.betdata.ui.matchdetails;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

public class MatchDetailsCommonFragment_ViewBinding implements Unbinder {
    public MatchDetailsCommonFragment target;

    public MatchDetailsCommonFragment_ViewBinding(MatchDetailsCommonFragment target, View source) {
        this.target = target;

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        MatchDetailsCommonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestedScrollView = null;
    }
}
