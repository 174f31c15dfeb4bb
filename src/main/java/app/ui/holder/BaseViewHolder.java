/*
 * Stores the listener in a public field and sets a single click handler on the item view at
 * construction.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.football.ui.adapter.BaseAlertListAdapter.ItemClickListener;

/**
 * View holder that reports clicks on its item view to the listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public ItemClickListener clickListener;

    public BaseViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(v -> {
            // The field is read at click time, so a replaced or null listener takes effect without
            // rebinding; getAdapterPosition can return RecyclerView.NO_POSITION, which is passed
            // on unchanged.
            if (BaseViewHolder.this.clickListener != null) {
                BaseViewHolder.this.clickListener.onItemClick(v, getAdapterPosition());
            }
        });
    }
}
