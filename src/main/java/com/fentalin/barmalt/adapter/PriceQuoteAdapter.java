/*
 * Shows one editable row per product parameter and keeps what the user types in a parallel list of
 * edit models at the same positions. Each row is set up by parameter type. Type "1" rows are not
 * focusable and pass taps to the listener as a dropdown request. Type "2" rows take numbers with a
 * length cap and a min–max label, and type "3" rows take capitalised text of up to 60 characters.
 * Each holder's text watcher writes changes into the edit model for its adapter position and marks
 * it valid or not. The errorShow flag puts an error on the first empty required row bound.
 */
package com.fentalin.barmalt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.interfaces.OnPriceQuoteListener;
import com.fentalin.model.EditModel;
import com.fentalin.model.productdetail.ProductParameterDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PriceQuoteAdapter extends RecyclerView.Adapter<PriceQuoteAdapter.PriceQuoteViewHolder> {

    /**
     * Read at the same index as editModelArrayList, so that list must hold at least as many
     * entries, in the same order.
     */
    List<ProductParameterDataItem> productParameterData;
    Context context;
    OnPriceQuoteListener onPriceQuoteListener;
    ArrayList<EditModel> editModelArrayList;
    /**
     * Used once: it is set when the adapter is built and cleared after the first row that gets a
     * required-field error, so only that row is marked and focused.
     */
    boolean errorShow;
    /**
     * One instance is shared by every number and text row and is built once in the constructor.
     */
    InputFilter filter;
    public PriceQuoteAdapter(Context context,List<ProductParameterDataItem> productParameterData,OnPriceQuoteListener onPriceQuoteListener,ArrayList<EditModel> editModelArrayList,boolean errorShow) {
        this.context = context;
        this.productParameterData=productParameterData;
        this.onPriceQuoteListener=onPriceQuoteListener;
        this.editModelArrayList=editModelArrayList;
        this.errorShow=errorShow;
        // Whitespace becomes a space; anything other than letters and digits is dropped
        filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Goes character by character, so pasting "ab c" inserts "ab c" and pasting "a-b"
                // inserts "ab".
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        kept.append(' ');
                    } else if (Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                        kept.append(source.charAt(i));
                    }
                }
                // Returning null tells the framework to keep the source as typed. A replacement is
                // returned only when a character was dropped or a tab or newline became a space.
                return kept.toString().equals(source.subSequence(start, end).toString()) ? null : kept;
            }
        };
    }

    @NonNull
    @Override
    public PriceQuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView can add it itself with the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.price_quote_item_layout, parent, false);
        return new PriceQuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceQuoteViewHolder holder, int position) {
        ProductParameterDataItem priceQuoteData = productParameterData.get(position);
        holder.editTextLayout.setHint(priceQuoteData.getParameterName());
        // A reused holder still has the filters, range label and error of the row it showed
        // before; none of them applies to this row.
        holder.editTextItem.setFilters(new InputFilter[0]);
        holder.textViewItem.setText(null);
        holder.editTextItem.setError(null);
        // Restores the value kept for this position; setText also runs the holder's text watcher.
        holder.editTextItem.setText(editModelArrayList.get(position).getEditTextTextValue());

        // Type "1" is a picker: the field only shows a chosen value, so it cannot take focus and a
        // tap passes this row's position to setDropDownDataOfSpinner.
        if (priceQuoteData.getParameterType().equalsIgnoreCase("1")) {

            if(priceQuoteData.getIsRequired().equalsIgnoreCase("1")){
                if(errorShow){
                    if(TextUtils.isEmpty(editModelArrayList.get(position).getEditTextTextValue())){
                        holder.editTextItem.setError("Please select "+priceQuoteData.getParameterName());
                        holder.editTextItem.requestFocus();
                        // Later rows bind with no error even when they are also required and
                        // empty, because only the constructor sets this flag.
                        errorShow=false;
                    }
                }


            }
            holder.editTextItem.setFocusable(false);
            holder.editTextItem.setOnClickListener(new View.OnClickListener() {
                // Copies the bound position into the listener, so a tap reports the row this
                // holder was last bound to; a new listener replaces it on each bind.
                int itemPosition=position;
                @Override
                public void onClick(View view) {

                    onPriceQuoteListener.setDropDownDataOfSpinner(itemPosition);
                }
            });
        } else {
            holder.editTextItem.setFocusable(true);
            // A holder reused from a picker row has lost touch focus and still opens its dropdown.
            holder.editTextItem.setFocusableInTouchMode(true);
            // Drops a picker listener left from an earlier bind, so typing into this row does not
            // request a dropdown.
            holder.editTextItem.setOnClickListener(null);
            if(priceQuoteData.getIsRequired().equalsIgnoreCase("1")){
                if(errorShow){
                    if(TextUtils.isEmpty(editModelArrayList.get(position).getEditTextTextValue())){
                        holder.editTextItem.setError("Please enter "+priceQuoteData.getParameterName());
                        holder.editTextItem.requestFocus();
                        errorShow=false;
                    }
                }
            }


            // Type "2" is numeric. With a minimum set, the length cap is the digit count of the
            // maximum: max "100" allows three digits, so "999" can still be typed and is then
            // caught by the range check. Without a minimum the cap is 5.
            if (priceQuoteData.getParameterType().equalsIgnoreCase("2")) {
                holder.editTextItem.setInputType(InputType.TYPE_CLASS_NUMBER);
                if (!TextUtils.isEmpty(priceQuoteData.getParameterMinValue())) {
                    String minValue = priceQuoteData.getParameterMinValue();
                    String maxValue = priceQuoteData.getParameterMaxValue();
                    Log.i("TAG", "onBindViewHolder: " + maxValue.length());
                    holder.editTextItem.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxValue.length())});
                    // Percentage parameters put % on both bounds, e.g. (0% - 50%).
                    if (!priceQuoteData.getIsPercentage().equalsIgnoreCase("1")) {
                        holder.textViewItem.setText("(" + minValue + " - " + maxValue + ")");
                    } else {
                        holder.textViewItem.setText("(" + minValue + "% - " + maxValue + "%)");
                    }
                }else {
                    holder.editTextItem.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(5)});
                }


            } else if (priceQuoteData.getParameterType().equalsIgnoreCase("3")) {
                // Type "3" is free text of up to 60 letters, digits and spaces, with the start of
                // each sentence capitalised.
                holder.editTextItem.setFocusable(true);
                holder.editTextItem.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                holder.editTextItem.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(60)});

            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the parameter list only, not the edit model list.
        return productParameterData.size();
    }


    /**
     * Inner, non-static class, so its watcher can reach the adapter's lists.
     */
    public class PriceQuoteViewHolder extends RecyclerView.ViewHolder {
        //ButterKnife View Binding
        @BindView(R.id.editTextItem)
        EditText editTextItem;
        @BindView(R.id.editTextLayout)
        TextInputLayout editTextLayout;
        @BindView(R.id.textViewItem)
        TextView textViewItem;

        public PriceQuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Added once per holder at creation, not per bind, so one watcher serves every row the
            // holder later shows and finds that row through getAdapterPosition on each change.
            editTextItem.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                   // Stores the whole current text on every change, so the edit model matches the
                   // field.
                   editModelArrayList.get(getAdapterPosition()).setEditTextTextValue(editTextItem.getText().toString());
                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    Log.i("TAG", "onTextChanged: "+productParameterData.get(getAdapterPosition()).getParameterMinValue());
                    Log.i("TAG", "onTextChanged: "+editTextItem.getText().toString().trim());
                    // The range check runs only when the parameter has a minimum, and both bounds
                    // are parsed as ints. With min 10 and max 50, input 60 sets an error, focuses
                    // the field and marks it invalid, while 25 marks it valid.
                    String minValue=productParameterData.get(getAdapterPosition()).getParameterMinValue();
                    String maxValue=productParameterData.get(getAdapterPosition()).getParameterMaxValue();
                    String edttextvalue=editTextItem.getText().toString().trim();

                    if(!TextUtils.isEmpty(minValue)){
                        int min=Integer.parseInt(minValue);
                        int max=Integer.parseInt(maxValue);


                        if(!TextUtils.isEmpty(edttextvalue)){
                            int value=Integer.parseInt(edttextvalue);
                            Log.i("TAG", "afterTextChanged: "+value);
                            if(value>=min && value<=max){
                                editModelArrayList.get(getAdapterPosition()).setFieldValid(true);
                            }else {
                                editTextItem.setError("Not in the given range");
                                editTextItem.requestFocus();
                                editModelArrayList.get(getAdapterPosition()).setFieldValid(false);
                            }

                        }else {
                            // An emptied field with a range is marked invalid but shows no error
                            // text.
                            editModelArrayList.get(getAdapterPosition()).setFieldValid(false);
                        }

                    }else {
                        // Without a range, any non-empty text is valid and empty text is invalid.
                        if(!TextUtils.isEmpty(edttextvalue)){
                            editModelArrayList.get(getAdapterPosition()).setFieldValid(true);
                        }else if(TextUtils.isEmpty(edttextvalue)){
                            editModelArrayList.get(getAdapterPosition()).setFieldValid(false);
                        }
                    }

                }
            });
        }
    }
}
