/*
 * Animation listener that keeps behavior.hidden true only while a bar animation is running and
 * clears it on cancel or end. Only a completed animation also sets the view to GONE, so a
 * cancelled one leaves its visibility as it was.
 */
package app.ui.view;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.welritix.apps.android.betdata.ui.component.BottomBarBehavior;

public class BottomBarVisibilityListener implements ViewPropertyAnimatorListener {

    public final BottomBarBehavior behavior;

    public BottomBarVisibilityListener(BottomBarBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationCancel(View view) {
        behavior.hidden = false;
    }

    @Override
    public void onAnimationEnd(View view) {
        behavior.hidden = false;
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(View view) {
        behavior.hidden = true;
    }
}
