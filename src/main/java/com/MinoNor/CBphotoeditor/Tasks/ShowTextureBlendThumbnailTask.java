/*
 * Renders twelve previews of one texture blended over a grayscale 128 by 128 copy of the image,
 * one for each blend index from 0 to 11, and passes them to the edit activity. The progress bar is
 * shown before the work starts and hidden once the activity has the previews.
 */
package com.MinoNor.CBphotoeditor.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Helpers.TextureHelper;
import com.MinoNor.CBphotoeditor.Utils.BitmapUtils;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ShowTextureBlendThumbnailTask extends AsyncTask<Void, Void, ArrayList<Bitmap>>
{
    private Context context;
    private EditActivity editActivity;
    private Bitmap bitmap;
    private Uri uri;

    private int position;
    private int length;

    private MaterialProgressBar progressBar;

    public ShowTextureBlendThumbnailTask(Context context, EditActivity editActivity, Uri uri, int position, int length, MaterialProgressBar progressBar)
    {
        this.context = context;
        this.editActivity = editActivity;
        this.uri = uri;
        this.length = length;
        this.progressBar = progressBar;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(Void... voids)
    {
        Log.d("blend mode", "length: " + length);
        ArrayList<Bitmap> list = new ArrayList<>();
        bitmap = BitmapUtils.getBitmapFromUri(context, uri);
        // position selects which texture is blended into every preview.
        Bitmap textureBitmap = TextureHelper.getTextureBitmap(context, position);
        Bitmap blackedImage = BitmapUtils.resize(bitmap, 128, 128);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(blackedImage);
        gpuImage.setFilter(new GPUImageGrayscaleFilter());
        // Grayscale is applied once here, and each blend below starts from this shared thumbnail.
        Bitmap bitmapThumbs = gpuImage.getBitmapWithFilterApplied(blackedImage);
        // Twelve is fixed, so list element i is the preview for blend index i; for example,
        // element 3 comes from getBlendFilter(textureBitmap, 3).
        for (int i = 0; i < 12; i++) {
            // A separate GPUImage per blend index gives each preview its own filter.
            GPUImage mGpuImage = new GPUImage(context);
            mGpuImage.setFilter(TextureHelper.getBlendFilter(textureBitmap, i));
            list.add(mGpuImage.getBitmapWithFilterApplied(bitmapThumbs));
        }
        return list;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPostExecute(ArrayList<Bitmap> bitmaps)
    {
        editActivity.showBlendModes(bitmaps);
        // Hidden only after showBlendModes returns, so the bar stays up while the previews are
        // handed over.
        progressBar.setVisibility(View.GONE);
    }
}
