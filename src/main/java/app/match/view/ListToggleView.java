package app.match.view;

import d.d.a.d.f.c_2;

import app.ui.model.MatchItem;

import java.util.List;

public interface ListToggleView extends c_2<List<MatchItem>> {

    /**
     * Toggles the loading indicator only.
     */
    void setLoading(boolean loading);
}
