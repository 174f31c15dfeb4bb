/*
 * Compound view with a three-tab strip (home, all, away) above a vertical RecyclerView list.
 * initAttributes, run by every constructor, reads the layout and tab titles from styled
 * attributes, falling back to string resources. It then inflates the layout into this view and
 * adds the tabs, with the middle one selected. The host then sets an adapter and callbacks. Item
 * clicks reach Callbacks.onItemClick through a listener placed on the adapter, and setData swaps
 * the adapter's items and refreshes it. Tab changes go to a HomeAwayTabListener built with this
 * view.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.util.CollectionUtils;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.football.R;

import app.items.ListItem;
import app.football.ui.adapter.BaseAlertListAdapter;
import app.ui.view.HomeAwayTabListener;

import java.util.List;

public class HomeAllAwayView<T extends ListItem> extends LinearLayout {

    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public BaseAlertListAdapter<T> adapter;
    public int startTab;
    public int layoutResId;
    public String homeTitle;
    public String allTitle;
    public String awayTitle;
    public Callbacks callbacks;

    public HomeAllAwayView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public HomeAllAwayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public HomeAllAwayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HomeAllAwayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
    }

    public final void initAttributes(AttributeSet attrs, int defStyle) {
        // Indexes 0 to 3 below are positions in the HomeAllAwayView styleable array.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.HomeAllAwayView,
                0,
                defStyle);

        // Without a layout attribute the view inflates R.layout.homeallaway_view.
        layoutResId = a.getResourceId(
                0,
                R.layout.homeallaway_view);
        homeTitle = a.getString(1);
        // Each missing title attribute falls back to its matching string resource.
        if (null == homeTitle) {
            homeTitle = getResources().getString(R.string.tab_title_home);
        }
        allTitle = a.getString(2);
        if (null == allTitle) {
            allTitle = getResources().getString(R.string.tab_title_all);
        }
        awayTitle = a.getString(3);
        if (null == awayTitle) {
            awayTitle = getResources().getString(R.string.tab_title_away);
        }
        // recycle must come after the last read from a.
        a.recycle();

        // Inflating with this view as root attaches the layout as children, so the findViewById
        // calls below can find them.
        inflate(getContext(), layoutResId, this);
        // In the layout editor only the inflated layout is shown; the tabs and list are not set
        // up.
        if (!isInEditMode()) {

            tabLayout = (TabLayout) findViewById(R.id.tab_options);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            if (null != adapter) {
                adapter.listener = (container, columnPosition) -> {
                    if (null != callbacks) {
                        callbacks.onItemClick(columnPosition);
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            // tabs
            TabLayout.Tab homeTab = tabLayout.newTab();
            homeTab.setText(homeTitle);
            tabLayout.addTab(homeTab);
            TabLayout.Tab allTab = tabLayout.newTab();
            allTab.setText(allTitle);
            tabLayout.addTab(allTab);
            TabLayout.Tab awayTab = tabLayout.newTab();
            awayTab.setText(awayTitle);
            tabLayout.addTab(awayTab);

            // Index 1 is the all tab, which becomes the starting selection. The listener is added
            // after this, so it does not see the initial selections.
            TabLayout.Tab tabHome = tabLayout.getTabAt(1);
            if (null != tabHome) {
                tabHome.select();
            }
            tabLayout.addOnTabSelectedListener(new HomeAwayTabListener(this));
        }
    }

    /**
     * Maps position 0 to tab 1 (all) and 2 to tab 2 (away). Any other value, including 1, selects
     * tab 0 (home).
     */
    public void selectTab(int position) {
        int tabSelection = 0;
        if (0 == position) {
            tabSelection = 1;
        } else if (2 == position) {
            tabSelection = 2;
        }
        if (tabLayout.getTabAt(tabSelection) != null) {
            tabLayout.getTabAt(tabSelection).select();
        }

    }

    /**
     * Maps 1 to tab 0 (home), 0 to tab 1 (all) and 2 to tab 2 (away). Any other value, for example
     * 5, returns without changing the selection.
     */
    public void selectTabByPosition(int position) {
        int tabSelection;
        if (position == 1) {
            tabSelection = 0;
        } else if (position == 0) {
            tabSelection = 1;
        } else if (position == 2) {
            tabSelection = 2;
        } else {
            return;
        }

        TabLayout.Tab tabHome = tabLayout.getTabAt(tabSelection);
        if (null != tabHome) {
            tabHome.select();
        }
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * recyclerView must already exist, which means the view was built outside edit mode. callbacks
     * is read at click time, so setCallbacks may come before or after this call; only the column
     * position is forwarded.
     */
    public void setAdapter(BaseAlertListAdapter<T> adapter) {
        this.adapter = adapter;
        if (null != this.adapter) {
            adapter.listener = (container, columnPosition) -> {
                if (null != callbacks) {
                    callbacks.onItemClick(columnPosition);
                }
            };
            recyclerView.setAdapter(adapter);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Needs an adapter set beforehand. An old list that has items is emptied in place, so other
     * holders of it see it empty. The new list is stored by reference, not copied.
     */
    public void setData(List<T> items) {
        if (CollectionUtils.isNotEmpty(adapter.items)) {
            adapter.items.clear();
        }
        adapter.items = items;
        // Notify the adapter's observers that the data set changed.
        adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        // Does nothing without an adapter or when it has no rows, so smoothScrollToPosition is
        // asked only for a row that exists.
        if (null != adapter && adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void setTabLayoutVisibility(boolean visible) {
        // GONE removes the strip from layout, not just from view.
        tabLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * This class never calls onSelectionChanged; onItemClick receives the clicked position from
     * the adapter's listener.
     */
    public interface Callbacks {
        void onSelectionChanged(int startFrom, int endAt);

        void onItemClick(int position);
    }

}
