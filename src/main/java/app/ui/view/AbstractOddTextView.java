/*
 * Text view for a betting odd that switches between two looks. The selected look uses the
 * subclass's background and white text, and the normal look uses no background resource and the
 * subclass's text colour. Each constructor runs resetState, which caches the background id and
 * starts in the selected look.
 */
package app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.welritix.apps.android.football.R;

import app.data.media.DeviceUtil;

public abstract class AbstractOddTextView
        extends AppCompatTextView
{
    public int backgroundResId;


    public AbstractOddTextView(Context context)
    {
        super(context);
        resetState();
    }

    public AbstractOddTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        resetState();
    }

    public AbstractOddTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        resetState();
    }

    public abstract int getNormalColor();

    public abstract int getBackgroundResId();


    /**
     * Runs during construction, before any subclass field initializers, so subclass overrides of
     * the two abstract getters must not depend on subclass fields.
     */
    public void resetState()
    {
        backgroundResId = getBackgroundResId();
        showSelectedState();
        invalidate();
        requestLayout();
    }

    public void showNormalState()
    {
        // Passes 0 instead of the cached backgroundResId, which is what separates the normal look
        // from the selected one.
        DeviceUtil.applyViewBackground(getContext(), this, 0);
        setTextColor(ContextCompat.getColor(getContext(), getNormalColor()));
    }

    public void showSelectedState()
    {
        DeviceUtil.applyViewBackground(getContext(), this, backgroundResId);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void setOdd(String odd)
    {
        setText(odd);
    }


    public void setOdd(double value)
    {
        String odd = DeviceUtil.formatOdd(value);
        setText(odd);
    }

}
