/*
 * Fills a spinner with state names from StateListDataItem, using one custom row layout for the
 * closed spinner and the drop-down alike. getView and getDropDownView both go through
 * getCustomView, which reuses or inflates the row and shows the state name. It also wires a tap on
 * the row to send that state's name and code to OnRegisterListener. Selection is reported through
 * that listener call rather than through the spinner's own item-selected event. The base
 * ArrayAdapter gets the same list, so its count matches the indices read here.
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
import com.fentalin.model.states.StateListDataItem;

import java.util.List;

public class StateListAdapter extends ArrayAdapter<StateListDataItem> {

    private Context mContext;
    private List<StateListDataItem> stateListDataItems;
    OnRegisterListener onRegisterListener;
    private boolean isFromView = false;

    List<StateListDataItem> listItems;


    public StateListAdapter(@NonNull Context context, int resource, @NonNull List<StateListDataItem> stateListDataItems, OnRegisterListener onRegisterListener) {
        super(context, resource, stateListDataItems);
        this.mContext = context;
        this.stateListDataItems = stateListDataItems;
        this.onRegisterListener = onRegisterListener;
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

        // A row is inflated only when none is available for reuse. The looked-up child views are
        // kept in a ViewHolder set as the row's tag, and the else branch reads that tag back
        // instead of searching again.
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

        holder.mTextView.setText(stateListDataItems.get(position).getStateName());


            // The listener is set on every call, replacing the previous one, so a recycled row
            // reports the state it now shows.
            holder.spinnerItem
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {



                            // Name and code are read from the same list entry at tap time, so both
                            // always describe one state.
                            onRegisterListener.setStateSelected(stateListDataItems.get(position).getStateName(),stateListDataItems.get(position).getStateCode());


                        }
                    });


        // The value is in pixels, giving each row a floor of 80 px in height.
        convertView.setMinimumHeight(80);



        return convertView;
    }


    /**
     * Holds one row's text view and clickable container, so that reuse skips the lookups.
     */
    private class ViewHolder {
        private TextView mTextView;

        private LinearLayout spinnerItem;
    }
}
