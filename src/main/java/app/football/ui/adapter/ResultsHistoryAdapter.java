/*
 * Shows a history of results, one row per Banner item: the date comes from expiresAt, the two
 * score numbers from targetUrl and the result code from caption. onCreateViewHolder inflates one
 * layout for every row, and onBindViewHolder fills the year, month and score texts and then
 * colours the score by result.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.data.media.DeviceUtil;
import app.data.model.Banner;
import app.ui.holder.BaseViewHolder;

public class ResultsHistoryAdapter extends BaseAlertListAdapter<Banner> {

    public ResultsHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.list_item_md_results_history, parent, false);
        return new ResultsViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        Banner resultsAlert = items != null ? items.get(position) : null;
        ResultsViewHolder holder = (ResultsViewHolder) holder1;
        // Year and month are formatted separately from the same expiresAt value into their own
        // views.
        holder.dateYearText.setText(app.data.media.DeviceUtil.formatYear(resultsAlert.expiresAt));
        holder.dateMonthText.setText(app.data.media.DeviceUtil.formatMonth(resultsAlert.expiresAt));
        // targetUrl must hold the two scores joined by "-": "2-1" splits to ["2","1"], and both
        // parts go into fmt_score. Without a "-" there is no scores[1] and the bind throws.
        String[] scores = resultsAlert.targetUrl.split("-");
        holder.scoreText.setText(
                context.getResources().getString(R.string.fmt_score, scores[0], scores[1]));
        // Caption "1", "X" or "2" picks the matching odd shape; any other caption leaves the score
        // view's background unchanged.
        if (resultsAlert.caption.equals("1")) {
            DeviceUtil.applyViewBackground(context, holder.scoreText, R.drawable.shape_odd_1);
        } else if (resultsAlert.caption.equals("X")) {
            DeviceUtil.applyViewBackground(context, holder.scoreText, R.drawable.shape_odd_x);
        } else if (resultsAlert.caption.equals("2")) {
            DeviceUtil.applyViewBackground(context, holder.scoreText, R.drawable.shape_odd_2);
        }
    }

    public static class ResultsViewHolder extends BaseViewHolder {

        public final TextView dateYearText;
        public final TextView dateMonthText;
        public final TextView scoreText;

        public ResultsViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            dateYearText = (TextView) itemView.findViewById(R.id.match_date_year);
            dateMonthText = (TextView) itemView.findViewById(R.id.match_date_month);
            scoreText = (TextView) itemView.findViewById(R.id.match_score);
        }
    }
}
