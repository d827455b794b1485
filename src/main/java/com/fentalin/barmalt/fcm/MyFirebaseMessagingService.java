/*
 * Turns incoming Firebase data messages into system notifications that open MainActivity with the
 * message attached. onMessageReceived reads the "type" key and copies title, notify_id and message
 * into a NotificationListData, and for image messages it also adds the URLs parsed from "icon".
 * sendNotification then uses a big-picture layout when there is at least one attachment and a
 * big-text layout when there is none. getBitmapfromUrl downloads the first attachment for the
 * picture within that same call. The notify_id value is parsed as an integer and serves as both
 * the notification id and the PendingIntent request code.
 */
package com.fentalin.barmalt.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.barmalt.R;
import com.fentalin.barmalt.activity.MainActivity;
import com.fentalin.barmalt.receiver.FcmBroadcastReceiver;
import com.fentalin.barmalt.util.Singleton;
import com.fentalin.model.notificationmodel.NotificationListData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private SharedPreferences.Editor editor;
    Bitmap image;
    SharedPreferences sharedPreference;
    private SharedPreferences.Editor editor1;
    SharedPreferences sharedPreferences1;

    /**
     * These are overwritten on every sendNotification call, so they carry no state from one
     * message to the next.
     */
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    Uri defaultSoundUri;


    @Override

    public void onNewToken(String s) {
        super.onNewToken(s);

        Log.i(TAG, "onNewToken: "+s);
        // The refreshed registration token is passed to Singleton.saveDeviceToken along with this
        // service as the context.
        Singleton.getInstance().saveDeviceToken(this,s);
    }

//      Called when message is received.
    @Override
    public void onMessageReceived(RemoteMessage message) {

        Log.i(TAG, "onMessageReceived: " + message.getData());

        String type = message.getData().get("type");
        // "text" is matched without regard to case, but "image" must match exactly; a message of
        // any other type posts nothing.
        if (type.equalsIgnoreCase("text")) {

            NotificationListData notificationListData = new NotificationListData();

            notificationListData.setSubject(message.getData().get("title"));
            notificationListData.setNotificationCode(message.getData().get("notify_id"));
            notificationListData.setMessage(message.getData().get("message"));
            // An empty list sends sendNotification down its big-text branch.
            notificationListData.setAttachments(new ArrayList<>());
            sendNotification(notificationListData);

        } else if (type.equals("image")) {
            NotificationListData notificationListData = new NotificationListData();

            notificationListData.setSubject(message.getData().get("title"));
            notificationListData.setNotificationCode(message.getData().get("notify_id"));
            notificationListData.setMessage(message.getData().get("message"));

            String icons = message.getData().get("icon");
            icons = icons.replace("[", "");
            System.out.println(icons);
            icons = icons.replace("]", "");
            System.out.println(icons);
            String[] imgList = icons.split(",");
            // Arrays.asList returns a fixed-size view, so the values are copied into an ArrayList
            // that can be resized.
            List<String> imgList2 = new ArrayList<String>(Arrays.asList(imgList));

            // split always returns at least one element, even for an empty string, so get(0) has
            // an entry to read.
            Log.d(TAG, "onMessageReceived: " + imgList2.get(0));
            System.out.println(imgList2.toString());
            notificationListData.setAttachments(imgList2);
            sendNotification(notificationListData);
        }
    }



    private void sendNotification(NotificationListData notificationListData) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intent_notification_data",notificationListData);
        // notify_id must parse as an int. A later message with the same id replaces the
        // notification on screen, and because of FLAG_UPDATE_CURRENT it also replaces the extras
        // of the matching PendingIntent.
        int notificationId = Integer.parseInt(notificationListData.getNotificationCode());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Both branches post to "notify_001", so the channel must exist from Android O on.
        // Creating a channel that already exists with this id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notify_001";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }


        if (notificationListData.getAttachments().size() > 0) {
            Log.i(TAG, "sendNotification3: "+notificationListData.getMessage());
            // The download runs inside this call, and its result, which is null on any failure,
            // goes straight into BigPictureStyle.
            image = getBitmapfromUrl(notificationListData.getAttachments().get(0));
            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(notificationListData.getSubject())
                    .setContentText(notificationListData.getMessage())
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            mNotificationManager.notify(notificationId, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);
        }

        else
        {

            // This local builder shadows the field of the same name, which is left untouched in
            // this branch.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(),"notify_001");
            Intent resultIntent = new Intent(getApplicationContext(),MainActivity.class);
            resultIntent.putExtra("intent_notification_data",notificationListData);
            // Only this PendingIntent is attached in this branch. Its intent, unlike the one built
            // above, carries no FLAG_ACTIVITY_NEW_TASK.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(),notificationId,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(notificationListData.getMessage());

            bigTextStyle.setBigContentTitle(notificationListData.getSubject());

            bigTextStyle.setSummaryText("Notification");
            // When setDefaults is called twice, only the last call applies, so the notification
            // gets the sound and vibration defaults.
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.app_icon))
                    .setSmallIcon(R.drawable.app_icon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(notificationListData.getSubject())
                    .setContentIntent(resultPendingIntent)
                    .setContentText(notificationListData.getMessage())
                    .setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(bigTextStyle);
            // From Android O on, the channel's importance decides how the notification is shown.
            // Below O, the builder's priority decides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            }
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(notificationId, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            Log.i(TAG, "getBitmapfromUrl: "+imageUrl);

            // This removes the quote and backslash characters left over from the icon string and
            // encodes spaces as %20, so that URL accepts the address.
            imageUrl = imageUrl.replace("\"","").replace("\\","").replaceAll(" ","%20");
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not an image it can decode.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
