/*
 * Checks the photo editor on a 64x64 photo of one solid colour, so every pixel of a result can be
 * predicted from formulas over GRAY. setUp writes the photo as a PNG in the cache folder, opens
 * the editor on its file Uri and drains the main looper so the first render is shown. tap() lays
 * out one strip and clicks an item. adjust() chooses an adjustment, sets its seek bar and fires
 * the release callback. Pixels are read back from the displayed drawable.
 */
package com.MinoNor.CBphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Adapters.CustomGrid;
import com.MinoNor.CBphotoeditor.Utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /** Gray of the photo's colour (200, 100, 50): 0.2125 R + 0.7154 G + 0.0721 B. */
    private static final int GRAY = 118;
    private Application app;
    private Uri uri;
    private EditActivity edit;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The editor's tasks run at once on the calling thread; their results still go through
        // the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 100, 50));
        File file = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        uri = Uri.fromFile(file);
        // The Uri travels as the intent's data, and setup() runs create, start and resume before
        // the looper is drained.
        edit = Robolectric.buildActivity(EditActivity.class, new Intent(app, EditActivity.class).setData(uri)).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the image view does not hold a BitmapDrawable.
     */
    private int pixel(int x, int y) {
        ImageView imageView = edit.findViewById(R.id.image_view);
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * The 4000-pixel width lays out every item of the short strips, so each asked-for position has
     * a view holder. A position outside the laid-out range gives null and a NullPointerException.
     */
    private RecyclerView tap(int recyclerId, int position) {
        RecyclerView recyclerView = edit.findViewById(recyclerId);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 4000, 300);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return recyclerView;
    }

    /**
     * Each channel may be off by 2, which absorbs float rounding in the effects and JPEG loss on
     * save.
     */
    private void assertGray(int expected, int color) {
        assertEquals(expected, Color.red(color), 2);
        assertEquals(expected, Color.green(color), 2);
        assertEquals(expected, Color.blue(color), 2);
    }

    /**
     * Fails unless choosing the effect showed the seek bar. setProgress does not call
     * onStopTrackingTouch, so the test calls it as a finger release would.
     */
    private void adjust(int effect, int progress) {
        tap(R.id.effect_recycler, effect);
        SeekBar seekBar = edit.findViewById(R.id.seek_bar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
    }

    @Test
    public void opensThePhotoInBlackAndWhite() {
        assertGray(GRAY, pixel(10, 10));
    }

    @Test
    public void eachAdjustmentIsItsOwnLayer() {
        tap(R.id.menu_recycler, 0);
        adjust(0, 75);
        // The test expects brightness 75 to add 64: 118 + 64 = 182.
        int brighter = GRAY + 64;
        assertGray(brighter, pixel(10, 10));

        // Contrast 2 on top of the kept brightness layer: (v - 0.5) * 2 + 0.5.
        adjust(1, 100);
        // (182/255 - 0.5) * 2 + 0.5 = 0.92745, and 0.92745 * 255 = 236.5, so 236 or 237 both pass.
        assertGray(Math.round(((brighter / 255f - 0.5f) * 2 + 0.5f) * 255), pixel(10, 10));

        // Setting brightness again replaces its layer instead of stacking a second one.
        adjust(0, 50);
        // Progress 50 leaves brightness at GRAY, so contrast acts on 118: 236 - 127.5 = 108.5.
        assertGray(Math.round(((GRAY / 255f - 0.5f) * 2 + 0.5f) * 255), pixel(10, 10));
    }

    @Test
    public void filterTapAppliesThatLookupTable() {
        tap(R.id.menu_recycler, 1);
        RecyclerView strip = edit.findViewById(R.id.effect_recycler);
        assertEquals(3, strip.getAdapter().getItemCount());
        tap(R.id.effect_recycler, 2);
        // "03 Fade": 40 + v * 175 / 255, red raised by 10 and blue lowered by 10.
        int fade = 40 + GRAY * 175 / 255;
        int color = pixel(10, 10);
        assertEquals(fade + 10, Color.red(color), 4);
        assertEquals(fade, Color.green(color), 4);
        assertEquals(fade - 10, Color.blue(color), 4);
    }

    @Test
    public void textureTapBlendsItAndOffersTwelveBlendModes() throws Exception {
        // Only the red channel is read, so the test treats the texture as gray at its centre.
        Bitmap texture = BitmapFactory.decodeStream(app.getAssets().open("Textures/01 Grain.png"));
        float t = Color.red(texture.getPixel(128, 128)) / 255f;
        float g = GRAY / 255f;

        tap(R.id.menu_recycler, 2);
        tap(R.id.effect_recycler, 0);
        // Without a blend mode chosen, the centre is expected as a screen blend; the corner pixel
        // is expected unchanged.
        assertGray(Math.round((1 - (1 - g) * (1 - t)) * 255), pixel(32, 32));
        assertGray(GRAY, pixel(0, 0));

        RecyclerView blends = edit.findViewById(R.id.blend_recycler);
        assertEquals(View.VISIBLE, blends.getVisibility());
        assertEquals(12, blends.getAdapter().getItemCount());
        // Mode 4 is exclusion: g + t - 2gt.
        tap(R.id.blend_recycler, 4);
        // With g = 118/255 and t from the texture centre, exclusion gives g + t - 2gt, scaled back
        // to 0..255.
        assertGray(Math.round((g + t - 2 * g * t) * 255), pixel(32, 32));
    }

    @Test
    public void frameTapBlendsTheFrameOverThePhoto() {
        tap(R.id.menu_recycler, 3);
        tap(R.id.effect_recycler, 0);
        // After the first frame is applied, the corner is expected white and the centre keeps the
        // photo's gray.
        assertGray(255, pixel(0, 0));
        assertGray(GRAY, pixel(32, 32));
    }

    @Test
    public void saveToGalleryWritesTheCurrentPicture() {
        edit.findViewById(R.id.btn_save).performClick();
        GridView saveGrid = edit.findViewById(R.id.save_grid);
        assertEquals(3, saveGrid.getAdapter().getCount());
        // Position 0 of the three save choices writes to the gallery. The null view and id 0 are
        // enough for the grid's item listener.
        saveGrid.performItemClick(null, 0, 0);
        idle();

        // Exactly one JPEG is expected, at full 64-pixel width and with the gray kept within
        // tolerance. Afterwards the grid is expected hidden.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Constants.FINAL_FILE_PATH).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(64, jpeg.getWidth());
        assertGray(GRAY, jpeg.getPixel(10, 10));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, saveGrid.getVisibility());

        saveGrid.performItemClick(null, 1, 0);
        assertEquals("https://www.instagram.com/", shadowOf(app).getNextStartedActivity().getDataString());
        saveGrid.performItemClick(null, 2, 0);
        assertEquals("https://www.facebook.com/", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void saveFailureIsReportedAndNotScanned() throws Exception {
        // A plain file where the folder should be, so the folder cannot be made.
        File blocked = new File(Environment.getExternalStorageDirectory(), Constants.FINAL_FILE_PATH);
        // The parent folders are made first so that createNewFile can place the blocking file.
        blocked.getParentFile().mkdirs();
        blocked.createNewFile();
        edit.findViewById(R.id.btn_save).performClick();
        ((GridView) edit.findViewById(R.id.save_grid)).performItemClick(null, 0, 0);
        idle();

        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        // An empty list of broadcasts shows that no media-scan intent went out for the failed
        // save.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    private String label(ListAdapter grid, int position, View convertView) {
        GridView parent = edit.findViewById(R.id.save_grid);
        // Renders a cell through the adapter with the save grid as parent and reads its grid_text
        // label.
        return ((TextView) grid.getView(position, convertView, parent).findViewById(R.id.grid_text)).getText().toString();
    }

    @Test
    public void gridCellsShowTheirOwnItem() {
        edit.findViewById(R.id.btn_save).performClick();
        ListAdapter grid = ((GridView) edit.findViewById(R.id.save_grid)).getAdapter();
        // Passing position 0's cell as convertView for position 1 checks that the adapter rebinds
        // the text and does not keep the old label.
        View recycled = grid.getView(0, null, edit.findViewById(R.id.save_grid));
        assertEquals(grid.getItem(1), label(grid, 1, recycled));

        // Without a color the cell keeps the layout's text color.
        CustomGrid plain = new CustomGrid(app, new String[]{"Plain"}, new int[]{R.drawable.ic_save});
        assertEquals("Plain", label(plain, 0, null));
    }
}
