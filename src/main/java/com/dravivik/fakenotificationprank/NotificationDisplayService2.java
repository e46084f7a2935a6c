/*
 * Posts one high-priority fake message notification each time it is started, then stops. The
 * notification offers three ways back into the app, each tagged with ID 17 under
 * NOTIFICATION_ID_KEY2: tapping the body opens MainActivity, and Dismiss starts ShowToastService2.
 * Reply sends inline text to DirectReplyReceiveService2 on API 24 and later, or opens MainActivity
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

public class NotificationDisplayService2 extends Service {
    /**
     * Serves as both the notification ID and the MainActivity PendingIntent request code. It must
     * differ from NotificationDisplayService4's 18, or the two notifications would replace each
     * other and their MainActivity intents would resolve to one PendingIntent keeping the first
     * one's extras.
     */
    final int NOTIFICATION_ID2 = 17;
    public NotificationDisplayService2() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        displayNotification2("Barack Obama", "Yes, we did it!");
        // The notification is posted synchronously above, so the service can end as soon as this
        // command returns.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    private void displayNotification2(String title2, String text2){
        Intent notificationIntent2 = new Intent(this, MainActivity.class);
        notificationIntent2.putExtra(getString(R.string.NOTIFICATION_ID_KEY2), NOTIFICATION_ID2);
        PendingIntent notificationPendingIntent2 = PendingIntent.getActivity(this ,NOTIFICATION_ID2, notificationIntent2, 0);
        Intent showToastIntent2 = new Intent(this,ShowToastService2.class);
        showToastIntent2.putExtra(getString(R.string.NOTIFICATION_ID_KEY2),NOTIFICATION_ID2);
        // Request code 2 also appears in NotificationDisplayService4; the PendingIntents stay
        // separate because their target service classes differ.
        PendingIntent showToastPendingIntent2 = PendingIntent.getService(
                this,
                2,
                showToastIntent2,
                0
        );
        // The pattern {0,300,300,300} means no delay, vibrate 300 ms, pause 300 ms, vibrate 300
        // ms; the light blinks blue for 1000 ms on and 5000 ms off.
        NotificationCompat.Builder notification2 = new NotificationCompat.Builder(this)
                .setContentTitle(title2)
                .setContentText(text2)
                .setSmallIcon(R.drawable.ic_action_notification)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setVibrate(new long[]{0,300,300,300})
                .setLights(Color.BLUE, 1000, 5000)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(notificationPendingIntent2)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text2))
                .addAction(new NotificationCompat.Action.Builder(R.drawable.ic_action_notification, "Dismiss", showToastPendingIntent2).build())
                .addAction(generateDirectReplyAction2());
        NotificationManager notificationManager2 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Reusing the fixed ID replaces any earlier copy instead of stacking another.
        notificationManager2.notify(NOTIFICATION_ID2, notification2.build());

    }

    private NotificationCompat.Action generateDirectReplyAction2(){
        NotificationCompat.Action directReplyAction2;

        // Inline reply is only offered from API 24; older releases get a plain Reply button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Intent directReplyIntent2 = new Intent(this, DirectReplyReceiveService2.class);
            directReplyIntent2.putExtra(getString(R.string.NOTIFICATION_ID_KEY2), NOTIFICATION_ID2);
            PendingIntent directReplyPendingIntent2 = PendingIntent.getService(this, 4, directReplyIntent2, 0);
            // This key must match the one DirectReplyReceiveService2 reads the reply text with.
            RemoteInput remoteInput2 = new RemoteInput.Builder(getString(R.string.DIRECT_REPLY_RESULT_KEY2))
                    .setLabel("Enter your message...")
                    .build();
            directReplyAction2 = new NotificationCompat.Action.Builder(R.drawable.ic_action_reply, "Reply", directReplyPendingIntent2)
                    .addRemoteInput(remoteInput2)
                    .build();
        }
        else {
            // Matches the content intent exactly, including request code 17, so it resolves to the
            // same PendingIntent and opens MainActivity, which cancels the notification.
            Intent notificationIntent2 = new Intent(this, MainActivity.class);
            notificationIntent2.putExtra(getString(R.string.NOTIFICATION_ID_KEY2),NOTIFICATION_ID2);
            PendingIntent notificationPendingIntent2 = PendingIntent.getActivity(this, NOTIFICATION_ID2, notificationIntent2, 0);
            directReplyAction2 = new NotificationCompat.Action.Builder(R.drawable.ic_action_reply, "Reply", notificationPendingIntent2)
                    .build();
        }
        return directReplyAction2;
    }

}
