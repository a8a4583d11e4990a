/*
 * Shows the signed-in user's mock exam results as a list. initData sets up the title bar and the
 * list, then asks MyScorePresenter for scores keyed by the stored open_id. The presenter answers
 * through onGetScore, which binds a fresh adapter, and it drives the loading dialog through
 * showLoading and hideLoading. Tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyScoreComponent;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.example.lejiaxueche.mvp.presenter.MyScorePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的成绩: the user's mock exam scores.
 */
public class MyScoreActivity extends BaseActivity<MyScorePresenter> implements MyScoreContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The generated Dagger component injects mPresenter, which initData relies on, so this has
        // to run before initData.
        DaggerMyScoreComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before the request is sent, so a showLoading call from the presenter finds a
        // dialog to show.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的成绩");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        // The plain map goes to the presenter as it is; the travel screen wraps its map with
        // CommonUtil.toRequestBody first.
        mPresenter.getScore(map);
    }

    @Override
    public void onGetScore(List<ExamScoreBean> data) {
        // A new adapter is set on every response, so the list is replaced rather than appended to.
        rvList.setAdapter(new BaseQuickAdapter<ExamScoreBean, BaseViewHolder>(R.layout.item_my_score, data) {
            @Override
            protected void convert(BaseViewHolder holder, ExamScoreBean bean) {
                // For subject "1" and score 90 the row reads 科目1模拟考试 and 90分; the creation time is
                // shown as the bean returns it.
                holder.setText(R.id.tv_subject, "科目" + bean.getSubject() + "模拟考试");
                holder.setText(R.id.tv_score, bean.getScore() + "分");
                holder.setText(R.id.tv_time, bean.getCreateTime());
            }
        });
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
