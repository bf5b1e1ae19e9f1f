/*
 * Saves the first bitmap passed to execute as a full-quality JPEG in a folder under external
 * storage and asks the media scanner to index it. doInBackground sets the saved flag, which
 * onPostExecute reads afterwards to choose the toast text after clearing the activity's views.
 * When the save fails, the partly written file is removed and no scan is requested.
 */
package com.MinoNor.CBphotoeditor.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Utils.Constants;

import java.io.File;
import java.io.FileOutputStream;

public class SaveBitmapTask extends AsyncTask<Bitmap, Void, Void>
{
    private Context context;
    private EditActivity activity;
    private boolean isWaterMarkPurchased;
    private boolean isEverythingPurchased;
    private Uri contentUri;
    private boolean saved;

    public SaveBitmapTask(Context context, EditActivity activity, boolean isWaterMarkPurchased, boolean isEverythingPurchased)
    {
        this.context = context;
        this.activity = activity;
        this.isEverythingPurchased = isEverythingPurchased;
        this.isWaterMarkPurchased = isWaterMarkPurchased;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        if(isWaterMarkPurchased || isEverythingPurchased){
        }
        else
        {
        }
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps)
    {
        // The caller must pass at least one bitmap; only the first is saved.
        Bitmap bitmap = bitmaps[0];

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + Constants.FINAL_FILE_PATH);
        // The result is not checked. If the folder cannot be made, opening the stream below throws,
        // and the save counts as failed.
        mediaStorageDir.mkdirs();

        // Names the file after the current time in milliseconds, so a clock value of 1234 gives
        // "1234.jpg".
        File file = new File(mediaStorageDir, System.currentTimeMillis() +".jpg");

        // Removes any file already at that name so the new JPEG is written from scratch.
        if (file.exists ()) {
            file.delete ();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; compress returns false when encoding fails,
            // and that marks the save as failed.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            saved = false;
            e.printStackTrace();
        }
        // A failed save leaves no broken file and asks for no scan.
        if (!saved) {
            file.delete();
            return null;
        }

        // On KitKat and later, only the new file is scanned; older versions get a media-mounted
        // broadcast for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            contentUri = Uri.fromFile(file);


            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);

        }
        else {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }

        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        // Runs whether or not the save succeeded; only the toast text depends on saved.
        activity.removeAllViews();
        Toast.makeText(context, saved ? "Saved" : "Save failed", Toast.LENGTH_SHORT).show();
    }
}
