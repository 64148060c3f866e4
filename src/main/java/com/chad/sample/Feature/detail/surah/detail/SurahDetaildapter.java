/*
 * Adapter that renders a sura as a list whose row kind follows the aya number: a row with aya 0
 * uses the header layout, and every other row uses the aya layout. Aya rows show Arabic text in
 * one of two text views chosen by the Indopak setting, optional Latin and translation lines,
 * alternating themed backgrounds, and a speaker icon on the playing position. Header rows show
 * three title lines and, when text1 is set, one of two bismillah strings picked by the same
 * setting. Display settings are read from DataStorage on each bind, so a settings change shows
 * once the list is rebound.
 */
package com.chad.sample.Feature.detail.surah.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.sample.Base.BaseListAdapter;
import com.chad.sample.Base.BaseViewHolder;
import com.chad.sample.Model.Surah;
import com.chad.sample.R;
import com.chad.sample.helper.CustomTypefaceSpan;
import com.chad.sample.helper.DataStorage;

public class SurahDetaildapter extends BaseListAdapter<Surah, BaseViewHolder> {

    /**
     * View type ids returned by getItemViewType; they only need to differ from each other, and
     * getItemResourceLayout maps each one to a layout.
     */
    private int SURAH = 100;
    private int HEADER = 200;
    /**
     * Adapter position of the playing row, or -1 for none; -1 matches no row, so no icon is shown.
     */
    private int surahPlayIndex = -1;
    String bismillah1 = "\u0628\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650";
    String bismillah2 = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650";

    public SurahDetaildapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemResourceLayout(int viewType) {
        // Reuses viewType to hold the layout id; any other type is returned unchanged as if it
        // were a layout.
        if (viewType == HEADER) {
            viewType = R.layout.item_read_header;
        } else if (viewType == SURAH) {
            viewType = R.layout.item_read;
        }
        return viewType;
    }

