package app.match.view;

import app.data.model.MatchScores;
import d.d.a.d.f.c_2;

/**
 * No methods beyond the shared contract.
 */
public interface ScoresView extends c_2<MatchScores> {
}
