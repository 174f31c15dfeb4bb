package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.garteto.db.FootballContract;
import app.items.EventItem;
import app.items.MatchItem;
import app.items.ScoreItem;

/**
 * Server answers parsed as the app parses them, applied in one batch through the app's provider.
 */
public abstract class StoreTestBase {

    /**
     * Robolectric's application context; the provider behind FootballContract is reached through
     * its resolver.
     */
    protected final Context context = RuntimeEnvironment.getApplication();
    /**
     * Operations collect here until apply() sends them as one batch.
     */
    protected final ArrayList<ContentProviderOperation> batch = new ArrayList<>();

    /** JSON written with ' for " to keep the test data readable. */
    protected static <T> T parse(String json, Class<T> type) {
        // Every ' becomes ", so a value can't hold an apostrophe: 'O'Neil' would split the string
        // and break the JSON.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    protected void apply() throws Exception {
        context.getContentResolver().applyBatch(FootballContract.CONTENT_URI.getAuthority(), batch);
        // Cleared only after a successful applyBatch, so the next apply doesn't insert the same
        // rows again. If applyBatch throws, the operations stay in the batch.
        batch.clear();
    }

    /** Teams as the repository stores them. */
    protected void addTeams(String... idNames) {
        for (String idName : idNames) {
            // Each entry is "id:name". For example, "7:Arsenal" gives team_id 7, team_name Arsenal
            // and team_logo arsenal.png. Without a colon parts[1] throws, and a non-numeric id
            // throws in parseInt.
            String[] parts = idName.split(":");
            batch.add(ContentProviderOperation.newInsert(FootballContract.Teams.CONTENT_URI)
                    .withValue("team_id", Integer.parseInt(parts[0]))
                    .withValue("team_name", parts[1])
                    .withValue("team_logo", parts[1].toLowerCase() + ".png")
                    .withValue("updated", 1L).build());
        }
    }

    /** Two countries with one league each, stored for the given filter type. */
    protected void addLeagues(int type, String leaguesJson) {
        // The countries go into the batch ahead of the leagues, so they are applied first.
        new CountryOperations(context).makeOperations(parse(
                "{'countries':[{'id':'1','name':'England','logo':'eng.png'},"
                        + "{'id':'2','name':'Spain','logo':'esp.png'}]}",
                com.welritix.apps.android.betdata.data.rest.model.RestCountryList.class), batch);
        new LeagueOperations(context).makeOperations(parse(leaguesJson,
                com.welritix.apps.android.betdata.data.rest.model.RestLeagueList.class), batch, type);
    }

    /** Timeline rows as text: "Halftime 1-0" (" top" for the period on top), events "Saka 30+1". */
    protected static List<String> rowNames(List<MatchItem> rows) {
        List<String> names = new ArrayList<>();
        for (MatchItem row : rows) {
            if (row instanceof ScoreItem) {
                ScoreItem score = (ScoreItem) row;
                names.add(score.period + " " + score.score + (score.isHalfTop ? " top" : ""));
            } else if (row instanceof EventItem) {
                EventItem event = (EventItem) row;
                // The added minute shows only when above 0: "Saka 30+1", or "Saka 30" when it is
                // 0. Rows that are neither scores nor events are left out.
                names.add(event.player + " " + event.minute + (event.addedMinute > 0 ? "+" + event.addedMinute : ""));
            }
        }
        return names;
    }
}
