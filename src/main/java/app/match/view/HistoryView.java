package app.match.view;

import app.data.model.Promo;
import d.d.a.d.f.c_2;

/**
 * Adds a loading toggle to the shared view contract.
 */
public interface HistoryView extends c_2<Promo> {
    void setLoading(boolean loading);
}
