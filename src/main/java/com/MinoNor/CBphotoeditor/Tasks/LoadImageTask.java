/*
 * Decodes the image at a Uri in the background, renders it through a grayscale filter and passes
 * the result to the edit activity. After that, onPostExecute deletes the entries of a "Cache"
 * folder on external storage.
 */
package com.MinoNor.CBphotoeditor.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Utils.BitmapUtils;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LoadImageTask extends AsyncTask<Void, Void, Bitmap>
{
    private MaterialProgressBar loadingProgressBar;
    private Context context;
    private EditActivity activity;
    private Uri uri;

    public LoadImageTask(Context context, EditActivity activity, Uri uri)
    {
        this.context = context;
        this.activity = activity;
        this.uri = uri;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPreExecute()
    {
    }

    @Override
    protected Bitmap doInBackground(Void... voids)
    {
        Bitmap bitmap = BitmapUtils.getBitmapFromUri(context, uri);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageGrayscaleFilter());
        // The grayscale result is what the activity receives; the decoded colour bitmap is not
        // passed on.
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        super.onPostExecute(bitmap);
        activity.loadImage(bitmap);
        // Runs on the UI thread only after the activity has the new bitmap.
        deleteCacheFolder();
    }

    /**
     * Deletes only the folder's direct entries and keeps the folder itself; File.delete fails on a
     * subfolder that still has contents, so such a subfolder stays.
     */
    private void deleteCacheFolder()
    {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Cache");
        if (dir.exists() && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                new File(dir, child).delete();
            }
        }
    }
}
