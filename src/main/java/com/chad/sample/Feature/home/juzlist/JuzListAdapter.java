/*
 * Binds JuzList records to rows inflated from item_juz, showing the juz number, name and ayasura
 * text. The base adapter supplies row inflation through getView and the item click listener, which
 * each holder receives when it is created.
 */
package com.chad.sample.Feature.home.juzlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Base.BaseViewHolder;
import com.chad.sample.Model.JuzList;
import com.chad.sample.R;

public class JuzListAdapter extends BaseListAdapter<JuzList, JuzListAdapter.JuzAdapterHolder> {
    public JuzListAdapter(Context context) { super(context); }

    @Override
    public JuzAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuzAdapterHolder(getView(parent, viewType), onItemClickListener);
    }

    @Override
    protected int getItemResourceLayout(int viewType) {
        return R.layout.item_juz;
    }

    /**
     * Looks up its three text views once per inflated row, so bind only sets text when a row is
     * reused.
     */
    public class JuzAdapterHolder extends BaseViewHolder<JuzList> implements View.OnClickListener {

        private TextView tvNo;
        private TextView tvTitle;
        private TextView tvSubtitle;

        public JuzAdapterHolder(View v, OnItemClickListener itemClickListener) {
            super(v, itemClickListener);
            tvNo = v.findViewById(R.id.tvNo);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
        }

        @Override
        public void bind(JuzList model) {
            // Appending an empty string makes each value a String, so setText never treats a
            // number as a string resource id; a null value shows as the text null.
            tvNo.setText(model.getJuz() + "");
            tvTitle.setText(model.getJuzname() + "");
            tvSubtitle.setText(model.getAyasura() + "");
        }

    }
}
