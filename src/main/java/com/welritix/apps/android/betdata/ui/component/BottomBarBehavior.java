/*
 * CoordinatorLayout behavior that hides a bottom bar while content scrolls down and shows it again
 * while content scrolls up. It accepts only vertical nested scrolls and then reacts to the
 * consumed vertical distance of each scroll step. Hiding slides the bar 168 px down and fades it
 * out, with a BottomBarVisibilityListener built with this behavior. Showing makes the bar visible
 * and animates it back to rest.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ui.view.BottomBarVisibilityListener;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    public static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Nothing in this class writes hidden. While it is true, downward scrolls start no new hide
     * animation.
     */
    public boolean hidden;

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls (axis 2) are handled.
        if (nestedScrollAxes != 2) {
            // Other axes return false, so CoordinatorLayout sends this behavior no onNestedScroll
            // calls for that scroll.
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
            return false;
        }
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A positive dyConsumed means the user scrolled toward the end of the content. Hiding
        // starts only while the bar is still VISIBLE and not marked hidden.
        if (dyConsumed > 0 &&
                !hidden &&
                child.getVisibility() == View.VISIBLE) { // Hide
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(child);
            animator.translationY(168.0F);
            animator.alpha(0f);
            animator.setInterpolator(interpolator);
            // withLayer draws the bar in a hardware layer for the length of the animation.
            animator.withLayer();
            animator.setListener(new BottomBarVisibilityListener(this));
            animator.start();
        } else if (dyConsumed < 0 &&
                child.getVisibility() != View.VISIBLE) { // Show
            child.setVisibility(View.VISIBLE);
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(child);
            animator.translationY(0.0F);
            View scaledViewX = child;
            if (scaledViewX != null) {
                // The scale resets go through the framework animator of the same view, separate
                // from the compat animator above.
                scaledViewX.animate().scaleX(1.0F);
            }
            View scaledViewY = child;
            if (scaledViewY != null) {
                scaledViewY.animate().scaleY(1.0F);
            }
            animator.alpha(1f);
            animator.setInterpolator(interpolator);
            animator.withLayer();
            // Clearing the listener keeps the hide listener from running at the end of the show
            // animation.
            animator.setListener((ViewPropertyAnimatorListener) null); // Clear the listener
            animator.start();
        }
    }

}
