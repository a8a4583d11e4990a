package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * Settings row: icon, title and an arrow. The icon and title come from the framework attributes
 * android:src and android:text set on the row in the layout.
 */
public class GeneralItemsLayout extends LinearLayout {
    // Framework attribute ids in ascending order, as obtainStyledAttributes needs them.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public GeneralItemsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View root = View.inflate(context, R.layout.layout_general_items, this);
        ImageView ivIcon = root.findViewById(R.id.iv_item_icon);
        TextView tvName = root.findViewById(R.id.tv_item_name);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        // A row without android:src shows no icon.
        if (typedArray.hasValue(0)) {
            ivIcon.setImageDrawable(typedArray.getDrawable(0));
        } else {
            ivIcon.setVisibility(GONE);
        }
        tvName.setText(typedArray.getString(1));
        typedArray.recycle();
    }
}
