package app.ui.view;

import android.view.View;

import b.i.m.v;

import com.welritix.apps.android.betdata.ui.component.BottomBarBehavior;

/**
 * Keeps the behavior's hidden flag in step with a view animation; the flag is true only while the
 * hide animation runs.
 */
public class BottomBarVisibilityListener implements v {

    public final BottomBarBehavior behavior;

    public BottomBarVisibilityListener(BottomBarBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void a(View view) {
        behavior.hidden = false;
    }

    @Override
    public void b(View view) {
        behavior.hidden = false;
        // Once the animation ends the view is removed from layout as well as marked not hidden.
        view.setVisibility(View.GONE);
    }

    @Override
    public void c(View view) {
        behavior.hidden = true;
    }
}
