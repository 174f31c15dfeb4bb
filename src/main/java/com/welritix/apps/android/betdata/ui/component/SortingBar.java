/*
 * Shows a row of sort buttons, a default-order view and an auto-refresh switch, inflated from a
 * layout chosen by a styled attribute, and reports user changes through SortCallbacks.
 * Construction inflates that layout. onViewAdded then looks up the controls by id in the added
 * child, attaches the shared click and checked listeners, and resets callbacks to the no-op stub,
 * so setCallbacks must be called after inflation and again after any setRootLayoutId. A click maps
 * a control id to a sort code from 1 to 9 and passes it on. setSortType goes the other way: it
 * draws a given code's state onto the buttons and the switch without firing any callback.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welritix.apps.android.football.R;

import app.core.Constants;
/**
 * Bar with sort buttons and an auto refresh switch.
 */
public class SortingBar extends RelativeLayout {

    /** Callbacks for sorting bar changes. */
    public interface SortCallbacks {
        /** Occurs when auto refresh switch is changed. */
        void onAutoRefreshChanged(boolean value);
        /** Occurs when sort type is changed. */
        void onSortTypeChanged(int type);
    }

    /** Not implemented callbacks. Used as stub. */
    public SortCallbacks noOpCallbacks = new SortCallbacks() {
        // Both methods ignore their argument; onViewAdded and onViewRemoved put this instance into
        // callbacks so the listeners have a non-null target until setCallbacks supplies another.
        public void onAutoRefreshChanged(boolean value) { }
        public void onSortTypeChanged(int type) { }
    };

    /** Callbacks set */
    public SortCallbacks callbacks;

    /** Determine which sort type is active */
    public int sortType;

    /** Resource id for root widget layout. */
    public int rootLayoutId;

