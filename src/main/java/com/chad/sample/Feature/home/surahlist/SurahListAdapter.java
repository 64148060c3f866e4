/*
 * Binds SurahList records to item_surah rows, showing number, name, place and aya count, a name
 * image chosen by theme, and either a play or a download button depending on whether the current
 * reciter's audio for that surah is stored. Clicks on the play button, download button and row
 * body go to a separate ItemClickListener set by setClickListener, with the clicked view and the
 * row position. setPlayMurottalSura marks one row whose play icon is drawn highlighted.
 */
package com.chad.sample.Feature.home.surahlist;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Base.BaseViewHolder;
import com.chad.sample.Model.SurahList;
import com.chad.sample.R;
import com.chad.sample.helper.ApplicationHelper;
import com.chad.sample.helper.DataStorage;

public class SurahListAdapter extends BaseListAdapter<SurahList, SurahListAdapter.SurahAdapterHolder> {
    private ItemClickListener mClickListener;
    /**
     * -1 matches no row position, so no play icon is highlighted until a value is set.
     */
    private int playMurottalSura = -1;

    public SurahListAdapter(Context context) { super(context); }

    public void setPlayMurottalSura(int no) {
        playMurottalSura = no;
        // Rebinds every row because both the previously highlighted row and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    public SurahAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SurahAdapterHolder(getView(parent, viewType), onItemClickListener);
    }

    @Override
    protected int getItemResourceLayout(int viewType) {
        return R.layout.item_surah;
    }

    public class SurahAdapterHolder extends BaseViewHolder<SurahList> implements View.OnClickListener {

        private TextView tvNo;
        private TextView tvTitle;
        private TextView tvSubtitle;
        private ImageButton ibVolume;
        private ImageButton ibDownload;
        private LinearLayout llForm;
        private ImageView ivSura;

        public SurahAdapterHolder(View v, OnItemClickListener itemClickListener) {
            super(v, itemClickListener);
            tvNo = v.findViewById(R.id.tvNo);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
            ibVolume = v.findViewById(R.id.ibVolume);
            ibVolume.setOnClickListener(this);
            ibDownload = v.findViewById(R.id.ibDownload);
            ibDownload.setOnClickListener(this);
            llForm = v.findViewById(R.id.llForm);
            llForm.setOnClickListener(this);
            ivSura = v.findViewById(R.id.ivSura);
        }

        @Override
        public void onClick(View v) {
            // The listener tells the three buttons apart by the view's id; clicks before a
            // listener is set are ignored.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }

        @Override
        public void bind(SurahList model) {
            tvNo.setText(model.getSura() + "");
            tvTitle.setText(model.getSurahname());
            tvSubtitle.setText(model.getPlace() + " | " + model.getAyacount() + " Ayat");
            int id;
            // Theme 0 uses the plain drawable and other themes the _white one; surah 2, for
            // example, resolves sname_2 or sname_2_white by name at runtime.
            if (DataStorage.getTheme() == 0){
                id = context.getResources().getIdentifier(ApplicationHelper.getPackageName()+":drawable/sname_"+model.getSura(), null, null);
            } else {
                id = context.getResources().getIdentifier(ApplicationHelper.getPackageName()+":drawable/sname_"+model.getSura()+"_white", null, null);
            }
            ivSura.setImageResource(id);

            // The stored flag key joins the reciter index and surah number, so reciter 0 and surah
            // 36 check murottal_0_36; each reciter keeps its own download status.
            if (DataStorage.getStatusDownload(context,"murottal_"+DataStorage.getQoriMurrotal()+"_"+model.getSura())) {
                ibVolume.setVisibility(View.VISIBLE);
                ibDownload.setVisibility(View.GONE);
            } else {
                ibVolume.setVisibility(View.GONE);
                ibDownload.setVisibility(View.VISIBLE);
            }


            if (playMurottalSura == (getAdapterPosition())) {
                ibVolume.setImageResource(R.drawable.ic_volume_light);
            } else {
                // Other rows resolve the ic_volume theme attribute so their icon follows the
                // current theme.
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_volume, typedValue, true);
                ibVolume.setImageResource(typedValue.resourceId);
            }
        }
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
