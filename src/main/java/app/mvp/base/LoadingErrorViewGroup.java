/*
 * Frame layout base for an MVP view with loading, content and error children switched by
 * LceAnimator. It matches the frame-layout variant, except that on attach the children are looked
 * up only when loadingView is null. Inflation finds and checks the children, detach clears them,
 * and reattach restores them before the presenter is attached. An error goes to a toast on
 * pull-to-refresh and to the error text otherwise; tapping the text calls retry.
 */
package app.mvp.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;

import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;
import app.data.media.DeviceUtil;
import app.info.error.MessageException;

public abstract class LoadingErrorViewGroup<M, V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFrameLayout<V, P> implements BaseView<M> {

    public View loadingView;
    public View contentView;
    public View errorViewGroup;
    public TextView errorView;

    public LoadingErrorViewGroup(Context context) {
        super(context);
    }

    public LoadingErrorViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingErrorViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadingErrorViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // On pull-to-refresh the currently shown child stays visible. Otherwise the loading child
        // is shown.
        if (!pullToRefresh) {
            showLoadingView();
        }
    }

    /**
     * A toast is made only while the view is attached to a window; when it is detached, the
     * message is dropped.
     */
    public void showToast(String message) {
        if (ViewCompat.isAttachedToWindow(this)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showContent() {
        showContentView();
    }

    @Override
    public void showError(Throwable throwable, boolean pullToRefresh) {
        String errorMessage;
        // The message comes from the MessageException's string resource, or from getErrorMessage
        // for any other throwable.
        if (throwable instanceof MessageException) {
            MessageException messageException = (MessageException) throwable;
            errorMessage = getContext().getString(messageException.messageRes);
            // An icon id of 0 or below skips the icon and keeps any drawable already set on the
            // error text.
            if(messageException.iconRes>0){
                Drawable drawable =  DeviceUtil.loadDrawable(getContext(),messageException.iconRes);
                errorView.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
            }
        } else {
            errorMessage = getErrorMessage();
        }
        // Pull-to-refresh keeps the visible child and reports through a toast; a normal load
        // writes the text and switches to the error child.
        if (pullToRefresh) {
            showToast(errorMessage);
        } else {
            errorView.setText(errorMessage);
            showErrorView();
        }
    }

    /**
     * Default null message; a subclass overrides this to give text for errors that are not a
     * MessageException.
     */
    public String getErrorMessage() {
        return null;
    }

    /**
     * These wrappers pass all three children to LceAnimator, so the named child is shown and the
     * other two are hidden.
     */
    public void showErrorView() {
        LceAnimator.showErrorView(loadingView, contentView, errorViewGroup);
    }

    public void showLoadingView() {
        LceAnimator.showLoading(loadingView, contentView, errorViewGroup);
    }

    public void showContentView() {
        LceAnimator.showContent(loadingView, contentView, errorViewGroup);
    }


    /**
     * Bound to clicks on the error text; it starts a plain reload by asking for the content state
     * without any refresh flag.
     */
    public void retry() {
        showContentState(false, false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach these are null until onAttachedToWindow finds them again on reattach.
        // errorView is dereferenced in error handling, so it must not be reached while these are
        // null.
        loadingView = null;
        contentView = null;
        errorViewGroup = null;
        errorView = null;
    }

    @Override
    public void onAttachedToWindow() {
        // loadingView serves as the marker here, so the lookups are skipped while the references
        // from onFinishInflate or an earlier attach are still held.
        if (loadingView == null) {
            loadingView = findViewById(R.id.loadingView);
            contentView = findViewById(R.id.contentView);
            errorViewGroup = findViewById(R.id.errorViewGroup);
            errorView = (TextView) errorViewGroup.findViewById(R.id.errorView);
        }
        // The children are restored before super so they are in place when the base class attaches
        // the presenter.
        super.onAttachedToWindow();
    }

    @Override
    public void onFinishInflate() {
        // Runs after inflation: it looks up the children, throws a NullPointerException naming the
        // missing id, and wires retry onto the error text.
        super.onFinishInflate();

        loadingView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.contentView);
        errorViewGroup = findViewById(R.id.errorViewGroup);
        errorView = (TextView) errorViewGroup.findViewById(R.id.errorView);

        if (loadingView == null) {
            throw new NullPointerException(
                    "Loading view is null! Have you specified a loading view in your layout xml file?"
                            + " You have to give your loading View the id R.id.loadingView"
            );
        }
        if (contentView == null) {
            throw new NullPointerException(
                    "Content view is null! Have you specified a content view in your layout xml file?"
                            + " You have to give your content View the id R.id.contentView"
            );
        }
        if (errorViewGroup == null || errorView == null) {
            throw new NullPointerException(
                    "Error view group or error view text is null! Have you specified a content view in your layout xml file?"
                            + " You have to give your error View the id R.id.errorViewGroup"
            );
        }
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

}
