package app.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import com.welritix.apps.android.football.R;

import app.info.error.MessageException;
import app.mvp.base.BaseMvpFragment;
import app.mvp.base.ErrorDispatcher;

/**
 * MVP fragment that switches between a loading view, a content view and an error view (ids
 * loadingView, contentView and errorView in the fragment's layout). Subclasses load their data in
 * loadData(pullToRefresh, force); tapping the error text retries.
 */
public abstract class BaseFragment<M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends BaseMvpFragment<V, P> {

    public View loadingView;
    public View contentView;
    public TextView errorView;

    /**
     * pullToRefresh decides how loading and errors are shown. force is handed to the subclass
     * unchanged.
     */
    public abstract void loadData(boolean pullToRefresh, boolean force);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loadingView);
        contentView = view.findViewById(R.id.contentView);
        errorView = view.findViewById(R.id.errorView);
        // The layout must hold an errorView, or this line throws a NullPointerException. A tap
        // reloads without pull-to-refresh.
        errorView.setOnClickListener(v -> retry());
    }

    /**
     * Requests content; the view contract's name for loadData.
     */
    public void showContentState(boolean pullToRefresh, boolean forceRefresh) {
        loadData(pullToRefresh, forceRefresh);
    }

    /**
     * A plain load never forces.
     */
    public void loadData(boolean pullToRefresh) {
        loadData(pullToRefresh, false);
    }

    /**
     * Asks for content again as a plain load, as the error view's tap does.
     */
    public void retry() {
        showContentState(false, false);
    }

    /**
     * Loads again as a pull-to-refresh.
     */
    public void reload() {
        // With both flags set, loading keeps the current child visible and an error only toasts.
        loadData(true, true);
    }

    public void showLoading(boolean pullToRefresh) {
        // On pull-to-refresh the current child stays visible; the refresh indicator shows progress.
        if (!pullToRefresh) {
            showLoadingView();
        }
    }

    public void showContent() {
        showContentView();
    }

    public void hideLoading() {
        // Hides only the loading view. The content and error views keep their visibility.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The error reaches the views later, through ErrorDispatcher, without the icon.
     */
    public void showError(Throwable e, boolean pullToRefresh) {
        new Handler(Looper.getMainLooper()).post(new ErrorDispatcher(this, e, pullToRefresh));
    }

    /**
     * A pull-to-refresh error only toasts and keeps the current child; any other error replaces it
     * with the error view. A MessageException supplies the text and, when showIcon is set, the
     * icon above it.
     */
    public void showError(Throwable e, boolean pullToRefresh, boolean showIcon) {
        String message = e.getMessage();
        if (e instanceof MessageException) {
            MessageException messageException = (MessageException) e;
            // The exception's own getMessage() is ignored here. With no text resource (messageRes
            // 0 or less) the message is null.
            message = messageException.messageRes > 0 ? getString(messageException.messageRes) : null;
            // The icon goes above the text and stays on errorView for later errors, because this
            // method never clears it.
            if (showIcon && messageException.iconRes > 0) {
                errorView.setCompoundDrawablesWithIntrinsicBounds(0, messageException.iconRes, 0, 0);
            }
        }
        if (pullToRefresh) {
            // A null message shows no toast. A fragment that is no longer attached has no activity
            // to toast in.
            if (message != null && getActivity() != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null message leaves the error view with no text.
            errorView.setText(message);
            showErrorView();
        }
    }

    public void showLoadingView() {
        LceAnimator.showLoading(loadingView, contentView, errorView);
    }

    public void showContentView() {
        LceAnimator.showContent(loadingView, contentView, errorView);
    }

    public void showErrorView() {
        LceAnimator.showErrorView(loadingView, contentView, errorView);
    }
}
