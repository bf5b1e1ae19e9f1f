/*
 * Turns a list of frame file names into a strip of tappable thumbnails. Each bind strips the
 * name's extension for the label and asks the image loader singleton for the matching asset, using
 * placeholder and caching options built once in the constructor. The holder hides the label, so
 * only images show. A tap reports the row's position to the OnItemClickListener.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Helpers.FontHelper;
import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * Frame strip. Thumbnails are loaded from the FrameThumbnails assets folder using the same file
 * names as frameNames.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    Context context;
    String[] frameNames, filterThumbnails;
    String type;
    Bitmap thumbnail;
    DisplayImageOptions options;
    ArrayList<Bitmap> bitmapList;

    public FrameAdapter(Context context, String[] frameNames, ArrayList<Bitmap> bitmapList) {
        // One placeholder drawable covers loading, an empty URI and failure; decoded images are
        // cached in memory and on disk, so scrolling back to a row reuses them.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_filter) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_filter) // resource or drawable
                .showImageOnFail(R.drawable.ic_filter) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        this.frameNames = frameNames;
        this.context = context;
        this.bitmapList = bitmapList;
    }

    @Override
    public int getItemCount() {
        return frameNames.length;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frame_grid, parent, false);

        return new FrameViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FrameViewHolder holder, final int position) {
        final String name = frameNames[position];
        // Strips the last four characters, so "Gold.png" gives "Gold"; any name shorter than four
        // characters throws here, before the image request starts.
        holder.mTextView.setText(name.substring(0, name.length() - 4));
        ImageLoader.getInstance().displayImage("assets://" + "FrameThumbnails" + "/" + frameNames[position],
                new ImageViewAware(holder.mImageView, true), options, new SimpleImageLoadingListener() {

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



    public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mImageView;
        public TextView mTextView;

        @SuppressLint("WrongConstant")
        public FrameViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.frame_Image);
            mTextView = view.findViewById(R.id.frame_TextView);
            // Uses the adapter's context field, reachable because the holder is an inner class;
            // the typeface is set once, when the holder is created.
            mTextView.setTypeface(FontHelper.getTypeFace(context, "NixieOne-Regular.otf"));
            // The label is hidden once per holder, so the text set in onBindViewHolder stays
            // invisible unless this visibility is changed.
            mTextView.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getPosition is the holder's position at tap time, and the listener field is read
            // now, so it can be set after the strip is shown.
            if (mItemClickListener != null) {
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
