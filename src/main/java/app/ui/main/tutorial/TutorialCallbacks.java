/*
 * Runs a step-by-step tutorial over an activity: callers attach the activity, fill overlays with
 * target and config pairs, set index and the listeners, then call show. Each show reports the
 * step, adds one full-window OverlayView to the decor view if none is attached, and binds the step
 * on a later frame. next advances and shows again; past the last step, or once the activity is
 * gone, close removes the overlay. OverlayView's config decides what taps do, where the bubble
 * sits and which shape is lit.
 */
package app.ui.main.tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.welritix.apps.android.football.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.model.TutorialConfig;
import app.tutorial.highlight.CircleHighlight;
import app.tutorial.highlight.HighlightShape;
import app.tutorial.highlight.RoundRectHighlight;

/**
 * Tutorial overlay: dims the activity, cuts its current target out of the dim, and shows a bubble
 * with the step's texts next to it. The steps run from index on; the listener hears each step
 * index before that step is shown (callers scroll there), the tutorial listener hears the close.
 */
public class TutorialCallbacks {

    /**
     * Weak, so this object alone does not keep the activity in memory; show treats a cleared
     * reference as the end of the tutorial.
     */
    public WeakReference<Activity> activityRef;

    public List<Pair<View, TutorialConfig>> overlays;

    /**
     * Zero-based step to show; next increments it before show, and show closes once it reaches
     * overlays.size().
     */
    public int index;

    public DismissListener listener;

    public TutorialListener tutorialListener;

