/*
 * Fills a spinner with MestDataItem parameter names, using one custom row layout for both the
 * closed spinner and its drop-down list. getView and getDropDownView both delegate to
 * getCustomView, which reuses or inflates a row and shows the item's parameter name. When a row is
 * tapped, it reports the spinner index given at construction, plus the row position, to
 * OnPriceQuoteListener. The base ArrayAdapter receives the same list, so the row count it reports
 * and the indices read here refer to one list.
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
import com.fentalin.model.productdetail.MestDataItem;

import java.util.List;

public class SpinnerListAdapter extends ArrayAdapter<MestDataItem> {

    private Context mContext;
    private List<MestDataItem> mestDataItems;
    OnPriceQuoteListener onPriceQuoteListener;
    /**
     * This index is sent back with every tap, so the listener can tell which spinner the selection
     * came from.
     */
    int spinnerposition;
    private boolean isFromView = false;



    public SpinnerListAdapter(@NonNull Context context, int resource, @NonNull List<MestDataItem> mestDataItems, OnPriceQuoteListener onPriceQuoteListener,int spinnerposition) {
        super(context, resource, mestDataItems);
        this.mContext = context;
        this.mestDataItems = mestDataItems;
        this.onPriceQuoteListener = onPriceQuoteListener;
        this.spinnerposition = spinnerposition;
    }


    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView,
                              ViewGroup parent) {

        final ViewHolder holder;

        // A row is inflated only when none is offered for reuse. Its two child views are looked up
        // once and kept in a ViewHolder stored as the view's tag, which the else branch reads
        // back.
        if (convertView == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(mContext);
            convertView = layoutInflator.inflate(
                    R.layout.spinner_singleselect_item, null);
            holder = new ViewHolder();

            holder.mTextView = convertView
                    .findViewById(R.id.text);
            holder.spinnerItem = convertView
                    .findViewById(R.id.spinnetItem);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTextView.setText(mestDataItems.get(position).getParameterName());


            // The click listener is set on every call and replaces any earlier one, so a reused
            // row reports its current position rather than the one it first showed.
            holder.spinnerItem
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {


                            onPriceQuoteListener.setSelectedMestItemOfSpecificSpinner(spinnerposition,position);


                        }
                    });


        // setMinimumHeight takes pixels, so every row is at least 80 px tall even when its text is
        // short.
        convertView.setMinimumHeight(80);



        return convertView;
    }


    /**
     * Caches the two child views of one row, so rebinding a reused row skips findViewById.
     */
    private class ViewHolder {
        private TextView mTextView;

        private LinearLayout spinnerItem;
    }
}
