/*
 * Supplies the rows of a spinner of plant sites. The closed view and each dropdown row come from
 * one method that inflates or recycles a row with its cached views and shows the plant name. A tap
 * on the row's container goes to the price-quote listener as a position only, so that index has
 * meaning only against the list passed to the constructor.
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
import com.fentalin.barmalt.interfaces.OnPriceQuoteListener;
import com.fentalin.model.plantsite.PlantSiteDataItem;

import java.util.List;

public class PlantSiteAdapter extends ArrayAdapter<PlantSiteDataItem> {
    /**
     * Same list object handed to the superclass; positions given to getCustomView index into it
     * directly.
     */
    private List<PlantSiteDataItem> plantSiteDataItems;
    OnPriceQuoteListener onPriceQuoteListener;
    private boolean isFromView = false;
    private Context mContext;
    public PlantSiteAdapter(@NonNull Context mContext, int resource,
                    @NonNull List<PlantSiteDataItem> objects,OnPriceQuoteListener onPriceQuoteListener) {
        super(mContext, resource, objects);
        this.mContext = mContext;
        this.plantSiteDataItems = objects;
        this.onPriceQuoteListener=onPriceQuoteListener;
    }

    /**
     * The open list and the closed spinner share one row builder, so the chosen plant looks
     * exactly like its dropdown entry.
     */
    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * A null convertView is inflated and its text and container views are cached in a ViewHolder
     * stored as the tag. A recycled view gets that holder back from the tag, so findViewById runs
     * only once per row view.
     */
    public View getCustomView(final int position, View convertView,
                              ViewGroup parent) {

        final ViewHolder mViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.spinner_singleselect_item,
                    null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextView = convertView
                    .findViewById(R.id.text);
            mViewHolder.spinnerItem = convertView.findViewById(R.id.spinnetItem);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mTextView.setText(plantSiteDataItems.get(position).getPlantName());
        // The listener is replaced on every call so a recycled row reports its new position: a row
        // first built for position 0 and reused for position 3 then reports 3.
        mViewHolder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPriceQuoteListener.setSelectedPlant(position);
            }
        });

        // setMinimumHeight takes raw pixels, so this is 80 px whatever the screen density.
        convertView.setMinimumHeight(80);
        return convertView;
    }



    /**
     * Caches the two child views found at inflation; it lives on the row view as its tag.
     */
    private class ViewHolder {
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }


}
