package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Announcement line that shows the texts one after another, sliding each new one up from below.
 * The texts are read from ShowText each time, so the list behind it may change; an empty list
 * shows nothing. A tap reports the index shown.
 */
public class NoticeView extends TextSwitcher {
    private ShowText showText;
    private OnItemClickListener onItemClickListener;
    private int position;
    private int interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (showText != null && showText.getSize() > 0) {
                position = (position + 1) % showText.getSize();
                setText(showText.getText(position));
            }
            postDelayed(this, interval);
        }
    };

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine(true);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.parseColor("#333333"));
                return textView;
            }
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && showText != null && position < showText.getSize()) {
                    onItemClickListener.click(position);
                }
            }
        });
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setData(ShowText showText) {
        this.showText = showText;
        position = 0;
        setCurrentText(showText.getSize() > 0 ? showText.getText(0) : "");
    }

    /**
     * Shows the next text after delay ms, then every interval ms. Calling it again restarts it.
     */
    public void start(int delay, int interval) {
        this.interval = interval;
        removeCallbacks(next);
        postDelayed(next, delay);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ShowText {
        String getText(int position);

        int getSize();
    }

    public interface OnItemClickListener {
        void click(int position);
    }
}
