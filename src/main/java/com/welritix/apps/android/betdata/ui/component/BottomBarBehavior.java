package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.i.m.q;
import b.i.m.u;
import b.i.m.v;
import b.n.a.a.b_2;

import app.ui.view.BottomBarVisibilityListener;

/**
 * Hides the bottom bar when content scrolls down and shows it again when it scrolls up.
 */
public class BottomBarBehavior extends CoordinatorLayout.c_2<LinearLayout> {

    public static final Interpolator interpolator = new b_2();

    public boolean hidden;

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls (axis 2) are handled.
        if (nestedScrollAxes != 2) {
            super.a(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
            return false;
        }
        return true;
    }

    @Override
    public void a(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.a(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // hidden is checked so a hide already running is not started again.
        if (dyConsumed > 0 &&
                !hidden &&
                child.getVisibility() == View.VISIBLE) { // Hide
            u animator = q.a(child);
            // Slides the bar down by 168 and fades it out.
            animator.b(168.0F);
            animator.a(0f);
            animator.a(interpolator);
            animator.c();
            animator.a(new BottomBarVisibilityListener(this));
            animator.b();
        } else if (dyConsumed < 0 &&
                child.getVisibility() != View.VISIBLE) { // Show
            child.setVisibility(View.VISIBLE);
            u animator = q.a(child);
            // Moving back to 0 undoes the hide offset; scale is reset to 1 in case it changed.
            animator.b(0.0F);
            View scaledViewX = animator.a.get();
            if (scaledViewX != null) {
                scaledViewX.animate().scaleX(1.0F);
            }
            View scaledViewY = animator.a.get();
            if (scaledViewY != null) {
                scaledViewY.animate().scaleY(1.0F);
            }
            animator.a(1f);
            animator.a(interpolator);
            animator.c();
            // Clears the hide listener so it does not run at the end of the show animation.
            animator.a((v) null); // Clear the listener
            animator.b();
        }
    }

}
