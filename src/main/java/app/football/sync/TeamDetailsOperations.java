/*
 * Ties BaseOperations to RestTeamDetails; it only passes the context to the superclass and
 * overrides nothing.
 */
package app.football.sync;

import android.content.Context;

import com.welritix.apps.android.betdata.data.rest.model.RestTeamDetails;

public class TeamDetailsOperations extends BaseOperations<RestTeamDetails> {
    public TeamDetailsOperations(final Context context) {
        super(context);
    }
}
