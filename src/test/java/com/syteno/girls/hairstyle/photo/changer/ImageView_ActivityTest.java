/*
 * Tests the full-screen viewer against two PNGs written to the app's DCIM folder before each test.
 * Every viewer is opened with both paths, index 1 and a chosen "path", and its four buttons are
 * clicked by their position in the layout. Delete must remove the file, show a toast and return to
 * the gallery; if the file is missing, it must only show a toast. Share must open a chooser around
 * an ACTION_SEND that carries a content URI, a subject and the store text. Rate must open the
 * app's own store page, and Back must finish the viewer.
 */
package com.syteno.girls.hairstyle.photo.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageView_ActivityTest {

    /**
     * The widths are 4 and 7, so the width of the shown bitmap reveals which file was decoded.
     */
    private File first, second;

    @Before
    public void images() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Girls HairStyle Editor");
        first = GalleryTest.image(folder, "a.png", 4);
        second = GalleryTest.image(folder, "b.png", 7);
    }

    /**
     * "path" is set separately from the array, so a test can point it at a file that doesn't exist
     * while "position" stays 1.
     */
    private ImageView_Activity viewer(String path) {
        Intent intent = new Intent().putExtra("filepath", new String[]{first.getPath(), second.getPath()})
                .putExtra("position", 1).putExtra("path", path);
        return Robolectric.buildActivity(ImageView_Activity.class, intent).setup().get();
    }

    /** Delete, Share, Rate and Back, in the layout's order, clicked as the user does. */
    private static void click(ImageView_Activity viewer, int button) {
        // Reaches the button row as the second child of the image's parent, so it depends on the
        // layout's order. button is an index from 0 to 3.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) viewer.findViewById(R.id.full_image_view).getParent()).getChildAt(1);
        buttons.getChildAt(button).performClick();
    }

    @Test
    public void showsImageAtPosition() {
        ImageView image = viewer(second.getPath()).findViewById(R.id.full_image_view);
        // A width of 7 proves that the second file is the one shown.
        assertEquals(7, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void deleteRemovesFileAndReturnsToGallery() {
        ImageView_Activity viewer = viewer(second.getPath());
        click(viewer, 0);
        // The file must be gone from disk, not just from the screen.
        assertFalse(second.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteOfMissingFileOnlyToasts() {
        // gone.png is never written, so the delete has nothing to remove.
        ImageView_Activity viewer = viewer(new File(first.getParent(), "gone.png").getPath());
        click(viewer, 0);
        assertEquals("File no deleted", ShadowToast.getTextOfLatestToast());
        // A failed delete starts no activity and keeps the viewer open.
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void shareSendsImageAndRecommendation() {
        ImageView_Activity viewer = viewer(second.getPath());
        click(viewer, 1);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The image is shared through a content URI.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("Girls HairStyle Editor", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked, so any wording can come before the app's store
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "details?id=com.syteno.girls.hairstyle.photo.changer"));
    }

    @Test
    public void rateOpensOwnStorePageAndBackFinishes() {
        ImageView_Activity viewer = viewer(second.getPath());
        click(viewer, 2);
        Intent rate = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.syteno.girls.hairstyle.photo.changer",
                rate.getDataString());
        // Rate leaves the viewer open, so Back can then be clicked on the same instance.
        assertFalse(viewer.isFinishing());
        click(viewer, 3);
        assertTrue(viewer.isFinishing());
    }
}
