/*
 * Lists driving tips for one subject and opens a tapped tip in H5AgentActivity. initData builds an
 * empty SecretAdapter, wires up the list and the click handler, and then requests one page of
 * posts under parentCode PT003 with a label chosen by subject. onGetSecret swaps the reply into
 * the adapter. The click handler reads the item from the adapter's current data, so it matches the
 * row that is shown.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerSecretComponent;
import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.presenter.SecretPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学车秘籍: all tips of one subject; a tap opens the post.
 */
public class SecretActivity extends BaseActivity<SecretPresenter> implements SecretContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_secret)
    RecyclerView rvSecret;

    private SecretAdapter secretAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSecretComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_secret;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("学车秘籍");
        // Starts with no data; onGetSecret supplies the list later.
        secretAdapter = new SecretAdapter(this, null);
        rvSecret.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // GridItemDecoration is given the vertical orientation, which matches the layout manager.
        rvSecret.addItemDecoration(new GridItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, H5AgentActivity.class);
            // The post id is passed rather than a URL, and is_url is set to false.
            intent.putExtra("is_url", false);
            intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
            intent.putExtra("title", "学车秘籍");
            launchActivity(intent);
        });
        // The subject pages ask for CN0031..CN0034 with the same keys; here every tip is listed.
        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", "PT003");
        // The subject extra is appended, so subject "2" asks for label CN0032.
        map.put("labelCode", "CN003" + getIntent().getStringExtra("subject"));
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        // One page of at most 100 posts; no later pages are requested.
        map.put("limit", 100);
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSecret(List<SecretBean> list) {
        // setNewInstance replaces the adapter's list with the reply.
        secretAdapter.setNewInstance(list);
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

    @OnClick(R.id.tv_page_title)
    public void onViewClicked(View view) {
        // The page title is the only bound view, and it closes the screen.
        killMyself();
    }
}
