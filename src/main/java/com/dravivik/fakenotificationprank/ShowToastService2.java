package com.dravivik.fakenotificationprank;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

/**
 * Shows a toast and, when the intent carries a notification ID under NOTIFICATION_ID_KEY2, cancels
 * that notification.
 */
public class ShowToastService2 extends Service {
    public ShowToastService2() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
@Override
    public int onStartCommand(Intent intent2, int flags, int startId2){
    Toast.makeText(this, "Fake Notification Prank", Toast.LENGTH_SHORT).show();
        if (intent2.hasExtra(getString(R.string.NOTIFICATION_ID_KEY2))){
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(intent2.getIntExtra(getString(R.string.NOTIFICATION_ID_KEY2), 0));
        }
        // Stops right away since all work is done in this call.
        stopSelf();

return super.onStartCommand(intent2, flags, startId2);
}


}
