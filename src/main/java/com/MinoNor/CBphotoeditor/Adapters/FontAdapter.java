package com.MinoNor.CBphotoeditor.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.R;

/**
 * Lists font file names from the assets "fonts/" folder, each shown in its own typeface.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    String[] fileList;

    public FontAdapter(Context context, String[] fileList) {
        this.fileList = fileList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fileList.length;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_grid, parent, false);

        return new FontViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, final int position) {
        // Strips a four-character extension, so "Roboto.ttf" shows as "Roboto". Shorter names
        // throw.
        String name = fileList[position].substring(0, fileList[position].length()-4);
        // Loads the typeface from "fonts/<name>" on every bind. A name with no matching asset
        // makes createFromAsset throw.
        holder.mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fileList[position]));
        holder.mTextView.setText(name);

    }

    public class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mTextView;

        public FontViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.typeTextView);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // Passes the position at click time. The listener may be null until set.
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
