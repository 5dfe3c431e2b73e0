/*
 * Feeds a ViewPager one page per drawable id: instantiateItem inflates slidingimages_layout, shows
 * IMAGES.get(position) in its ImageView and adds that view to the container. Because destroyItem
 * and isViewFromObject work on the object returned here, changing what instantiateItem returns
 * means changing both. No paging state is kept, since saveState returns null and restoreState
 * ignores its input.
 */
package com.pelvelor.masnoondua;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {


    /**
     * The caller's list is kept by reference, so getCount reports its current size.
     */
    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;


    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES) {
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // attachToRoot is false because addView below attaches the page.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image);
        // An empty list makes getCount 0, so the pager never asks for a page and get is never
        // called with a bad index.
        imageView.setImageResource(IMAGES.get(position));

        view.addView(imageLayout, 0);
        // The page view is its own key, which isViewFromObject and destroyItem rely on.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
