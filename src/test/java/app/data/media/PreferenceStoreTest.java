/*
 * Checks the stores kept over the app's SharedPreferences under Robolectric, which starts each
 * test with empty preferences. It covers the subscription list saved as JSON, the purchase record
 * and the separate subscribed flag, saved objects and the clearing of sort states, default leagues
 * looked up by filter, and the first-run flags.
 */
package app.data.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.model.Version;
import app.state.SettingsState;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void subscriptionsAreKeptAsJsonAndReadBack() {
        // Asserts the empty start before saving, so the later size checks count only these two
        // entries.
        assertTrue(PreferenceStore.getSubscriptions(context).isEmpty());
        PreferenceStore.saveSubscriptions(context, Arrays.asList(
                new Version("sku.month", "Monthly", "1", "4.99", "EUR"),
                new Version("sku.year", "Yearly", "2", "29.99", "USD")));
        List<Version> kept = PreferenceStore.getSubscriptions(context);
        assertEquals(2, kept.size());
        assertEquals("sku.year", kept.get(1).name);
        // parseVersion on the yearly entry gives 29.99, its fourth constructor argument, within
        // 0.001.
        assertEquals(29.99, kept.get(1).parseVersion(), 0.001);

        // null leaves the list, an empty list clears it
        PreferenceStore.saveSubscriptions(context, null);
        assertEquals(2, PreferenceStore.getSubscriptions(context).size());
        PreferenceStore.saveSubscriptions(context, Collections.emptyList());
        assertTrue(PreferenceStore.getSubscriptions(context).isEmpty());
    }

    @Test
    public void purchaseIsKeptUnderTheKeysTheSplashReads() {
        assertNull(PreferenceStore.getSubscriptionPackage(context));
        // Before any purchase the package reads null, but the order id reads an empty string.
        assertEquals("", PreferenceStore.getSubscriptionOrderId(context));
        // Written through SubscriptionStore and read back through PreferenceStore, so both classes
        // use the same keys.
        SubscriptionStore.saveSubscription(context, "sku.month", 1583020800000L, "GPA.1");
        assertEquals("sku.month", SubscriptionStore.getSubscriptionPackage(context));
        assertEquals(1583020800000L, PreferenceStore.getSubscriptionDate(context));
        assertEquals("GPA.1", PreferenceStore.getSubscriptionOrderId(context));
        // a stored purchase is not the subscribed flag
        assertFalse(new SubscriptionChecker(context).isSubscribed());
        // commit writes synchronously, so the new checker sees the flag at once.
        PreferenceStore.getEditor(context).putBoolean("is_user_subscribed", true).commit();
        assertTrue(new SubscriptionChecker(context).isSubscribed());
    }

    @Test
    public void sortStatesAreClearedAndDefaultLeaguesKeyedByFilter() {
        SettingsState state = new SettingsState(true);
        state.setFlag(5, true);
        PreferenceStore.saveObject(context, "live_matches_sort_state", state);
        PreferenceStore.saveObject(context, "other_state", state);
        SettingsState kept = PreferenceStore.getObject(context, "live_matches_sort_state");
        // Both flags survive the save and load round trip.
        assertTrue(kept.flagFive && kept.flagNine);

        // Only the sort-state key is removed; other_state is left as it was.
        PreferenceStore.clearSortStates(context);
        assertNull(PreferenceStore.getObject(context, "live_matches_sort_state"));
        assertTrue(PreferenceStore.getObject(context, "other_state").flagFive);

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("default_league_today", 12).commit();
        // Filter 3 reads default_league_today; filter 7 has nothing stored and gets the fallback
        // -1.
        assertEquals(12, PreferenceStore.getDefaultLeague(context, 3, -1));
        assertEquals(-1, PreferenceStore.getDefaultLeague(context, 7, -1));
        try {
            PreferenceStore.getDefaultLeagueKey(4);
            // Reached only if no exception was thrown. AssertionError is not caught by the
            // IllegalArgumentException handler below, so the test fails.
            throw new AssertionError("filter 4 has no default league");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void firstRunFlags() {
        // Each flag reads true until it is saved as false. Clearing the match details flag leaves
        // the tutorial flag true.
        assertTrue(PreferenceStore.isMatchDetailsFirstRun(context));
        PreferenceStore.saveMatchDetailsFirstRun(context, false);
        assertFalse(PreferenceStore.isMatchDetailsFirstRun(context));
        assertTrue(PreferenceStore.isTutorialFirstRun(context));
    }
}
