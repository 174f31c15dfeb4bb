/*
 * Pages through web pages, one per URL: instantiateItem inflates a page holding a WebView and a
 * progress bar, loads urls[position] and adds the page to the container. The returned page view is
 * itself the key object, which isViewFromObject checks by identity and destroyItem removes.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.welritix.apps.android.football.R;

import app.ui.view.LoadingWebViewClient;

public class TutorialPagerAdapter extends PagerAdapter {

    public final String[] urls;
    public Context context;

    public TutorialPagerAdapter(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_tutorial, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        final ProgressBar loadingView = (ProgressBar) view.findViewById(R.id.loadingView);
        // A wide viewport lets the page's own viewport settings size it, and LOAD_DEFAULT uses the
        // normal cache rules.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page's loading view shows while its page loads.
        webView.setWebViewClient(new LoadingWebViewClient(new LoadingWebViewClient.LoadingListener() {
            @Override
            public void onLoadingStarted() {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFinished() {
                loadingView.setVisibility(View.GONE);
            }
        }));
        // The URL starts loading before the page is attached, and position must lie within urls.
        webView.loadUrl(urls[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null urls array gives zero pages instead of failing.
        return urls != null ? urls.length : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
