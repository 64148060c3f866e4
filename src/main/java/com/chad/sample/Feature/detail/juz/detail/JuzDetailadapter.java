/*
 * Adapts a list of Surah items for a scrolling list and draws each item as either a header row or
 * a verse row. getItemViewType marks items whose aya is 0 as HEADER and all others as SURAH.
 * getItemResourceLayout maps that code to a layout, and onCreateViewHolder picks the matching
 * holder class. Both holders read display settings from DataStorage each time they bind, so
 * rebinding after a settings change picks up the new fonts, sizes and visibility. surahPlayIndex
 * is adapter state that each verse row compares with its own position to show or hide the volume
 * icon.
 */
package com.chad.sample.Feature.detail.juz.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.chad.sample.Model.Constant;
import com.chad.sample.Model.Surah;
import com.chad.sample.R;
import com.chad.sample.helper.CustomTypefaceSpan;
import com.chad.sample.helper.DataStorage;

public class JuzDetailadapter extends BaseListAdapter<Surah, BaseViewHolder> {

    /**
     * View-type codes returned by getItemViewType; getItemResourceLayout swaps them for real
     * layout ids.
     */
    private int SURAH = 100;
    private int HEADER = 200;
    /**
     * Header text used when the Indopak setting is on; bismillah2 is used otherwise.
     */
    String bismillah1 = "\u0628\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650";
    String bismillah2 = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650";

    public JuzDetailadapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemResourceLayout(int viewType) {
        // The viewType argument is reused as the return value: a known code becomes its layout id,
        // and any other value is returned unchanged.
        if (viewType == HEADER) {
            viewType = R.layout.item_read_header;
        } else if (viewType == SURAH) {
            viewType = R.layout.item_read;
        }
        return viewType;
    }

    /**
     * Adapter position of the row whose volume icon is shown; it is -1 until an index is set.
     */
    private int surahPlayIndex = -1;

