/*
 * Drives the gallery, the pager and DepthPageTransformer under Robolectric, using real PNG files
 * written to the emulated external storage. The helpers create images, force a full-screen layout
 * and send a down-up tap, draining the main looper each time so posted work finishes before the
 * asserts. The gallery test requires that every file in the app's DCIM folder, including its
 * subfolder, is listed in a three-column grid. It also requires that a tap finishes the gallery
 * and opens DetailActivity with the tapped position and the path list. The transformer test pins
 * alpha, offset and scale on both sides of the centre.
 */
package com.syteno.girls.hairstyle.photo.changer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Writes a PNG that is width pixels wide and 4 high, creating parent folders first. Distinct
     * widths let a test tell images apart after decoding, as the viewer test does with width 7.
     */
    static File image(File dir, String name, int width) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * RecyclerView and ViewPager create their children only after measure and layout, so tests
     * call this at a fixed 1080 by 1920 size before looking up items.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // Runs layout passes and messages queued on the main looper so children and started
        // intents exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as the user makes it: down and up at (x, y) in parent. */
    static void tap(View parent, float x, float y) {
        // Both events share one down time, as a single gesture must. The up follows 50 ms later,
        // so it reads as a tap and not a long press.
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryListsEveryFileAndTapOpensPager() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Girls HairStyle Editor");
        // Two files sit at the top of the folder and one sits in a subfolder, so the listing must
        // look inside subfolders to find all three.
        String[] expected = {image(folder, "a.png", 4).getPath(), image(folder, "b.png", 5).getPath(),
                image(new File(folder, "sub"), "c.png", 6).getPath()};

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView list = gallery.findViewById(R.id.list);
        layout(list);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Three files give three children, all of them in the first row of the grid.
        assertEquals(3, list.getChildCount());

        View item = list.findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(((ImageView) item.findViewById(R.id.s)).getDrawable());
        // Taps the centre of the third item, whose adapter position is 2.
        tap(list, item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight() / 2f);
        // The gallery finishes itself when it opens the detail screen.
        assertTrue(gallery.isFinishing());
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("pos", -1));
        ArrayList<String> data = detail.getStringArrayListExtra("data");
        String[] listed = data.toArray(new String[0]);
        // The listing order is not fixed, so the paths are compared after sorting. expected is
        // already sorted, because a.png, b.png and sub/c.png fall in that order.
        Arrays.sort(listed);
        assertArrayEquals(expected, listed);
    }

    @Test
    public void missingFolderGivesEmptyGrid() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // This test writes no files, so the gallery must come up with zero items instead of
        // failing.
        assertEquals(0, ((RecyclerView) gallery.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void pagerOpensAtPosAndTapOpensViewer() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "pics");
        ArrayList<String> data = new ArrayList<>(Arrays.asList(image(folder, "a.png", 4).getPath(),
                image(folder, "b.png", 5).getPath(), image(folder, "c.png", 6).getPath()));
        // DetailActivity reads "data" and "pos"; pos 1 should open on the second of three pages.
        Intent intent = new Intent().putStringArrayListExtra("data", data).putExtra("pos", 1);
        Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager);
        layout(pager);
        assertEquals(1, pager.getCurrentItem());
        // Read by reflection because ViewPager has no getter for its page transformer.
        assertTrue(ReflectionHelpers.getField(pager, "mPageTransformer") instanceof DepthPageTransformer);

        // The centre of the laid-out pager falls on the current page, which is position 1.
        tap(pager, 540, 960);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageView_Activity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the list as a String array under "filepath", the index under
        // "position" and that page's path under "path".
        assertArrayEquals(data.toArray(), viewer.getStringArrayExtra("filepath"));
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(data.get(1), viewer.getStringExtra("path"));
    }

    @Test
    public void depthPageTransformerRules() {
        DepthPageTransformer transformer = new DepthPageTransformer();
        // A page 100 pixels wide makes the offsets easy to check against the position.
        View page = new View(Robolectric.buildActivity(Activity.class).get());
        page.layout(0, 0, 100, 100);

        // A page more than one page to the left is fully hidden.
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0f);

        // Scale and offset are set beforehand so the next check shows that the left-side case
        // resets them to 1 and 0.
        page.setScaleX(0.5f);
        page.setTranslationX(30);
        transformer.transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);
        assertEquals(1f, page.getScaleX(), 0f);
        assertEquals(1f, page.getScaleY(), 0f);

        // At 0.5 the page is half faded, moved back by half its 100-pixel width to -50, and scaled
        // to 0.875 on both axes.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 1e-6f);
        assertEquals(-50f, page.getTranslationX(), 1e-6f);
        assertEquals(0.875f, page.getScaleX(), 1e-6f);
        assertEquals(0.875f, page.getScaleY(), 1e-6f);

        // A page more than one page to the right is fully hidden too.
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }
}
