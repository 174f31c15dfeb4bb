/*
 * Shows either the in-app product list or a promo image on the info screen, using a presenter
 * built from a component created per fragment. Products come from stored subscriptions when the
 * screen is opened from the VIP path. A local broadcast named SUBSCRIPTIONS_UPDATED reloads them
 * while the view exists. On layouts with a menu container, the fragment nests InfoMenuFragment and
 * lets InfoPromoPresenter swap the list for a promo image chosen by orientation; otherwise it
 * installs its own toolbar as the action bar. Screen sizes captured at view creation set the size
 * of that promo image.
 */
package app.info.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.core.Constants;
import app.data.model.Version;
import app.di.AppComponent;
import app.di.client.RequestModule;
import d.f.a.a.a.k.component.HeaderComponent;
import app.ui.main.ToolbarActivity;
import app.info.adapter.ProductsAdapter;
import app.mvp.base.BaseLoadableFragment;
import app.info.error.MessageException;
import app.data.media.AppLauncher;
import app.data.media.DeviceUtil;
import app.data.media.PreferenceStore;
import app.data.media.ResourceIds;

import java.util.Collection;
import java.util.List;

import dagger.internal.Preconditions;
import support.util.CollectionUtils;

public class InfoFragment extends BaseLoadableFragment<Void, InfoPromoMvpView, InfoPromoPresenter> implements InfoPromoMvpView {
    public boolean fromVip;
    public boolean showBackButton;
    public InfoCallbacks callbacks;
    public ListView productList;
    public ImageView promoImage;
    public ProductsAdapter productAdapter;
    public Toolbar toolbar;
    public TextView titleView;
    /**
     * Holds the component, not the MVP presenter; onCreate builds it, createPresenter and
     * injection read it, and onDestroyView clears it.
     */
    public HeaderComponent presenter;
    /**
     * Recomputed in onCreateView; InfoPromoPresenter reads it to choose the primary (portrait) or
     * secondary (landscape) promo URL.
     */
    public boolean portrait = true;
    /**
     * True when the inflated layout has the menu container; InfoPromoPresenter ignores promo
     * events when this is false.
     */
    public boolean hasInfoMenu;
    public int contentWidth;
    public int contentHeight;
    public BroadcastReceiver connectivityReceiver;

