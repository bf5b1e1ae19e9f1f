/*
 * Shows the filter choices as round thumbnails with a label under each, using bitmaps the caller
 * has already rendered. filterNames gives the item count and the labels, and bitmapList supplies
 * the image for the same position, so it must hold at least as many bitmaps. Each holder styles
 * its circle border and font once when it is created, binds only set text and bitmap, and taps
 * reach the OnItemClickListener with the row's position.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Helpers.FontHelper;
import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    Context context;
    String[] filterNames, filterThumbnails;
    String type;
    Bitmap thumbnail;
    DisplayImageOptions options;
    ArrayList<Bitmap> bitmapList;

    public FilterAdapter(Context context, String type, String[] filterNames, ArrayList<Bitmap> bitmapList) {
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_filter) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_filter) // resource or drawable
                .showImageOnFail(R.drawable.ic_filter) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        this.filterNames = filterNames;
        this.context = context;
        this.type = type;
        this.bitmapList = bitmapList;
    }

    @Override
    public int getItemCount() {
        return filterNames.length;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_grid, parent, false);
        return new FilterViewHolder(v);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        final String name = filterNames[position];
        // Drops the last four characters, which strips an extension such as ".png", so "Sepia.png"
        // becomes "Sepia"; a name shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        holder.mTextView.setText(name.substring(0, name.length() - 4));
        Log.d("filter position", "" + position);
        Log.d("filter length", "" + filterNames.length);
        // Reads bitmapList live by position, so if the list is shorter than filterNames this bind
        // throws IndexOutOfBoundsException.
        holder.mImageView.setImageBitmap(bitmapList.get(position));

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

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CircleImageView mImageView;
        public TextView mTextView;

        public FilterViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.filter_Image);
            mImageView.setBorderColor(Color.WHITE);
            mImageView.setBorderWidth(2);
            mTextView = view.findViewById(R.id.filter_TextView);
            // The typeface is applied once per holder; binds only change the text.
            mTextView.setTypeface(FontHelper.getTypeFace(context, "Gotham-Light.ttf"));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read at tap time, so it can be attached after the list is shown;
            // with none set, taps do nothing.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }
}
