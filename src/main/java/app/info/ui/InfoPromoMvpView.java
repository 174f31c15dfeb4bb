package app.info.ui;

import d.d.a.d.f.c_2;

/**
 * Promo view with no data payload; setData receives Void.
 */
public interface InfoPromoMvpView extends c_2<Void> { }
