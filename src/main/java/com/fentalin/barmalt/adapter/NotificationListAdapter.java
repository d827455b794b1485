/*
 * Lists notifications in a RecyclerView, one swipeable row per NotificationListData in the list
 * passed in. Binding fills the subject, the message and the formatted send time, colors the card
 * by the item's status, and loads the first attachment as the image. Tapping the front layout
 * opens NotificationDescriptionFragment in the activity's fragmentContainer, with the item as an
 * argument. Tapping the revealed delete layout hands the notification code to
 * NotificationDeleteLisstener. The adapter itself never removes items from its list.
 */
package com.fentalin.barmalt.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fentalin.barmalt.R;
import com.fentalin.barmalt.fragment.NotificationDescriptionFragment;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.model.notificationmodel.NotificationListData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder>{

    FragmentActivity activity;
    /**
     * Held by reference. After a delete callback, the owner must update this list and notify the
     * adapter for the row to go away.
     */
    private List<NotificationListData> notifications;
    NotificationDeleteLisstener notificationDeleteLisstener;

    public NotificationListAdapter(FragmentActivity activity, List<NotificationListData> notifications,NotificationDeleteLisstener notificationDeleteLisstener) {
        this.activity=activity;
        this.notifications=notifications;
        this.notificationDeleteLisstener=notificationDeleteLisstener;
        // Calls size() on the list, so the list must be non-null at construction.
        Log.i("TAG", "NotificationListAdapter: "+notifications.size());
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, leaving the RecyclerView to
        // attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_noti, parent, false);
        return new NotificationListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationListAdapter.ViewHolder holder, final int position) {
        Log.i("TAG", "NotificationTime: "+notifications.get(position).getSentOn());
        holder.textTitle.setText(notifications.get(position).getSubject());
        holder.textDesc.setText(notifications.get(position).getMessage());
        holder.notificationTime.setText(Singleton.getInstance().formatDateddMMyyyy(notifications.get(position).getSentOn()));
        // Status "2" gives a white card and any other status the notinotreadcolor resource. equals
        // is case-sensitive, and getStatus must be non-null.
        if (notifications.get(position).getStatus().equals("2"))
        {
            holder.cardView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.cardView.setBackgroundColor(activity.getResources().getColor(R.color.notinotreadcolor));
        }

        // getAttachments is called with no null check here and below, so it must return a list,
        // which may be empty.
        Log.i("TAG", "onClick: "+notifications.get(position).getAttachments().size());
        // Only the first attachment is used, and only when it is non-empty. The app icon shows as
        // a placeholder while Picasso loads it, and in place of a reused row's picture.
        Picasso.with(activity).cancelRequest(holder.image);
        holder.image.setImageResource(R.drawable.app_icon);
        if (notifications.get(position).getAttachments().size() > 0) {
            if (!TextUtils.isEmpty(notifications.get(position).getAttachments().get(0))) {
                Picasso.with(activity)
                        .load(notifications.get(position).getAttachments().get(0))
                        .placeholder(R.drawable.app_icon)
                        .into(holder.image);
            }
        }

        // Each tap builds a new fragment and replaces the container's content. It adds the
        // transaction to the back stack so Back returns to this list. The item travels under the
        // "intent_notification_data" key as a Serializable.
        holder.frontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment=new NotificationDescriptionFragment();
                Bundle bundle=new Bundle();
                Log.i("TAG", "onClick1: "+notifications.get(position).getAttachments().size());
                bundle.putSerializable("intent_notification_data",notifications.get(position));
                fragment.setArguments(bundle);
                // commit runs asynchronously and throws if the activity has already saved its
                // state.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer,fragment).addToBackStack(null).commit();

            }
        });

        // Only the code is passed on. Removing the row and notifying the adapter are left to the
        // listener.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationDeleteLisstener.deleteNotification(notifications.get(position).getNotificationCode());
            }
        });


    }

    @Override
    public int getItemCount() {
        Log.e("nsize",String.valueOf(notifications.size()));
        return notifications.size();
    }

    /**
     * The fields are set by NotificationListAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout swipeLayout;
        @BindView(R.id.delete_layout)
        FrameLayout deleteLayout;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text_count_down)
        TextView textCountDown;
        @BindView(R.id.linear_count)
        LinearLayout linearCount;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;
        @BindView(R.id.notification_time)
        TextView notificationTime;
        @BindView(R.id.RelativeLayout1)
        RelativeLayout RelativeLayout1;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.front_layout)
        FrameLayout frontLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the adapter's owner. It receives the notification code of the row whose
     * delete area was tapped.
     */
    public interface NotificationDeleteLisstener{
        void deleteNotification(String notficode);
    }
}
