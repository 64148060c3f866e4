/*
 * Lists bookmarks in a RecyclerView with one item_bookmark row each. Each holder fills a title and
 * a formatted date, and the click and long-click listeners set on the adapter are handed to every
 * holder.
 */
package com.chad.sample.Feature.home.bookmarklist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Base.BaseViewHolder;
import com.chad.sample.Model.Bookmark;
import com.chad.sample.R;
import com.chad.sample.helper.DateHelper;

public class BookmarkListAdapter extends BaseListAdapter<Bookmark, BookmarkListAdapter.BookmarkAdapterHolder> {

    public BookmarkListAdapter(Context context) {
        super(context);
    }

    @Override
    public BookmarkAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkAdapterHolder(getView(parent, viewType), onItemClickListener, onItemLongClickListener);
    }

    @Override
    protected int getItemResourceLayout(int viewType) {
        return R.layout.item_bookmark;
    }

    public class BookmarkAdapterHolder extends BaseViewHolder<Bookmark> implements View.OnClickListener {

        private TextView tvTitle, tvDate;

        public BookmarkAdapterHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener longListener) {
            super(itemView, listener, longListener);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDate = itemView.findViewById(R.id.tvDate);
        }

        @Override
        public void bind(Bookmark model) {
            // Sura name Al-Fatihah, sura 1, aya 1 and juz 1 give the title QS. Al-Fatihah 1: Ayat
            // 1 (Juz: 1).
            tvTitle.setText("QS. " + model.getSuraname() + " " + model.getSura() + ": Ayat " + model.getAya() + " (Juz: " + model.getJuz() + ")");
            // Concatenating an empty string turns whatever DateHelper returns into text, and a
            // null result shows as "null".
            tvDate.setText(DateHelper.formateddate(model.getTanggal()) + "");
        }
    }
}
