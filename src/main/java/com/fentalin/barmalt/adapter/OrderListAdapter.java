/*
 * Feeds a RecyclerView with exactly ten rows inflated from available_quote_item_layout, the same
 * layout the quote list uses. onBindViewHolder writes nothing, so every row shows the layout's own
 * default content. The holder keeps no view references.
 */
package com.fentalin.barmalt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.barmalt.R;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {


    Context context;

    public OrderListAdapter(Context context) {

        this.context=context;
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {



        return new OrderListViewHolder(LayoutInflater.from(context).inflate(R.layout.available_quote_item_layout,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        // A fixed count, independent of any data held by the adapter.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder orderListViewHolder, int i) {

    }

    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
