/*
 * Rebuilds the edited picture in the background by running a grayscale pass followed by every
 * filter layer held in an insertion-ordered map, then hands the result to the edit activity.
 * onPreExecute prepares an empty filter list on the UI thread. doInBackground decodes the image
 * from its Uri, optionally stores the new filter under its type key, and renders the whole chain
 * as one GPUImage filter group. The map is the caller's own object, so layers added here also show
 * up in getFilterLinkedHashMap and getLayerList.
 */
package com.MinoNor.CBphotoeditor.Tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.MinoNor.CBphotoeditor.Activities.EditActivity;
import com.MinoNor.CBphotoeditor.Utils.BitmapUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ApplyFilterTask extends AsyncTask<Void, Void, Bitmap>
{
    private MaterialProgressBar loadingProgressBar;
    private Context context;
    private EditActivity activity;
    private GPUImageFilter mFilter;
    private GPUImageBrightnessFilter brightnessFilter;
    private Uri uri;
    private String typeToChange;

    /**
     * Keys are layer types and values are their filters; insertion order sets the order in which
     * layers are applied, and putting an existing key swaps its filter in place: put "a", put "b",
     * then put "a" again still gives the order a, b, with the newer "a" filter.
     */
    private LinkedHashMap<String, GPUImageFilter> filterLinkedHashMap;

    /**
     * Filled in doInBackground with grayscale first, then each map value in key order.
     */
    private ArrayList<GPUImageFilter> filters;

    public ApplyFilterTask(Context context, EditActivity activity, String typeToChange, GPUImageFilter filter, Uri uri, LinkedHashMap<String, GPUImageFilter> filterLinkedHashMap)
    {
        this.context = context;
        this.activity = activity;
        this.mFilter = filter;
        this.typeToChange = typeToChange;
        this.uri = uri;
        this.filterLinkedHashMap = filterLinkedHashMap;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPreExecute()
    {
        filters = new ArrayList<>();
        setFilterLinkedHashMap(filterLinkedHashMap);
    }

    @Override
    protected Bitmap doInBackground(Void... voids)
    {
        Bitmap bitmap = BitmapUtils.getBitmapFromUri(context, uri);
        GPUImage gpuImage = new GPUImage(context);

        // Goes first, so every layer in the map works on a grayscale image.
        filters.add(new GPUImageGrayscaleFilter());

        // "none" re-renders the existing layers without adding or replacing one.
        if (!typeToChange.equals("none"))
        {
            filterLinkedHashMap.put(typeToChange, mFilter);
        }

        for (String key : filterLinkedHashMap.keySet())
        {
            filters.add(filterLinkedHashMap.get(key));
        }

        // The group runs its filters in list order, each on the previous one's output.
        gpuImage.setFilter(new GPUImageFilterGroup(filters));

        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        activity.loadImage(bitmap);
    }

    /**
     * Builds a new list of layer names in application order, so changing it does not touch the
     * map.
     */
    public ArrayList<String> getLayerList()
    {
        ArrayList<String> layerList = new ArrayList<>();
        for (String filterName : filterLinkedHashMap.keySet())
        {
            layerList.add(filterName);
        }

        return layerList;
    }

    public LinkedHashMap<String, GPUImageFilter> getFilterLinkedHashMap()
    {
        return filterLinkedHashMap;
    }

    public void setFilterLinkedHashMap(LinkedHashMap<String, GPUImageFilter> filterLinkedHashMap)
    {
        this.filterLinkedHashMap = filterLinkedHashMap;
    }
}
