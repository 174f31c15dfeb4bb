/*
 * A TabLayout that colours its tabs by position. The first tab gets one background and home text
 * colours, the second gets another background and neutral text colours, and every later tab gets a
 * third background and away text colours. The constructors fill the colour and drawable fields
 * through loadAttributes. applyTabColors walks the tab views under the layout's first child and
 * applies those fields. addColorListener registers a listener that reruns applyTabColors on each
 * select and unselect. applyTabColors only affects tabs that already exist when it runs.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.football.R;

public class MatchDetailsTabLayout extends TabLayout {
    public Drawable firstTabBackground;
    public Drawable secondTabBackground;
    public Drawable otherTabBackground;

    public ColorStateList homeTabTextColors;
    public ColorStateList awayTabTextColors;
    public ColorStateList neutralTabTextColors;

    public MatchDetailsTabLayout(Context context) {
        super(context);
        loadAttributes(context, null, 0);
    }

    public MatchDetailsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public MatchDetailsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    public void addColorListener() {
        addOnTabSelectedListener(new TabColorListener());
    }

    /**
     * Attributes are read by index, so the indices must match the order of the
     * MatchDetailsTabLayout styleable. A missing colour falls back to a resource colour. A missing
     * drawable leaves its field null, and applyTabColors then removes that tab's background.
     */
    public final void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.MatchDetailsTabLayout,
                0,
                defStyleAttr
        );

        int homeColor = ta.getColor(
                5,
                ContextCompat.getColor(context, R.color.home_win_bg)
        );
        int awayColor = ta.getColor(
                1,
                ContextCompat.getColor(context, R.color.away_win_bg)
        );
        int neutralColor = ta.getColor(
                3,
                ContextCompat.getColor(context, R.color.gray)
        );
        int selectedColor = ta.getColor(
                6,
                ContextCompat.getColor(context, R.color.white)
        );

        homeTabTextColors = createTextColorStateList(homeColor, selectedColor);
        awayTabTextColors = createTextColorStateList(awayColor, selectedColor);
        neutralTabTextColors = createTextColorStateList(neutralColor, selectedColor);

        firstTabBackground = ta.getDrawable(4);
        secondTabBackground = ta.getDrawable(2);
        otherTabBackground = ta.getDrawable(0);

        // The TypedArray is recycled only after every read, because it must not be used once
        // recycled.
        ta.recycle();
    }

    /**
     * ColorStateList uses the first row whose states all match, so the empty row must stay last.
     * It matches anything and supplies normalColor. Example: a pressed tab that is neither
     * selected nor focused matches the third row and gets selectedColor. An idle unselected tab
     * falls through to normalColor.
     */
    private ColorStateList createTextColorStateList(int normalColor, int selectedColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{android.R.attr.state_focused, android.R.attr.state_pressed},
                        new int[]{-android.R.attr.state_focused, android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[0]
                },
                new int[]{
                        selectedColor,
                        selectedColor,
                        selectedColor,
                        selectedColor,
                        normalColor
                }
        );
    }

    /**
     * The tab strip is taken as the layout's first child, with one ViewGroup per tab. Repeat calls
     * set the same values, so calling this many times is harmless.
     */
    public void applyTabColors() {
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        for (int i=0; i<tabStrip.getChildCount(); i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            // Background by index: tab 0 gets the first drawable, tab 1 the second, and index 2
            // and up all share otherTabBackground.
            switch (i) {
                case 0:
                    ViewCompat.setBackground(tabView, firstTabBackground);
                    break;
                case 1:
                    ViewCompat.setBackground(tabView, secondTabBackground);
                    break;
                default:
                    ViewCompat.setBackground(tabView, otherTabBackground);
                    break;
            }

            for (int j=0; j<tabView.getChildCount(); j++) {
                View child = tabView.getChildAt(j);
                // Only TextView children are recoloured; any other child of a tab is left as it
                // is.
                if (!(child instanceof TextView)) continue;
                TextView textView = (TextView) child;
                // Text colours do not follow the background naming. Index 1 gets the neutral list
                // and index 2 and up get the away list.
                switch (i) {
                    case 0:
                        textView.setTextColor(homeTabTextColors);
                        break;
                    case 1:
                        textView.setTextColor(neutralTabTextColors);
                        break;
                    default:
                        textView.setTextColor(awayTabTextColors);
                        break;
                }
            }
        }
    }

    /**
     * An inner, non-static class, so its calls reach the enclosing layout's applyTabColors. Each
     * addColorListener call registers one more instance, and every instance repaints all tabs.
     */
    public class TabColorListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            applyTabColors();
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            applyTabColors();
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
