/*
 * Adapts the presenter's sura-keyed search result to an ExpandableListView. Each group is a sura
 * number string from the header list, and its children are the Surah rows stored under that key in
 * the map. Group views show the sura name, taken from the group's first child, and the match
 * count. Child views show the ayah number and the text column chosen by
 * DataStorage.getIsKemenag(). Every view is inflated fresh, so convertView is not reused.
 */
package com.chad.sample.Feature.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.chad.sample.Model.Surah;
import com.chad.sample.R;
import com.chad.sample.helper.DataStorage;

import java.util.HashMap;
import java.util.List;

public class SearchAdapter extends BaseExpandableListAdapter {
    private Context _context;
    /**
     * Sets the group order; each entry must be a key of _listDataChild with a non-empty list, as
     * SearchActivity builds it.
     */
    private List<String> _listDataHeader;
    private HashMap<String, List<Surah>> _listDataChild;
    private LayoutInflater infalInflater;

     public SearchAdapter(Context context, List<String> listDataHeader, HashMap<String, List<Surah>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Lookup goes header string, then list, then index; a header missing from the map makes
        // get return null and this line throws.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        View item = infalInflater.inflate(R.layout.item_search_child, null);

        final Surah data = (Surah) getChild(groupPosition, childPosition);

        TextView tvNo = item.findViewById(R.id.tvNo);
        TextView tvContent = item.findViewById(R.id.tvContent);

        tvNo.setText("" + data.getAya());
        // Shows the same column the presenter searched, text4 or text5, so the matched keyword is
        // in the displayed text.
        if (DataStorage.getIsKemenag()) {
            tvContent.setText("" + data.getText4());
        } else {
            tvContent.setText("" + data.getText5());
        }

        return item;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Child 0 always exists because the presenter stores only non-empty lists, and its linked
        // sura record supplies the name.
        final Surah data = (Surah) getChild(groupPosition, 0);

        View item = infalInflater.inflate(R.layout.item_search_header, null);

        TextView tvSuraName = item.findViewById(R.id.tvSuraName);
        TextView tvAyaCount = item.findViewById(R.id.tvAyaCount);

        tvSuraName.setText("" + data.getSurahList().getSurahname());
        // e.g. a group with 3 matches shows "(ditemukan 3 ayat)".
        tvAyaCount.setText("(ditemukan " + getChildrenCount(groupPosition) + " ayat)");
        return item;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
