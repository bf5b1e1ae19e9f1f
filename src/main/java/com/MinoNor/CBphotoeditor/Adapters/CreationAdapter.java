/*
 * Lists saved image files in a RecyclerView grid, loading each one from disk through the caller's
 * Universal Image Loader instance. The activity passes a list of file paths and the loader. Each
 * bind turns the path at that position into a file URI and hands it to the loader, which fills the
 * row's image view asynchronously. Taps on either the row or its image go to one
 * GalleryPhotoItemClickListener with the adapter position.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.MyViewHolder> {
    private GalleryPhotoItemClickListener clickListener;
    private Context mContext;
    private ImageLoader imageLoader;
    private List<String> albumList = new ArrayList<>();

    public CreationAdapter(Activity activity, final ArrayList<String> photoList, ImageLoader imageLoader) {
        mContext = activity;
        // Replaces the empty default list with the caller's own list object, so later changes the
        // caller makes show up after it notifies the adapter.
        this.albumList = photoList;
        this.imageLoader = imageLoader;
    }

    public void setClickListener(GalleryPhotoItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_creation, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {

        String path = albumList.get(position);
        System.out.println("emoji_path......................" + path);
        imageLoader.displayImage("file:///" + path, myViewHolder.imageview);

    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageview;
        private final int mWidth;

        public MyViewHolder(View view) {
            super(view);

            imageview = view.findViewById(R.id.imggallery);
            mWidth = (itemView.getResources().getDisplayMetrics().widthPixels
                    - itemView.getResources().getDimensionPixelSize(R.dimen.inline_padding) * 4) / 4;

            view.setTag(view);
            view.setOnClickListener(this);
            // The row and its image both forward to the same onClick, so a tap on the image is
            // reported the same way as a tap elsewhere on the row.
            imageview.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value is passed on to the listener unchanged.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface GalleryPhotoItemClickListener {
        void onItemClick(View v, int position);
    }

}
