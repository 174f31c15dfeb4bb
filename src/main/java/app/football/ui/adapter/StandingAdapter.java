/*
 * Fills a league table row for each Standing: position, team, points, played, wins, draws, losses,
 * goals and goal difference, all as plain text. getView reuses a recycled row when it is given one
 * and marks highlighted positions with a different background.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welritix.apps.android.football.R;

import app.data.media.DeviceUtil;
import app.data.model.Standing;

import java.util.List;
import java.util.Locale;

public class StandingAdapter extends ArrayAdapter<Standing> {

    public StandingAdapter(Context context, List<Standing> items) {
        super(context, R.layout.list_item_md_standing, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Standing standing = getItem(position);
        // Inflates only when no recycled row is offered. Every field below is rewritten, so a
        // reused row shows nothing stale; goalsFor 12 and goalsAgainst 7, for example, show as
        // "12-7".
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.list_item_md_standing, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.stand_gd))
                .setText(String.valueOf(standing.goalDifference));
        ((TextView) convertView.findViewById(R.id.stand_goals))
                .setText(String.format(Locale.getDefault(),
                        "%d-%d", standing.goalsFor, standing.goalsAgainst));
        ((TextView) convertView.findViewById(R.id.stand_losses))
                .setText(String.valueOf(standing.losses));
        ((TextView) convertView.findViewById(R.id.stand_draws))
                .setText(String.valueOf(standing.draws));
        ((TextView) convertView.findViewById(R.id.stand_wins))
                .setText(String.valueOf(standing.wins));
        ((TextView) convertView.findViewById(R.id.stand_played))
                .setText(String.valueOf(standing.played));
        ((TextView) convertView.findViewById(R.id.stand_points))
                .setText(String.valueOf(standing.points));
        ((TextView) convertView.findViewById(R.id.stand_team))
                .setText(standing.team);
        TextView standingPositionText = (TextView) convertView.findViewById(R.id.stand_position);
        standingPositionText.setText(String.valueOf(standing.position));
        // Both branches set a background, so a recycled row cannot keep the highlight of the team
        // it showed before.
        if (standing.highlighted) {
            DeviceUtil.applyBackground(standingPositionText, R.drawable.shape_odd_1);
        } else {
            DeviceUtil.applyBackground(standingPositionText, R.drawable.shape_odd_2);
        }
        return convertView;
    }
}
