/*
 * Runs the photo editor. LoadImageTask decodes the photo at the intent's uri. The menu strip picks
 * a category, and showCategory fills the shared effect strip with adjustments, filters, textures
 * or frames. Adjustment seek-bar releases, frame taps and blend-mode taps all end in
 * initializeFilters. initializeFilters gives ApplyFilterTask the uri, a layer key and the new
 * filter, together with the single filterLinkedHashMap that lives as long as the activity. Texture
 * choice takes two steps: setTexturePosition stores the texture and builds blend thumbnails, then
 * a tap on a blend thumbnail makes the texture layer from the stored position.
 */
package com.MinoNor.CBphotoeditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.MinoNor.CBphotoeditor.Adapters.BlendThumbnailAdapter;
import com.MinoNor.CBphotoeditor.Adapters.CustomGrid;
import com.MinoNor.CBphotoeditor.Adapters.EffectsCategoryAdapter;
import com.MinoNor.CBphotoeditor.Adapters.FrameAdapter;
import com.MinoNor.CBphotoeditor.Adapters.MenuCategoryAdapter;
import com.MinoNor.CBphotoeditor.Helpers.EffectHelper;
import com.MinoNor.CBphotoeditor.Helpers.FrameHelper;
import com.MinoNor.CBphotoeditor.Helpers.MenuHelper;
import com.MinoNor.CBphotoeditor.Helpers.SaveMenuHelper;
import com.MinoNor.CBphotoeditor.Helpers.TextureHelper;
import com.MinoNor.CBphotoeditor.R;
import com.MinoNor.CBphotoeditor.Tasks.ApplyFilterTask;
import com.MinoNor.CBphotoeditor.Tasks.LoadImageTask;
import com.MinoNor.CBphotoeditor.Tasks.SaveBitmapTask;
import com.MinoNor.CBphotoeditor.Tasks.ShowEffectTask;
import com.MinoNor.CBphotoeditor.Tasks.ShowTextureBlendThumbnailTask;
import com.MinoNor.CBphotoeditor.Utils.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The editor. The photo opens in black and white; every adjustment, filter, texture and frame is
 * kept as a layer under its own key and the whole stack is rendered again from the photo.
 */
public class EditActivity extends AppCompatActivity {
    /**
     * Static reference to this editor, set to the newest instance in onCreate.
     */
    public static Activity activity;

    /**
     * The photo chosen before this screen opened. ApplyFilterTask and the blend thumbnails get
     * this uri, not currentBitmap.
     */
    private Uri uri;
    /**
     * Set only by loadImage and null until it runs. It is the source for the filter and texture
     * thumbnails and the bitmap the Save item writes.
     */
    private Bitmap currentBitmap;
    /**
     * Layer key to filter, handed whole to every ApplyFilterTask. A LinkedHashMap iterates in the
     * order keys were first inserted, and putting an existing key again keeps that place.
     */
    private final LinkedHashMap<String, GPUImageFilter> filterLinkedHashMap = new LinkedHashMap<>();
    /**
     * Index into the Textures asset list. setTexturePosition sets it, and a blend thumbnail tap
     * reads it.
     */
    private int texturePosition;
    /**
     * Index of the chosen adjustment. It is set by a tap in showEffects and read on seek-bar
     * release, both as the switch case in getAdjustmentFilter and to pick the layer key from
     * EffectHelper.getEffectsList().
     */
    private int effectPosition;

    private ImageView imageView;
    private RecyclerView effectRecyclerView, blendRecyclerView;
    private SeekBar seekBar;
    private GridView saveGrid;
    private MaterialProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        activity = this;
        uri = getIntent().getData();

        imageView = findViewById(R.id.image_view);
        effectRecyclerView = findViewById(R.id.effect_recycler);
        blendRecyclerView = findViewById(R.id.blend_recycler);
        seekBar = findViewById(R.id.seek_bar);
        saveGrid = findViewById(R.id.save_grid);
        progressBar = findViewById(R.id.progress_bar);

