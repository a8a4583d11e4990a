/*
 * Lists the fail points for one subject and opens the detail of a tapped entry. initData reads the
 * subject extra and sends one list request through the injected presenter. The presenter answers
 * through onGetFailPointList, which builds the list and wires row taps. A tap passes that row's
 * subject and deductId to FailPointContentActivity, and tapping the page title closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.di.component.DaggerFailPointComponent;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.example.lejiaxueche.mvp.presenter.FailPointPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.FailPointAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 易挂考点列表界面
 */
public class FailPointActivity extends BaseActivity<FailPointPresenter> implements FailPointContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_fail_point)
    RecyclerView rvFailPoint;
    /**
     * Subject key of the list request, read once from the launch intent.
     */
    private String subject;
    /**
     * Request map reused by every request; it is cleared before each fill so no earlier key is
     * sent again.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects
        // mPresenter, which initFailPoint calls.
        DaggerFailPointComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The status bar is white with dark icons, and the layout fits below it instead of being
        // drawn under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_fail_point;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("易挂考点");
        // Only a present extra replaces subject; without one it stays null and the request carries
        // a null subject.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        initFailPoint(subject);
    }

    //按科目加载易挂考点列表
    private void initFailPoint(String subject) {
        map.clear();
        map.put("subject", subject);
        // Asks once for page 1 with limit 100; no later page is requested, so the list holds only
        // what this single response returns.
        map.put("pageNum", 1);
        map.put("limit", 100);
        // The presenter receives the map converted by CommonUtil.toRequestBody, and the result
        // arrives in onGetFailPointList.
        mPresenter.getFailPointList(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetFailPointList(List<FailPointBean> failPointBeanList) {
        // Each response builds a new adapter and attaches it with a vertical layout and a
        // GridItemDecoration, replacing whatever adapter was set before.
        FailPointAdapter failPointAdapter = new FailPointAdapter(this, failPointBeanList);
        rvFailPoint.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        rvFailPoint.addItemDecoration(gridItemDecoration);
        rvFailPoint.setAdapter(failPointAdapter);
        failPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Copies the tapped row's subject and deductId into the bundle;
                // FailPointContentActivity reads both keys from its intent extras to build its own
                // request.
                Bundle bundle = new Bundle();
                bundle.putString("subject", failPointAdapter.getData().get(position).getSubject());
                bundle.putString("deductId", failPointAdapter.getData().get(position).getDeductId());
                Intent intent = new Intent(FailPointActivity.this, FailPointContentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent, bundle);
            };
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message, then shows it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
    /**
     * The page title works as the back control: tapping it finishes the activity.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }
}
