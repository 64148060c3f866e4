/*
 * Generic RecyclerView adapter that keeps its rows in its own list, inflates each row from the
 * layout a subclass picks for a view type, and hands the item at a position to the holder's bind.
 * Subclasses build holders in onCreateViewHolder, and the two listener fields are kept here for
 * them to pass on.
 */
package com.chad.sample.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter holding its items; each row is inflated from getItemResourceLayout and bound
 * through its holder.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    /**
     * Starts empty and is never null here; position arguments index straight into it, so an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    protected List<T> items = new ArrayList<>();
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getItemResourceLayout(int viewType);

    public View getView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    /**
     * Changes only the list and makes no notify call, so the caller must tell the adapter (for
     * example with notifyDataSetChanged) before rows redraw.
     */
    public void addAll(List<T> list) {
        items.addAll(list);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the live list, not a copy, so edits to it change what getItemCount and
     * onBindViewHolder see.
     */
    public List<T> getItemAll() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its method shares the click listener's name; BaseViewHolder calls it on a long press.
     */
    public interface OnItemLongClickListener {
        void onItemClick(View view, int position);
    }
}
