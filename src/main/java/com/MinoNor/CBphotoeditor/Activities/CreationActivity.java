/*
 * Lists the files saved in the app's output folder on external storage as a two-column grid and
 * opens SliderActivity for a tapped item. onCreate sets up the window, the image loader and a
 * banner ad, then calls initView. initView builds the grid and calls GetImagesFromSdcard, which
 * fills filelist while a progress dialog shows and then hands the list to setGalleryAdapter. The
 * static activity and mGalleryPhotoAdapter fields can be reached from other classes. Both back
 * paths finish this screen and open Dashbord.
 */
package com.MinoNor.CBphotoeditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.MinoNor.CBphotoeditor.Adapters.CreationAdapter;
import com.MinoNor.CBphotoeditor.BaseActivity;
import com.MinoNor.CBphotoeditor.Dialog.AlertDialogManager;
import com.MinoNor.CBphotoeditor.ProgressView.MaterialProgressDialog;
import com.MinoNor.CBphotoeditor.R;
import com.MinoNor.CBphotoeditor.Utils.CommonUtils;
import com.MinoNor.CBphotoeditor.Utils.Constants;
import com.MinoNor.CBphotoeditor.Utils.UtilityAds;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CreationActivity extends BaseActivity {

    private String TAG = getClass().getSimpleName();
    MaterialProgressDialog materialProgressDialog;
    ImageLoader imageLoader;
    /**
     * Points to the running instance from onCreate onward and is overwritten by each new instance.
     */
    public static Activity activity;
    ImageView img_back;
    private AlertDialogManager alert = new AlertDialogManager();
    /**
     * Cleared and refilled on every GetImagesFromSdcard call, sorted in place, then passed to the
     * adapter.
     */
    ArrayList<String> filelist = new ArrayList<String>();

    public static CreationAdapter mGalleryPhotoAdapter;
    private RecyclerView recyclerViewGalleryPhoto;
  RelativeLayout rl_google;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        // Passing FLAG_FULLSCREEN as both value and mask sets only that bit.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before initView, whose back-arrow listener and grid layout manager read it.
        activity = this;
        // Runs before initView, so imageLoader is assigned before setGalleryAdapter passes it to
        // the adapter.
        initImageLoader();

        // A 50dp-high banner for the ad unit id in UtilityAds.fb_banner. It is attached to
        // banner_container before loadAd is called.
        AdView bannerAdView = new AdView(getActivity(), UtilityAds.fb_banner, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();




        initView();



    }

    private void initImageLoader() {
        // Any exception from getInstance or init is swallowed, so the screen still opens without a
        // working loader.
        try {
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        } catch (Exception ex) {

        }
    }


    private void initView() {
        img_back= findViewById(R.id.imgback);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the instance held in the static field, then starts a new Dashbord, so
                // this screen is not returned to.
                activity.finish();
                Intent i = new Intent(CreationActivity.this, Dashbord.class);
                startActivity(i);
            }
        });

        recyclerViewGalleryPhoto = findViewById(R.id.rcviewgallery);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

        recyclerViewGalleryPhoto.setLayoutManager(gridLayoutManager);
        recyclerViewGalleryPhoto.setItemAnimator(new DefaultItemAnimator());

        GetImagesFromSdcard();

    }

    public void GetImagesFromSdcard() {


        // The dialog is shown before the scan is posted. It is closed inside the posted Runnable,
        // just before the adapter is set.
        setProgress(true);
        handler.post(new Runnable() {
            @Override
            public void run() {

                filelist.clear();
                // When canReadWritePermission returns false, the list stays empty and the grid is
                // shown with no items.
                if (canReadWritePermission()) {

                    File fileDec = Environment.getExternalStorageDirectory();

                    File fileDir = new File(fileDec.getAbsolutePath() + "/" + Constants.FINAL_FILE_PATH);
                    // list returns null if the folder is missing or unreadable, and the null check
                    // covers that case. An empty folder also adds nothing.
                    String fileNames[] = fileDir.list();
                    if (fileNames != null && fileNames.length > 0) {
                        for (int i = 0; i < fileNames.length; i++) {
                            // Every entry is added, including subfolders. For example, folder
                            // "/sdcard/Photolab Black" and name "a.jpg" give "/sdcard/Photolab Black/a.jpg".
                            String filePath = fileDir + "/" + fileNames[i];
                            filelist.add(filePath);
                        }
                    }

                }
                setProgress(false);

                setGalleryAdapter();

            }
        });
    }

    private void setGalleryAdapter() {

        // Orders the full paths in reverse string order; for example, ".../b.jpg" comes before
        // ".../a.jpg". All entries share one folder prefix, so this amounts to file name
        // descending.
        Collections.sort(filelist, Collections.reverseOrder());

        // A new adapter is built on every call and replaces the previous one in the static field.
        mGalleryPhotoAdapter = new CreationAdapter(activity, filelist,imageLoader);
        recyclerViewGalleryPhoto.setAdapter(mGalleryPhotoAdapter);

        mGalleryPhotoAdapter.setClickListener(new CreationAdapter.GalleryPhotoItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The full-screen ad is requested only when online, and the slider opens either
                // way.
                if (UtilityAds.isOnline(getApplicationContext())) {
                    UtilityAds.FbFullAd(getApplicationContext());
                }
                Intent sliderIntent = new Intent(getApplicationContext(), SliderActivity.class);
                // The position is an index into filelist in its reverse-sorted order.
                sliderIntent.putExtra("pos", position);
                startActivity(sliderIntent);

            }
        });
    }

    /**
     * One dialog is created lazily on the first show and reused after that. A hide before any show
     * does nothing, and exceptions from the dialog are swallowed.
     */
    private void setProgress(boolean progress) {
        try {
            if (progress) {
                if (materialProgressDialog == null) {
                    materialProgressDialog = new MaterialProgressDialog(getActivity());
                }
                int color = Color.parseColor(CommonUtils.COLOR_DEFAULT_LOADER);
                materialProgressDialog.setLoaderColor(color);
                materialProgressDialog.run();
            } else {
                if (materialProgressDialog != null) {
                    materialProgressDialog.ClosePD();
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Closes this screen and any EditActivity and SliderActivity still held in their static
        // fields, then starts Dashbord.
        if (activity != null)
            activity.finish();

        if (EditActivity.activity != null)
            EditActivity.activity.finish();


        if (SliderActivity.activity != null)
            SliderActivity.activity.finish();

        startActivity(new Intent(CreationActivity.this, Dashbord.class));
        finish();


    }

}
