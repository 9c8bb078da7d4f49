/*
 * Binds a list of PersonUtils items to rows that each show a flag image and a name, for both the
 * closed and the dropdown views of a spinner-style list. getView and getDropDownView both go
 * through one helper. It reuses a recycled row when one is given, otherwise inflates
 * country_spinner_row, then fills the row from the item at that position.
 */
package com.melsatia.currencyconverter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<PersonUtils> {
    Context context;

    public CountryAdapter(Context context, List<PersonUtils> countryItemList) {
        // Resource id 0 is passed because rows are inflated by hand in initView, so ArrayAdapter's
        // own layout is not used.
        super(context, 0, countryItemList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.country_spinner_row, parent, false);
        }
        ImageView imageViewFlag = convertView.findViewById(R.id.image_view_flag);
        TextView textViewName = convertView.findViewById(R.id.text_view_name);
        PersonUtils currentItem = getItem(position);
        // A null item leaves a recycled row showing whatever flag and name it last had.
        if (currentItem != null) {
            // Picasso shows the template drawable while loading and on failure, and fit() scales
            // the image to the view's size.
            Picasso.with(this.context).load(currentItem.getUrl()).fit().placeholder(R.drawable.template).error(R.drawable.template).into(imageViewFlag);
            textViewName.setText(currentItem.getPersonName());
        }
        return convertView;
    }
}
