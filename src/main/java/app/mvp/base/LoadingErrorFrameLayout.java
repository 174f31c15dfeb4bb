package app.mvp.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import b.i.m.q;
import b.y.y;

import com.welritix.apps.android.football.R;

import d.d.a.d.b_2;
import d.d.a.d.c_2;
import d.d.a.d.e.a_2;
import app.data.media.DeviceUtil;
import app.info.error.MessageException;

/**
 * Switches between three children found by id at inflation: loading, content and error. Layouts
 * for subclasses must define all three ids.
 */
public abstract class LoadingErrorFrameLayout<M, V extends c_2, P extends b_2<V>>
        extends a_2<V, P> implements BaseView<M> {

    public View loadingView;
    public View contentView;
    public View errorViewGroup;
    public TextView errorView;

    public LoadingErrorFrameLayout(Context context) {
        super(context);
    }

    public LoadingErrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingErrorFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadingErrorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void a(boolean pullToRefresh) {
        // On pull-to-refresh the currently shown child stays visible. Otherwise the content child
        // is shown.
        if (!pullToRefresh) {
            showContentView();
        }
    }

    public void showToast(String message) {
        if (q.z(this)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a() {
        showLoadingView();
    }

    @Override
    public void a(Throwable throwable, boolean pullToRefresh) {
        String errorMessage;
        if (throwable instanceof MessageException) {
            MessageException messageException = (MessageException) throwable;
            errorMessage = getContext().getString(messageException.messageRes);
            // An iconRes of 0 or less leaves any top drawable already on errorView unchanged.
            if (messageException.iconRes > 0) {
                Drawable drawable = DeviceUtil.getDrawable(getContext(), messageException.iconRes);
                errorView.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            // Throwables that are not MessageException use getErrorMessage, which is null unless a
            // subclass overrides it.
            errorMessage = getErrorMessage();
        }
        // Pull-to-refresh errors only toast and keep the current child. Other errors replace it
        // with the error group.
        if (pullToRefresh) {
            showToast(errorMessage);
        } else {
            errorView.setText(errorMessage);
            showErrorView();
        }
    }

    public String getErrorMessage() {
        return null;
    }

    public void showErrorView() {
        y.b(loadingView, contentView, errorViewGroup);
    }

    public void showLoadingView() {
        y.a(loadingView, contentView, errorViewGroup);
    }

    public void showContentView() {
        y.c(loadingView, contentView, errorViewGroup);
    }


    /**
     * Asks for content again as a plain load, with both pull-to-refresh and force flags false.
     */
    public void retry() {
        showContentState(false, false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach these are null, and onFinishInflate does not run again on reattach.
        // errorView is dereferenced in error handling, so it must not be reached while these are
        // null.
        loadingView = null;
        contentView = null;
        errorViewGroup = null;
        errorView = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        loadingView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.contentView);
        errorViewGroup = findViewById(R.id.errorViewGroup);
        // A missing errorViewGroup throws here, before the checks below, so their messages only
        // cover the other ids.
        errorView = (TextView) errorViewGroup.findViewById(R.id.errorView);

        // Fail fast at inflation so a layout missing an id is caught before any state switch.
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
        // Tapping the error text retries the load.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

}
