/*
 * A fragment in the ArmsMVP pattern. setupFragmentComponent lets Dagger inject the
 * CommunityPresenter, initView inflates the layout, and initData builds the list and then asks the
 * presenter for posts. The presenter answers through onGetSecret, which swaps the adapter's data.
 * A tap reads the post id from that data and opens H5AgentActivity. The loading hooks, setData and
 * killMyself do nothing.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerCommunityComponent;
import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.presenter.CommunityPresenter;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 社区fragment: the community posts, newest first; a tap opens the post.
 */
public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityContract.View {
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;

    private SecretAdapter secretAdapter;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The component receives the app component and this view, and inject assigns mPresenter,
        // which initData calls.
        DaggerCommunityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_community, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts with no data; rows appear once onGetSecret delivers the posts.
        secretAdapter = new SecretAdapter(mContext, null);
        rvCommunity.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCommunity.addItemDecoration(new GridItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvCommunity.setAdapter(secretAdapter);
        // The post is looked up in the adapter's current data at the tapped position, so the id
        // comes from the list as it is now shown.
        secretAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, H5AgentActivity.class);
            intent.putExtra("is_url", false);
            intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
            intent.putExtra("title", "社区");
            // Starting through launchActivity adds the null check and hands the intent to
            // ArmsUtils.
            launchActivity(intent);
        });
        // The query values are fixed codes sent as strings in the body built by
        // CommonUtil.toRequestBody; changing them changes which posts the server returns.
        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", "PT003");
        map.put("sortType", "1");
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // setNewInstance replaces the adapter's list with the given one instead of appending, so
        // each call shows only the latest result.
        secretAdapter.setNewInstance(secretBeans);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
