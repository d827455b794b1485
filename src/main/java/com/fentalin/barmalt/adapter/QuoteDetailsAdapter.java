/*
 * Displays the saved parameters of a quote read-only, using the price-quote row layout. Each row
 * shows the parameter name as the hint and the stored value in an unfocusable field. When the
 * parameter has a minimum, the row also shows its min–max range, with % marks for percentages.
 * There is no listener and no edit model, so nothing typed or tapped goes back to the data.
 */
package com.fentalin.barmalt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.barmalt.R;
import com.fentalin.model.quotedetail.QuoteDetailParameterDataItem;

import java.util.List;

public class QuoteDetailsAdapter extends RecyclerView.Adapter<QuoteDetailsAdapter.QuoteDetailsViewHolder> {

    /**
     * Rows are read from this list by position, and getItemCount follows its size.
     */
    List<QuoteDetailParameterDataItem> productParameterData;
    Context context;

    public QuoteDetailsAdapter(Context context,List<QuoteDetailParameterDataItem> productParameterData)
    {
        this.context = context;
        this.productParameterData=productParameterData;
    }

    @NonNull
    @Override
    public QuoteDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the layout with the price-quote list, so the three bound view ids must exist in
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.price_quote_item_layout, parent, false);
        return new QuoteDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteDetailsViewHolder holder, int position) {
        QuoteDetailParameterDataItem quoteDetailParameterDataItem = productParameterData.get(position);
        holder.editTextLayout.setHint(quoteDetailParameterDataItem.getProductParameterName());
        // The hint, value, focus and range visibility are all set on every bind, so a recycled
        // holder keeps nothing from an earlier row.
        holder.editTextItem.setText(quoteDetailParameterDataItem.getParameterValue());

        // Cannot take focus, so the value can be read but not edited.
        holder.editTextItem.setFocusable(false);
        // A range shows only when a minimum is present, with both bounds printed as given: min "5"
        // and max "20" give (5 - 20), or (5% - 20%) for a percentage. Otherwise the label is
        // hidden, so a recycled holder shows no stale range.
        if(!TextUtils.isEmpty(quoteDetailParameterDataItem.getParameterMinValue()))
        {
            String minValue=quoteDetailParameterDataItem.getParameterMinValue();
            String maxValue=quoteDetailParameterDataItem.getParameterMaxValue();
            holder.textViewItem.setVisibility(View.VISIBLE);
            if(!quoteDetailParameterDataItem.getProductIsPercentage().equalsIgnoreCase("1")){
                holder.textViewItem.setText("("+minValue+" - "+maxValue+")");
            }else {
                holder.textViewItem.setText("("+minValue+"% - "+maxValue+"%)");
            }
        }else {
            holder.textViewItem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return productParameterData.size();
    }




    /**
     * Holds the three views bound by ButterKnife in the constructor; unlike the price-quote holder
     * it has no text watcher.
     */
    public class QuoteDetailsViewHolder extends RecyclerView.ViewHolder {
        //ButterKnife View Binding
        @BindView(R.id.editTextItem)
        EditText editTextItem;
        @BindView(R.id.editTextLayout)
        TextInputLayout editTextLayout;
        @BindView(R.id.textViewItem)
        TextView textViewItem;

        public QuoteDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
