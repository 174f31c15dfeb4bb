package app.match.view;

import app.data.model.LeagueHeader;

import d.d.a.d.f.c_2;

/**
 * The view's data is a LeagueHeader.
 */
public interface MatchInfoView extends c_2<LeagueHeader> {

}
