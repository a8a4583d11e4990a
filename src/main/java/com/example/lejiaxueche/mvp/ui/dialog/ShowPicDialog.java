/*
 * A full-screen image viewer built on a horizontal RecyclerView. A PagerSnapHelper makes each
 * fling settle on one whole picture, and an inline adapter creates bare ImageViews and loads each
 * URL into them with Glide. The URL list and the start index are kept from the constructor and
 * used only after onCreate has set the layout and initView has run.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;

import java.util.List;

/**
 * 查看大图
 * Full-screen pictures, one per page, swiped sideways and opened at startIndex. A tap closes it.
 */
public class ShowPicDialog extends Dialog {

    private Context context;
    private List<String> urls;
    private int startIndex;
    private RecyclerView rvPic;

    public ShowPicDialog(Context context, List<String> urls, int startIndex) {
        // The system full-screen black theme gives a dialog with no title bar that covers the
        // whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.context = context;
        this.urls = urls;
        this.startIndex = startIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_pic);
        initView();
    }

    private void initView() {
        rvPic = findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(rvPic);
        rvPic.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(context);
                // Each page matches the RecyclerView in both directions, so one picture fills the
                // screen and the snap helper lands on a single page.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // position indexes urls directly, and getItemCount reads urls.size(), so the list
                // must not shrink while the dialog is shown unless the adapter is told.
                Glide.with(context).load(urls.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // startIndex is zero-based, so 0 opens the first URL; the jump happens without animation.
        rvPic.scrollToPosition(startIndex);
    }
}
