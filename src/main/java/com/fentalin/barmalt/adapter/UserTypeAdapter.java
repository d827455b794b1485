/*
 * Fills a spinner with order type names from OrderTypeModel, using one custom row layout for both
 * the closed view and the drop-down. getView and getDropDownView both delegate to getCustomView,
 * which reuses or inflates a row and shows the order type name. It also wires a tap on the row to
 * pass that row's position to OnPriceQuoteListener.setSelectedOrderType. The listener receives
 * only the index, so it resolves the order type from a list with the same order. The base
 * ArrayAdapter gets the same list and supplies the row count.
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
import com.fentalin.model.OrderTypeModel;

import java.util.List;

public class UserTypeAdapter extends ArrayAdapter<OrderTypeModel> {

    private Context mContext;
    private List<OrderTypeModel> orderTypeList;
    OnPriceQuoteListener onPriceQuoteListener;
    private boolean isFromView = false;



    public UserTypeAdapter(@NonNull Context context, int resource, @NonNull List<OrderTypeModel> orderTypeList, OnPriceQuoteListener onPriceQuoteListener) {
        super(context, resource, orderTypeList);
        this.mContext = context;
        this.orderTypeList = orderTypeList;
        this.onPriceQuoteListener = onPriceQuoteListener;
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

        // A row is inflated only when none is offered for reuse. Its text view and container are
        // looked up once and stored as the view's tag, which the else branch casts back.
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

        holder.mTextView.setText(orderTypeList.get(position).getOrderTypeName());


            // setOnClickListener replaces any earlier listener, so a recycled row always reports
            // the position it is now showing.
            holder.spinnerItem
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {


                            // Only the position is passed, so the receiver turns it into an order
                            // type by indexing its own list.
                            onPriceQuoteListener.setSelectedOrderType(position);


                        }
                    });


        // The minimum height is in pixels, so each row is at least 80 px tall.
        convertView.setMinimumHeight(80);



        return convertView;
    }


    /**
     * Caches one row's child views, so rebinding a reused row avoids findViewById calls.
     */
    private class ViewHolder {
        private TextView mTextView;

        private LinearLayout spinnerItem;
    }
}
