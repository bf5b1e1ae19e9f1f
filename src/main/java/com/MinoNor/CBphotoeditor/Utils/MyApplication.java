package com.MinoNor.CBphotoeditor.Utils;

import android.app.Application;
import android.media.MediaScannerConnection;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every screen and adapter takes ImageLoader.getInstance() as it is, so it starts here.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Tells the media scanner about a new or changed file, so the gallery shows it.
     */
    public void refreshGallery(File file) {
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Scanning a path that no longer exists drops it from the gallery.
     */
    public void refreshdeleteGallery(File file) {
        refreshGallery(file);
    }
}
