package com.dravivik.fakenotificationprank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Android's part around the app under Robolectric: opens MainActivity, runs the services it
 * asks for, and taps or replies to what it posts.
 */
final class AppHost {
    private AppHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Opens MainActivity, presses the button and runs the service it starts. */
    static Service press(int buttonId) throws Exception {
        open(new Intent(app(), MainActivity.class)).findViewById(buttonId).performClick();
        return runStartedService();
    }

    /** Runs the service the app asked for last, as Android would. */
    static Service runStartedService() throws Exception {
        // Takes the oldest queued start and removes it. With nothing queued, run fails on a null
        // intent, so every click or action send needs exactly one call.
        return run(shadowOf(app()).getNextStartedService());
    }

    static Service run(Intent intent) throws Exception {
        Class<? extends Service> service =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        // Create runs before startCommand, in the same order Android uses. Flags are 0 and startId
        // is 1, which is a first start with no redelivery.
        return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
    }

    static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static Notification posted(int id) {
        return shadowOf(notificationManager()).getNotification(id);
    }

    /** Taps the notification: sends its content intent and opens the activity it starts. */
    static void tap(int id) throws Exception {
        posted(id).contentIntent.send();
        // Sending only records the activity start, so it is opened here to make MainActivity run
        // on the tapped intent.
        open(shadowOf(app()).getNextStartedActivity());
    }

    static Notification.Action action(int id, String title) {
        // Fails with a NullPointerException rather than the AssertionError if the notification is
        // gone or has no actions.
        for (Notification.Action action : posted(id).actions) {
            // action.title is a CharSequence, so equals against a String could fail where the text
            // matches.
            if (title.contentEquals(action.title)) {
                return action;
            }
        }
        throw new AssertionError("no action " + title + " on notification " + id);
    }

    /** Types the text into the Reply action of the notification and sends it inline. */
    static void reply(int id, String text) throws Exception {
        Notification.Action reply = action(id, "Reply");
        // The fill-in intent adds the typed result to the action's intent, and the service it
        // starts is then run.
        reply.actionIntent.send(app(), 0, withReply(new Intent(), reply.getRemoteInputs(), text));
        runStartedService();
    }

    static Intent withReply(Intent intent, RemoteInput[] inputs, String text) {
        Bundle results = new Bundle();
        // Only the first input gets the text. The Reply actions here carry one each.
        results.putCharSequence(inputs[0].getResultKey(), text);
        RemoteInput.addResultsToIntent(inputs, intent, results);
        return intent;
    }
}
