/*
 * Shows registered users in a RecyclerView, one row per list item, with name, mobile number, email
 * and a coloured approval status. onCreateViewHolder inflates a row whose holder fills its four
 * TextViews through ButterKnife. onBindViewHolder then fills them from the item at that position
 * and attaches a click handler. The handler passes that user's master code to
 * OnRegisteredUsersClickListener. The adapter keeps the list reference it was given, and
 * getItemCount reads its size on each call.
 */
package com.fentalin.barmalt.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.barmalt.R;
import com.fentalin.barmalt.interfaces.OnRegisteredUsersClickListener;
import com.fentalin.model.registeredusers.RegisteredUserDataItem;

import java.util.List;

public class RegisteredUserListAdapter extends RecyclerView.Adapter<RegisteredUserListAdapter.UserListViewHolder> {

    Context context;
    List<RegisteredUserDataItem> registeredUserDataItems;

    OnRegisteredUsersClickListener onRegisteredUsersClickListener;

    public RegisteredUserListAdapter(Context context, List<RegisteredUserDataItem> registeredUserDataItems, OnRegisteredUsersClickListener onRegisteredUsersClickListener) {
        this.context = context;
        this.registeredUserDataItems = registeredUserDataItems;
        this.onRegisteredUsersClickListener = onRegisteredUsersClickListener;
    }

    @NonNull
    @Override
    public UserListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which then adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.users_item_layout,viewGroup,false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListViewHolder viewHolder, int position) {

        viewHolder.userNameTV.setText(registeredUserDataItems.get(position).getUserMasterName());
        viewHolder.mobileNoTV.setText(registeredUserDataItems.get(position).getUserMobileNo());
        viewHolder.emailTV.setText(registeredUserDataItems.get(position).getEmailID());

        String htmlText = null;

        // The code is a string, compared case-insensitively against digit strings, so only exact
        // "1" to "4" pick a colour.
        String approvedStatus = registeredUserDataItems.get(position).getApprovedStatusCode();

        // Codes "1" and "4" share the #FF0000 font, "2" uses #006400 and "3" uses #FF6F00. The
        // shown words always come from the item's own status text. For example, code "2" with text
        // T becomes <font color='#006400'>T</font>.
        if (approvedStatus.equalsIgnoreCase("1")) {

            htmlText = "<font color='#FF0000'>"+ registeredUserDataItems.get(position).getApprovedStatusCodeText()+"</font>";

        }else if (approvedStatus.equalsIgnoreCase("2")) {

            htmlText = "<font color='#006400'>"+ registeredUserDataItems.get(position).getApprovedStatusCodeText()+"</font>";

        }else if (approvedStatus.equalsIgnoreCase("4")) {

            htmlText = "<font color='#FF0000'>"+ registeredUserDataItems.get(position).getApprovedStatusCodeText()+"</font>";

        }else if (approvedStatus.equalsIgnoreCase("3")) {

            htmlText = "<font color='#FF6F00'>"+ registeredUserDataItems.get(position).getApprovedStatusCodeText()+"</font>";

        }


        // Html.fromHtml turns the font tag into a coloured span, so only the status text takes the
        // colour.
        viewHolder.statusTV.setText(Html.fromHtml(htmlText));



        // A new listener replaces the old one on every bind, so a recycled row reports the user at
        // the position it was most recently bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onRegisteredUsersClickListener.onClickRegisteredUser(registeredUserDataItems.get(position).getUserMasterCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return registeredUserDataItems.size();
    }


    /**
     * The constructor fills the fields through ButterKnife.bind, so they are ready as soon as
     * onCreateViewHolder returns the holder.
     */
    public class UserListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userNameTV)
        TextView userNameTV;
        @BindView(R.id.mobileNoTV)
        TextView mobileNoTV;
        @BindView(R.id.emailTV)
        TextView emailTV;
        @BindView(R.id.statusTV)
        TextView statusTV;
        public UserListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
