/*
 * Lists special-topic practice sets read from the local LitePal database for the chosen subject
 * and the stored rank type. Each row shows the topic name and its question count. A tap splits the
 * row's comma-separated question ids and passes them to ExerciseActivity. Nothing is fetched over
 * the network here.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

/**
 * The special topics stored with the question bank; each opens ExerciseActivity with its questions.
 */
public class SpecialTrainActivity extends LejBaseActivity {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_special)
    RecyclerView rvSpecial;
    /**
     * Used when the caller passes no subject extra.
     */
    private String subject = "1";

    @Override
    protected int initLayout() {
        return R.layout.activity_special_train;
    }

    @Override
    protected void initView() {
        tvPageTitle.setText("专项训练");
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        // rankType is stored as an int preference (default 1) and turned into a string for the
        // query placeholder.
        List<SpecialItemBean> specialItemBeans = LitePal.where("rankType=? and subject=?", "" + SPUtils.getInt(this, "rank_type", 1), subject).find(SpecialItemBean.class);
        // An empty result only shows a hint; the empty list is still bound below.
        if (specialItemBeans.isEmpty()) {
            ToastUtil.show(this, "暂无专项题目，请先在题库设置中更新题库");
        }
        BaseQuickAdapter<SpecialItemBean, BaseViewHolder> adapter = new BaseQuickAdapter<SpecialItemBean, BaseViewHolder>(R.layout.item_chapter_train, specialItemBeans) {
            @Override
            protected void convert(BaseViewHolder holder, SpecialItemBean item) {
                holder.setText(R.id.tv_chapter_name, item.getPointName());
                holder.setText(R.id.tv_chapter_count, item.getCount() + "题");
            }
        };
        rvSpecial.setLayoutManager(new LinearLayoutManager(this));
        rvSpecial.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, ExerciseActivity.class);
            intent.putExtra("subject", subject);
            // For exerciseids "12,15,18" the extra holds "12", "15" and "18". The list is copied
            // into an ArrayList because putStringArrayListExtra needs that type.
            intent.putStringArrayListExtra("topicList", new ArrayList<>(Arrays.asList(specialItemBeans.get(position).getExerciseids().split(","))));
            startActivity(intent);
        });
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
