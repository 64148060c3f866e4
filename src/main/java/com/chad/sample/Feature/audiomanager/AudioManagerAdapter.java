/*
 * List adapter for the audio manager screen that shows each surah with its download state and
 * keeps a checkbox selection. The selection is a list of 114 integer flags indexed by adapter
 * position, which the activity reads back through getSelectedIndex. setSelectedIndex sets every
 * flag to one value and redraws the list. bind reads the download state from DataStorage under a
 * key built from the current reciter and the surah number.
 */
package com.chad.sample.Feature.audiomanager;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Base.BaseViewHolder;
import com.chad.sample.Model.SurahList;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;

import java.util.ArrayList;
import java.util.List;

public class AudioManagerAdapter extends BaseListAdapter<SurahList, AudioManagerAdapter.AudioManagerAdapterHolder> {
    /**
     * Holds one entry per position (0 unselected, 1 selected), sized 114 regardless of how many
     * items are loaded.
     */
    private List<Integer> selectedIndex= new ArrayList<>();

    public AudioManagerAdapter(Context context) {
        super(context);
        for(int i = 0 ; i < 114 ; i++)
            selectedIndex.add(0); //0 none , 1 cek all
    }

    public void setSelectedIndex(int index) {
        // Replaces the list instead of changing it in place, so a list reference fetched earlier
        // does not see the new values.
        selectedIndex = new ArrayList<>();
        for(int i = 0 ; i < 114 ; i++)
            selectedIndex.add(index); //0 none , 1 cek all

        notifyDataSetChanged();
    }

    @Override
    public AudioManagerAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioManagerAdapterHolder(getView(parent, viewType), onItemClickListener);
    }

    @Override
    protected int getItemResourceLayout(int type) {
        return R.layout.item_audio_manager;
    }

    public List<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public class AudioManagerAdapterHolder extends BaseViewHolder<SurahList> implements View.OnClickListener {
        private TextView tvSuraName , tvStatus;
        private ImageView ivStatus;
        private CheckBox ckStatus;

        public AudioManagerAdapterHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvSuraName = itemView.findViewById(R.id.tvSuraName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            ckStatus = itemView.findViewById(R.id.ckStatus);
        }

        @Override
        public void bind(SurahList model) {
            // The number shown is the list position plus one, not the sura field.
            tvSuraName.setText((getAdapterPosition() + 1) + ". " + model.getSurahname());
            // The status key joins reciter and surah: reciter 2, sura 18 gives "murottal_2_18".
            if(DataStorage.getStatusDownload(context , "murottal_" + DataStorage.getQoriMurrotal() + "_" + model.getSura())) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_volume, typedValue, true);
                ivStatus.setImageResource(typedValue.resourceId);
                tvStatus.setText(model.getAyacount() + " Ayat | Sudah terdownload");
            }
            else {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_download, typedValue, true);
                ivStatus.setImageResource(typedValue.resourceId);
                tvStatus.setText(model.getAyacount() + " Ayat | Belum terdownload");
            }

            // The checked state is restored from the flag before the listener is replaced, so
            // recycled rows show their own selection.
            if(selectedIndex.get(getAdapterPosition()) == 0) {
                ckStatus.setChecked(false);
            }
            else {
                ckStatus.setChecked(true);
            }

            // Each change writes 1 or 0 into the flag at the holder's current adapter position.
            ckStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                        selectedIndex.set(getAdapterPosition() , 1);
                    else
                        selectedIndex.set(getAdapterPosition() , 0);
                }
            });

        }
    }


}
