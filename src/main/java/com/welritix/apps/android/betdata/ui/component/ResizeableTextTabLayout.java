/*
 * A TabLayout that forces each added tab's text onto one line and turns on uniform auto-sizing.
 * The sizes run between a minimum and a maximum in fixed steps. The constructors load the three
 * sizes through loadAttributes, and the addTab override applies them to the view of each tab as it
 * is added.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.AutoSizeableTextView;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.football.R;

public class ResizeableTextTabLayout extends TabLayout {
    public int minTextSize;
    public int maxTextSize;
    public int autoSizeStep;

    public ResizeableTextTabLayout(Context context) {
        super(context);
        loadAttributes(null, 0);
    }

    public ResizeableTextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0);
    }

    public ResizeableTextTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr);
    }

    /**
     * The context comes from getContext(), since the view is already built when the constructors
     * call this.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = getContext();
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.ResizeableTextTabLayout, 0, defStyleAttr
        );

        // The minimum is read at index 1 and the maximum at index 0, with defaults of 5 and 11 and
        // a step of 1. The platform auto-size call throws if the minimum is not below the maximum
        // or the step is not above zero.
        minTextSize = ta.getInt(1, 5);
        maxTextSize = ta.getInt(0, 11);
        autoSizeStep = ta.getInt(2, 1);

        ta.recycle();
    }

    @Override
    public void addTab(TabLayout.Tab tab, boolean updateIndicator) {
        // Inserting at getTabCount() appends the tab, so tab.getPosition() then indexes its new
        // view in the tab strip.
        addTab(tab, getTabCount(), updateIndicator);

        // Only the view of the tab just added is adjusted
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        ViewGroup tabLayout = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        fixTextView(tabLayout);
    }

    /**
     * Every TextView child of the tab is clamped to exactly one line before auto-sizing, so the
     * text shrinks instead of wrapping.
     */
    private void fixTextView(ViewGroup tabLayout) {
        android.widget.TextView textView;
        for (int j=0; j < tabLayout.getChildCount(); j++) {
            View child = tabLayout.getChildAt(j);
            if (!(child instanceof android.widget.TextView)) continue;

            textView = (android.widget.TextView) child;
            textView.setMinLines(1);
            textView.setMaxLines(1);
            // The platform auto-size API is used from O_MR1 up; below that only a TextView
            // implementing AutoSizeableTextView is resized and others are left as is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                textView.setAutoSizeTextTypeUniformWithConfiguration(
                        minTextSize, maxTextSize, 1, autoSizeStep
                );
            } else if (textView instanceof AutoSizeableTextView) {
                ((AutoSizeableTextView) textView).setAutoSizeTextTypeUniformWithConfiguration(
                        minTextSize, maxTextSize, 1, autoSizeStep
                );
            }
        }
    }
}
