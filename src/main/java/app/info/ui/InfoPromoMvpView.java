/*
 * Mosby load-content-error view contract whose data type is Void.
 */
package app.info.ui;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface InfoPromoMvpView extends MvpLceView<Void> { }
