/*
 * Base for tutorial steps: holds the activity weakly, builds an overlay from a list of view and
 * config pairs, and offers lookups that subclasses use to find target views. The expected order is
 * construction, attachFragment, then showTutorial. In showTutorial a subclass calls super to store
 * the listener and send a help request, then collects its steps and calls show. Afterwards,
 * release drops the activity and overlay references. The overlay and the listener are state shared
 * between showTutorial and show.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.util.CollectionUtils;

import app.common.tutorial.steps.OperationHelper;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.LogoutRequest;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;
import app.core.model.TutorialConfig;
import app.core.App;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class TutorialStep implements TutorialCallback {

    public static final String TAG = Logger.getTag(TutorialStep.class);

    /**
     * Replaced by a new instance on each show() call and set to null by release().
     */
    public TutorialCallbacks overlay;

    /**
     * Set by attachFragment; release() and subclasses dereference it without a null check, so
     * attachFragment has to run first.
     */
    public WeakReference<FragmentActivity> fragmentRef;

    public boolean enabled = false;

    public boolean cancelable = true;

    public LogoutRequest serviceHolder;

    /**
     * Stored by showTutorial and read by show(), which is why subclasses call super before show().
     */
    public TutorialCallbacks.TutorialListener tutorialListener;

    public TutorialStep(boolean enabled, boolean cancelable) {
        this.enabled = enabled;
        this.cancelable = cancelable;
        this.serviceHolder = new LogoutRequest(App.sharedComponent.getSessionManager());
    }

    public void attachFragment(FragmentActivity fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void showTutorial(Integer help, String path, TutorialCallbacks.TutorialListener listener) {
        // The help request runs on the io scheduler and its result arrives on the main thread,
        // where it is only logged; errors are dropped.
        tutorialListener = listener;
        ((FootballRepositoryImpl) serviceHolder.api)
                .openHelp(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String result) {
                        OperationHelper.log("openHelp() result=", result, TAG);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Clears the weak references and the overlay's step list, so the views and activity are no
     * longer reachable through this step.
     */
    public void release() {
        fragmentRef.clear();
        if (null != overlay) {
            if (null != overlay.overlays) {
                overlay.overlays.clear();
            }
            if (null != overlay.activityRef) {
                overlay.activityRef.clear();
            }
            overlay = null;
        }
    }

    public <T> T findVisibleHolder(RecyclerView listView, Class<T> type) {
        return findVisibleHolder(listView, 0, type);
    }

    /**
     * Index counts only holders of the requested type among visible positions, starting at zero.
     * Example: with positions 3 to 7 visible and matching holders at 4 and 6, index 1 returns the
     * one at 6. Any other layout manager, or too few matches, gives null.
     */
    public <T> T findVisibleHolder(RecyclerView listView, int index, Class<T> type) {
        final RecyclerView.LayoutManager rawLayoutManager = listView.getLayoutManager();
        if (rawLayoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager lm = (LinearLayoutManager) rawLayoutManager;
            final int firstItem = lm.findFirstVisibleItemPosition();
            final int lastItem = lm.findLastVisibleItemPosition();
            int visibleIndex = 0;
            for (int position = firstItem; position <= lastItem; position++) {
                RecyclerView.ViewHolder holder =
                        listView.findViewHolderForAdapterPosition(position);
                if (type.isInstance(holder)) {
                    if (visibleIndex == index) {
                        return type.cast(holder);
                    }
                    visibleIndex++;
                }
            }
        }
        return null;
    }

    public boolean isVisible(View view) {
        // Both INVISIBLE and GONE count as hidden, as does a null view.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the first ImageButton among the toolbar's direct children, or null when there is
     * none.
     */
    public View findNavButton(Toolbar mToolbar) {
        for (int i = 0; i < mToolbar.getChildCount(); i++) {
            if (mToolbar.getChildAt(i) instanceof ImageButton) {
                return mToolbar.getChildAt(i);
            }
        }
        return null;
    }

    public void show(Activity activity, List<Pair<View, TutorialConfig>> overlays,
                     TutorialCallbacks.DismissListener listener) {
        overlay = new TutorialCallbacks();
        // An empty list leaves the new overlay unattached, and the check below then skips showing
        // it.
        if (!CollectionUtils.isEmpty((Collection) overlays)) {
            overlay.attach(activity);
            overlay.overlays = overlays;
            // Starts the walk at the first pair in the list.
            overlay.index = 0;
            overlay.listener = listener;
            overlay.tutorialListener = tutorialListener;
        } else {
            Logger.error(TAG, "unable to show tutorial because list is empty");
        }

        if (!CollectionUtils.isEmpty((Collection) overlay.overlays)) {
            overlay.show();
        }
    }

    public void scrollViewTo(NestedScrollView scrollView, int x, int y) {
        if (null != scrollView) {
            // A nonzero y is an offset from the current scroll, while zero scrolls back to the
            // top; x is always absolute. Example: with scrollY 300, y 100 scrolls to 400.
            scrollView.scrollTo(x, y != 0 ? y + scrollView.getScrollY() : y);
        }
    }
}
