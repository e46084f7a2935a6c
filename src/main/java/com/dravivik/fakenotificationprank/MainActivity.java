/*
 * Shows three buttons, each starting a service that posts one fake notification, and cancels a
 * notification when the activity is opened from one. The notification services put their
 * notification ID into the launch intent under a per-service key. onCreate checks each key in turn
 * and cancels whatever ID it finds, so a plain launch without those extras cancels nothing.
 */
package com.dravivik.fakenotificationprank;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {
    Button btnNotification, btnNotification2, btnNotification4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each key is checked separately, so a launch intent carrying several IDs would cancel
        // each of those notifications.
        if (getIntent().hasExtra(getString(R.string.NOTIFICATION_ID_KEY))){
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(getIntent().getIntExtra(getString(R.string.NOTIFICATION_ID_KEY), 0));
        }
        // Tapping the notification body already auto-cancels it, but on releases before API 24 the
        // Reply fallback also opens this activity, and action taps do not auto-cancel, so this
        // cancel is what removes the notification there.
        if (getIntent().hasExtra(getString(R.string.NOTIFICATION_ID_KEY2))){
            NotificationManager notificationManager2 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager2.cancel(getIntent().getIntExtra(getString(R.string.NOTIFICATION_ID_KEY2), 0));
        }
        if (getIntent().hasExtra(getString(R.string.NOTIFICATION_ID_KEY4))){
            NotificationManager notificationManager4 = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager4.cancel(getIntent().getIntExtra(getString(R.string.NOTIFICATION_ID_KEY4), 0));
      }

        // button3 starts NotificationDisplayService4, button2 NotificationDisplayService2 and
        // button NotificationDisplayService; repeated taps on button2 or button3 repost under a
        // fixed ID rather than adding notifications.
        btnNotification4 = (Button) findViewById(R.id.button3);
        btnNotification4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startNotificationServiceIntent4 = new Intent(MainActivity.this, NotificationDisplayService4.class);
                startService(startNotificationServiceIntent4);
            }
        });


        btnNotification2 = (Button) findViewById(R.id.button2);
        btnNotification2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startNotificationServiceIntent2 = new Intent(MainActivity.this, NotificationDisplayService2.class);
                startService(startNotificationServiceIntent2);
            }
        });


        btnNotification = (Button) findViewById(R.id.button);
        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startNotificationServiceIntent = new Intent(MainActivity.this, NotificationDisplayService.class);
                startService(startNotificationServiceIntent);
            }
        });


    }

}
