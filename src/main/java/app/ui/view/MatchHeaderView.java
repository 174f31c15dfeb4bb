/*
 * Abstract header layout showing the home and away team names above a tipsters bar, with clicks on
 * the names routed to HeaderCallbacks. Every constructor runs initView, which reads the visibility
 * attribute, lets the subclass apply its style, installs no-op callbacks and then looks up the
 * child views. bindData fills the names and the bar and can resize the bar, while setHeaderData
 * fills them without resizing.
 */
package app.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritix.apps.android.betdata.ui.component.TipstersBarView;
import com.welritix.apps.android.football.R;

import app.items.MatchHeaderData;

public abstract class MatchHeaderView
        extends RelativeLayout {
    public TextView homeTeamName;
    public TextView awayTeamName;
    public TipstersBarView tipstersBar;

    public int headerVisibility;

    public HeaderCallbacks callbacks;
    public HeaderCallbacks noOpCallbacks = new HeaderCallbacks() {
        @Override
        public void onHomeTeamClick() {

        }

        @Override
        public void onAwayTeamClick() {

        }
    };

    public MatchHeaderView(Context context) {
        super(context);

        initView(null, 0);
    }

    public MatchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(attrs, 0);
    }

    public MatchHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MatchHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(attrs, defStyleAttr);
    }

    public abstract void applyStyleAttributes();

    public final void initView(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MatchHeaderView, 0, defStyle);

        // Index 0 of the styleable array is used directly as a View visibility constant, so the
        // default 0 means VISIBLE and the attribute should hold 0, 4 (INVISIBLE) or 8 (GONE).
        headerVisibility = a.getInteger(
                0,
                0);

        a.recycle();

        // Runs before the lookups below, which need the three child ids to exist afterwards;
        // otherwise findViewById returns null and setOnClickListener throws.
        applyStyleAttributes();

        // Initialize
        callbacks = noOpCallbacks;

        homeTeamName = (TextView) findViewById(R.id.home_team_name);
        // The lambda reads the callbacks field on each click, so a later setCallbacks takes effect
        // without re-registering listeners.
        homeTeamName.setOnClickListener(view -> callbacks.onHomeTeamClick());

        homeTeamName.setVisibility(headerVisibility);

        awayTeamName = (TextView) findViewById(R.id.away_team_name);
        awayTeamName.setOnClickListener(view -> callbacks.onAwayTeamClick());

        awayTeamName.setVisibility(headerVisibility);

        tipstersBar = (TipstersBarView) findViewById(R.id.tipsters_bar);

        invalidate();
    }

    public void bindData(MatchHeaderData headerData, int width) {
        homeTeamName.setText(headerData.homeTeamName);
        awayTeamName.setText(headerData.awayTeamName);

        // Any positive width sets the bar from the given value, so repeated calls give the same size.
        if (width > 0) {
            // Size the tipsters bar to 80% of the given width
            LayoutParams layoutParams = (LayoutParams) tipstersBar.getLayoutParams();
            // For example, a width of 1000 gives 800, and 999 gives 799 because the cast
            // truncates.
            layoutParams.width = (int) (width * 0.8);
            tipstersBar.setLayoutParams(layoutParams);
        }

        tipstersBar.setCounts(headerData.percent1, headerData.percentX, headerData.percent2);
        tipstersBar.setPercentages(headerData.odd1, headerData.oddX, headerData.odd2);
        tipstersBar.refresh();
    }

    public void setCallbacks(HeaderCallbacks callbacks) {
        // Passing null here makes the next name click throw, since the click lambdas call
        // callbacks without a check.
        this.callbacks = callbacks;
    }

    public void setHeaderData(MatchHeaderData headerData) {
        // A width of 0 skips the resize branch, so the bar keeps whatever width it already has.
        bindData(headerData, 0);
    }

    public interface HeaderCallbacks {
        void onHomeTeamClick();

        void onAwayTeamClick();
    }

}
