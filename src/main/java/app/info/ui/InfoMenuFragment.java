/*
 * Info side menu: shows the app version and links, a server-provided list of menu entries, and one
 * row per ResourceIds.STYLE_PRIMARY entry that launches another package. Entries arrive from
 * InfoMenuPresenter through setData. A click stores the entry code, tracks it, and routes through
 * the presenter back to onMenuItemSelected, which dispatches on the entry's url code. The settings
 * entry is started for a result, and a restart flag in that result recreates the activity. A
 * first-run dialog offers the tutorial once.
 */
package app.info.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import com.welritix.apps.android.betdata.ui.settings.SettingsActivity;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.model.Metadata;
import app.di.AppComponent;
import app.di.client.RequestModule;
import d.f.a.a.a.k.component.TeamStatsComponent;
import app.info.adapter.InfoMenuAdapter;
import app.ui.base.BaseFragment;
import app.data.media.AnalyticsTracker;
import app.data.media.AppLauncher;
import app.data.media.DeviceUtil;
import app.data.media.PreferenceStore;
import app.data.media.ResourceIds;

import java.util.List;

import dagger.internal.Preconditions;

public class InfoMenuFragment extends BaseFragment implements InfoMvpView {
    /**
     * Analytics tracker for click events, taken from the component in onCreate.
     */
    public AnalyticsTracker prefs;
    public LinearLayout bottomLinks;
    public LinearLayout topLinks;
    /**
     * Component that builds the presenter; cleared in onDestroyView.
     */
    public TeamStatsComponent presenter;
    public InfoMenuAdapter menuAdapter;
    public LayoutInflater inflater;

    @Override
    public MvpPresenter createPresenter() {
        return ((TeamStatsComponent) this.presenter).createTeamStats();
    }

    @Override
    public void reload() { }