    /** Handler for sort button click. */
    public OnClickListener sortClickListener = new OnClickListener() {
        // Maps the clicked control's id to a sort code: 1 country, 2 time, 3 to 5 tipster 1, X and
        // 2, 6 to 8 odds 1, X and 2, and 9 the default view. The code is stored in sortType and
        // passed to onSortTypeChanged, but button images are left as they are until setSortType is
        // called.
        @Override
        @SuppressWarnings("ConstantConditions")
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sort_country:  sortType = 1;     break;
                case R.id.sort_time:     sortType = 2;  break;
                case R.id.sort_tipster_1:    sortType = 3;   break;
                case R.id.sort_tipster_x:    sortType = 4;   break;
                case R.id.sort_tipster_2:    sortType = 5;   break;
                case R.id.sort_odds_1:    sortType = 6;   break;
                case R.id.sort_odds_x:    sortType = 7;   break;
                case R.id.sort_odds_2:    sortType = 8;   break;
                case R.id.default_view:    sortType = 9;   break;
                // An id not listed above keeps the previous sortType, and that value is still
                // reported below.
                default:    break;
            }
            // Fires even when the code equals the current one, so clicking the active button again
            // reports it again.
            callbacks.onSortTypeChanged(sortType);
        }
    };

    /** Handler for auto refresh changes. */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        // Forwards user toggles straight to the callbacks; setSortType detaches this listener
        // while it changes the switch, so changes made from code are not reported.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            callbacks.onAutoRefreshChanged(isChecked);
        }
    };

    /**
     * Each control field is reassigned by onViewAdded from the most recently added child and stays
     * null if that child lacks the id; setSortType checks every one of them for null before use.
     */
    public RelativeLayout groupSortTipster;
    public TextViewDrawableSize defaultView;
    public TextView tipsterPoll;
    public ImageButton sortByCountry;
    public ImageButton sortByTime;
    public ImageButton sortByTipster1;
    public ImageButton sortByTipsterX;
    public ImageButton sortByTipster2;
    public ImageButton sortByOdds1;
    public ImageButton sortByOddsX;
    public ImageButton sortByOdds2;
    public SwitchCompat autoRefreshSwitch;

    /**
     * Each constructor calls init, which inflates the layout at once, so the controls are bound by
     * the time construction returns.
     */
    public SortingBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SortingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SortingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The defStyleRes argument reaches only the superclass; init receives defStyleAttr alone.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SortingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Initializes widget.
     * @param context Current context.
     * @param attrs Attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *        reference to a style resource that supplies default values for
     *        the view. Can be 0 to not look for defaults.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index 0 of the SortingBar styleable selects the layout to inflate; when the XML gives no
        // value the matches layout is used.
        TypedArray arr = getContext().obtainStyledAttributes(
                attrs, R.styleable.SortingBar, 0, defStyleAttr);

        this.rootLayoutId = arr.getResourceId(
                0, R.layout.sorting_bar_matches);

        // Recycled as soon as the id has been read, because a TypedArray must not be used after
        // recycling.
        arr.recycle();

        // Inflating with this bar as root adds the layout's views to it, which runs onViewAdded to
        // bind the controls and listeners.
        inflate(context, this.rootLayoutId, this);
    }

    /**
     * The getters return the bound controls as plain Views; each one may be null when the current
     * layout has no view with that id.
     */
    public View getAutoRefreshSwitch() {
        return autoRefreshSwitch;
    }

    public View getSortByCountry() {
        return sortByCountry;
    }

    public View getSortByTime() {
        return sortByTime;
    }

    public View getSortByTipster1() {
        return sortByTipster1;
    }

    public View getSortByTipsterX() {
        return sortByTipsterX;
    }

    public View getSortByTipster2() {
        return sortByTipster2;
    }

    public View getSortByOdds1() {
        return sortByOdds1;
    }

    public View getSortByOddsX() {
        return sortByOddsX;
    }

    public View getSortByOdds2() {
        return sortByOdds2;
    }

    public View getDefaultView() {
        return defaultView;
    }

    /**
     * Holds the code from the last click or the last setSortType call, and 0 before either
     * happens.
     */
    public int getSortType() {
        return sortType;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);

        // Every lookup searches only inside the child just added, so when several children are
        // added one at a time, the fields end up reflecting the last of them.
        sortByCountry = (ImageButton)child.findViewById(R.id.sort_country);
        if (sortByCountry != null) {
            sortByCountry.setOnClickListener(sortClickListener);
        }
        sortByTime = (ImageButton)child.findViewById(R.id.sort_time);
        if (sortByTime != null){
            sortByTime.setOnClickListener(sortClickListener);
        }
        sortByTipster1 = (ImageButton)child.findViewById(R.id.sort_tipster_1);
        if (sortByTipster1 != null){
            sortByTipster1.setOnClickListener(sortClickListener);
        }
        sortByTipsterX = (ImageButton)child.findViewById(R.id.sort_tipster_x);
        if (sortByTipsterX != null){
            sortByTipsterX.setOnClickListener(sortClickListener);
        }
        sortByTipster2 = (ImageButton)child.findViewById(R.id.sort_tipster_2);
        if (sortByTipster2 != null){
            sortByTipster2.setOnClickListener(sortClickListener);
        }
        sortByOdds1 = (ImageButton)child.findViewById(R.id.sort_odds_1);
        if (sortByOdds1 != null){
            sortByOdds1.setOnClickListener(sortClickListener);
        }
        sortByOddsX = (ImageButton)child.findViewById(R.id.sort_odds_x);
        if (sortByOddsX != null){
            sortByOddsX.setOnClickListener(sortClickListener);
        }
        sortByOdds2 = (ImageButton)child.findViewById(R.id.sort_odds_2);
        if (sortByOdds2 != null){
            sortByOdds2.setOnClickListener(sortClickListener);
        }
        defaultView = (TextViewDrawableSize) child.findViewById(R.id.default_view);
        if (defaultView != null) {
            defaultView.setOnClickListener(sortClickListener);
        }
        autoRefreshSwitch = (SwitchCompat)child.findViewById(R.id.auto_refresh_switch);
        if (autoRefreshSwitch != null) {
            autoRefreshSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
        // These two views get no listener; they are looked up only so setSortType can change their
        // visibility.
        groupSortTipster = (RelativeLayout) child.findViewById(R.id.group_sort_tipster);
        tipsterPoll = (TextView) child.findViewById(R.id.tipster_poll);

        // Because callbacks are replaced here, any set before inflation are dropped; setCallbacks
        // has to follow construction or setRootLayoutId.
        callbacks = noOpCallbacks;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // Removing a child, including through removeAllViews in setRootLayoutId, also falls back
        // to the no-op stub.
        callbacks = noOpCallbacks;
    }

    /**
     * Set callbacks for sorting bar changes.
     */
    public void setCallbacks(SortCallbacks value) {
        callbacks = value;
    }

    /**
     * Set resource id for root widget layout.
     * @param value New resource id.
     */
    public void setRootLayoutId(int value) {
        // Old views are removed before the new layout is inflated so the controls get rebound to
        // the new children. Callbacks end up as the no-op stub, and the sort state on the buttons
        // is not redrawn until setSortType is called again.
        rootLayoutId = value;
        removeAllViews();
        inflate(getContext(), rootLayoutId, this);
    }

    /**
     * Determine which sort type is active.
     * @param type Sort type.
     * @param isSortDescending Descending order.
     */
    public void setSortType(int type, boolean isSortDescending, boolean isAutoRefresh) {
        // Stores the code without calling onSortTypeChanged.
        sortType = type;
        //hide tipster arrows and odds arrows if DEFAULT_MODE != 2
        if (Constants.DEFAULT_MODE != 2  ) {
            // DEFAULT_MODE 1 hides only the tipster controls, 0 also hides the odds buttons, and 2
            // hides nothing. Buttons become INVISIBLE and keep their space, while the group and
            // poll text become GONE; nothing in this method makes them visible again.
            if (sortByTipster1 != null) sortByTipster1.setVisibility(View.INVISIBLE);
            if (sortByTipsterX != null) sortByTipsterX.setVisibility(View.INVISIBLE);
            if (sortByTipster2 != null) sortByTipster2.setVisibility(View.INVISIBLE);
            if (groupSortTipster != null) groupSortTipster.setVisibility(View.GONE);
            if (tipsterPoll != null) tipsterPoll.setVisibility(View.GONE);
            if (Constants.DEFAULT_MODE == 0) {
                if (sortByOdds1 != null) sortByOdds1.setVisibility(View.INVISIBLE);
                if (sortByOddsX != null) sortByOddsX.setVisibility(View.INVISIBLE);
                if (sortByOdds2 != null) sortByOdds2.setVisibility(View.INVISIBLE);
            }
        }

        // Every button is reset to image level 0 and the default view to its plain drawable first,
        // so at most one control is highlighted afterwards, and none for a code outside 1 to 9.
        if (sortByCountry != null) sortByCountry.setImageLevel(0);
        if (sortByTime != null) sortByTime.setImageLevel(0);
        if (sortByTipster1 != null) sortByTipster1.setImageLevel(0);
        if (sortByTipsterX != null) sortByTipsterX.setImageLevel(0);
        if (sortByTipster2 != null) sortByTipster2.setImageLevel(0);
        if (sortByOdds1 != null) sortByOdds1.setImageLevel(0);
        if (sortByOddsX != null) sortByOddsX.setImageLevel(0);
        if (sortByOdds2 != null) sortByOdds2.setImageLevel(0);
        setDefaultViewDrawable(defaultView, false);

        if (sortType == 1) {
            // Level 1 marks descending order and level 2 the other direction; for example,
            // setSortType(6, true, false) leaves odds 1 at level 1 and every other button at 0.
            if (sortByCountry != null) sortByCountry.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 2) {
            if (sortByTime != null) sortByTime.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 3) {
            if (sortByTipster1 != null) sortByTipster1.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 4) {
            if (sortByTipsterX != null) sortByTipsterX.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 5) {
            if (sortByTipster2 != null) sortByTipster2.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 6) {
            if (sortByOdds1 != null) sortByOdds1.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 7) {
            if (sortByOddsX != null) sortByOddsX.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 8) {
            if (sortByOdds2 != null) sortByOdds2.setImageLevel(isSortDescending ? 1 : 2);
        } else if (sortType == 9) {
            // The default view has no direction, so it gets the highlighted drawable whether
            // isSortDescending is true or false.
            setDefaultViewDrawable(defaultView, true);
        }

        if (autoRefreshSwitch != null) {
            // The listener is detached around setChecked so that restoring the saved state does
            // not call onAutoRefreshChanged, then attached again for user toggles.
            autoRefreshSwitch.setOnCheckedChangeListener(null);
            autoRefreshSwitch.setChecked(isAutoRefresh);
            autoRefreshSwitch.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    /**
     * The boolean only chooses between the highlighted rhombus and the default rhombus drawable; a
     * null view is ignored.
     */
    public final void setDefaultViewDrawable(TextViewDrawableSize view, boolean isSortDescending){
        if(view != null){
            view.setLeftCompoundDrawable(isSortDescending ?
                    R.drawable.rhombus : R.drawable.rhombus_default);
        }
    }
}
