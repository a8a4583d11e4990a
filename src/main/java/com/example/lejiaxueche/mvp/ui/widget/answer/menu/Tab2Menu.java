/*
 * A custom RelativeLayout that inflates two TextView tabs and labels them from the Tab2Menu
 * styleable attributes. Tapping a tab restyles both tabs, giving the tapped one white text on its
 * pressed background and the other the title colour on its normal background. It then reports 1
 * for the left tab or 2 for the right tab to the listener. initView sets no highlight, so neither
 * tab is styled by this code until the first tap.
 */
package com.example.lejiaxueche.mvp.ui.widget.answer.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * Two-tab switch; highlights the tapped tab and reports 1 or 2 to the listener.
 */
public class Tab2Menu extends RelativeLayout {
    /**
     * Public so callers can reach the tab views directly.
     */
    public TextView      tvTab1;
    public TextView      tvTab2;

    private Context      context;
    private String       leftText, rightText;

    public Tab2Menu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public Tab2Menu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public Tab2Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    /**
     * With null attrs, both label strings come back null and the tabs show no text.
     */
    public Tab2Menu(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public void initView(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // Passing this as the parent attaches the layout to this view, so the findViewById lookups
        // search this view's children.
        View root = View.inflate(context, R.layout.layout_tab2_menu, this);
        tvTab1 = root.findViewById(R.id.tv_tab1);
        tvTab2 = root.findViewById(R.id.tv_tab2);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Tab2Menu);
        // Indexes 0 and 1 follow the attribute order in the Tab2Menu styleable, and getString
        // returns null for an unset attribute.
        leftText = typedArray.getString(0);
        rightText = typedArray.getString(1);
        // Both strings are already copied out, so recycling here loses nothing.
        typedArray.recycle();
        tvTab1.setText(leftText);
        tvTab2.setText(rightText);

        tvTab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTab1.setTextColor(Color.WHITE);
                // Each tab has its own pressed and normal backgrounds, the ...20 pair for the left
                // tab and the ...21 pair for the right.
                tvTab1.setBackgroundResource(R.drawable.shape_btn_next_pressed20);
                tvTab2.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
                tvTab2.setBackgroundResource(R.drawable.shape_btn_next_normal21);

                // A tap before any listener is set only changes the styling.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(1);
                }
            }
        });

        tvTab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTab1.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
                tvTab1.setBackgroundResource(R.drawable.shape_btn_next_normal20);
                tvTab2.setTextColor(Color.WHITE);
                tvTab2.setBackgroundResource(R.drawable.shape_btn_next_pressed21);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(2);
                }
            }
        });
    }

    /**
     * Stays null until setOnItemClickListener is called, and each call replaces the previous
     * listener.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The position is 1-based, with 1 for the left tab and 2 for the right.
         */
        void onClick(int position);
    }
}
