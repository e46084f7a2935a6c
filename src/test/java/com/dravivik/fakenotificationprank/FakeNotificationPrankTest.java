/*
 * Robolectric tests that drive the app through AppHost as Android would: press a button, run the
 * started service, then inspect, tap, reply to or dismiss what it posted. Buttons map to their own
 * services and notification IDs 16, 17 and 18, and most tests post several notifications to check
 * that acting on one leaves the others alone.
 */
package com.dravivik.fakenotificationprank;

import static com.dravivik.fakenotificationprank.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FakeNotificationPrankTest {

    @Test
    public void appOpensWithThreeButtonsEachStartingItsOwnService() {
        MainActivity activity = open(new Intent(app(), MainActivity.class));
        int[] buttons = {R.id.button, R.id.button2, R.id.button3};
        Class<?>[] services = {NotificationDisplayService.class, NotificationDisplayService2.class,
                NotificationDisplayService4.class};
        // Buttons and expected services pair by index; getNextStartedService takes one queued
        // intent per click, so each click is checked before the next.
        for (int i = 0; i < buttons.length; i++) {
            Button button = activity.findViewById(buttons[i]);
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().trim().isEmpty());
            button.performClick();
            Intent started = shadowOf(app()).getNextStartedService();
            assertEquals(services[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void firstButtonPostsItsNotification() throws Exception {
        // The service must call stopSelf, and its notification must still be there afterwards.
        assertTrue(shadowOf(press(R.id.button)).isStoppedBySelf());
        assertPosted(16, "Bill Gates", "Lunch tomorrow? My treat!", R.string.NOTIFICATION_ID_KEY);
    }

    @Test
    public void secondButtonPostsObamaWithReply() throws Exception {
        assertTrue(shadowOf(press(R.id.button2)).isStoppedBySelf());
        assertPosted(17, "Barack Obama", "Yes, we did it!", R.string.NOTIFICATION_ID_KEY2);
        // The Reply input must use this string resource as its result key; withReply stores the
        // typed text under that key.
        assertEquals(app().getString(R.string.DIRECT_REPLY_RESULT_KEY2),
                action(17, "Reply").getRemoteInputs()[0].getResultKey());
    }

    @Test
    public void thirdButtonPostsMerkelWithReply() throws Exception {
        assertTrue(shadowOf(press(R.id.button3)).isStoppedBySelf());
        assertPosted(18, "Angela Merkel", "Yes, we can do this!", R.string.NOTIFICATION_ID_KEY4);
        assertEquals(app().getString(R.string.DIRECT_REPLY_RESULT_KEY4),
                action(18, "Reply").getRemoteInputs()[0].getResultKey());
    }

    @Test
    public void replyToastsAndReplacesThatNotificationWithConfirmation() throws Exception {
        press(R.id.button2);
        press(R.id.button3);
        reply(17, "See you");
        assertEquals("See you", ShadowToast.getTextOfLatestToast());
        // ID 17 is replaced in place by a confirmation quoting the reply, while 18 keeps its
        // original text.
        assertText(17, "Message sent", "Sent message: See you");
        assertText(18, "Angela Merkel", "Yes, we can do this!");
        reply(18, "Danke");
        assertEquals("Danke", ShadowToast.getTextOfLatestToast());
        assertText(18, "Message sent", "Sent message: Danke");
    }

    @Test
    public void replyWithoutNotificationIdOnlyToasts() throws Exception {
        press(R.id.button2);
        RemoteInput[] inputs = action(17, "Reply").getRemoteInputs();
        notificationManager().cancelAll();
        // A fresh intent carries only the reply results and no notification ID extra, so the
        // service still toasts the text but must post nothing.
        run(withReply(new Intent(app(), DirectReplyReceiveService2.class), inputs, "Hi"));
        assertEquals("Hi", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void tapOpensAppWhichCancelsOnlyThatNotification() throws Exception {
        press(R.id.button);
        press(R.id.button2);
        press(R.id.button3);
        tap(18);
        assertNull(posted(18));
        assertNotNull(posted(17));
        tap(16);
        assertNull(posted(16));
        press(R.id.button3);
        reply(18, "Ok");
        // Notification 18 is now the reply confirmation; tapping it must still open the app and
        // cancel ID 18, so the confirmation needs a content intent too.
        tap(18);
        assertNull(posted(18));
        assertNotNull(posted(17));
        tap(17);
        assertNull(posted(17));
    }

    @Test
    public void dismissActionToastsAndCancelsOnlyItsNotification() throws Exception {
        press(R.id.button2);
        press(R.id.button3);
        action(17, "Dismiss").actionIntent.send();
        // The Dismiss action starts a service, which toasts a fixed text and cancels only its own
        // notification.
        runStartedService();
        assertEquals("Fake Notification Prank", ShadowToast.getTextOfLatestToast());
        assertNull(posted(17));
        assertNotNull(posted(18));
        action(18, "Dismiss").actionIntent.send();
        runStartedService();
        // Exactly two toasts, one per Dismiss; posting and pressing add none.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(posted(18));
    }

    private static void assertPosted(int id, String title, String text, int key) {
        assertText(id, title, text);
        Intent content = shadowOf(posted(id).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), content.getComponent().getClassName());
        // The default 0 never equals a posted ID, so a missing or misnamed extra fails.
        assertEquals(id, content.getIntExtra(app().getString(key), 0));
    }

    private static void assertText(int id, String title, String text) {
        Notification notification = posted(id);
        // A missing title or text gives null, and toString then throws, failing the test.
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
