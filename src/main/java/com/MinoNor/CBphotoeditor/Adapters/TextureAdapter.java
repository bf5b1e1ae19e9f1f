/*
 * Fills a RecyclerView with texture thumbnails. Each row reuses the frame_grid layout with its
 * label hidden. Thumbnails come from the global ImageLoader, using one shared set of display
 * options. A click reports the holder's adapter position to the single listener set with
 * setOnItemClickListener.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Texture strip, as the frame strip: thumbnails are loaded from the Textures assets folder by the
 * names given.
 */
public class TextureAdapter extends RecyclerView.Adapter<TextureAdapter.TextureViewHolder> {

    Context context;
    String[] textureNames;
    ArrayList<Bitmap> bitmapList;
    DisplayImageOptions options;

    public TextureAdapter(Context context, String[] textureNames, ArrayList<Bitmap> bitmapList) {
        // While loading, for an empty uri and on failure, the ic_filter drawable shows. Decoded
        // thumbnails are kept in memory, so scrolling back does not decode again.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_filter)
                .showImageForEmptyUri(R.drawable.ic_filter)
                .showImageOnFail(R.drawable.ic_filter)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        this.context = context;
        this.textureNames = textureNames;
        this.bitmapList = bitmapList;
    }

    @Override
    public int getItemCount() {
        // The count comes from the names, not from bitmapList.
        return textureNames.length;
    }

    @Override
    public TextureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_grid, parent, false);
        return new TextureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TextureViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage("assets://" + "Textures" + "/" + textureNames[position], holder.mImageView, options);
    }

    public class TextureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mImageView;

        public TextureViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.frame_Image);
            // The reused frame layout has a caption that textures do not use.
            view.findViewById(R.id.frame_TextView).setVisibility(View.GONE);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps do nothing.
            if (mItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an item is being
                // removed or laid out, and it is passed on unchanged.
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