    public InfoFragment() {
        // Reloads on every matching broadcast; onViewCreated registers the receiver and
        // onDestroyView removes it, both under Constants.IS_ENABLED.
        this.connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadProducts(InfoFragment.this);
            }
        };
    }

    public static void reloadProducts(InfoFragment fragment) {
        fragment.loadProducts();
    }

    /**
     * Click handler for the promo image; when the style list is non-empty, it launches the package
     * named by the first ResourceIds.STYLE_SECONDARY entry.
     */
    public void onFirstItemClicked(View v) {
        if (ResourceIds.STYLE_PRIMARY.length > 0) {
            AppLauncher.launchPackage(getActivity(), getString(ResourceIds.STYLE_SECONDARY[0]));
        }
    }

    /**
     * Adapter messages reach the host's showToast only while the fragment is attached to an
     * activity, so late callbacks after detach are dropped.
     */
    public final void forwardMessage(String text) {
        if (!isDetached() && getActivity() != null) {
            callbacks.showToast(text);
        }
    }

    @Override
    public InfoPromoPresenter createPresenter() {
        // Needs the component assigned in onCreate; the field is null again after onDestroyView.
        return ((HeaderComponent) this.presenter).createHeaderViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement InfoCallbacks; a mismatch fails here, with a message
        // naming the context, rather than at the first toast.
        try {
            this.callbacks = (InfoCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Callbacks interface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate and before createPresenter uses it; a
        // missing app component throws at once.
        AppComponent component = App.instance.getComponent();
        if (component == null) {
            throw new NullPointerException();
        }
        RequestModule module = new RequestModule();
        Preconditions.checkBuilderRequirement(component, AppComponent.class);
        this.presenter = new HeaderComponent(module, component);
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay: no back button and not from VIP. With a
        // bundle, the back button defaults to shown.
        Bundle args = getArguments();
        if (args != null) {
            this.showBackButton = args.getBoolean("SHOULD_SHOW_BACK", true);
            this.fromVip = args.getBoolean("IS_FROM_VIP", false);
        }
        ((HeaderComponent) this.presenter).injectHeader(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        this.toolbar = view.findViewById(R.id.toolbar);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.productList = (ListView) view.findViewById(R.id.in_app_products_list);
        this.promoImage = (ImageView) view.findViewById(R.id.promoImageView);
        this.productAdapter = new ProductsAdapter(getActivity(), null);
        this.productList.setAdapter(this.productAdapter);
        this.productAdapter.messageListener = this::forwardMessage;
        // Configuration orientation 1 is portrait; any other value counts as landscape when the
        // promo image is chosen.
        this.portrait = getResources().getConfiguration().orientation == 1;
        this.hasInfoMenu = view.findViewById(R.id.info_menu_container) != null;
        // The content area excludes the side navigation width and the status bar. For example, a
        // 1280 px wide screen minus a 320 px nav dimension gives 960 px for the promo image.
        this.contentWidth = DeviceUtil.getScreenWidth(requireActivity()) - getResources().getDimensionPixelSize(R.dimen.leagues_nav_width);
        FragmentActivity activity = requireActivity();
        this.contentHeight = DeviceUtil.getScreenHeight(activity) - DeviceUtil.getStatusBarHeight(activity);
        // There are two layout variants: with a menu container the nested InfoMenuFragment
        // provides navigation, and without one this fragment's toolbar becomes the action bar.
        if (this.hasInfoMenu) {
            if (this.fromVip) {
                view.findViewById(R.id.info_menu_container).setVisibility(View.GONE);
            } else if (getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_INFO_MENU") == null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.info_menu_container, new InfoMenuFragment(), "FRAGMENT_TAG_INFO_MENU");
                transaction.commit();
            }
        } else {
            ((ToolbarActivity) requireActivity()).setSupportActionBar(this.toolbar);
            ActionBar actionBar = ((ToolbarActivity) requireActivity()).getSupportActionBar();
            // The back arrow and the title padding reset apply only when a back button is
            // requested.
            if (actionBar != null && this.showBackButton) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                this.titleView.setPadding(0, 0, 0, 0);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        this.presenter = null;
        // Unregistering under the same flag mirrors the conditional registration in onViewCreated.
        if (Constants.IS_ENABLED) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.connectivityReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the flag is off, nothing is loaded and the screen shows a lock-icon error instead.
        if (Constants.IS_ENABLED) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(this.connectivityReceiver, new IntentFilter("SUBSCRIPTIONS_UPDATED"));
            loadProducts();
            // Subscription logging runs only on a fresh creation, not when the view is rebuilt
            // from saved state.
            if (savedInstanceState == null) {
                ((InfoPromoPresenter) getPresenter()).logSubs2();
                return;
            }
            return;
        }
        hideLoading();
        showError(new MessageException(R.drawable.ic_lock_dark, 0), false, true);
    }

    /**
     * Only the VIP path loads data. Non-empty stored subscriptions fill the adapter and show the
     * list; an empty result is logged and a billing error is shown. With no activity nothing
     * happens and the loading state stays visible. Outside the VIP path, loading is simply hidden.
     */
    public final void loadProducts() {
        if (this.fromVip) {
            if (getActivity() != null) {
                List<Version> newProducts = PreferenceStore.getSubscriptions(getActivity());
                if (CollectionUtils.isNotEmpty((Collection) newProducts)) {
                    this.productAdapter.items = newProducts;
                    this.productAdapter.notifyDataSetChanged();
                    ((InfoPromoPresenter) getPresenter()).showPromoContent();
                    return;
                }
                ((InfoPromoPresenter) getPresenter()).logEmpty2();
                showError(new MessageException(0, R.string.billing_play_error), false, true);
                return;
            }
            return;
        }
        hideLoading();
    }

    @Override
    public void setData(Void object) {
        Void data = (Void) object;
    }

    /**
     * No-op; loading is driven by onViewCreated and the broadcast receiver.
     */
    @Override
    public void loadData(boolean pullToRefresh, boolean forceUpdate) { }

    @Override
    public void initViewDelegate() { }

    /**
     * Host activity contract checked in onAttach; it receives adapter messages as toasts.
     */
    public interface InfoCallbacks {
        void showToast(String text);
    }
}
