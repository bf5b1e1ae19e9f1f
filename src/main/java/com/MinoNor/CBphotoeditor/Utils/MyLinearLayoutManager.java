/*
 * Extends LinearLayoutManager so that onMeasure sets the RecyclerView's size from its two measure
 * specs alone, without measuring any items during this pass.
 */
package com.MinoNor.CBphotoeditor.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyLinearLayoutManager extends LinearLayoutManager {
    private int[] mMeasuredDimension = new int[2];

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onMeasure(final RecyclerView.Recycler recycler, final RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

            // Only EXACTLY takes the spec size. The fall-through into the other cases adds
            // nothing, and AT_MOST or UNSPECIFIED leave 0 here; RecyclerView's auto-measure then
            // sizes a wrap_content axis from the laid-out items.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:

            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:

            }

            // Has to be called before onMeasure returns, because it stores the result on the
            // RecyclerView.
            setMeasuredDimension(width, height);

    }
}
