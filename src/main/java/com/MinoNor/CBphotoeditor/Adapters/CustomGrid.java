/*
 * Fills a GridView with tool cells, each showing a label from the toolkit array above an icon
 * resource from Imageid at the same index. getView reuses a recycled cell or inflates layout_grid,
 * then sets the text, the optional color and the icon for the position. The count comes from the
 * label array, so Imageid needs at least as many entries.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.R;

public class CustomGrid extends BaseAdapter {
    private Context mContext;
    private final int[] Imageid;
    private final String[] toolkit;
    private String color;


    public CustomGrid(Context mContext, String[] toolkit, int[] Imageid) {
        this.mContext = mContext;
        this.Imageid = Imageid;
        this.toolkit = toolkit;
    }
    /**
     * color must be a string Color.parseColor accepts, such as "#FFFFFF" or "white"; anything else
     * throws IllegalArgumentException on the first getView.
     */
    public CustomGrid(Context c,String[] toolkit,int[] Imageid,String color) {
        mContext = c;
        this.Imageid = Imageid;
        this.toolkit = toolkit;
         this.color = color;

     }

    @Override
    public int getCount() {
        return toolkit.length;
    }

    @Override
    public Object getItem(int position) {
        return toolkit[position];
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports the same ID, 0, so positions rather than IDs tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused; text, color and icon are set for this position either way.
        // Without a color the layout's text color stays.
        if (convertView != null) {
            grid = convertView;
        } else {
            grid = inflater.inflate(R.layout.layout_grid, null);
        }
        TextView textView = grid.findViewById(R.id.grid_text);
        ImageView imageView = grid.findViewById(R.id.grid_image);
        textView.setText(toolkit[position]);
        if (color != null) {
            textView.setTextColor(Color.parseColor(color));
        }
        imageView.setImageResource(Imageid[position]);

        return grid;
    }
}
