/*
 * Builds a full-screen pager over the files in the creations folder on external storage, opened at
 * the index given by the "pos" extra. The file list is read and sorted once in onCreate and shared
 * by the inline PagerAdapter. Each page is an ImageView that the global ImageLoader fills
 * asynchronously.
 */
package com.MinoNor.CBphotoeditor.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MinoNor.CBphotoeditor.R;
import com.MinoNor.CBphotoeditor.Utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the saved pictures full screen, one a page, starting at the extra "pos". The list is the
 * one My Creations shows: the creations folder, by file name descending.
 */
public class SliderActivity extends AppCompatActivity {
    /**
     * Static reference to the newest slider instance, set in onCreate.
     */
    public static Activity activity;
    private File folder;
    private String[] fileNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;

        folder = new File(Environment.getExternalStorageDirectory(), Constants.FINAL_FILE_PATH);
        // File.list returns null when the folder is missing or cannot be read; the empty array
        // then gives a pager with no pages.
        fileNames = folder.list();
        if (fileNames == null) {
            fileNames = new String[0];
        }
        // Reverse natural string order. For example, a.jpg, b.jpg and c.jpg become c, b, a, so
        // index 1 is b.jpg.
        Arrays.sort(fileNames, Collections.reverseOrder());

        ViewPager viewPager = findViewById(R.id.slider_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return fileNames.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SliderActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // ImageLoader loads and decodes off the main thread, which relies on the init done
                // in MyApplication.
                ImageLoader.getInstance().displayImage("file:///" + new File(folder, fileNames[position]), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are removed as the pager drops them, so only the pages near the current
                // one keep views.
                container.removeView((View) object);
            }
        });
        // Defaults to the first page; ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
