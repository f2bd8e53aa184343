/*
 * Adapts a list of CountryModel rows for a list view, showing each country's name and number. Rows
 * are reused through a CountryViewHolder kept in each view's tag. As a SectionIndexer it maps a
 * section letter to the first row whose name starts with that letter. The section '*' always maps
 * to the top row. A null list passed to the constructor becomes an empty list, so the other
 * methods never see null.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.CountryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description：国家地区列表
 */
public class CountryAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    
    /**
     * Backing rows, read by position in getItem, getView and the section search; the caller's list
     * is kept as given, not copied.
     */
    private List<CountryModel> countries;


    public CountryAdapter(Context context, List<CountryModel> countries) {
        this.context = context;
        if( countries == null ){
            this.countries = new ArrayList<>();
        }else{
            this.countries = countries;
        }
    }


    @Override
    public int getCount() {
        return countries!=null ? countries.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // '*' is the catch-all section and jumps to the first row.
        if( section == '*' ){
            return 0;
        }
        // Linear scan in list order, so the first match wins. For example, with names "cuba",
        // "Chile" and section 'C', both uppercase to a leading 'C' and index 0 is returned. Each
        // name must be non-empty, because charAt(0) is read.
        for (int i = 0; i < getCount(); i++) {
            // Uppercasing lets a lowercase initial match an uppercase section letter. Characters
            // that have no case, such as Chinese ones, stay as they are and must match the section
            // exactly.
            String currentSortLetter = countries.get(i).countryName.toUpperCase(Locale.CHINESE);
            char firstChar = currentSortLetter.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // No row starts with the section letter.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        CountryViewHolder holder = null;
        CountryModel mContent = countries.get(position);
        View view;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // child views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new CountryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.coogame_country_item, null);
            holder.catalogText = (TextView) view.findViewById(R.id.country_catalog);
            holder.nameText = (TextView) view.findViewById(R.id.country_name);
            holder.numberText = (TextView) view.findViewById(R.id.country_number);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row already carries its holder in the tag, which avoids repeated
            // findViewById calls.
            holder = (CountryViewHolder) view.getTag();
        }

        getSectionForPosition(position);

        holder.nameText.setText(countries.get(position).countryName);
        holder.numberText.setText(countries.get(position).countryNumber);

        return view;

    }

    public static class CountryViewHolder {
        public TextView catalogText;
        public TextView nameText;
        public TextView numberText;
    }


}
