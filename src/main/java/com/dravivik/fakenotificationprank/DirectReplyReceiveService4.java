/*
 * Handles the inline reply typed into the notification that NotificationDisplayService4 posts. It
 * reads the reply text from the remote-input results and shows it in a toast. When the start
 * intent carries the notification ID, it replaces that notification with a confirmation that
 * repeats the reply. All of this runs synchronously in one onStartCommand call, and the service
 * then stops itself, so nothing is kept between replies.
 */
package com.dravivik.fakenotificationprank;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

public class DirectReplyReceiveService4 extends Service {
    public DirectReplyReceiveService4() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Needs API 20 because it reads results through the framework RemoteInput class; the reply
     * action that NotificationDisplayService4 builds on API 24 and later is what starts it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Bundle directReplyInfo4 = RemoteInput.getResultsFromIntent(intent);
        // The key must match the one the RemoteInput was built with in
        // NotificationDisplayService4, or the lookup returns null.
        CharSequence message4 = directReplyInfo4.getCharSequence(getString(R.string.DIRECT_REPLY_RESULT_KEY4));

        Toast.makeText(this, message4, Toast.LENGTH_SHORT).show();

        if(intent.hasExtra(getString(R.string.NOTIFICATION_ID_KEY4))){
            int notificationID4 = intent.getIntExtra(getString(R.string.NOTIFICATION_ID_KEY4), 0);
            // Posting under the same ID replaces the original notification, so its Dismiss and
            // Reply actions vanish and the confirmation takes their place.
            displayConfirmNotification4("Message sent", "Sent message: " + message4, notificationID4);
        }
        // Everything above is synchronous, so stopping here ends the service once this command
        // returns.
        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }

    private void displayConfirmNotification4(String title, String text, int notificationId4){
        Intent notificationIntent4 = new Intent(this, MainActivity.class);
        notificationIntent4.putExtra(getString(R.string.NOTIFICATION_ID_KEY4), notificationId4);
        // Request code and intent match the tap intent of the original notification, so with flags
        // 0 the system may hand back that existing PendingIntent, whose extras carry the same ID
        // anyway.
        PendingIntent notificationPendingIntent4 = PendingIntent.getActivity(this, notificationId4, notificationIntent4, 0);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_action_notification)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(notificationPendingIntent4)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId4, notification.build());
    }
}
