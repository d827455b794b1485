/*
 * Feeds a RecyclerView with one row per AvailableQuoteDataItem in the list passed to the
 * constructor. Rows are inflated from available_quote_item_layout, and their views are bound
 * through ButterKnife in the holder's constructor. On each bind the holder reads the item at that
 * position from the adapter's list and writes labelled text into those views. The stored
 * "usertypecode" value decides whether the user name row shows and when the status row shows. Taps
 * on a row go to the AvailableQuoteClickListener with the row's position.
 */
package com.fentalin.barmalt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.interfaces.AvailableQuoteClickListener;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.model.availablequotes.AvailableQuoteDataItem;

import java.util.List;

public class AvailableQuotesAdapter extends RecyclerView.Adapter<AvailableQuotesAdapter.AvailableQuoteViewHolder> {


    Context context;
    AvailableQuoteClickListener availableQuoteClickListener;

    /**
     * Held by reference, not copied. Item count and bound data follow whatever this list holds
     * when the RecyclerView asks, so the owner must call a notify method after changing it.
     */
    List<AvailableQuoteDataItem> availableQuoteDataItems;
    public AvailableQuotesAdapter(Context context,List<AvailableQuoteDataItem> availableQuoteDataItems,AvailableQuoteClickListener availableQuoteClickListener) {

        this.context=context;
        this.availableQuoteClickListener=availableQuoteClickListener;
        this.availableQuoteDataItems=availableQuoteDataItems;
    }

    @NonNull
    @Override
    public AvailableQuoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

      // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
      // passed so the layout root's own layout params are applied.
      return new AvailableQuoteViewHolder(LayoutInflater.from(context).inflate(R.layout.available_quote_item_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableQuoteViewHolder availableQuoteViewHolder, int i) {

        // All binding work happens in the holder, which reads the item from the adapter's list by
        // position.
        availableQuoteViewHolder.setAvailableQuoteData(i);
    }

    @Override
    public int getItemCount() {
        return availableQuoteDataItems.size();
    }

    public class AvailableQuoteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.quoteNoTV)
        TextView quoteNoTV;
        @BindView(R.id.userNameTV)
        TextView userNameTV;
        @BindView(R.id.productTV)
        TextView productTV;
        @BindView(R.id.qtyTV)
        TextView qtyTV;
        @BindView(R.id.priceTV)
        TextView priceTV;
        @BindView(R.id.middleLayout)
        LinearLayout middleLayout;
        @BindView(R.id.orderStatusTV)
        TextView orderStatusTV;
        @BindView(R.id.orderTypeTV)
        TextView orderTypeTV;
        public AvailableQuoteViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }

        public void setAvailableQuoteData(final int pos) {

           // The holder is an inner class, so it reads the adapter's list and context directly.
           // pos must lie within the list's current size.
           AvailableQuoteDataItem availableQuoteDataItem=availableQuoteDataItems.get(pos);

            dateTV.setText("Date - "+Singleton.getInstance().parseDateToddMMyyyySepratedBySlash(context,availableQuoteDataItem.getCreatedDate()));
            quoteNoTV.setText("Quote No - "+availableQuoteDataItem.getQuoteOrderNumber());
            qtyTV.setText("Quantity - "+availableQuoteDataItem.getQuantity()+" "+availableQuoteDataItem.getPackingName());
            priceTV.setText("Price - ₹"+availableQuoteDataItem.getProductPrice());
            productTV.setText("Product - "+availableQuoteDataItem.getProductName());
            userNameTV.setText("User Name - "+availableQuoteDataItem.getUserMasterName());
            orderTypeTV.setText("Order Type - "+availableQuoteDataItem.getOrderTypeName());

            // The stored "usertypecode" must be non-null for equalsIgnoreCase. Any value other
            // than "1", compared ignoring case, takes the else branch.
            boolean isForAdmin=Singleton.getInstance().getValue(context,"usertypecode").equalsIgnoreCase("1");

            if (isForAdmin) {
                userNameTV.setVisibility(View.VISIBLE);

                // In the isForAdmin branch, an order status of "1" hides the status row entirely,
                // so only the other statuses are labelled.
                if (availableQuoteDataItem.getOrderStatus().equalsIgnoreCase("1")) {

                    orderStatusTV.setVisibility(View.GONE);
                } else {
                    orderStatusTV.setVisibility(View.VISIBLE);

                    String statusText=null;
                    String orderStatus=availableQuoteDataItem.getOrderStatus();

                    // Maps status codes to labels wrapped in a font tag. For example, "4" gives
                    // "Status - <font ...>Rejected</font>", which Html.fromHtml renders as "Status
                    // - Rejected" in that font color.
                    if(orderStatus.equalsIgnoreCase("1")){
                        statusText="<font color='#FF0000'>Pending</font>";
                    }
                    else if (orderStatus.equalsIgnoreCase("2")) {
                        statusText="<font color='#006400'>Accepted</font>";
                    } else if (orderStatus.equalsIgnoreCase("3")) {
                        statusText="<font color='#FF0000'>On Hold</font>";
                    } else if (orderStatus.equalsIgnoreCase("4")) {
                        statusText="<font color='#FF6F00'>Rejected</font>";
                    }

                    orderStatusTV.setText(Html.fromHtml("Status - " + statusText));

                }

            }
            else {

                // When the value is not "1", the user name row is hidden and the status row always
                // shows, including "1" as Pending. getOrderStatus must be non-null here too.
                userNameTV.setVisibility(View.GONE);
                orderStatusTV.setVisibility(View.VISIBLE);
                String statusText=null;
                String orderStatus=availableQuoteDataItem.getOrderStatus();

                if(orderStatus.equalsIgnoreCase("1")){
                    statusText="<font color='#FF0000'>Pending</font>";
                }
                else if (orderStatus.equalsIgnoreCase("2")) {
                    statusText="<font color='#006400'>Accepted</font>";
                } else if (orderStatus.equalsIgnoreCase("3")) {
                    statusText="<font color='#FF0000'>On Hold</font>";
                } else if (orderStatus.equalsIgnoreCase("4")) {
                    statusText="<font color='#FF6F00'>Rejected</font>";
                }

                orderStatusTV.setText(Html.fromHtml("Status - " + statusText));

            }

            // A new listener is set on every bind, replacing the one left by the view's previous
            // position. pos is final and captured, so the callback reports the position as it was
            // at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    availableQuoteClickListener.onClickAvailableQuote(pos);
                }
            });


        }
    }
}