    public OverlayView overlayView;

    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Example: with three steps and index 3, the guard closes instead of reading past the end; a
     * null activity or list ends the same way.
     */
    public void show() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || overlays == null || index >= overlays.size()) {
            close();
            return;
        }
        // Fires on every show, including the first, when the overlay does not yet exist.
        if (listener != null) {
            listener.onStep(index);
        }
        if (overlayView == null) {
            overlayView = new OverlayView(activity, this);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(overlayView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        final Pair<View, TutorialConfig> step = overlays.get(index);
        // Bound after the listener's scroll has been laid out, so the target is measured where it
        // ends up.
        overlayView.post(() -> {
            // close may run before this posted task; the null check then skips binding a removed
            // overlay.
            if (overlayView != null) {
                overlayView.bind(step.first, step.second);
            }
        });
    }

    public void next() {
        index++;
        show();
    }

    /**
     * Does nothing, and notifies no one, when no overlay is attached, so repeated calls report the
     * close at most once per overlay.
     */
    public void close() {
        if (overlayView != null) {
            ViewGroup parent = (ViewGroup) overlayView.getParent();
            if (parent != null) {
                parent.removeView(overlayView);
            }
            overlayView = null;
            if (tutorialListener != null) {
                tutorialListener.onTutorialClosed();
            }
        }
    }

    /**
     * Told when the tutorial closes.
     */
    public interface TutorialListener {
        void onTutorialClosed();
    }

    /**
     * Told the index of each step before it is shown.
     */
    public interface DismissListener {
        void onStep(int step);
    }

    /**
     * The full-window view: dim with the cut-out, the pointer line and the bubble.
     */
    public static class OverlayView extends FrameLayout {

        public final TutorialCallbacks callbacks;
        public final LinearLayout bubble;
        public final TextView titleView;
        public final TextView messageView;
        public final Button skipButton;
        public final Button nextButton;
        public final Paint linePaint;
        public final int margin;

        public View target;
        public TutorialConfig config;
        public HighlightShape highlight;
        public final int[] targetRect = new int[4];

        /**
         * Builds the bubble in code: title, message, and a right-aligned row with skip and next
         * buttons, inset by dp(16) at both sides. The bubble starts invisible so nothing appears
         * before the first bind.
         */
        public OverlayView(Context context, TutorialCallbacks callbacks) {
            super(context);
            this.callbacks = callbacks;
            this.margin = dp(16);
            setWillNotDraw(false);
            setClickable(true);
            setOnClickListener(v -> {
                // Taps before the first bind are ignored; after it, dismissOnTouch takes
                // precedence over cancelable, and with neither set a tap on the dim does nothing.
                if (config == null) {
                    return;
                }
                if (config.dismissOnTouch) {
                    callbacks.close();
                } else if (config.cancelable) {
                    callbacks.next();
                }
            });

            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.WHITE);
            linePaint.setStrokeWidth(dp(2));

            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(margin, margin, margin, margin / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(8));
            bubble.setBackground(background);
            // A clickable bubble takes its own taps, so tapping its text does not reach the
            // overlay's click handling.
            bubble.setClickable(true);

            titleView = new TextView(context);
            titleView.setTextColor(Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            bubble.addView(titleView);

            messageView = new TextView(context);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            bubble.addView(messageView);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            skipButton = new Button(context);
            skipButton.setOnClickListener(v -> callbacks.close());
            buttons.addView(skipButton);
            nextButton = new Button(context);
            nextButton.setOnClickListener(v -> {
                // With showNext false this button closes instead of advancing; before any config
                // is bound it advances.
                if (config != null && !config.showNext) {
                    callbacks.close();
                } else {
                    callbacks.next();
                }
            });
            buttons.addView(nextButton);
            bubble.addView(buttons);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(bubble, params);
            bubble.setVisibility(INVISIBLE);
        }

        /**
         * Pixels from dp, truncated: at density 2.625, dp(16) gives 42 and dp(4) gives 10.
         */
        public int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density);
        }

        public void bind(View target, TutorialConfig config) {
            this.target = target;
            this.config = config;

            titleView.setVisibility(config.title != 0 ? VISIBLE : GONE);
            if (config.title != 0) {
                titleView.setText(config.title);
            }
            // A message String takes precedence over messageRes; with neither, the previous step's
            // text is cleared.
            if (config.message != null) {
                messageView.setText(config.message);
            } else if (config.messageRes != 0) {
                messageView.setText(config.messageRes);
            } else {
                messageView.setText(null);
            }
            skipButton.setVisibility(config.buttonTitle != 0 ? VISIBLE : GONE);
            if (config.buttonTitle != 0) {
                skipButton.setText(config.buttonTitle);
            }
            nextButton.setText(config.buttonTextRes != 0 ? config.buttonTextRes : R.string.tutorial_next);

            // The target's rectangle in this view's coordinates.
            int[] location = new int[2];
            int[] own = new int[2];
            target.getLocationInWindow(location);
            getLocationInWindow(own);
            // Example: a target at window x 100, y 300 with this view at 0, 24 gives left 100, top
            // 276; a 200 by 48 target then ends at 300, 324.
            targetRect[0] = location[0] - own[0];
            targetRect[1] = location[1] - own[1];
            targetRect[2] = targetRect[0] + target.getWidth();
            targetRect[3] = targetRect[1] + target.getHeight();

            int pad = dp(4);
            // dimBackground or targetType 1 selects a rectangle padded by dp(4) on every side;
            // otherwise a circle at the target's centre with radius half the larger side plus pad,
            // so a 48 by 40 target at density 2.625 gets 24 + 10 = 34.
            if (config.dimBackground || config.targetType == 1) {
                highlight = new RoundRectHighlight(targetRect[0] - pad, targetRect[1] - pad,
                        target.getWidth() + 2 * pad, target.getHeight() + 2 * pad);
            } else {
                highlight = new CircleHighlight((targetRect[0] + targetRect[2]) / 2,
                        (targetRect[1] + targetRect[3]) / 2,
                        Math.max(target.getWidth(), target.getHeight()) / 2 + pad);
            }
            bubble.setVisibility(VISIBLE);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (config == null) {
                return;
            }
            int height = bottom - top;
            int bubbleHeight = bubble.getMeasuredHeight();
            int above = targetRect[1] - margin - bubbleHeight;
            int below = targetRect[3] + margin;
            int bubbleTop;
            // position 0 prefers above the target and falls back to below; any other value prefers
            // below when it fits, else above. Example: height 1000, bubble 200, margin 42, target
            // top 100 and bottom 150 give above -142 and below 192, so both choices end at 192.
            if (config.position == 0) {
                bubbleTop = above >= 0 ? above : below;
            } else {
                bubbleTop = below + bubbleHeight <= height ? below : above;
            }
            // Clamped into the view; a bubble taller than the view gets top 0.
            bubbleTop = Math.max(0, Math.min(bubbleTop, height - bubbleHeight));
            bubble.layout(margin, bubbleTop, right - left - margin, bubbleTop + bubbleHeight);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (highlight != null) {
                // Dim and highlight go into one offscreen layer that restoreToCount composites at
                // once, so the highlight's drawing combines with the dim rather than with the
                // activity underneath.
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xB3000000);
                highlight.draw(canvas);
                canvas.restoreToCount(layer);
                if (config.arrowVisible) {
                    float x = (targetRect[0] + targetRect[2]) / 2f;
                    // A bubble top at or below the target's bottom means the bubble was placed
                    // below; the line then runs at the target's horizontal centre from its bottom
                    // edge to the bubble's top, otherwise from its top edge to the bubble's
                    // bottom.
                    boolean bubbleBelow = bubble.getTop() >= targetRect[3];
                    canvas.drawLine(x, bubbleBelow ? targetRect[3] : targetRect[1], x,
                            bubbleBelow ? bubble.getTop() : bubble.getBottom(), linePaint);
                }
            }
            super.dispatchDraw(canvas);
        }
    }
}
