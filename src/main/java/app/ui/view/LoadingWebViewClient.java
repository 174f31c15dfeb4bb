/*
 * WebView client that logs each page start and finish and passes both events on to an optional
 * LoadingListener. It also keeps the WebView from following navigation requests.
 */
package app.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.data.media.Logger;

public class LoadingWebViewClient extends WebViewClient {

    public static final String TAG = Logger.getTag(LoadingWebViewClient.class);
    /**
     * Told when a page starts and finishes loading; may be null.
     */
    public LoadingListener listener;

    public LoadingWebViewClient(LoadingListener loadingListener) {
        super();
        this.listener = loadingListener;
    }

    /**
     * Neither method receives the URL or the WebView, so a listener only learns that some page
     * started or finished.
     */
    public interface LoadingListener {
        void onLoadingStarted();

        void onLoadingFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Swallows every navigation request, so the current page stays loaded
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The listener is told only after the superclass handling and the log line have run.
        super.onPageFinished(view, url);
        Logger.d(TAG, "stop loading");
        if (listener != null)
            listener.onLoadingFinished();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.d(TAG, "start loading");
        if (listener != null)
            listener.onLoadingStarted();
    }
}
