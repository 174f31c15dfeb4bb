/*
 * View contract for showing errors, toggling refresh state and giving a Context.
 */
package app.results.base;

import android.content.Context;

/**
 *  Base view interface.
 */
public interface BaseView<VM> {

    void showError(int type, String error);

    void setRefreshing(boolean flag);

    Context getContext();

}