    public void setSurahPlayIndex(int index) {
        surahPlayIndex = index;
        // Rebinds every row, so the previously marked row hides its icon and the newly marked one
        // shows it.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<Surah> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than HEADER gets a verse holder.
        if (viewType == HEADER) {
            return new ReadAdapterHeaderHolder(getView(parent, viewType), onItemClickListener);
        } else {
            return new ReadAdapterSurahHolder(getView(parent, viewType), onItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An aya of 0 marks a header item; every other value gives a verse row.
        if (items.get(position).getAya() == 0) {
            return HEADER;
        } else {
            return SURAH;
        }
    }

    public class ReadAdapterHeaderHolder extends BaseViewHolder<Surah> implements View.OnClickListener {
        private TextView tvTitleOne;
        private TextView tvTitleTwo;
        private TextView tvTitleThree;
        private TextView tvBismillah;
        private TextView tvSuraName;

        public ReadAdapterHeaderHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            tvTitleOne = itemView.findViewById(R.id.tvtitleOne);
            tvTitleTwo = itemView.findViewById(R.id.tvTitleTwo);
            tvTitleThree = itemView.findViewById(R.id.tvTitleThree);
            tvBismillah = itemView.findViewById(R.id.tvBismillah);
            tvSuraName = itemView.findViewById(R.id.tvSuraName);
        }

        @Override
        public void bind(Surah item) {
            // The sura value is turned into a string and parsed to an int for the name lookup,
            // giving a label such as "2. " followed by the name Constant.getSurahName returns for
            // 2.
            tvSuraName.setText(item.getSura()+". "+Constant.getSurahName(Integer.parseInt(""+item.getSura())));
            tvTitleOne.setText("" + item.getText3());
            tvTitleTwo.setText("" + item.getText4());
            tvTitleThree.setText(item.getText5() + " Ayat");

            // The opening line appears only when the item has text1; otherwise it is emptied and
            // set to GONE so it takes no space. Indopak text is drawn 6sp above the stored Arabic
            // size and the other text 1sp below it, so a stored size of 24 gives 30sp or 23sp.
            if (item.getText1() != null) {
                if (DataStorage.getIsIndopak()){
                    tvBismillah.setText(""+bismillah1);
                    tvBismillah.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataStorage.getArabicFontSize()+6);
                }else{
                    tvBismillah.setText(""+bismillah2);
                    tvBismillah.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataStorage.getArabicFontSize()-1);
                }

                tvBismillah.setVisibility(View.VISIBLE);
            } else {
                tvBismillah.setText("");
                tvBismillah.setVisibility(View.GONE);
            }

        }

    }

    public class ReadAdapterSurahHolder extends BaseViewHolder<Surah> implements View.OnClickListener {
        private LinearLayout llForm;
        private TextView tvText1;
        private TextView tvText2;
        private TextView tvText3;
        private TextView tvText4;
        private TextView tvNo;
        private ImageView ivVolume;
        private Typeface typeface;

        public ReadAdapterSurahHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            llForm = itemView.findViewById(R.id.llForm);
            tvText1 = itemView.findViewById(R.id.tvText1);
            tvText2 = itemView.findViewById(R.id.tvText2);
            tvText3 = itemView.findViewById(R.id.tvText3);
            tvText4 = itemView.findViewById(R.id.tvText4);
            tvNo = itemView.findViewById(R.id.tvNo);
            ivVolume = itemView.findViewById(R.id.ivVolume);

            // Loaded from the app assets once per holder and used only for the aya-number span in
            // bind.
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/me_quran.ttf");
        }

        @Override
        public void bind(Surah surah) {

            // Even positions take backgroundList and odd positions take backgroundList2 from the
            // current theme, which alternates the row colours; with resolveRefs true, the resolved
            // colour ends up in data.
            if (getAdapterPosition() %2 == 0){
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.backgroundList,typedValue,true);
                llForm.setBackgroundColor(typedValue.data);
            }else{
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.backgroundList2,typedValue,true);
                llForm.setBackgroundColor(typedValue.data);
            }

            // surahPlayIndex is compared with the adapter position, so callers must pass a
            // position in this list, not an aya number.
            if (surahPlayIndex == getAdapterPosition()){
                ivVolume.setVisibility(View.VISIBLE);
            }else{
                ivVolume.setVisibility(View.GONE);
            }

            // Only one of tvText1 and tvText2 is visible: Indopak mode shows text1 as plain text,
            // and the other mode shows text2 with the aya number appended.
            if (DataStorage.getIsIndopak()){
                tvText1.setText(""+surah.getText1());
                tvText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataStorage.getArabicFontSize() + 6);
                tvText1.setVisibility(View.VISIBLE);
                tvText2.setVisibility(View.GONE);
            }else{
                // The string is text2, a space, then the aya number from ConvertArabic between the
                // two marker characters. For a text2 of length 10 and aya 12, the number becomes
                // two characters, so str has length 10+1+1+2+1 = 15.
                String str = String.format("%1$s \uFD3F%2$s\uFD3E",surah.getText2(), ConvertArabic(String.valueOf(surah.getAya())));
                SpannableString spannableStr = new SpannableString(str);
                // All three spans start at text2.length()+1, just after the space, and run to the
                // end. Only the markers and the number get the asset typeface, the translucent
                // colour and 0.68 relative size, which in the example is indices 11 to 15.
                spannableStr.setSpan(new CustomTypefaceSpan("", typeface),  surah.getText2().length()+1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#90212121")), surah.getText2().length()+1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableStr.setSpan(new RelativeSizeSpan(0.68f), surah.getText2().length()+1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                tvText2.setText(spannableStr);
                tvText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataStorage.getArabicFontSize() - 1);
                tvText2.setVisibility(View.VISIBLE);

                tvText1.setVisibility(View.GONE);
            }

            // The Latin line and the translation line are each toggled by their own setting and
            // sized from their own font-size setting.
            if (DataStorage.getIsLatin()){
                tvText3.setText(""+surah.getText3());
                tvText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataStorage.getLatinFontSize());
                tvText3.setVisibility(View.VISIBLE);
            }else{
                tvText3.setVisibility(View.GONE);
            }

            if (DataStorage.getIsArti()){
                // getIsKemenag chooses whether text4 or text5 fills the translation line.
                if (DataStorage.getIsKemenag()){
                    tvText4.setText(""+surah.getText4());
                }else{
                    tvText4.setText(""+surah.getText5());
                }
                tvText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, DataStorage.getArtiFontSize());
                tvText4.setVisibility(View.VISIBLE);
            }else{
                tvText4.setVisibility(View.GONE);
            }

            // tvNo shows the aya number in its plain digits, even when the Arabic line shows the
            // converted digits.
            tvNo.setText(""+surah.getAya());
        }

        /**
         * Each digit character is replaced with chars[c - '0'], and every other character is
         * copied unchanged. For "12" it appends chars[1] and then chars[2].
         */
        private String ConvertArabic(String value) {
            char c;
            //Create an array of characters for Arabic digits
            final char[] chars = new char[]{'\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};
            StringBuilder output = new StringBuilder();
            //Check for numeric characters in the input string
            for (int i = 0; i < value.length(); i++) {
                if (Character.isDigit(value.charAt(i))) {
                    c = value.charAt(i);
                    //Append the Arabic numeral for the digit in the output string
                    //Subtract character '0' from c to get the respective integer value of c
                    output.append(chars[c - '0']);
                } else
                    //If the character is not a digit, simply append it to the output string
                    output.append(value.charAt(i));
            }
            //Return new string
            return output.toString();
        }

    }
}
