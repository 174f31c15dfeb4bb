/*
 * Loading-content-error view whose content is a single LeagueHeader; it adds no methods.
 */
package app.match.view;

import app.data.model.LeagueHeader;

import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;

public interface MatchInfoView extends MvpLceView<LeagueHeader> {

}