    public void setSurahPlayIndex(int surahPlayIndex){
        this.surahPlayIndex = surahPlayIndex;
        // Rebinds every row, so the icon leaves the old position as well as appearing on the new
        // one.
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder<Surah> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new ReadAdapterHeaderHolder(getView(parent, viewType), onItemClickListener);
        } else {
            return new ReadAdapterSurahHolder(getView(parent, viewType), onItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the aya number decides the type, so any data row with aya 0 is drawn as a header.
        if (items.get(position).getAya() == 0) {
            return HEADER;
        } else {
            return SURAH;
        }
    }

    public class ReadAdapterSurahHolder extends BaseViewHolder<Surah> implements View.OnClickListener {

        private TextView tvText1;
        private TextView tvText2;
        private TextView tvText3;
        private TextView tvText4;
        private TextView tvNo;
        private LinearLayout llForm;
        private ImageView ivVolume;
        private Typeface typeface;

        public ReadAdapterSurahHolder(View itemView, BaseListAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            llForm = itemView.findViewById(R.id.llForm);
            tvText1 = itemView.findViewById(R.id.tvText1);
            tvText2 = itemView.findViewById(R.id.tvText2);
            tvText3 = itemView.findViewById(R.id.tvText3);
            tvText4 = itemView.findViewById(R.id.tvText4);
            tvNo = itemView.findViewById(R.id.tvNo);
            ivVolume = itemView.findViewById(R.id.ivVolume);
            // The font is loaded from assets each time a holder is created and is applied only to
            // the aya-number part of text2.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/me_quran.ttf");
        }

        @Override
        public void bind(Surah surah) {
            // Odd positions take backgroundList and even ones backgroundList2; resolving the theme
            // attribute lets the color follow the active theme.
            if (getAdapterPosition()%2 == 1) {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.backgroundList,value, true);
                llForm.setBackgroundColor(value.data);
            } else {
                TypedValue value = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.backgroundList2,value, true);
                llForm.setBackgroundColor(value.data);
            }
            if (surahPlayIndex == getAdapterPosition()){
                ivVolume.setVisibility(View.VISIBLE);
            }else{
                ivVolume.setVisibility(View.GONE);
            }
            // Indopak text1 is drawn 6 sp above the Arabic size setting, while text2 is drawn 1 sp
            // below it; the header's bismillah uses the same offsets.
            if (DataStorage.getIsIndopak()) {
                tvText1.setText(surah.getText1()+"");
                tvText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (DataStorage.getArabicFontSize() + 6));
                tvText1.setVisibility(View.VISIBLE);
                tvText2.setVisibility(View.GONE);
            }else{
                // text2 is followed by a space and the aya number in Arabic-Indic digits between
                // two marker characters; the spans start after that space, so for a 20-character
                // text2 and aya 7, the 24-character string is styled from index 21 to 24.
                String data = String.format("%1$s \ufd3f%2$s\ufd3e",surah.getText2(),ConvertArabic(String.valueOf(surah.getAya())));
                Spannable spannable = new SpannableString(data);
                // The number part is drawn in the me_quran font, in a translucent dark grey, at
                // 0.68 of the text size.
                spannable.setSpan(new CustomTypefaceSpan("",typeface),surah.getText2().length()+1,data.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#90212121")),surah.getText2().length()+1,data.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(new RelativeSizeSpan(0.68f),surah.getText2().length()+1,data.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvText2.setText(spannable);
                tvText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, (DataStorage.getArabicFontSize() - 1));
                tvText2.setVisibility(View.VISIBLE);
                tvText1.setVisibility(View.GONE);
            }
            if (DataStorage.getIsLatin()) {
                tvText3.setText(surah.getText3()+"");
                tvText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, (DataStorage.getLatinFontSize()));
                tvText3.setVisibility(View.VISIBLE);
            }else{
                tvText3.setVisibility(View.GONE);
            }
            if (DataStorage.getIsArti()){
                // When the translation is on, the Kemenag setting picks text4; otherwise text5 is
                // shown.
                if (DataStorage.getIsKemenag()){
                    tvText4.setText(surah.getText4()+"");
                }else{
                    tvText4.setText(surah.getText5()+"");
                }
                tvText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, (DataStorage.getArtiFontSize()));
                tvText4.setVisibility(View.VISIBLE);
            }else{
                tvText4.setVisibility(View.GONE);
            }
            // The number badge keeps Western digits; only the inline marker in text2 uses
            // Arabic-Indic ones.
            tvNo.setText(surah.getAya()+"");
        }

        /**
         * Replaces each digit character d with arabicChars[d] and copies any other character, so
         * "12" becomes arabicChars[1] followed by arabicChars[2].
         */
        private String ConvertArabic(String value){
            char[] arabicChars = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};
            StringBuilder builder = new StringBuilder();
            for (int i=0;i<value.length();i++){
                if (Character.isDigit(value.charAt(i))){
                    builder.append(arabicChars[value.charAt(i) - '0']);
                }else{
                    builder.append(value.charAt(i));
                }
            }
            return builder.toString();
        }
    }

    public class ReadAdapterHeaderHolder extends BaseViewHolder<Surah> implements View.OnClickListener {

        private TextView tvSuraName;
        private TextView tvBismillah;
        private TextView tvTitleOne;
        private TextView tvTitleTwo;
        private TextView tvTitleThree;
        public ReadAdapterHeaderHolder(View itemView, BaseListAdapter.OnItemClickListener mOnItemClickListener) {
            super(itemView, mOnItemClickListener);
            tvTitleOne = itemView.findViewById(R.id.tvtitleOne);
            tvTitleTwo = itemView.findViewById(R.id.tvTitleTwo);
            tvTitleThree = itemView.findViewById(R.id.tvTitleThree);
            tvBismillah = itemView.findViewById(R.id.tvBismillah);
            tvSuraName = itemView.findViewById(R.id.tvSuraName);

        }

        @Override
        public void bind(Surah surah) {
            tvSuraName.setVisibility(View.GONE);
            tvTitleOne.setText(surah.getText3()+"");
            tvTitleTwo.setText(surah.getText4()+"");
            tvTitleThree.setText(surah.getText5() + " Ayat");
            // A null text1 hides the bismillah line; the text is also cleared, so a recycled
            // holder shows nothing stale.
            if (surah.getText1()!=null) {
                if (DataStorage.getIsIndopak()) {
                    tvBismillah.setText(""+ bismillah1);
                    tvBismillah.setTextSize(TypedValue.COMPLEX_UNIT_SP, (DataStorage.getArabicFontSize()+6));
                } else {
                    tvBismillah.setText(""+ bismillah2);
                    tvBismillah.setTextSize(TypedValue.COMPLEX_UNIT_SP, (DataStorage.getArabicFontSize()-1));
                }
                tvBismillah.setVisibility(View.VISIBLE);
            }else {
                tvBismillah.setText("");
                tvBismillah.setVisibility(View.GONE);
            }
        }
    }

}
