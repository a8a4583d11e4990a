package com.example.lejiaxueche.app.listener;

/**
 * 列表项点击回调
 * Receives the position of the tapped row.
 */
public interface OnItemClick {
    void onItemClick(int position);
}
