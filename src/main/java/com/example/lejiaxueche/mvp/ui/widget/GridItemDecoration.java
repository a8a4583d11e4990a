package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin divider between the rows of a list, drawn with the theme's list divider.
 * orientation is RecyclerView's VERTICAL (1) or HORIZONTAL (0).
 */
public class GridItemDecoration extends DividerItemDecoration {

    public GridItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
