package app.mvp.base;

import d.d.a.d.f.c_2;

public interface BaseView<M> extends c_2<M> {

    /**
     * Requests content. The layouts' retry calls this with both flags false.
     */
    void showContentState(boolean pullToRefresh, boolean forceRefresh);
}
