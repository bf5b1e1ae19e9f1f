/*
 * Binds a list of AppList entries to rows of the item_app layout, showing each app's name and an
 * icon loaded by the ImageLoader passed in. This adapter sets no click handling.
 */
package com.MinoNor.CBphotoeditor.Exit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The feed strip: each app's icon, loaded from its URL, and its name.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private Context context;
    private ArrayList<AppList> appLists;
    private ImageLoader imageLoader;

    public AppListAdapter(Context context, ArrayList<AppList> appLists, ImageLoader imageLoader) {
        this.context = context;
        this.appLists = appLists;
        this.imageLoader = imageLoader;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the stored context; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppList app = appLists.get(position);
        holder.name.setText(app.getName());
        // The icon URL is handed to the given loader, which fills the view asynchronously.
        imageLoader.displayImage(app.getIcon(), holder.icon);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, read at each call.
        return appLists.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }
}
