package app.results.base;

/**
 * Marker interface parameterised by a view type.
 */
public interface Binder<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
