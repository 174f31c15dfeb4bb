/*
 * Stores league lists under several filter scopes through LeagueOperations and reads them back
 * with LeagueListQuery and ExcludedIdsQuery under Robolectric. Each test queues operations into
 * the shared batch and applies them before reading. It then checks which leagues each scope
 * returns, their order, and which ones carry the excluded flag.
 */
package app.football.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.model.Campaign;
import app.garteto.db.FootballContract;
import app.match.loaders.ExcludedIdsQuery;
import app.match.loaders.LeagueListQuery;

@RunWith(RobolectricTestRunner.class)
public class LeagueStoreTest extends StoreTestBase {

    /**
     * Premier League and the cup share country 1 and only Premier League is the default; La Liga
     * sits alone in country 2, which is why it sorts last in scope 1.
     */
    private static final String PREMIER = "{'id':'10','name':'Premier League','country':'1','has_groups':'N',"
            + "'is_cup':'N','default':'Y','logo':'pl.png','teams_count':'20','matches':3,'inprogress':1,'locked':'false'}";
    private static final String LIGA = "{'id':'20','name':'La Liga','country':'2','has_groups':'N',"
            + "'is_cup':'N','default':'N','logo':'ll.png','teams_count':'20','matches':2,'inprogress':0,'locked':'false'}";
    private static final String CUP = "{'id':'30','name':'Cup','country':'1','has_groups':'Y',"
            + "'is_cup':'Y','default':'N','logo':'cup.png','teams_count':'8','matches':0,'inprogress':0,'locked':'false'}";

    /**
     * A leagueId of 0 leaves the scope as it is; a non-zero id narrows the result to that one
     * league.
     */
    private List<Campaign> leagues(int scope, int leagueId) {
        return new LeagueListQuery(context, scope, leagueId).query();
    }

    @Test
    public void leaguesByFilterWithExcludedLeagueMarked() throws Exception {
        // After this and the next two calls, scope 1 holds all three leagues, scope 2 holds
        // Premier League and La Liga, and scope 3 holds only La Liga.
        addLeagues(1, "{'leagues':[" + PREMIER + "," + LIGA + "," + CUP + "]}");
        new LeagueOperations(context).makeOperations(parse("{'leagues':[" + PREMIER + "," + LIGA + "]}",
                com.welritix.apps.android.betdata.data.rest.model.RestLeagueList.class), batch, 2);
        new LeagueOperations(context).makeOperations(parse("{'leagues':[" + LIGA + "]}",
                com.welritix.apps.android.betdata.data.rest.model.RestLeagueList.class), batch, 3);
        apply();
        // La Liga (id 20) is marked excluded with type 1 straight through the content resolver,
        // once the league rows exist.
        ContentValues excluded = new ContentValues();
        excluded.put("excluded_type", 1);
        excluded.put("entity_id", 20);
        context.getContentResolver().insert(FootballContract.ExcludedColumns.CONTENT_URI, excluded);

        // 1 all: by country, then league; the cup keeps its flag, La Liga is marked excluded
        List<Campaign> all = leagues(1, 0);
        assertEquals(3, all.size());
        assertEquals("Premier League", all.get(0).leagueName);
        assertEquals("England", all.get(0).countryName);
        assertTrue(all.get(0).isDefault);
        assertTrue(all.get(1).isCup);
        assertEquals(20, all.get(2).leagueId);
        assertTrue(all.get(2).isExcluded);
        assertFalse(all.get(0).isExcluded);

        // 2 active leaves the excluded league out, 3 today holds only today's league
        List<Campaign> active = leagues(2, 0);
        // Scope 2 stored two leagues, so a single row shows that the excluded La Liga is dropped
        // there, not just flagged.
        assertEquals(1, active.size());
        assertEquals(10, active.get(0).leagueId);
        List<Campaign> today = leagues(3, 0);
        assertEquals(1, today.size());
        assertEquals("La Liga", today.get(0).leagueName);

        // any other scope: the excluded leagues, narrowed to one league on request
        assertEquals(1, leagues(7, 0).size());
        // Only league 20 is excluded, so narrowing scope 7 to league 10 finds nothing, while scope
        // 1 narrowed to 30 finds the cup.
        assertEquals(1, leagues(7, 20).size());
        assertEquals(0, leagues(7, 10).size());
        assertEquals(1, leagues(1, 30).size());

        // The excluded ids come back as strings, so La Liga reads as "20".
        List<String> excludedIds = new ExcludedIdsQuery(context, -1).load();
        assertEquals(1, excludedIds.size());
        assertEquals("20", excludedIds.get(0));
    }

    @Test
    public void refreshReplacesOnlyTheLeaguesOfItsFilter() throws Exception {
        // The later addLeagues(3, ...) swaps scope 3's La Liga for Premier League, while scope 1
        // keeps both of its rows.
        addLeagues(1, "{'leagues':[" + PREMIER + "," + LIGA + "]}");
        new LeagueOperations(context).makeOperations(parse("{'leagues':[" + LIGA + "]}",
                com.welritix.apps.android.betdata.data.rest.model.RestLeagueList.class), batch, 3);
        apply();
        addLeagues(3, "{'leagues':[" + PREMIER + "]}");
        apply();
        assertEquals(2, leagues(1, 0).size());
        assertEquals("Premier League", leagues(3, 0).get(0).leagueName);
        assertEquals(1, leagues(3, 0).size());
    }
}
