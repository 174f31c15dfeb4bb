/*
 * Abstract alert-list adapter that shows the name of each Tag as one line of text.
 */
package com.welritix.apps.android.betdata.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.data.model.Tag;
import app.football.ui.adapter.BaseAlertListAdapter;
import app.ui.holder.BaseViewHolder;

public abstract class MatchDetailsNewsAlertsAdapter extends BaseAlertListAdapter<Tag> {

    public MatchDetailsNewsAlertsAdapter(Context context) {
        super(context);
    }

    /**
     * Every holder passed in is cast to NewsAlertsViewHolder, so any holder this adapter creates
     * must be of that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewsAlertsViewHolder) holder).text.setText((items != null ? items.get(position) : null).name);
    }

    public static class NewsAlertsViewHolder extends BaseViewHolder {

        public TextView text;

        public NewsAlertsViewHolder(View itemView, BaseAlertListAdapter.ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // ButterKnife.bind finds the matching _ViewBinding class, which fills text from
            // android.R.id.text1 in itemView.
            ButterKnife.bind(this, itemView);
        }

    }

}
