/*
 * Tests the launch path and the home screen's two kinds of tap. The splash is watched in real time
 * until it hands over to Activity_Start, and the home screen built from that intent must start
 * Notification_Service with "yes". A splash that is paused must hand over nothing. The gallery
 * button must open GalleryActivity, and a grid item must open the store page of the package at the
 * same index in APPS.
 */
package com.syteno.girls.hairstyle.photo.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app's start: the splash hands over to Activity_Start, which starts the promotion. */
    @Test
    public void splashOpensStartScreen() throws Exception {
        SP_Activity splash = Robolectric.buildActivity(SP_Activity.class).create().start().get();
        ShadowActivity shadow = shadowOf(splash);
        Intent next = null;
        // Polls every 100 ms for up to about ten seconds, because the hand-over does not happen
        // during create and start.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(Activity_Start.class.getName(), next.getComponent().getClassName());
        // The splash finishes as it hands over, so Back cannot return to it.
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so the home screen sees the same extras it
        // would at launch.
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class, next).setup().get();
        Intent service = shadowOf(start).getNextStartedService();
        assertEquals(Notification_Service.class.getName(), service.getComponent().getClassName());
        assertEquals("yes", service.getStringExtra("extra"));
    }

    @Test
    public void leavingSplashStopsHandOver() throws Exception {
        SP_Activity splash = Robolectric.buildActivity(SP_Activity.class).setup().pause().get();
        // Waits 3.5 s in real time; during that time the paused splash must start nothing.
        Thread.sleep(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void galleryButtonOpensGallery() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        start.findViewById(R.id.gallery).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridItemOpensItsStorePage() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        RecyclerView list = start.findViewById(R.id.list);
        // Lays the grid out so view holders exist for the clicks below.
        GalleryTest.layout(list);
        // The grid shows one item per icon.
        assertEquals(Activity_Start.ICONS.length, list.getAdapter().getItemCount());

        // performClick on the item view, not a touch gesture, is enough to reach the home screen's
        // tap handler.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent first = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.syteno.casual.mensuit.photo.changer",
                first.getDataString());

        // Position 4 checks the index mapping beyond the first entry: it opens the fifth package
        // in APPS.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.syteno.man.hairstyle.photo.editor2017",
                shadowOf(start).getNextStartedActivity().getDataString());
    }
}
