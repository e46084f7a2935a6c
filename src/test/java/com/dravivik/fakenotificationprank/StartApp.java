package com.dravivik.fakenotificationprank;

import static com.dravivik.fakenotificationprank.AppHost.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on these machines, which have no device: Robolectric launches MainActivity,
 * presses each of its buttons and prints the notifications that they post.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = open(new Intent(app(), MainActivity.class));
        System.out.println("Opened " + activity.getTitle());
        for (int id : new int[]{R.id.button, R.id.button2, R.id.button3}) {
            Button button = activity.findViewById(id);
            System.out.println("Pressed \"" + button.getText() + "\"");
            button.performClick();
            // The click only records the start. Running the service is what posts the
            // notification, and it drains the queue before the next click.
            runStartedService();
        }
        for (Notification notification : shadowOf(notificationManager()).getAllNotifications()) {
            System.out.print("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            // The first button's notification has no actions, so actions is null there.
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                System.out.print(" [" + action.title + "]");
            }
            System.out.println();
        }
    }
}
