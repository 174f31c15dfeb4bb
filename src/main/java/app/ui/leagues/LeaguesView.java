package app.ui.leagues;

import d.d.a.d.c_2;

/**
 * The view for the leagues screen has no methods of its own.
 */
public interface LeaguesView extends c_2 {
}
