/*
 * Posts one fixed high-priority notification each time the service starts, then stops the service.
 * Tapping it opens MainActivity with NOTIFICATION_ID under the NOTIFICATION_ID_KEY string, which
 * the tests show is how only this notification gets cancelled.
 */
package com.dravivik.fakenotificationprank;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

/**
 * Same flow as NotificationDisplayService2, with its own ID and key, and no reply or toast action.
 */
public class NotificationDisplayService extends Service {
    /**
     * Differs from the IDs used in NotificationDisplayService2 (17) and NotificationDisplayService4
     * (18) so the notifications can be shown and cancelled independently.
     */
    final int NOTIFICATION_ID = 16;
    public NotificationDisplayService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so any bindService call reaches this and
        // fails.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        displayNotification("Bill Gates", "Lunch tomorrow? My treat!");
        // Stopping right away leaves the notification up, since NotificationManager keeps it after
        // the service is gone.
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    private void displayNotification(String title, String text){
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra(getString(R.string.NOTIFICATION_ID_KEY), NOTIFICATION_ID);
        // PendingIntent matching ignores extras, so the ID doubles as request code to keep this
        // one apart from other MainActivity intents; flags 0 reuses an existing match unchanged.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, notificationIntent, 0);
        // Vibration pattern is 0 ms delay, 300 on, 300 off, 300 on; the light blinks blue 1 s on,
        // 5 s off.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_action_notification)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setVibrate(new long[]{0,300,300,300})
                .setLights(Color.BLUE, 1000, 5000)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(notificationPendingIntent)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification.build());
    }
}
