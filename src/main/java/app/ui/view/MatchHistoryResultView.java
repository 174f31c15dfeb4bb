/*
 * Row for one past match that inflates its own layout and caches the child views in the
 * constructor. bind works out the result 1, X or 2 from the scores and hands the colours,
 * drawables and layout weights for the home, draw and away groups to applyOddsLayout. It then
 * writes the date either as one combined text or as a separate month and year, depending on which
 * views the layout has.
 */
package app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritix.apps.android.football.R;

import app.data.media.DeviceUtil;

import java.util.Locale;

public class MatchHistoryResultView
        extends LinearLayout
{

    public TextView matchDate;
    public TextView matchDateMonth;
    public TextView matchDateYear;
    public View homeTeamGroup;
    public TextView homeTeamName;
    public View drawScoreGroup;
    public View awayTeamGroup;
    public TextView awayTeamName;
    public TextView scoreText;

    public MatchHistoryResultView(Context context)
    {
        super(context);
        // Inflates into this view, so the findViewById calls below search the freshly inflated
        // children.
        inflate(getContext(), R.layout.list_item_md_full_history_result, this);
        matchDate = (TextView) findViewById(R.id.match_date);
        matchDateMonth = (TextView) findViewById(R.id.match_date_month);
        matchDateYear = (TextView) findViewById(R.id.match_date_year);
        homeTeamGroup = findViewById(R.id.home_team_group);
        homeTeamName = (TextView) findViewById(R.id.home_team_name);
        drawScoreGroup = findViewById(R.id.draw_score_group);
        awayTeamGroup = findViewById(R.id.away_team_group);
        awayTeamName = (TextView) findViewById(R.id.away_team_name);
        scoreText = (TextView) findViewById(R.id.score);
        invalidate();
    }


    public void bind(String homeTeam, int homeScore, String awayTeam, int awayScore, boolean
            highLightTeam, long matchTimestamp)
    {

        // A home win gives "1", and otherwise the result starts as "X". For example, 2-1 gives
        // "1", 1-1 stays "X", and 0-3 becomes "X" here and "2" on the next line.
        String result = homeScore > awayScore ? "1" : "X";
        result = homeScore < awayScore ? "2" : result;

        // With scores 2 and 1 this gives "2 - 1", with digits formatted for the default locale.
        String score = String.format(Locale.getDefault(), "%d - %d", homeScore, awayScore);


        homeTeamName.setText(homeTeam);
        awayTeamName.setText(awayTeam);

        // highLightTeam only swaps the winner's drawable: true gives a home win shape_odd_1 and an
        // away win shape_odd_2, and false reverses them. A draw is styled the same either way.
        if (highLightTeam) {
            switch (result) {
                case "1":
                    // The winner gets weight 55 and white text, the loser 45 and no drawable, and
                    // the draw group 0. A draw instead gives 45 to each side and 10 to the middle,
                    // so every case adds up to 100.
                    applyOddsLayout(
                            R.color.white,
                            R.drawable.shape_odd_1,
                            55,
                            R.color.text,
                            0,
                            45,
                            0,
                            score
                    );
                    break;
                case "X":
                    applyOddsLayout(
                            R.color.text,
                            0,
                            45,
                            R.color.text,
                            0,
                            45,
                            10,
                            score
                    );
                    break;
                default:
                    applyOddsLayout(
                            R.color.text,
                            0,
                            45,
                            R.color.white,
                            R.drawable.shape_odd_2,
                            55,
                            0,
                            score
                    );
                    break;
            }
        } else {

            switch (result) {
                case "1":
                    applyOddsLayout(
                            R.color.white,
                            R.drawable.shape_odd_2,
                            55,
                            R.color.text,
                            0,
                            45,
                            0,
                            score
                    );
                    break;
                case "X":
                    applyOddsLayout(
                            R.color.text,
                            0,
                            45,
                            R.color.text,
                            0,
                            45,
                            10,
                            score
                    );
                    break;
                default:
                    applyOddsLayout(
                            R.color.text,
                            0,
                            45,
                            R.color.white,
                            R.drawable.shape_odd_1,
                            55,
                            0,
                            score
                    );
                    break;
            }
        }

        // A null matchDate means the layout has no combined date view, and then both
        // match_date_month and match_date_year must exist or setText throws.
        if (matchDate != null) {
            matchDate.setText(
                    String.format(Locale.
                            getDefault(), "%s %s",
                            DeviceUtil.formatMonth
                                    (matchTimestamp),
                            DeviceUtil.formatYear
                                    (matchTimestamp)
                            )
            );
        }else {
            matchDateMonth.setText(DeviceUtil.formatMonth(matchTimestamp));
            matchDateYear.setText(DeviceUtil.formatYear(matchTimestamp));
        }
    }

    /**
     * A drawable id of 0 is passed for the losing side and for both sides on a draw, and each
     * weight is written back through setLayoutParams so the change takes effect.
     */
    public final void applyOddsLayout(int homeTeamTextColor,
                                 int homeTeamMatchResultDrawable,
                                 int homeWeight,
                                 int awayTeamTextColor,
                                 int awayTeamMatchResultDrawable,
                                 int awayWeight,
                                 int drawWeight,
                                 String score
    )
    {
        DeviceUtil.applyViewBackground(getContext(), homeTeamGroup, homeTeamMatchResultDrawable);
        homeTeamName.setTextColor(getResources().getColor(homeTeamTextColor));
        // The cast needs homeTeamGroup, awayTeamGroup and drawScoreGroup to be direct children of
        // a LinearLayout, since their layout params must be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeTeamGroup.getLayoutParams();
        layoutParams.weight = homeWeight;
        homeTeamGroup.setLayoutParams(layoutParams);


        DeviceUtil.applyViewBackground(getContext(), awayTeamGroup, awayTeamMatchResultDrawable);
        awayTeamName.setTextColor(getResources().getColor(awayTeamTextColor));
        layoutParams = (LinearLayout.LayoutParams) awayTeamGroup.getLayoutParams();
        layoutParams.weight = awayWeight;
        awayTeamGroup.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) drawScoreGroup.getLayoutParams();
        layoutParams.weight = drawWeight;
        drawScoreGroup.setLayoutParams(layoutParams);

        scoreText.setText(score);
    }

}
