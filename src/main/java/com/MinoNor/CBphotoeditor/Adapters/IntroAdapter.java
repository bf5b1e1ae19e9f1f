/*
 * Supplies the intro pages to a FragmentPagerAdapter. Each IntroFragment gets its image, name,
 * description and a flag for the Start button through its arguments bundle, plus a reference back
 * to this adapter.
 */
package com.MinoNor.CBphotoeditor.Adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.MinoNor.CBphotoeditor.Fragments.IntroFragment;
import com.MinoNor.CBphotoeditor.Helpers.MenuHelper;

/**
 * One intro page for each editor category, in menu order. Only the last page shows Start.
 */
public class IntroAdapter extends FragmentPagerAdapter {
    /**
     * getCount reads this array, so images and descriptions must have at least as many entries as
     * the menu list, or getItem runs past their ends.
     */
    private final String[] names = MenuHelper.getMenuList();
    private final String[] images = {"adjust.png", "filters.png", "textures.png", "frames.png"};
    private final String[] descriptions = {
            "Set brightness, contrast, blur and more, each as its own layer.",
            "Give the black and white photo a monochrome tone.",
            "Lay a texture over the photo and choose how it blends.",
            "Finish the photo with a frame."
    };

    public IntroAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putString("image", images[position]);
        args.putString("name", names[position]);
        args.putString("desc", descriptions[position]);
        // True only for the last page; with four menu names that is position 3.
        args.putBoolean("show", position == getCount() - 1);
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        fragment.setAdapter(this);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.length;
    }
}
