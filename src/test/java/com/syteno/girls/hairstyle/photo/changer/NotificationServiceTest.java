/*
 * Tests Notification_Service through a Robolectric ServiceController: the service is created with
 * "extra" set to "yes" or "no" and then sent start commands. Which promotion is drawn varies, and
 * some draws post nothing, so the helper repeats commands until a notification appears. The tests
 * then use its id to find the promoted app. Together they require that "yes" posts one
 * auto-cancelling notification linked to the matching store page, that "no" never posts, and that
 * a second post needs the service to be destroyed first.
 */
package com.syteno.girls.hairstyle.photo.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    /**
     * The shadow wraps the application's notification manager, which the service posts to, and
     * lets the tests count and read its notifications.
     */
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    private static ServiceController<Notification_Service> service(String extra) {
        return Robolectric.buildService(Notification_Service.class,
                new Intent().putExtra("extra", extra)).create();
    }

    /** Draws of 26 and 28 post nothing, so "yes" is sent again until one promotion is posted. */
    private void startUntilPosted(ServiceController<Notification_Service> controller) {
        // Each command gets a new start id i. The 200-try cap keeps the loop finite, and the
        // assert after it fails the test if no draw posted.
        for (int i = 0; i < 200 && notifications.size() == 0; i++) {
            controller.startCommand(0, i);
        }
        assertEquals(1, notifications.size());
    }

    @Test
    public void yesPostsOnePromotionWithItsStorePage() {
        startUntilPosted(service("yes"));
        Notification notification = notifications.getAllNotifications().get(0);
        // The notification id's index in this list selects the expected icon and store page; for
        // example, id 26 is index 8, the last entry of ICONS and APPS.
        int app = Arrays.asList(17, 18, 19, 20, 21, 22, 23, 24, 26).indexOf(
                notifications.getActiveNotifications()[0].getId());
        assertEquals(Activity_Start.ICONS[app], notification.getSmallIcon().getResId());
        assertFalse(notification.extras.getString(Notification.EXTRA_TITLE).isEmpty());
        assertFalse(notification.extras.getString(Notification.EXTRA_TEXT).isEmpty());
        Intent content = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, content.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + Activity_Start.APPS[app],
                content.getDataString());
        // Auto-cancel makes a tap on the notification dismiss it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void noPostsNothing() {
        ServiceController<Notification_Service> controller = service("no");
        // Fifty commands, each a fresh draw, must still post nothing when the extra is "no".
        for (int i = 0; i < 50; i++) {
            controller.startCommand(0, i);
        }
        assertEquals(0, notifications.size());
    }

    @Test
    public void yesPostsOnceUntilDestroyed() {
        ServiceController<Notification_Service> controller = service("yes");
        startUntilPosted(controller);
        // Clearing the first post makes sure any later post would show up, instead of being hidden
        // behind the same id.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        for (int i = 0; i < 50; i++) {
            controller.startCommand(0, i);
        }
        assertEquals(0, notifications.size());

        // Calling onDestroy on the same instance, without a new create, is enough to allow another
        // post.
        controller.get().onDestroy();
        startUntilPosted(controller);
    }
}
