/*
 * Backs a spinner of product types with the same single-select row layout as the plant-site list.
 * Each request for the closed view or a dropdown row goes through one method that inflates or
 * recycles a row and shows the product name. Taps on the row container go to the price-quote
 * listener as the tapped position plus a true flag.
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
import com.fentalin.model.productlist.ProductListDataItem;

import java.util.List;

public class ProductTypeListAdapter  extends ArrayAdapter<ProductListDataItem> {
    /**
     * Same list object given to the superclass; positions index into it directly.
     */
    private List<ProductListDataItem> productListDataItems;
    OnPriceQuoteListener onPriceQuoteListener;
    private boolean isFromView = false;
    private Context mContext;
    public ProductTypeListAdapter(@NonNull Context mContext, int resource,
                           @NonNull List<ProductListDataItem> objects,OnPriceQuoteListener onPriceQuoteListener) {
        super(mContext, resource, objects);
        this.mContext = mContext;
        this.productListDataItems = objects;
        this.onPriceQuoteListener=onPriceQuoteListener;
    }

    /**
     * Delegates, so the open list and the closed spinner render the same.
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
     * On first use a row is inflated without a parent and its views are cached in a holder kept as
     * its tag. Recycled rows reuse that holder, so only the text and the click listener are reset.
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
        mViewHolder.mTextView.setText(productListDataItems.get(position).getProductName());
        // Set again on every call, so a recycled row reports its current position instead of the
        // one it was first built for.
        mViewHolder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onPriceQuoteListener.setSelectedProductType(position,true);
            }
        });

        // Raw pixels, applied on every call, including to recycled rows.
        convertView.setMinimumHeight(80);
        return convertView;
    }




    /**
     * Holds the name text view and the tappable container found at inflation.
     */
    private class ViewHolder {
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }

}
