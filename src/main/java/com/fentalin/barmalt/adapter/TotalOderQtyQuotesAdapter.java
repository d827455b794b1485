/*
 * Lists quote details in a RecyclerView. Each row shows date, quote number, quantity with packing,
 * a rupee price, product, user name, order type and, depending on the stored user type code, an
 * order status. onBindViewHolder passes the position to the holder's setAvailableQuoteData. That
 * method reads the item, formats its created date through Singleton, fills the texts and sets
 * status visibility. It then attaches a click handler that reports the position to
 * TotalOrderQtyQuoteClickListener. Being an inner class, the holder reads the adapter's context
 * and list directly.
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
import com.fentalin.barmalt.interfaces.TotalOrderQtyQuoteClickListener;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.model.totalorderqtyquote.QuotedetailsItem;

import java.util.List;

public class TotalOderQtyQuotesAdapter extends RecyclerView.Adapter<TotalOderQtyQuotesAdapter.AvailableQuoteViewHolder> {


    Context context;
    TotalOrderQtyQuoteClickListener totalOrderQtyQuoteClickListener;
    List<QuotedetailsItem> quotedetailsItems;

    public TotalOderQtyQuotesAdapter(Context context, List<QuotedetailsItem> quotedetailsItems, TotalOrderQtyQuoteClickListener totalOrderQtyQuoteClickListener) {
        this.context = context;
        this.totalOrderQtyQuoteClickListener = totalOrderQtyQuoteClickListener;
        this.quotedetailsItems = quotedetailsItems;
    }

    @NonNull
    @Override
    public AvailableQuoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is given for layout params, but with attachToRoot false, so the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.available_quote_item_layout,viewGroup,false);
        return new AvailableQuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableQuoteViewHolder holder, int position) {
        // All field filling lives in the holder, so this method only forwards the position.
        holder.setAvailableQuoteData(position);
    }

    @Override
    public int getItemCount() {
        return quotedetailsItems.size();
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
        @BindView(R.id.middleLayout)
        LinearLayout middleLayout;
        @BindView(R.id.qtyTV)
        TextView qtyTV;
        @BindView(R.id.priceTV)
        TextView priceTV;
        @BindView(R.id.orderStatusTV)
        TextView orderStatusTV;
        @BindView(R.id.orderTypeTV)
        TextView orderTypeTV;

        public AvailableQuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setAvailableQuoteData(int pos) {


            QuotedetailsItem item = quotedetailsItems.get(pos);

            // Date formatting is delegated to Singleton with the context, and its result is shown
            // after "Date - ".
            String formattedDate = Singleton.getInstance().parseDateToddMMyyyySepratedBySlash(context,item.getCreatedDate());

            dateTV.setText("Date - " + formattedDate);
            quoteNoTV.setText("Quote No - " + item.getQuoteOrderNumber());
            // Quantity and packing name are joined by a space. For example, quantity 10 with
            // packing name P gives "Quantity - 10 P".
            qtyTV.setText("Quantity - " + item.getQuantity() + " " + item.getPackingName());

            // The price is prefixed with the rupee sign and shown exactly as getProductPrice
            // returns it, with no number formatting.
            priceTV.setText("Price - ₹" + item.getProductPrice());

            productTV.setText("Product - " + item.getProductName());
            userNameTV.setText("User Name - " + item.getUserMasterName());
            orderTypeTV.setText("Order Type - " + item.getOrderTypeName());



            // Reads the stored "usertypecode" value through Singleton. When it equals "1", the
            // user name stays shown and the status line depends on the order status. Any other
            // value hides the user name and always shows the status.
            if (Singleton.getInstance().getValue(context, "usertypecode").
                    equalsIgnoreCase("1")) {

                // For this user type, an order status of "1" hides the status line entirely.
                if (item.getOrderStatus().equalsIgnoreCase("1")){
                    orderStatusTV.setVisibility(View.GONE);
                }else {

                    String htmlText = null;

                    // Visibility is set in each branch because a recycled row may arrive with the
                    // status line hidden.
                    orderStatusTV.setVisibility(View.VISIBLE);

                    // Status codes map to labels in a font tag: "1" Pending and "3" On Hold in
                    // #FF0000, "2" Accepted in #006400, "4" Rejected in #FF6F00. For example,
                    // status "4" renders "Status - Rejected" with only "Rejected" coloured.
                    String status = item.getOrderStatus();
                    if (status.equalsIgnoreCase("1")) {

                        htmlText = "<font color='#FF0000'>Pending</font>";

                    }else if (status.equalsIgnoreCase("2")) {

                        htmlText = "<font color='#006400'>Accepted</font>";

                    }else if (status.equalsIgnoreCase("3")) {

                        htmlText = "<font color='#FF0000'>On Hold</font>";

                    }else if (status.equalsIgnoreCase("4")) {

                        htmlText = "<font color='#FF6F00'>Rejected</font>";

                    }

                    orderStatusTV.setText(Html.fromHtml("Status - "+ htmlText));
                }



            } else {

                // For any user type code other than "1", the user name line is hidden and the
                // status line is forced visible.
                userNameTV.setVisibility(View.GONE);
                orderStatusTV.setVisibility(View.VISIBLE);

                String htmlText = null;

                // Uses the same code-to-label mapping as the branch above, with the same colours.
                String status = item.getOrderStatus();
                if (status.equalsIgnoreCase("1")) {

                    htmlText = "<font color='#FF0000'>Pending</font>";

                }else if (status.equalsIgnoreCase("2")) {

                    htmlText = "<font color='#006400'>Accepted</font>";

                }else if (status.equalsIgnoreCase("3")) {

                    htmlText = "<font color='#FF0000'>On Hold</font>";

                }else if (status.equalsIgnoreCase("4")) {

                    htmlText = "<font color='#FF6F00'>Rejected</font>";

                }

                orderStatusTV.setText(Html.fromHtml("Status - "+ htmlText));




            }

            // A tap reports pos, the position at bind time, so the receiver gets an index into the
            // list rather than the item itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    totalOrderQtyQuoteClickListener.onClickQuote(pos);
                }
            });
        }
    }
}
