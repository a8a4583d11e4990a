// Stand-in for XBanner (com.stx.xhb.xbanner) written for this app: a flipper of one ImageView page per item.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends ViewFlipper {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private List<?> data = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerData(List<?> data) {
        this.data = data;
        build();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startAutoPlay() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    /**
     * Rebuilds every page at once and stops flipping, so startAutoPlay must run again after new
     * data or a new adapter; XBanner itself pages through a looping ViewPager.
     */
    private void build() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this, data.get(position), v, position);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adapter != null) {
                adapter.loadBanner(this, data.get(i), page, i);
            }
        }
    }
}
