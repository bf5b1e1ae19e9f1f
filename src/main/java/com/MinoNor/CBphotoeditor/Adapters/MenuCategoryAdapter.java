/*
 * Builds a strip of menu categories, where each row shows a category name and its thumbnail from
 * the MenuThumbnails assets folder. The caller passes the thumbnail file names, which set the item
 * count, while the names come from MenuHelper.getMenuList() when the adapter is created; both
 * arrays use the same position. Thumbnails load through the Universal Image Loader singleton with
 * options built once, and taps send the row position to the OnItemClickListener.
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

import com.MinoNor.CBphotoeditor.Helpers.FontHelper;
import com.MinoNor.CBphotoeditor.Helpers.MenuHelper;
import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.MenuCategoryViewHolder> {

    Context context;
    /**
     * This array is read once, when the adapter is created, not on each bind. Because the count
     * comes from thumbnailList, this array needs at least that many names or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    String menuItems[] = MenuHelper.getMenuList();
    String thumbnailList[];
    DisplayImageOptions options;

    public MenuCategoryAdapter(Context context, String[] thumbnailList) {
        // The same drawable shows while loading, for an empty URI and after a failed load; images
        // are cached in memory and on disk and decoded with EXIF orientation applied.
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.web_hi_res_512) // resource or drawable
                .showImageForEmptyUri(R.drawable.web_hi_res_512) // resource or drawable
                .showImageOnFail(R.drawable.web_hi_res_512) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        this.thumbnailList = thumbnailList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return thumbnailList.length;
    }

    @Override
    public MenuCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_menu, parent, false);

        return new MenuCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MenuCategoryViewHolder holder, int position) {

        holder.menuName.setText(menuItems[position]);
        ImageLoader.getInstance().displayImage("assets://" + "MenuThumbnails" + "/" + thumbnailList[position],
                new ImageViewAware(holder.menuCategoryButton, true), options, new SimpleImageLoadingListener() {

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

    public class MenuCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView menuCategoryButton;
        public TextView menuName;

        public MenuCategoryViewHolder(View view) {
            super(view);
            // The typeface below is set once per holder using the adapter's context field, which
            // this inner class can reach, so binds only change the text and image.
            menuCategoryButton = view.findViewById(R.id.btn_texture_category);

            menuName = view.findViewById(R.id.menu_name_textview);
            menuName.setTypeface(FontHelper.getTypeFace(context, "Montserrat-Regular.ttf"));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // The listener is read at tap time, so it may be attached after rows exist; with
                // none set, the tap is ignored.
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
