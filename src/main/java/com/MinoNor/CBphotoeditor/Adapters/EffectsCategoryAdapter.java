/*
 * Builds a strip of effect categories, where each row shows an effect name and a thumbnail read
 * from the app's EffectThumbnails assets folder. Names come from EffectHelper.getEffectsList()
 * when the adapter is created, and thumbnail file names come from
 * EffectHelper.getEffectThumbnailList(context) in the constructor; both arrays are indexed by the
 * same position. Images go through the shared Universal Image Loader singleton with placeholder
 * and caching options built once in the constructor, and taps pass the row position to the
 * OnItemClickListener.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Helpers.EffectHelper;
import com.MinoNor.CBphotoeditor.Helpers.FontHelper;
import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class EffectsCategoryAdapter extends RecyclerView.Adapter<EffectsCategoryAdapter.EffectsCategoryViewHolder> {

    Context context;
    /**
     * Field initializers run before the constructor body, so this array is filled before
     * thumbnailList. Its length sets the item count, so thumbnailList needs at least as many
     * entries or a bind throws ArrayIndexOutOfBoundsException.
     */
    String[] effectNames = EffectHelper.getEffectsList();
    String thumbnailList[];
    DisplayImageOptions options;

    public EffectsCategoryAdapter(Context context) {
        // The same drawable stands in while loading, for an empty URI and after a failure; results
        // are cached in memory and on disk, and EXIF orientation is applied when decoding.
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.web_hi_res_512) // resource or drawable
                .showImageForEmptyUri(R.drawable.web_hi_res_512) // resource or drawable
                .showImageOnFail(R.drawable.web_hi_res_512) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        this.context = context;
        this.thumbnailList = EffectHelper.getEffectThumbnailList(context);

    }

    @Override
    public int getItemCount() {
        return effectNames.length;
    }

    @Override
    public EffectsCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_effects, parent, false);

        return new EffectsCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final EffectsCategoryViewHolder holder, int position) {

        holder.effectName.setText(effectNames[position]);
        ImageLoader.getInstance().displayImage("assets://" + "EffectThumbnails" + "/" + thumbnailList[position],
                new ImageViewAware(holder.effectsCategoryButton, true), options, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View arg1, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

                    }

                    @Override
                    public void onLoadingStarted(String arg0, View arg1) {

                    }

                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {

                    }
                });
    }

    public class EffectsCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView effectsCategoryButton;
        public TextView effectName;

        public EffectsCategoryViewHolder(View view) {
            super(view);
            effectName = view.findViewById(R.id.effect_name_textview);
            // context is the adapter's field, reachable because the holder is an inner class; the
            // font is set once per holder, not on every bind.
            effectName.setTypeface(FontHelper.getTypeFace(context, "Gotham-Light.ttf"));
            effectsCategoryButton = view.findViewById(R.id.btn_effects_category);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getPosition gives the holder's position at tap time, so the listener gets the
                // row's current index.
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
