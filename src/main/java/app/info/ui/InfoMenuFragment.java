package app.info.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import b.y.y;

import com.welritix.apps.android.betdata.ui.settings.SettingsActivity;
import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.model.Metadata;
import app.di.AppComponent;
import app.di.client.PresenterModule;
import app.di.component.InfoMenuComponent;
import d.f.a.a.a.k.component.TeamStatsComponent;
import app.info.adapter.InfoMenuAdapter;
import app.info.base.BaseMvpFragment;
import app.data.media.AnalyticsTracker;
import app.data.media.AppLauncher;
import app.data.media.DeviceUtil;
import app.data.media.PreferenceStore;
import app.data.media.ResourceIds;

import java.util.List;

/**
 * Info menu: help entries, app links and a version label.
 */
public class InfoMenuFragment extends BaseMvpFragment implements InfoMvpView {
    public AnalyticsTracker prefs;
    public LinearLayout bottomLinks;
    public LinearLayout topLinks;
    public InfoMenuComponent presenter;
    public InfoMenuAdapter menuAdapter;
    public LayoutInflater inflater;

    @Override
    public d.d.a.d.b_2 g() {
        return ((TeamStatsComponent) this.presenter).createTeamStats();
    }

    @Override
    public void reload() { }

    @Override
    public void showMessage(boolean error, boolean isEmpty) {
        ((InfoMenuPresenter) this.b_4).loadProducts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10 is the settings request code and -1 is RESULT_OK; the extra name ends with a space
        // and must match exactly.
        if (requestCode == 10 && resultCode == -1 && intent != null && intent.getBooleanExtra("com.welritix.apps.android.football.intent.extra.SHOULD_RESTART ", false) && getActivity() != null) {
            getActivity().recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppComponent component = App.instance.getComponent();
        if (component == null) {
            throw new NullPointerException();
        }
        PresenterModule module = new PresenterModule();
        y.a(component, AppComponent.class);
        this.presenter = new TeamStatsComponent(module, component, null);
        super.onCreate(savedInstanceState);
        // The tracker comes from the component built just above, so super.onCreate must already
        // have run.
        AnalyticsTracker tracker = ((TeamStatsComponent) this.presenter).appComponent.analyticsTracker();
        y.b(tracker, "Cannot return null from a non-@Nullable component method");
        this.prefs = tracker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_menu, container, false);
        ((TextView) view.findViewById(R.id.appVersionTextView)).setText(getString(R.string.fmt_version_name, new Object[]{"1.0.29"}));
        ((TextView) view.findViewById(R.id.appNameTextView)).setOnClickListener(v -> DeviceUtil.rateApp(getActivity()));
        ((TextView) view.findViewById(R.id.companyTextView)).setOnClickListener(v -> AppLauncher.openUrl(getActivity(), getString(R.string.talking_data_url)));
        view.findViewById(R.id.logoImageView).setOnClickListener(v -> DeviceUtil.rateApp(getActivity()));
        ListView menuList = view.findViewById(R.id.list);
        this.menuAdapter = new InfoMenuAdapter(getActivity(), null);
        menuList.setAdapter(this.menuAdapter);
        menuList.setOnItemClickListener((parent, v, position, id) -> {
            InfoMenuPresenter p = (InfoMenuPresenter) this.b_4;
            Metadata item = p.products.get(position);
            // Remembers the last chosen entry by code before opening it.
            PreferenceStore.getEditor(p.settingsStore.context).putInt("last_info_menu", item.code).commit();
            p.prefs.trackEvent("Info", "Click Info Help Page", item.title, (long) item.code);
            p.a(false, (d.d.a.d.a_2.a_3<InfoMvpView>) infoMvpView -> InfoMenuPresenter.openMenuItem(item, infoMvpView));
        });
        this.inflater = LayoutInflater.from(getActivity());
        this.topLinks = view.findViewById(R.id.apps);
        this.bottomLinks = view.findViewById(R.id.inflated);
        View statusBarHelper = view.findViewById(R.id.status_bar_helper);
        // The spacer takes the status-bar height only when the layout draws under it.
        if (statusBarHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (!embedded || translucentStatusBar)) {
            int layoutHeight = DeviceUtil.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarHelper.getLayoutParams();
            params.height = layoutHeight;
            statusBarHelper.setLayoutParams(params);
        }
        // Each app link uses index i across STYLE_PRIMARY, ICON_RESOURCE and STYLE_SECONDARY, so
        // all three need the same length.
        if (ResourceIds.STYLE_PRIMARY.length > 0) {
            this.topLinks.setVisibility(View.VISIBLE);
            // Clears earlier links so a recreated view does not duplicate them.
            this.bottomLinks.removeAllViews();
            for (int i = 0; i < ResourceIds.STYLE_PRIMARY.length; i++) {
                View child = this.inflater.inflate(R.layout.include_app_view, null);
                ((ImageView) child.findViewById(R.id.image)).setImageResource(ResourceIds.ICON_RESOURCE[i]);
                ((TextView) child.findViewById(R.id.text)).setText(ResourceIds.STYLE_PRIMARY[i]);
                // Copies the loop index so the click listener has a fixed position.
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
        ((InfoMenuPresenter) this.b_4).loadProducts();
        // The tutorial prompt appears once; the flag is cleared before the dialog shows.
        if (PreferenceStore.isTutorialFirstRun(getActivity())) {
            PreferenceStore.getEditor(getActivity()).putBoolean("tutorial_one_time", false).commit();
            DeviceUtil.showTutorialDialog(getActivity(), (dialog, which) -> ((InfoMenuPresenter) this.b_4).openTutorial(DeviceUtil.getScreenSize(getActivity())));
        }
    }

    @Override
    public void setData(Object object) {
        List<Metadata> data = (List) object;
        this.menuAdapter.items = data;
        this.menuAdapter.notifyDataSetChanged();
    }

    /**
     * url holds a menu code; any unknown code opens the subtitle as a link.
     */
    public void onMenuItemSelected(String url, String title) {
        String trackingLabel;
        switch (url) {
            case "3":
                DeviceUtil.sendEmail(getActivity());
                trackingLabel = "Email";
                break;
            case "4":
                DeviceUtil.rateApp(requireActivity());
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
                ((InfoMenuPresenter) this.b_4).openTutorial(DeviceUtil.getScreenSize(getActivity()));
                trackingLabel = "Guide";
                break;
            case "200":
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
