package app.ui.base;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

/**
 * Loading/content/error view that can also be asked to reload.
 */
public interface BaseView<M> extends MvpLceView<M> {

    /**
     * Asks the view to load its data again, on top of the loading, content and error states.
     */
    void reload();
}
