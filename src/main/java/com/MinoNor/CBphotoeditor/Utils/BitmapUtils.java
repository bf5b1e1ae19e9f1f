/*
 * Helpers for decoding a picture from a content uri and scaling a bitmap to exact dimensions.
 */
package com.MinoNor.CBphotoeditor.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Decodes the picture behind uri; null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            // A uri that cannot be opened throws FileNotFoundException, an IOException, so the
            // method returns null.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // decodeStream also returns null when the data is not an image.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width by height without keeping the aspect ratio; filtering smooths
        // the result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
