/*
 * Row holder that makes the whole item view the click target and forwards clicks and long presses,
 * with the row's adapter position, to the adapter's listeners, either of which may be null.
 */
package com.chad.sample.Base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that reports a click or long click on its item with the adapter position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    private BaseListAdapter.OnItemClickListener onItemClickListener;
    private BaseListAdapter.OnItemLongClickListener onItemLongClickListener;

    public BaseViewHolder(View itemView, BaseListAdapter.OnItemClickListener onItemClickListener) {
        // No long-press listener, so onLongClick returns false for this row.
        this(itemView, onItemClickListener, null);
    }

    public BaseViewHolder(View itemView, BaseListAdapter.OnItemClickListener onItemClickListener,
                          BaseListAdapter.OnItemLongClickListener onItemLongClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed
        // or rebound, so receivers should check it before indexing.
        if (onItemClickListener != null) onItemClickListener.onItemClick(view, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the press unconsumed, so Android still delivers the ordinary
        // click when the finger lifts.
        if (onItemLongClickListener == null) return false;
        onItemLongClickListener.onItemClick(view, getAdapterPosition());
        return true;
    }

    public abstract void bind(T item);
}
