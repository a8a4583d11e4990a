/*
 * Lists traffic-sign categories, each with its name and icon count. initData builds and attaches
 * the adapter and then asks the presenter. The presenter's reply fills that adapter. Tapping a
 * category opens ImageSkillChildSecondActivity with only the category name.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerImageSkillChildFirstComponent;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.example.lejiaxueche.mvp.presenter.ImageSkillChildFirstPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;

/**
 * 交通标志大全: the sign categories; a tap opens the icons of that category.
 */
public class ImageSkillChildFirstActivity extends BaseActivity<ImageSkillChildFirstPresenter> implements ImageSkillChildFirstContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_child_first)
    RecyclerView rvChildFirst;

    /**
     * Created in initData before the request is sent, so the reply callback always finds an
     * adapter.
     */
    private BaseQuickAdapter<IconListBean, BaseViewHolder> iconListAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerImageSkillChildFirstComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_image_skill_child_first;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("交通标志大全");
        iconListAdapter = new BaseQuickAdapter<IconListBean, BaseViewHolder>(R.layout.item_icon_skill) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, IconListBean item) {
                holder.setText(R.id.tv_skill_name, item.getName());
                // Shows the count inside a fixed phrase. For example, a count of 12 shows "共12个".
                holder.setText(R.id.tv_skill_count, "共" + item.getCount() + "个");
            }
        };
        rvChildFirst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvChildFirst.setAdapter(iconListAdapter);
        // Passes the tapped row's name as skill_name. It is read from the adapter's current data,
        // so it matches the list on screen.
        iconListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ImageSkillChildSecondActivity.class);
            intent.putExtra("skill_name", iconListAdapter.getData().get(position).getName());
            launchActivity(intent);
        });
        // The request carries no keys of its own.
        mPresenter.queryIconListInfo(CommonUtil.toRequestBody(true, new HashMap<>()));
    }

    @Override
    public void onQueryIconListInfo(List<IconListBean> list) {
        // Replaces the whole list with this reply.
        iconListAdapter.setNewInstance(list);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The back row closes the page.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        killMyself();
    }
}