        RecyclerView menuRecyclerView = findViewById(R.id.menu_recycler);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MenuCategoryAdapter menuAdapter = new MenuCategoryAdapter(this, MenuHelper.getMenuThumbnails(this));
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MenuCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position follows the order of the menu thumbnails; showCategory maps it to a
                // category.
                showCategory(position);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Renders only when the finger lifts, so a drag costs one render and not one per
                // progress step. The key is the effect's name, so dragging the same adjustment
                // again replaces its layer. For example, progress 75 gives 0.75; with brightness
                // chosen that becomes GPUImageBrightnessFilter(0.25).
                initializeFilters(EffectHelper.getEffectsList()[effectPosition],
                        getAdjustmentFilter(effectPosition, seekBar.getProgress() / 100f));
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveMenu();
            }
        });

        // Decoding runs in the background; this is passed both as the context and as the activity.
        new LoadImageTask(this, this, uri).execute();
    }

    /**
     * Opens the strip of one menu category, in MenuHelper.getMenuList() order.
     */
    private void showCategory(int position) {
        // Hides every other strip first, so only one panel shows at a time.
        removeAllViews();
        effectRecyclerView.setVisibility(View.VISIBLE);
        // For positions 1 and 2 the strip is handed to ShowEffectTask, which builds thumbnails
        // from currentBitmap. A layout manager is set here only for the other positions.
        if (position == 1) {
            new ShowEffectTask(this, this, currentBitmap, Constants.isProVersion, effectRecyclerView, "filter", null).execute();
        } else if (position == 2) {
            new ShowEffectTask(this, this, currentBitmap, Constants.isProVersion, effectRecyclerView, "texture",
                    TextureHelper.getTextureList(this, "Textures")).execute();
        } else {
            effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Any position other than 0, 1 or 2 shows frames.
            if (position == 0) {
                showEffects();
            } else {
                showFrames();
            }
        }
    }

    private void showEffects() {
        EffectsCategoryAdapter effectsAdapter = new EffectsCategoryAdapter(this);
        effectRecyclerView.setAdapter(effectsAdapter);
        effectsAdapter.setOnItemClickListener(new EffectsCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                effectPosition = position;
                // Puts the bar in the middle, where value is 0.5. Nothing is rendered until the
                // user releases the bar.
                seekBar.setProgress(50);
                seekBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showFrames() {
        FrameAdapter frameAdapter = new FrameAdapter(this, FrameHelper.getFrameList(this), null);
        effectRecyclerView.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every frame uses the one key "frame", so a new frame replaces the earlier one.
                initializeFilters("frame", FrameHelper.getFilterfromFolder(EditActivity.this, position));
            }
        });
    }

    /**
     * The filter of effect number effect (EffectHelper.getEffectsList() order) at value, 0 to 1,
     * where 0.5 leaves the picture as it is.
     */
    private GPUImageFilter getAdjustmentFilter(int effect, float value) {
        // Seek values 0 to 1 map to these ranges: brightness -0.5 to 0.5, contrast 0 to 2,
        // exposure -2 to 2, blur 0 to 4, saturation 0 to 2, gamma 0 to 2, sharpen -4 to 4. Case 7,
        // or any other index, gives the vignette. Its end value runs from 1.3 at value 0 to 0.3 at
        // value 1.
        switch (effect) {
            case 0:
                return new GPUImageBrightnessFilter(value - 0.5f);
            case 1:
                return new GPUImageContrastFilter(value * 2);
            case 2:
                return new GPUImageExposureFilter((value - 0.5f) * 4);
            case 3:
                return new GPUImageGaussianBlurFilter(value * 4);
            case 4:
                return new GPUImageSaturationFilter(value * 2);
            case 5:
                return new GPUImageGammaFilter(value * 2);
            case 6:
                return new GPUImageSharpenFilter((value - 0.5f) * 8);
            default:
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 1.3f - value);
        }
    }

    private void showSaveMenu() {
        removeAllViews();
        // The three icons line up with the save menu items: position 0 saves, and positions 1 and
        // 2 open web pages.
        saveGrid.setAdapter(new CustomGrid(this, SaveMenuHelper.getSaveMenuItems(),
                new int[]{R.drawable.ic_save, R.drawable.ic_instagram, R.drawable.ic_facebook}, "#FFFFFF"));
        saveGrid.setVisibility(View.VISIBLE);
        saveGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // Writes currentBitmap, the bitmap loadImage last received.
                    // Constants.isProVersion fills both boolean arguments.
                    new SaveBitmapTask(EditActivity.this, EditActivity.this, Constants.isProVersion, Constants.isProVersion).execute(currentBitmap);
                } else {
                    // Position 1 opens the first page; any other position opens the second.
                    String page = position == 1 ? "https://www.instagram.com/" : "https://www.facebook.com/";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
                }
            }
        });
    }

    /**
     * Public callback and the only place currentBitmap is assigned. It replaces both the field and
     * what the image view shows.
     */
    public void loadImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Renders the photo again with filter stored as the layer type, replacing that layer's earlier
     * filter.
     */
    public void initializeFilters(String type, GPUImageFilter filter) {
        // Each call starts a new task with the same uri and map, so every render starts again from
        // the photo.
        new ApplyFilterTask(this, this, type, filter, uri, filterLinkedHashMap).execute();
    }

    /**
     * Keeps the texture just chosen and shows its blend modes.
     */
    public void setTexturePosition(int position) {
        // Stored before the thumbnails load, so a later blend tap builds its layer from this
        // texture. The task is also given the count of textures.
        texturePosition = position;
        new ShowTextureBlendThumbnailTask(this, this, uri, position,
                TextureHelper.getTextureList(this, "Textures").length, progressBar).execute();
    }

    public void showBlendModes(ArrayList<Bitmap> bitmaps) {
        // A new adapter each time replaces the previous texture's blend thumbnails.
        blendRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BlendThumbnailAdapter blendAdapter = new BlendThumbnailAdapter(this, bitmaps);
        blendRecyclerView.setAdapter(blendAdapter);
        blendRecyclerView.setVisibility(View.VISIBLE);
        blendAdapter.setOnItemClickListener(new BlendThumbnailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position picks the blend mode for the stored texture. The key "texture" means a
                // new blend or texture replaces the earlier one.
                initializeFilters("texture", TextureHelper.getBlendFilter(
                        TextureHelper.getTextureBitmap(EditActivity.this, texturePosition), position));
            }
        });
    }

    /**
     * Closes the open strip, blend thumbnails, seek bar and save menu.
     */
    public void removeAllViews() {
        // GONE rather than INVISIBLE frees the space. The menu strip and progress bar are left
        // alone.
        effectRecyclerView.setVisibility(View.GONE);
        blendRecyclerView.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        saveGrid.setVisibility(View.GONE);
    }
}
