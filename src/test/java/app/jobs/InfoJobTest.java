/*
 * Exercises the info tab, bottom index 3, after a full start from the splash. It covers the menu
 * built from the server's info list, the intents started by its rows, the app name and the bottom
 * link, and the settings screen's locale choice with the restart it triggers. It also covers the
 * guide offered on a first visit or opened from its row, the error texts when the server stops,
 * and the tablet layout that shows the menu beside a locked panel. openInfoTab switches tabs,
 * waits for menu rows and lays the list out tall so each row is a child view. tapRowOnly clicks a
 * row found by its visible title, and tapRow also waits for and returns the intent it started.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.settings.SettingsActivity;
import com.welritix.apps.android.betdata.ui.tutorial.TutorialActivity;
import com.welritix.apps.android.football.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.info.ui.InfoFragment;
import app.info.ui.InfoMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class InfoJobTest extends AppTestBase {

    /**
     * Boolean extra that the settings result carries to ask the main screen to restart.
     */
    private static final String RESTART = "com.welritix.apps.android.football.intent.extra.SHOULD_RESTART ";

    @Test
    public void infoTabListsTheServerMenuAndOpensALinkRow() {
        InfoMenuFragment info = openInfoTab();

        // "Old offers page" (code 2) is hidden; the promo images (codes 20 and 30) aren't rows
        assertEquals(List.of("How to read the tips", "Privacy policy", "Contact us", "Rate the app", "Guide",
                "Settings"), rowTitles(info));
        assertEquals("Version 1.0.29", text(info.getView(), R.id.appVersionTextView));
        assertEquals("Our betting tips app", text(info.bottomLinks.getChildAt(0), R.id.text));

        // tapRow waits for the started intent, because some rows answer only after a server call.
        Intent link = tapRow(info, "Privacy policy");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.scorefeed.example/info/privacy.html", link.getDataString());
        // Tapping a row also stores last_info_menu in the default shared preferences; 2 is the
        // value expected after Privacy policy.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(info.requireActivity()).getInt("last_info_menu", 0));
    }

    @Test
    public void feedbackRateAndOtherAppEntriesOpenTheMailAndStoreScreens() {
        InfoMenuFragment info = openInfoTab();

        Intent chooser = tapRow(info, "Contact us");
        // Contact us starts a chooser, and the mail intent sits inside it as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("User: 0"));

        String ownListing = "market://details?id=com.welritix.apps.android.football";
        assertEquals(ownListing, tapRow(info, "Rate the app").getDataString());
        // The app name label opens the same listing as the Rate row.
        info.getView().findViewById(R.id.appNameTextView).performClick();
        // next takes the started intent off the queue, so each check reads the intent of the click
        // just before it and not a leftover.
        assertEquals(ownListing, next(info).getDataString());

        // the other app isn't installed: its store listing opens
        info.bottomLinks.getChildAt(0).performClick();
        assertEquals("market://details?id=com.welritix.apps.android.betdata", next(info).getDataString());
    }

    @Test
    public void settingsStoreTheChosenLocaleAndRestartTheMainScreen() {
        InfoMenuFragment info = openInfoTab();
        MainActivity main = (MainActivity) info.requireActivity();
        // tapRowOnly rather than tapRow, because follow takes the started intent itself and tapRow
        // would already have consumed it.
        tapRowOnly(info, "Settings");
        SettingsActivity settings = follow(main, SettingsActivity.class).get();
        // The spinners have no adapter until the settings data has loaded, so the wait keys on
        // that.
        waitFor("the settings", () -> settings.countrySpinner.getAdapter() != null);

        assertEquals(List.of("United Kingdom", "España"), spinnerTexts(settings.countrySpinner));
        assertEquals(List.of("English", "Español"), spinnerTexts(settings.appLanguageSpinner));
        assertEquals(List.of("English", "Español"), spinnerTexts(settings.teamsLanguageSpinner));
        assertEquals(0, settings.countrySpinner.getSelectedItemPosition());

        // Index 1 in all three spinners picks España, Español and Español, which Continue combines
        // into the single application_locale string es_ES_es_es.
        settings.countrySpinner.setSelection(1);
        settings.appLanguageSpinner.setSelection(1);
        settings.teamsLanguageSpinner.setSelection(1);
        settings.findViewById(R.id.continueButton).performClick();

        assertEquals("es_ES_es_es", PreferenceManager.getDefaultSharedPreferences(settings).getString("application_locale", null));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        Intent result = shadowOf(settings).getResultIntent();
        assertTrue(result.getBooleanExtra(RESTART, false));

        // Robolectric doesn't deliver the result by itself, so the test hands it to the main
        // activity, which must then be destroyed for the restart.
        shadowOf(main).receiveResult(new Intent(main, SettingsActivity.class), Activity.RESULT_OK, result);
        waitFor("the main screen to restart", main::isDestroyed);
    }

    @Test
    public void withTheServerDownTheSettingsStayOpenWithTheError() throws Exception {
        InfoMenuFragment info = openInfoTab();
        // Stops the shared class server that startApp has already used; finally starts a new one
        // on a fresh port and resets scorefeed.url, so later tests reach a running server.
        stopServer();
        try {
            tapRowOnly(info, "Settings");
            SettingsActivity settings = follow(info.requireActivity(), SettingsActivity.class).get();
            waitFor("the error", () -> settings.errorView.getVisibility() == View.VISIBLE);
            // On the failure the activity stays open, unlike the success path above that finishes
            // with RESULT_OK.
            assertFalse(settings.isFinishing());
        } finally {
            startServer();
        }
    }

    @Test
    public void theGuideIsOfferedOnTheFirstVisitAndOpensTheServerPages() {
        InfoMenuFragment info = openInfoTab();
        // ShadowDialog keeps every dialog shown during the test, so this list also holds any
        // earlier offers.
        assertEquals(1, guideOffers(info).size());
        // The positive button accepts the offer; the guide pages come from the server before the
        // activity starts, hence the wait.
        guideOffers(info).get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the guide", () -> shadowOf(info.requireActivity()).peekNextStartedActivity() != null);

        TutorialActivity guide = follow(info.requireActivity(), TutorialActivity.class).get();
        ViewPager pages = guide.findViewById(R.id.pager);
        assertEquals(3, pages.getAdapter().getCount());

        // a later visit doesn't ask again; the Guide row opens it
        TabLayout tabs = info.requireActivity().findViewById(R.id.bottom_nav_bar);
        // Switching away and back creates a new InfoMenuFragment, which counts as a later visit.
        tabs.getTabAt(2).select();
        InfoMenuFragment again = openInfoTab((MainActivity) info.requireActivity());
        // Still one: the count includes the first visit's dialog, so 1 means the second visit
        // showed none.
        assertEquals(1, guideOffers(again).size());
        String[] urls = tapRow(again, "Guide").getStringArrayExtra(TutorialActivity.EXTRA_URLS);
        assertEquals("https://www.scorefeed.example/guide/page1.png", urls[0]);
        assertEquals(3, urls.length);
    }

    @Test
    public void anEmptyGuideOnlyShowsAMessage() throws Exception {
        // Data with first_section 4, a single Guide row of info_type 7 and an empty tutorial list,
        // so the guide has no pages.
        withServer("{\"config\": {\"first_section\": \"4\"}, \"info\": [{\"id\": \"5\", \"name\": \"Guide\","
                + " \"info_type\": \"7\", \"logo\": \"\", \"url\": \"\"}], \"tutorial\": []}", server -> {
            MainActivity main = startApp().get();
            InfoMenuFragment info = openInfoTab(main);
            tapRowOnly(info, "Guide");
            // A toast replaces the guide activity; assertNull below checks that nothing was
            // started.
            waitFor("the message", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(main.getString(R.string.empty_tutorial), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        });
    }

    @Test
    public void theMenuShowsTheNetworkErrorWhenTheServerIsDown() throws Exception {
        withServer("{\"config\": {\"first_section\": \"3\"}}", server -> {
            MainActivity main = startApp().get();
            // Stopping after startApp lets the splash load its config while the menu request that
            // follows fails.
            server.stop();
            TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
            tabs.getTabAt(3).select();
            waitFor("the info tab", () -> content(main) instanceof InfoMenuFragment);
            InfoMenuFragment info = (InfoMenuFragment) content(main);
            waitFor("the error", () -> info.errorView.getVisibility() == View.VISIBLE);
            assertEquals(main.getString(R.string.network_error), info.errorView.getText().toString());
        });
    }

    /**
     * Runs on a 1024 by 768 dp landscape screen, where the info tab shows InfoFragment holding the
     * menu as a child fragment.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void onTabletsTheSubscriptionPanelStaysLockedBesideTheMenu() {
        MainActivity main = startApp().get();
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        tabs.getTabAt(3).select();
        waitFor("the info panel", () -> content(main) instanceof InfoFragment);
        InfoFragment panel = (InfoFragment) content(main);
        waitFor("the lock", () -> panel.errorView.getVisibility() == View.VISIBLE);

        // A locked panel has no product list: items stay null, and errorView shows a top drawable,
        // which is index 1 of the compound drawables.
        assertNull(panel.productAdapter.items);
        assertTrue(panel.errorView.getCompoundDrawables()[1] != null);
        InfoMenuFragment menu = (InfoMenuFragment) panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_INFO_MENU");
        // Six rows, the same count the phone menu lists.
        waitFor("the menu beside it", () -> menu.menuAdapter.getCount() == 6);
    }

    // .. helpers ..

    private static InfoMenuFragment openInfoTab() {
        return openInfoTab(startApp().get());
    }

    private static InfoMenuFragment openInfoTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        tabs.getTabAt(3).select();
        main.getSupportFragmentManager().executePendingTransactions(); // the switch runs now, so the old menu can't meet the wait
        waitFor("the info menu", () -> content(main) instanceof InfoMenuFragment
                && ((InfoMenuFragment) content(main)).menuAdapter.getCount() > 0);
        InfoMenuFragment info = (InfoMenuFragment) content(main);
        // A 20000 px tall layout makes every menu row a child view, so rowTitles and tapRowOnly
        // can reach any row by child index.
        layOut(info.getView().findViewById(R.id.list));
        return info;
    }

    /** The dialogs shown so far that offer the guide. */
    private static List<AlertDialog> guideOffers(InfoMenuFragment info) {
        List<AlertDialog> offers = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            // Only dialogs whose message equals tutorial_dialog_message count as guide offers.
            if (message != null && message.getText().toString().equals(info.getString(R.string.tutorial_dialog_message))) {
                offers.add((AlertDialog) dialog);
            }
        }
        return offers;
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static List<String> rowTitles(InfoMenuFragment info) {
        ListView list = info.getView().findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        // Reads bound child views rather than the adapter; this relies on layOut having made all
        // rows children.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.text));
        }
        return titles;
    }

    private static void tapRowOnly(InfoMenuFragment info, String title) {
        ListView list = info.getView().findViewById(R.id.list);
        int position = rowTitles(info).indexOf(title);
        // The child index is passed as both position and id, matching the adapter only while the
        // list sits at its first row, as it does after layOut.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Taps the row and returns the screen it opened (the guide answers from the server first). */
    private static Intent tapRow(InfoMenuFragment info, String title) {
        tapRowOnly(info, title);
        waitFor("the screen of " + title, () -> shadowOf(info.requireActivity()).peekNextStartedActivity() != null);
        return next(info);
    }

    private static Intent next(InfoMenuFragment info) {
        // getNextStartedActivity removes the intent from the shadow's queue, unlike the
        // peekNextStartedActivity used in waits.
        return shadowOf(info.requireActivity()).getNextStartedActivity();
    }

    private static List<String> spinnerTexts(Spinner spinner) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Row views come straight from the adapter, so the texts are read without opening the
            // spinner's dropdown.
            View row = spinner.getAdapter().getView(i, null, (ViewGroup) spinner);
            texts.add(text(row, R.id.text));
        }
        return texts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