    /**
     * Both arguments are ignored; any load request fetches the menu again.
     */
    @Override
    public void loadData(boolean error, boolean isEmpty) {
        ((InfoMenuPresenter) getPresenter()).loadProducts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 10 matches the settings launch in onMenuItemSelected, and -1 is
        // Activity.RESULT_OK; only a true restart extra recreates the activity.
        if (requestCode == 10 && resultCode == -1 && intent != null && intent.getBooleanExtra("com.welritix.apps.android.football.intent.extra.SHOULD_RESTART ", false) && getActivity() != null) {
            getActivity().recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component must be in place before super.onCreate so that createPresenter can use it;
        // the tracker is read from it afterwards.
        AppComponent component = App.instance.getComponent();
        if (component == null) {
            throw new NullPointerException();
        }
        RequestModule module = new RequestModule();
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        this.presenter = new TeamStatsComponent(module, component);
        super.onCreate(savedInstanceState);
        AnalyticsTracker tracker = ((TeamStatsComponent) this.presenter).coreComponent.getTrackerWrapper();
        // A null tracker fails here with this message rather than at the first tracked click.
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
        this.prefs = tracker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_menu, container, false);
        ((TextView) view.findViewById(R.id.appVersionTextView)).setText(getString(R.string.fmt_version_name, new Object[]{"1.0.29"}));
        ((TextView) view.findViewById(R.id.appNameTextView)).setOnClickListener(v -> DeviceUtil.openPlayStore(getActivity()));
        ((TextView) view.findViewById(R.id.companyTextView)).setOnClickListener(v -> AppLauncher.openUrl(getActivity(), getString(R.string.talking_data_url)));
        view.findViewById(R.id.logoImageView).setOnClickListener(v -> DeviceUtil.openPlayStore(getActivity()));
        ListView menuList = view.findViewById(R.id.list);
        this.menuAdapter = new InfoMenuAdapter(getActivity(), null);
        menuList.setAdapter(this.menuAdapter);
        // The position indexes the presenter's filtered products list, the same list passed to
        // setData, so adapter rows and entries line up.
        menuList.setOnItemClickListener((parent, v, position, id) -> {
            InfoMenuPresenter p = (InfoMenuPresenter) getPresenter();
            Metadata item = p.products.get(position);
            // Stores the clicked entry code under last_info_menu before tracking it and handing it
            // on to onMenuItemSelected.
            PreferenceStore.getEditor(p.settingsStore.context).putInt("last_info_menu", item.code).commit();
            p.prefs.trackEvent("Info", "Click Info Help Page", item.title, (long) item.code);
            // Runs only while a view is attached; otherwise the click is dropped after being
            // stored and tracked.
            InfoMenuPresenter.postAction(p, (MvpBasePresenter.ViewAction<InfoMvpView>) infoMvpView -> InfoMenuPresenter.openMenuItem(item, infoMvpView));
        });
        this.inflater = LayoutInflater.from(getActivity());
        this.topLinks = view.findViewById(R.id.apps);
        this.bottomLinks = view.findViewById(R.id.inflated);
        View statusBarHelper = view.findViewById(R.id.status_bar_helper);
        // The spacer takes the status bar height only on Lollipop or later, and only when this
        // fragment is top-level or the window has a translucent status bar.
        if (statusBarHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (getParentFragment() == null || (requireActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0)) {
            int layoutHeight = DeviceUtil.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarHelper.getLayoutParams();
            params.height = layoutHeight;
            statusBarHelper.setLayoutParams(params);
        }
        // Builds one row per style entry; ICON_RESOURCE and STYLE_SECONDARY are read at the same
        // index, so each needs at least as many entries.
        if (ResourceIds.STYLE_PRIMARY.length > 0) {
            this.topLinks.setVisibility(View.VISIBLE);
            // Removes whatever the layout put in the container before the rows are added.
            this.bottomLinks.removeAllViews();
            for (int i = 0; i < ResourceIds.STYLE_PRIMARY.length; i++) {
                View child = this.inflater.inflate(R.layout.include_app_view, null);
                ((ImageView) child.findViewById(R.id.image)).setImageResource(ResourceIds.ICON_RESOURCE[i]);
                ((TextView) child.findViewById(R.id.text)).setText(ResourceIds.STYLE_PRIMARY[i]);
                // Copied into an effectively final local so the click lambda can capture the
                // index.
                int position = i;
                child.setOnClickListener(v -> AppLauncher.launchPackage(getActivity(), getString(ResourceIds.STYLE_SECONDARY[position])));
                this.bottomLinks.addView(child);
            }
        } else {
            this.topLinks.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        this.presenter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((InfoMenuPresenter) getPresenter()).loadProducts();
        // The flag is cleared and committed before the dialog appears, so the prompt shows only
        // once even if it is dismissed.
        if (PreferenceStore.isTutorialFirstRun(getActivity())) {
            PreferenceStore.getEditor(getActivity()).putBoolean("tutorial_one_time", false).commit();
            // Choosing the dialog button requests tutorial URLs sized for this screen.
            DeviceUtil.showTutorialDialog(getActivity(), (dialog, which) -> ((InfoMenuPresenter) getPresenter()).openTutorial(DeviceUtil.getScreenSize(getActivity())));
        }
    }

    @Override
    public void setData(List<Metadata> object) {
        List<Metadata> data = (List) object;
        // Replaces the adapter's items with the filtered menu and redraws the list.
        this.menuAdapter.items = data;
        this.menuAdapter.notifyDataSetChanged();
    }

    /**
     * url is the entry code and title carries the entry subtitle. Known codes run fixed actions,
     * and any other code opens title as a web address. Every branch ends with one tracked event
     * labelled by its action; for example, code 4 opens the Play Store and logs Rate.
     */
    public void onMenuItemSelected(String url, String title) {
        String trackingLabel;
        switch (url) {
            case "3":
                DeviceUtil.sendFeedbackEmail(getActivity());
                trackingLabel = "Email";
                break;
            case "4":
                DeviceUtil.openPlayStore(requireActivity());
                trackingLabel = "Rate";
                break;
            case "5":
                DeviceUtil.openFacebook(requireActivity());
                trackingLabel = "Facebook";
                break;
            case "6":
                DeviceUtil.openTwitter(getActivity());
                trackingLabel = "Twitter";
                break;
            case "7":
                ((InfoMenuPresenter) getPresenter()).openTutorial(DeviceUtil.getScreenSize(getActivity()));
                trackingLabel = "Guide";
                break;
            case "200":
                // Started for a result with request code 10, which onActivityResult checks for the
                // restart flag.
                startActivityForResult(new Intent(getActivity(), SettingsActivity.class), 10);
                trackingLabel = "Settings";
                break;
            default:
                AppLauncher.openUrl(getActivity(), title);
                trackingLabel = "Site";
                break;
        }
        this.prefs.trackEvent("Info", "Click Info Help Button", trackingLabel);
    }
}
