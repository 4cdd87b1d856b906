/*
 * A ViewPager adapter that builds one image view per URL when updateData is called, and uses those
 * views directly as the page objects. A radius above 0 gives RoundedImageView pages with CENTER
 * scaling. Otherwise pages are plain ImageViews with CENTER_INSIDE and adjusted bounds.
 * isLocalImage picks local or remote loading and is only read while the views are built, so
 * setLocalImage must come before updateData. Page clicks pass their index to ItemImageClick.
 * getItemPosition returns POSITION_NONE for views missing from the rebuilt list, which makes the
 * pager destroy stale pages.
 */
package com.dk.yoga.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dk.yoga.custom.CustomOnClickListener;
import com.dk.yoga.util.LoadIamgeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class VpImageAdpter extends PagerAdapter {

    /**
     * Radius stays 0, so pages are plain ImageViews.
     */
    public VpImageAdpter(Context mContext) {
        this.mContext = mContext;
    }

    public VpImageAdpter(Context mContext,int radius) {
        this.mContext = mContext;
        this.radius = radius;
    }

    Context mContext;

    public void setLocalImage(boolean localImage) {
        isLocalImage = localImage;
    }

    /**
     * Only read inside addIamge, so changing it takes effect on the next updateData.
     */
    private boolean isLocalImage;

    private int radius;

    public void setItemImageClick(ItemImageClick itemImageClick) {
        this.itemImageClick = itemImageClick;
    }

    /**
     * Read when a click happens, so it can be set before or after the views are built; if it is
     * null, clicks do nothing.
     */
    private ItemImageClick itemImageClick;

    List<String> imageUrl;
    private List<ImageView> imageViews = new ArrayList<>();

    public interface ItemImageClick {
        void onItemClick(int index);
    }

    /**
     * Keeps a reference to the caller's list; it must be non-null because addIamge reads its size.
     */
    public void updateData(List<String> imageUrl) {
        this.imageUrl = imageUrl;
        addIamge();

    }

    private void addIamge() {
        // Drops the previous views; getItemPosition then no longer finds them, so the pager
        // destroys those pages.
        imageViews.clear();
        for (int i = 0; i < imageUrl.size(); i++) {
            if (radius<=0){
                ImageView imageItem = new ImageView(mContext);
                imageItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageItem.setAdjustViewBounds(true);
                if (isLocalImage) {
                    LoadIamgeUtil.loadingLocalImage(imageUrl.get(i), imageItem);
                } else {
                    LoadIamgeUtil.loadingImage(imageUrl.get(i), imageItem);
                }
                // Copies the loop index into a local the click callback can capture, so each page
                // reports its own index.
                int finalI = i;
                imageItem.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View v) {
                        if (itemImageClick!=null){
                            itemImageClick.onItemClick(finalI);
                        }
                    }
                });
                imageViews.add(imageItem);

            }else {
                RoundedImageView imageItem = new RoundedImageView(mContext);
                imageItem.setCornerRadius(radius);
                imageItem.setScaleType(ImageView.ScaleType.CENTER);
                if (isLocalImage) {
                    LoadIamgeUtil.loadingLocalImage(imageUrl.get(i), imageItem);
                } else {
                    // Only remote rounded loads pass the radius on to the loader; local loads rely
                    // on the view's own corner radius.
                    LoadIamgeUtil.loadingImage(imageUrl.get(i), imageItem,radius);
                }
                int finalI = i;
                imageItem.setOnClickListener(new CustomOnClickListener() {
                    @Override
                    public void onClickNext(View v) {
                        if (itemImageClick!=null){
                            itemImageClick.onItemClick(finalI);
                        }
                    }
                });
                imageViews.add(imageItem);
            }


        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Stays 0 until updateData builds the views.
        return imageViews==null?0:imageViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page object is the view itself, which is what isViewFromObject compares against.
        container.addView(imageViews.get(position));
        return imageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the passed page view, which may no longer be in the rebuilt view list.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After a rebuild, an old view object is not in the new list, so the result is
        // POSITION_NONE and the pager removes it.
        int index = imageViews.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

}
