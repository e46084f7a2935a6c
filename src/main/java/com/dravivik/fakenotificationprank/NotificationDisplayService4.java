/*
 * Posts one high-priority fake message notification each time it is started, then stops. The
 * notification offers three ways back into the app, each tagged with ID 18 under
 * NOTIFICATION_ID_KEY4: tapping the body opens MainActivity, and Dismiss starts ShowToastService4.
 * Reply sends inline text to DirectReplyReceiveService4 on API 24 and later, or opens MainActivity
 * on older releases. Those receivers use the tagged ID to cancel or replace this notification.
 */
package com.dravivik.fakenotificationprank;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

public class NotificationDisplayService4 extends Service {
    /**
     * Serves as both the notification ID and the MainActivity PendingIntent request code. It must
     * differ from NotificationDisplayService2's 17, or the two notifications would replace each
     * other and their MainActivity intents would resolve to one PendingIntent keeping the first
     * one's extras.
     */
    final int NOTIFICATION_ID4 = 18;
    public NotificationDisplayService4() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        displayNotification4("Angela Merkel", "Yes, we can do this!");
        // The notification is posted synchronously above, so the service can end as soon as this
        // command returns.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    private void displayNotification4(String title4, String text4){
        Intent notificationIntent4 = new Intent(this, MainActivity.class);
        notificationIntent4.putExtra(getString(R.string.NOTIFICATION_ID_KEY4), NOTIFICATION_ID4);
        PendingIntent notificationPendingIntent4 = PendingIntent.getActivity(this ,NOTIFICATION_ID4, notificationIntent4, 0);
        Intent showToastIntent4 = new Intent(this,ShowToastService4.class);
        showToastIntent4.putExtra(getString(R.string.NOTIFICATION_ID_KEY4),NOTIFICATION_ID4);
        // Request code 2 also appears in NotificationDisplayService2; the PendingIntents stay
        // separate because their target service classes differ.
        PendingIntent showToastPendingIntent4 = PendingIntent.getService(
                this,
                2,
                showToastIntent4,
                0
        );
        // The pattern {0,300,300,300} means no delay, vibrate 300 ms, pause 300 ms, vibrate 300
        // ms; the light blinks blue for 1000 ms on and 5000 ms off.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setContentTitle(title4)
                .setContentText(text4)
                .setSmallIcon(R.drawable.ic_action_notification)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setVibrate(new long[]{0,300,300,300})
                .setLights(Color.BLUE, 1000, 5000)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(notificationPendingIntent4)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text4))
                .addAction(new NotificationCompat.Action.Builder(R.drawable.ic_action_notification, "Dismiss", showToastPendingIntent4).build())
                .addAction(generateDirectReplyAction4());
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Reusing the fixed ID replaces any earlier copy instead of stacking another.
        notificationManager.notify(NOTIFICATION_ID4, notification.build());

    }

    private NotificationCompat.Action generateDirectReplyAction4(){
        NotificationCompat.Action directReplyAction4;

        // Inline reply is only offered from API 24; older releases get a plain Reply button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Intent directReplyIntent4 = new Intent(this, DirectReplyReceiveService4.class);
            directReplyIntent4.putExtra(getString(R.string.NOTIFICATION_ID_KEY4), NOTIFICATION_ID4);
            PendingIntent directReplyPendingIntent4 = PendingIntent.getService(this, 4, directReplyIntent4, 0);
            // This key must match the one DirectReplyReceiveService4 reads the reply text with.
            RemoteInput remoteInput4 = new RemoteInput.Builder(getString(R.string.DIRECT_REPLY_RESULT_KEY4))
                    .setLabel("Enter your message...")
                    .build();
            directReplyAction4 = new NotificationCompat.Action.Builder(R.drawable.ic_action_reply, "Reply", directReplyPendingIntent4)
                    .addRemoteInput(remoteInput4)
                    .build();
        }
        else {
            // Matches the content intent exactly, including request code 18, so it resolves to the
            // same PendingIntent and opens MainActivity, which cancels the notification.
            Intent notificationIntent4 = new Intent(this, MainActivity.class);
            notificationIntent4.putExtra(getString(R.string.NOTIFICATION_ID_KEY4),NOTIFICATION_ID4);
            PendingIntent notificationPendingIntent4 = PendingIntent.getActivity(this, NOTIFICATION_ID4, notificationIntent4, 0);
            directReplyAction4 = new NotificationCompat.Action.Builder(R.drawable.ic_action_reply, "Reply", notificationPendingIntent4)
                    .build();
        }
        return directReplyAction4;
    }

}
