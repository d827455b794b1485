package com.fentalin.barmalt.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Push messages reach MyFirebaseMessagingService directly; the service uses this class only to
 * release a wake lock held for an intent, through the inherited completeWakefulIntent.
 */
public class FcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
