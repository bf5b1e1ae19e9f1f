/*
 * Builds grayscale preview thumbnails for the effect strip and wires a horizontal RecyclerView
 * whose clicks apply the chosen effect in the edit activity. onPreExecute sets up the layout on
 * the UI thread. doInBackground shrinks the image to 128 by 128, grayscales it once and, for
 * "filter", renders one thumbnail per filter of the Pro or Free tier. onPostExecute attaches a
 * FilterAdapter or TextureAdapter. Their click listeners forward the picked filter to
 * initializeFilters and show a full-screen ad on every ninth click when online. The type field is
 * set in the background and read later by onPostExecute and the listeners.
 */
package com.MinoNor.CBphotoeditor.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Adapters.FilterAdapter;
import com.MinoNor.CBphotoeditor.Adapters.TextureAdapter;
import com.MinoNor.CBphotoeditor.Helpers.FilterHelper;
import com.MinoNor.CBphotoeditor.Helpers.TextureHelper;
import com.MinoNor.CBphotoeditor.Utils.BitmapUtils;
import com.MinoNor.CBphotoeditor.Utils.MyLinearLayoutManager;
import com.MinoNor.CBphotoeditor.Utils.UtilityAds;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ShowEffectTask extends AsyncTask<Void, Integer, ArrayList<Bitmap>>
{
    private MaterialProgressBar materialProgressBar;
    private Context context;
    private Bitmap bitmap;
    private boolean isPro;
    private RecyclerView mFilterRecyclerView;
    String[] filterNameList;
    private String effectType;
    private String type;

    /**
     * effectType is compared against these with equals; any other value makes no thumbnails and
     * attaches no adapter.
     */
    private final String EFFECT_FILTER = "filter";
    private final String EFFECT_TEXTURE = "texture";

    EditActivity activity;
    /**
     * Counted per task instance, so a new task starts both counts at zero again.
     */
    int filterClickCount = 0,textureClickCount = 0;

    public ShowEffectTask(EditActivity activity, Context context, Bitmap bitmap, boolean isPro, RecyclerView mFilterRecyclerView, String effectType, String[] filterNameList)
    {
        this.activity = activity;
        this.effectType = effectType;
        this.isPro = isPro;
        this.context = context;
        this.bitmap = bitmap;
        this.mFilterRecyclerView = mFilterRecyclerView;
        this.filterNameList = filterNameList;
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        super.onProgressUpdate(values);
        materialProgressBar.setProgress(values[0]);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        mFilterRecyclerView.setHasFixedSize(true);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mFilterRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(Void... voids)
    {
        // A small 128 by 128 grayscale copy keeps rendering cheap, and each filter thumbnail
        // starts from this one shared image.
        Bitmap blackedImage = BitmapUtils.resize(bitmap, 128, 128);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(blackedImage);
        gpuImage.setFilter(new GPUImageGrayscaleFilter());
        blackedImage = gpuImage.getBitmapWithFilterApplied(blackedImage);

        ArrayList<Bitmap> thumbnailList = new ArrayList<>();

        // type picks the tier for FilterHelper and FilterAdapter, so the names, thumbnails and
        // click lookups all come from the same tier.
        if (isPro)
            type = "Pro";
        else
            type = "Free";

        if (effectType.equals(EFFECT_FILTER))
        {
            // Replaces the list given to the constructor, so name i and thumbnail i describe the
            // same filter.
            filterNameList = FilterHelper.getPaidFilterList(context, type);
            for (int i = 0;i < filterNameList.length;i++)
            {
                thumbnailList.add(FilterHelper.getBitmapThumbs(context, blackedImage, type, i));
            }
        }
        else if (effectType.equals(EFFECT_TEXTURE))
        {

        }

        return thumbnailList;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPostExecute(ArrayList<Bitmap> bitmaps)
    {
        super.onPostExecute(bitmaps);

        if (effectType.equals(EFFECT_FILTER))
        {
            final FilterAdapter mFiltersAdapter = new FilterAdapter(context, type, filterNameList, bitmaps);
            mFilterRecyclerView.setAdapter(mFiltersAdapter);

            mFiltersAdapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(View itemView, int position)

                {
                    filterClickCount++;
                    // Clicks one to eight only apply the filter; the ninth may show an ad and
                    // resets the count, so the next chance comes at the eighteenth click overall.
                    // The reset happens even when offline.
                    if(filterClickCount==9) {
                        if(UtilityAds.isOnline(context))
                        {
                            UtilityAds.fullScreenAdGgl(context);
                        }

                        filterClickCount=0;
                    }

                    // position indexes the same tier list that produced the names and thumbnails.
                    activity.initializeFilters(EFFECT_FILTER, FilterHelper.getFilterfromFolder(context, type, position));
                }
            });
        }
        else if (effectType.equals(EFFECT_TEXTURE))
        {
            final TextureAdapter mTexturesAdapter = new TextureAdapter(context, filterNameList, bitmaps);
            mFilterRecyclerView.setAdapter(mTexturesAdapter);

            mTexturesAdapter.setOnItemClickListener(new TextureAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(View itemView, int position)
                {
                    textureClickCount++;
                    // Same nine-click pattern as filters, but this branch uses the other
                    // full-screen ad call.
                    if(textureClickCount==9) {
                        if(UtilityAds.isOnline(context)) {
                            UtilityAds.FbFullAd(context);
                        }

                        textureClickCount =0;
                    }
                    // Stores the texture position on the activity before the texture filter is
                    // applied.
                    activity.setTexturePosition(position);
                    activity.initializeFilters(EFFECT_TEXTURE, TextureHelper.getFilterfromFolder(context, position));
                }
            });
        }
    }
}
