/*
 * Binds a list of past matches, one row per MatchSummary, showing the league logo, the date, both
 * team names, the score and, when Constants.DEFAULT_MODE is not 0, the 1/X/2 odds.
 * onBindViewHolder works out the result code and decides which team goes in which slot and which
 * group carries the coloured score. It then hands all styling to applyRow, so every visual
 * property of a row is set on each bind. Drawables and colours are resolved once in the
 * constructor and shared by all rows.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;
import app.data.model.MatchSummary;
import app.ui.holder.BaseViewHolder;

import java.util.Locale;

public class MatchDetailAdapter extends BaseAlertListAdapter<MatchSummary> {

    /**
     * Resolved once in the constructor and passed to applyRow on each bind; the same Drawable
     * objects serve as backgrounds in every row.
     */
    public Drawable winsBackground;
    public Drawable drawsBackground;
    public Drawable lossesBackground;
    public Drawable odd1Background;
    public Drawable oddXBackground;
    public Drawable odd2Background;
    public int textColor;
    public int whiteColor;

    public MatchDetailAdapter(Context context) {
        super(context);
        textColor = ContextCompat.getColor(context, R.color.text);
        whiteColor = ContextCompat.getColor(context, R.color.white);
        winsBackground = ContextCompat.getDrawable(context, R.drawable.shape_wins_rect);
        drawsBackground = ContextCompat.getDrawable(context, R.drawable.shape_draws_rect);
        lossesBackground = ContextCompat.getDrawable(context, R.drawable.shape_losses_rect);
        odd1Background = ContextCompat.getDrawable(context, R.drawable.shape_odd_1);
        oddXBackground = ContextCompat.getDrawable(context, R.drawable.shape_odd_x);
        odd2Background = ContextCompat.getDrawable(context, R.drawable.shape_odd_2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever viewType is, and the holder gets the adapter's
        // listener for clicks.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_team_details_result, parent, false);
        return new MatchDetailViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MatchDetailViewHolder holder = (MatchDetailViewHolder) holder1;
        // With no items list, or a null entry, nothing is bound and the holder keeps whatever the
        // previous row left in it.
        MatchSummary match = items != null ? items.get(position) : null;

        if (match != null) {
            ImageLoader.loadLeagueImage(context, holder.leagueLogo, match.leagueLogo);
            holder.matchDate.setText(DeviceUtil.formatDate(context, match.date));
            // The score always puts home goals first, even when the names are swapped below: 3
            // home and 1 away gives "3 - 1".
            String score = String.format(Locale.getDefault(),
                    "%d - %d", match.homeScore, match.awayScore);
            // The result code is taken from the home side: more home goals gives "1", fewer gives
            // "2", and equal keeps "X", so 0 - 0 stays "X".
            String result = "X";
            if (match.homeScore > match.awayScore) {
                result = "1";
            } else if (match.homeScore < match.awayScore) {
                result = "2";
            }

            // swap home and away team
            if (match.homeMatch) {
                // The score colour always reads as the result for the team put in homeName. Here
                // that team is the home side, so its own group carries the score: 2 - 0 gives "1"
                // and winsBackground, 0 - 1 gives "2" and lossesBackground, and the away score is
                // hidden by passing null.
                holder.homeName.setText(match.homeName);
                holder.awayName.setText(match.awayName);
                if ("1".equals(result)) {
                    applyRow(holder, winsBackground, score, whiteColor, null, null, textColor, odd1Background, null, null);
                } else if ("X".equals(result)) {
                    applyRow(holder, drawsBackground, score, whiteColor, null, null, textColor, null, oddXBackground, null);
                } else {
                    applyRow(holder, lossesBackground, score, whiteColor, null, null, textColor, null, null, odd2Background);
                }
            } else {
                // Here homeName shows the away side, and the score moves to awayGroup with the
                // colour inverted so it still reads for that team. For example, 2 - 0 gives "1",
                // meaning the away side lost, so lossesBackground. The odds box chosen still
                // follows the raw result code.
                holder.homeName.setText(match.awayName);
                holder.awayName.setText(match.homeName);
                if ("1".equals(result)) {
                    applyRow(holder, null, null, textColor, lossesBackground, score, whiteColor, odd1Background, null, null);
                } else if ("X".equals(result)) {
                    applyRow(holder, null, null, textColor, drawsBackground, score, whiteColor, null, oddXBackground, null);
                } else {
                    applyRow(holder, null, null, textColor, winsBackground, score, whiteColor, null, null, odd2Background);
                }
            }

            // show odds if required
            if (Constants.DEFAULT_MODE.intValue() != 0) {
                // Odds text is filled only in this mode; applyRow has already coloured the box
                // that matches the result.
                holder.odds1Text.setText(DeviceUtil.formatOdd(match.odd1));
                holder.oddsXText.setText(DeviceUtil.formatOdd(match.oddX));
                holder.odds2Text.setText(DeviceUtil.formatOdd(match.odd2));
                holder.odds1Text.setVisibility(View.VISIBLE);
                holder.oddsXText.setVisibility(View.VISIBLE);
                holder.odds2Text.setVisibility(View.VISIBLE);
            } else {
                // In mode 0 the odds views are hidden, and applyRow also skips styling them.
                holder.odds1Text.setVisibility(View.GONE);
                holder.oddsXText.setVisibility(View.GONE);
                holder.odds2Text.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets every visual property of both team groups on each bind, so a recycled holder keeps no
     * background, colour or score from an earlier row. A null background clears that group's
     * background and a null score hides that score view. onBindViewHolder gives a score to just
     * one side and passes at most one non-null odds background.
     */
    public final void applyRow(MatchDetailViewHolder holder,
                          Drawable homeBkg, String homeScore, int homeTextColor,
                          Drawable awayBkg, String awayScore, int awayTextColor,
                          Drawable odds1Background, Drawable oddsXBackground, Drawable odds2Background) {
        ViewCompat.setBackground(holder.homeGroup, homeBkg);
        holder.homeName.setTextColor(homeTextColor);
        holder.homeScore.setText(homeScore);
        holder.homeScore.setVisibility(homeScore == null ? View.GONE : View.VISIBLE);
        holder.homeScore.setTextColor(homeTextColor);
        ViewCompat.setBackground(holder.awayGroup, awayBkg);
        holder.awayName.setTextColor(awayTextColor);
        holder.awayScore.setText(awayScore);
        holder.awayScore.setVisibility(awayScore == null ? View.GONE : View.VISIBLE);
        holder.awayScore.setTextColor(awayTextColor);
        // An odds box with a background gets white text and the others get the normal text colour;
        // a draw, for example, sets oddsXText white on oddXBackground and clears the other two.
        if (Constants.DEFAULT_MODE.intValue() != 0) {
            ViewCompat.setBackground(holder.odds1Text, odds1Background);
            holder.odds1Text.setTextColor(odds1Background == null ? textColor : whiteColor);
            ViewCompat.setBackground(holder.oddsXText, oddsXBackground);
            holder.oddsXText.setTextColor(oddsXBackground == null ? textColor : whiteColor);
            ViewCompat.setBackground(holder.odds2Text, odds2Background);
            holder.odds2Text.setTextColor(odds2Background == null ? textColor : whiteColor);
        }
    }

    /**
     * Child views are looked up once at creation so binding never searches the layout again.
     */
    public static class MatchDetailViewHolder extends BaseViewHolder {
        public TextView homeName;
        public TextView homeScore;
        public ViewGroup homeGroup;
        public TextView awayName;
        public TextView awayScore;
        public ViewGroup awayGroup;
        public ImageView leagueLogo;
        public TextView matchDate;
        public TextView odds1Text;
        public TextView oddsXText;
        public TextView odds2Text;

        public MatchDetailViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            leagueLogo = (ImageView) itemView.findViewById(R.id.league_logo);
            matchDate = (TextView) itemView.findViewById(R.id.match_date);
            homeGroup = (ViewGroup) itemView.findViewById(R.id.home_team_group);
            homeName = (TextView) itemView.findViewById(R.id.home_team_name);
            homeScore = (TextView) itemView.findViewById(R.id.home_team_score);
            awayGroup = (ViewGroup) itemView.findViewById(R.id.away_team_group);
            awayName = (TextView) itemView.findViewById(R.id.away_team_name);
            awayScore = (TextView) itemView.findViewById(R.id.away_team_score);
            odds1Text = (TextView) itemView.findViewById(R.id.odds_1);
            oddsXText = (TextView) itemView.findViewById(R.id.odds_x);
            odds2Text = (TextView) itemView.findViewById(R.id.odds_2);
        }
    }
}
