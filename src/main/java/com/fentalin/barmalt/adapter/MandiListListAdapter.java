/*
 * Supplies the rows of a mandi picker as an ArrayAdapter, building both the collapsed view and
 * each drop-down row from the same spinner_singleselect_item layout. Rows show the mandi name. A
 * click on the row's inner layout reports only the row position to the OnPriceQuoteListener, which
 * must resolve the item from its own copy of the data.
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
import com.fentalin.model.mandilist.MandiListDataItem;

import java.util.List;

public class MandiListListAdapter extends ArrayAdapter<MandiListDataItem> {


    private Context mContext;
    /**
     * The same list instance passed to the ArrayAdapter base, so position indexes here line up
     * with the base's count.
     */
    private List<MandiListDataItem> mandiListDataItems;
    OnPriceQuoteListener onPriceQuoteListener;

    public MandiListListAdapter(@NonNull Context context, int resource, @NonNull List<MandiListDataItem> list, OnPriceQuoteListener onPriceQuoteListener) {
        super(context, resource, list);

        this.mContext = context;
        this.mandiListDataItems = list;
        this.onPriceQuoteListener=onPriceQuoteListener;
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
     * The first use of a row view inflates it with no parent and stores a ViewHolder in its tag.
     * Later calls with that view read the tag back instead of searching the view hierarchy.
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

        mViewHolder.mTextView.setText(mandiListDataItems.get(position).getMandiName());

        // Set on every call so a recycled row view reports the position it now shows. For example,
        // a view first used at 0 and reused for position 3 calls setSelectedMandi(3).
        mViewHolder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onPriceQuoteListener.setSelectedMandi(position);

            }
        });


        // The value is in pixels: 80 regardless of screen density.
        convertView.setMinimumHeight(80);

        return convertView;
    }

    private class ViewHolder {
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }

}
