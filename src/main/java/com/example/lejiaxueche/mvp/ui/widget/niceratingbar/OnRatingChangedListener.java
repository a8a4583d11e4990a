package com.example.lejiaxueche.mvp.ui.widget.niceratingbar;

/**
 * Receives the rating a user picks on a NiceRatingBar.
 */
public interface OnRatingChangedListener {
    void onRatingChanged(float rating);
}
