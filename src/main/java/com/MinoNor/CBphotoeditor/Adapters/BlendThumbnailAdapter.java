/*
 * Shows a list of ready-made bitmaps as round, white-bordered thumbnails in a RecyclerView and
 * reports taps to one listener. The caller passes the bitmap list to the constructor, and each
 * bind puts the bitmap at that position into the holder's circle image. A tap on a row goes
 * through the holder's onClick to whatever OnItemClickListener was last set, and item count and
 * IDs come straight from list positions.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BlendThumbnailAdapter extends RecyclerView.Adapter<BlendThumbnailAdapter.ThumbnailViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, not copied, and the item count and every bind read it live,
     * so the caller must call a notify method after changing it.
     */
    private ArrayList<Bitmap> bitmapArrayList;
    private String type;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView thumb;
        public ThumbnailViewHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.filter_Image);
            thumb.setBorderColor(android.graphics.Color.WHITE);
            thumb.setBorderWidth(3);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // The listener field is read at tap time, so it may be set before or after rows are
            // created; with none set, taps are ignored.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    DisplayImageOptions options ;
    public BlendThumbnailAdapter(Context context, ArrayList<Bitmap> bitmapArrayList ) {
        this.context = context;
        this.bitmapArrayList = bitmapArrayList;
    }

    @Override
    public int getItemCount() {
        return bitmapArrayList.size();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_grid, parent, false);

        return new ThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ThumbnailViewHolder holder, final int position) {
        holder.thumb.setImageBitmap(bitmapArrayList.get(position));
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
