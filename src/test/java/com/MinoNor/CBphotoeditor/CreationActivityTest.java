/*
 * Tests the creations grid and the slider under Robolectric. setUp writes three 8x8 single-colour
 * JPEGs into the creations folder. The tests then check the newest-first grid order, that a tap
 * opens SliderActivity at that index, the empty grid when storage permission is missing, and the
 * back arrow. The image loader works off the main thread, so the helpers poll and idle the main
 * looper until a picture appears.
 */
package com.MinoNor.CBphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.MinoNor.CBphotoeditor.Activities.CreationActivity;
import com.MinoNor.CBphotoeditor.Activities.Dashbord;
import com.MinoNor.CBphotoeditor.Activities.SliderActivity;
import com.MinoNor.CBphotoeditor.Utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    /**
     * Colours of a.jpg, b.jpg and c.jpg, in that order.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Saved the way SaveBitmapTask saves: a.jpg oldest, c.jpg newest.
        File folder = new File(Environment.getExternalStorageDirectory(), Constants.FINAL_FILE_PATH);
        folder.mkdirs();
        for (int i = 0; i < COLORS.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            // The name comes from the index: 0 gives a.jpg, 1 b.jpg and 2 c.jpg.
            FileOutputStream out = new FileOutputStream(new File(folder, (char) ('a' + i) + ".jpg"));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        }
    }

    private RecyclerView grid(CreationActivity creation) {
        // Long enough for the next frames, which lay the grid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return creation.findViewById(R.id.rcviewgallery);
    }

    /** Waits for the image loader to show a picture in imageView and gives its colour. */
    private int shownColor(ImageView imageView) throws InterruptedException {
        // Up to 200 tries 20 ms apart, about four seconds, before giving up.
        for (int i = 0; i < 200; i++) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                // The whole bitmap is one colour, so pixel (0, 0) is enough.
                return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no picture shown");
    }

    private void assertColor(int expected, int actual) {
        // JPEG compression shifts channels slightly, so each channel may differ by up to 8.
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    @Test
    public void showsSavedPicturesNewestFirstAndTapOpensSlider() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class).setup().get();
        RecyclerView grid = grid(creation);
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, grid.getChildAdapterPosition(grid.getChildAt(i)));
            ImageView picture = grid.getChildAt(i).findViewById(R.id.imggallery);
            // Newest first: child 0 is c.jpg and blue (COLORS[2]), and child 2 is a.jpg and red.
            assertColor(COLORS[2 - i], shownColor(picture));
        }

        grid.getChildAt(1).performClick();
        Intent slider = shadowOf(app).getNextStartedActivity();
        assertEquals(SliderActivity.class.getName(), slider.getComponent().getClassName());
        // The tapped child was at position 1, which is b.jpg.
        assertEquals(1, slider.getIntExtra("pos", -1));

        SliderActivity slides = Robolectric.buildActivity(SliderActivity.class, slider).setup().get();
        ViewPager pager = slides.findViewById(R.id.slider_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge matches the pager's scroll is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        // Position 1 is b.jpg, which is green.
        assertColor(Color.GREEN, shownColor((ImageView) page));
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void gridIsEmptyWithoutStoragePermission() {
        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // No permissions are granted here, so the grid lists nothing even though files exist.
        assertEquals(0, grid(creation).getAdapter().getItemCount());
    }

    @Test
    public void backArrowOpensNewDashboard() {
        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class).setup().get();
        creation.findViewById(R.id.imgback).performClick();
        assertEquals(Dashbord.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The back arrow opens a new Dashbord and finishes the creations screen.
        assertTrue(creation.isFinishing());
    }
}
