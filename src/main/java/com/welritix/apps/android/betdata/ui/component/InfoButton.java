/*
 * Compound button made of a background view, a text label and an icon from R.layout.info_button.
 * initView, run by every constructor, inflates the layout and reads styled attributes, falling
 * back to resources or zero. These cover the background height and resource, the label text, size
 * and color, and the icon drawable and size. It applies them to the child views, then requests a
 * redraw and relayout.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.welritix.apps.android.football.R;

public class InfoButton extends RelativeLayout {

    public View background;

    public AppCompatTextView label;

    public ImageView icon;

    public String labelText;
    public float labelSize;
    public int labelColor;
    public Drawable iconDrawable;
    public int iconSize;
    public int backgroundHeight;
    public int backgroundResId;

    @SuppressWarnings("WeakerAccess")
    public InfoButton(Context context) {
        super(context);
        initView(context, null, 0);
    }

    @SuppressWarnings("WeakerAccess")
    public InfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    @SuppressWarnings("WeakerAccess")
    public InfoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public InfoButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.info_button, this);
        background = findViewById(R.id.background_view);
        label = (AppCompatTextView) findViewById(R.id.info_button_label);
        icon = (ImageView) findViewById(R.id.info_button_icon);

        // Indexes 0 to 6 below are positions in the InfoButton styleable array.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.InfoButton,
                0,
                defStyleAttr);

        backgroundHeight = a.getDimensionPixelSize(
                4,
                context.getResources().getDimensionPixelSize(R.dimen.info_button_background_height));
        labelText = a.getString(2);
        // The label size is read as whole pixels and stored as a float. It defaults to
        // md_text_button and is applied in pixels below, so no second density scaling happens.
        labelSize = a.getDimensionPixelSize(0,
                context.getResources().getDimensionPixelSize(R.dimen.md_text_button));
        labelColor = a.getColor(1,
                ContextCompat.getColor(context, R.color.black));
        // A missing background attribute gives 0, and setBackgroundResource(0) removes the
        // background.
        backgroundResId = a.getResourceId(3, 0);
        iconDrawable = a.getDrawable(5);
        // Icon size defaults to 0 and is truncated from a float dimension, so 23.7 px becomes 23.
        // With 0, the icon is laid out at zero width and height.
        iconSize = (int) a.getDimension(6, 0);
        a.recycle();

        background.setBackgroundResource(backgroundResId);
        // The height is changed on the existing layout params without setLayoutParams; the
        // requestLayout call at the end applies it.
        background.getLayoutParams().height = backgroundHeight;

        label.setText(labelText);
        // Unit 0 is pixels.
        label.setTextSize(0, labelSize);
        label.setTextColor(labelColor);

        icon.setImageDrawable(iconDrawable);

        // This cast needs the icon's parent in info_button to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) icon.getLayoutParams();
        layoutParams.height = layoutParams.width = iconSize;
        icon.setLayoutParams(layoutParams);

        invalidate();
        requestLayout();
    }

    /**
     * Passes the level on to the icon's drawable, so a level-based drawable can pick which state
     * to show.
     */
    public void setImageLevel(int level) {
        icon.setImageLevel(level);
    }

}
