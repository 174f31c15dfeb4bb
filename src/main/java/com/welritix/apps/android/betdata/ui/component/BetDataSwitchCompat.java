/*
 * SwitchCompat whose toggle() does nothing, so a click that goes through toggle leaves the checked
 * state unchanged. setChecked is not overridden, so code can still change the state.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class BetDataSwitchCompat extends SwitchCompat {

    public BetDataSwitchCompat(Context context) {
        super(context);
    }

    public BetDataSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetDataSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // Disable manual toggling.
    }

}
