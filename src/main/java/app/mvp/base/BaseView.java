/*
 * Loading, content and error view contract, plus a call that enters the content state with
 * pull-to-refresh and forced-refresh flags.
 */
package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface BaseView<M> extends MvpLceView<M> {

    void showContentState(boolean pullToRefresh, boolean forceRefresh);
}
