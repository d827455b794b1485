/*
 * Supplies the rows of a city picker as an ArrayAdapter, building both the collapsed view and each
 * drop-down row from the spinner_singleselect_item layout. Each row shows the city name. A click
 * on the row's inner layout passes that city's name and code to the OnRegisterListener, so the
 * listener gets both values without a second lookup.
 */
package com.fentalin.barmalt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.interfaces.OnRegisterListener;
import com.fentalin.model.city.CityListDataItem;

import java.util.List;

public class CityListAdapter extends ArrayAdapter<CityListDataItem> {


    private Context mContext;
    /**
     * The same list instance given to the ArrayAdapter base, so positions here match the base's
     * item count.
     */
    List<CityListDataItem> cityListDataItems;

    OnRegisterListener onRegisterListener;

    public CityListAdapter(@NonNull Context context, int resource, @NonNull List<CityListDataItem> list, OnRegisterListener onRegisterListener) {
        super(context, resource, list);

        this.mContext = context;
        this.cityListDataItems = list;
        this.onRegisterListener=onRegisterListener;
    }

    private boolean isFromView = false;



    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Reuses convertView when one is given, reading its ViewHolder back from the tag, so
     * findViewById runs only once per row view. A new row is inflated with a null parent, so its
     * layout root's params are not applied.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder mViewHolder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.spinner_singleselect_item, null);
            mViewHolder = new ViewHolder();

            mViewHolder.mTextView = convertView.findViewById(R.id.text);
            mViewHolder.spinnerItem = convertView.findViewById(R.id.spinnetItem);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

         mViewHolder.mTextView.setText(cityListDataItems.get(position).getCityName());


        // Replaced on every call, so a recycled row reports the city at its current position, not
        // the one it showed first.
        mViewHolder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onRegisterListener.setCitySelected(cityListDataItems.get(position).getCityName(),cityListDataItems.get(position).getCityCode());
            }
        });


        // setMinimumHeight takes pixels, so this is 80 pixels regardless of screen density.
        convertView.setMinimumHeight(80);

        return convertView;
    }

    /**
     * Holds the row's two views inside the row view's tag for reuse.
     */
    private class ViewHolder {
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }

}
