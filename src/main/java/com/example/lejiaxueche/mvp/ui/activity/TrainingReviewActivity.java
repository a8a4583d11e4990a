/*
 * Screen for one past training product and its comment list, where the user can post a comment,
 * reply to a comment, and toggle a like. Each action fills the shared map, sends it through the
 * presenter, and gets its result back in the matching on... callback. Posting happens in two
 * steps: checkReply has the presenter check the text, onCheckRight then sends it using the reply
 * target picked in the list, and onReplySuccess reloads the list. Likes are tracked by row
 * position through commentPos, and the adapter's item is updated in place when the result arrives.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.ReviewReplyBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.di.component.DaggerTrainingReviewComponent;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.presenter.TrainingReviewPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.TrainingRecommendAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:往期回顾
 */
public class TrainingReviewActivity extends BaseActivity<TrainingReviewPresenter> implements TrainingReviewContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Request parameters shared by every request method. Each one clears the map before filling
     * it, so fields from an earlier request are never sent with a later one.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Read from the "productId" intent extra. It also serves as the postId when comments are
     * loaded and posted.
     */
    private String productId;
    private TrainingRecommendAdapter trainingRecommendAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrainingReviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_training_review;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("往期回顾");
        productId = getIntent().getStringExtra("productId");
        initProduct();
        initGetReply();
    }

    private void initProduct() {
        map.clear();
        map.put("productId", productId);
        mPresenter.getReviewContent(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onGetReviewContent(LongDistanceTrainingBean content) {
        Glide.with(this).load(content.getProductPicturePath()).apply(CommonUtil.toRequestOptions(20)).into(ivProductPic);
        tvProductName.setText(content.getProductName());
    }

    /**
     * Always asks for page 1 with a limit of 15, so a reload after posting replaces the list
     * rather than adding to it.
     */
    private void initGetReply() {
        map.clear();
        map.put("postId", productId);
        map.put("limit", 15);
        map.put("page", 1);
        map.put("openid", SPUtils.getString(this, "open_id",""));
        mPresenter.getReviewReply(CommonUtil.toRequestBody(true,map));
    }

    /**
     * Row index of the comment whose like was last tapped. onChangeResult updates this row, so it
     * must still point to the same item when the result comes back.
     */
    private int commentPos;
    private String likeId;

    @Override
    public void onGetReviewReply(List<ReviewReplyBean> lis) {
        // A new adapter and new listeners are created on every load, so positions stored before a
        // reload refer to the old data.
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        trainingRecommendAdapter = new TrainingRecommendAdapter(this, lis);
        rvRecommend.setAdapter(trainingRecommendAdapter);
        // The "more" view is hidden only when there is at least one comment. With an empty list
        // its visibility is left as it is.
        if (trainingRecommendAdapter.getData().size()>0){
            tvMore.setVisibility(View.GONE);
        }
        trainingRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row body clears any reply target, so the next send is a plain comment.
                replyState = 0;
                etEvaluate.setHint("说些什么");
                reReplyContent = null;
                reReplyOpenid = null;
            }
        });
        trainingRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the comment text makes that comment the reply target. Any other child
                // click reaching this listener is treated as a like toggle.
                if (view.getId() == R.id.tv_evaluate_content){
                    //回复某个人
                    etEvaluate.setHint("回复"+trainingRecommendAdapter.getData().get(position).getUserName()+":");
                    replyState = 1;
                    reReplyContent = trainingRecommendAdapter.getData().get(position).getReplyContent();
                    reReplyOpenid = trainingRecommendAdapter.getData().get(position).getReplyOpenid();
                }else {
                    commentPos = position;
                    // A non-empty likeId means the current user has already liked this comment. It
                    // is passed along so the toggle request can identify that like.
                    likeId = trainingRecommendAdapter.getData().get(commentPos).getLikeId();
                    changeLike(trainingRecommendAdapter.getData().get(commentPos).getReplyId(),likeId);
                }
            }
        });
    }

    //回复检测
    private void checkReply() {
        map.clear();
        // Only the text is checked here. initReply reads the field again later, so any edits made
        // in between are what actually get sent.
        map.put("content", etEvaluate.getText().toString());
        mPresenter.checkMsg(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Called once the content check passes. The reply is sent with the replyState chosen before
     * "发送", which is then reset with its quote for the next send.
     */
    @Override
    public void onCheckRight() {
        initReply(replyState);
        replyState = 0;
        reReplyContent = null;
        reReplyOpenid = null;
    }

    /**
     * 0 sends a plain comment and 1 sends a reply. It is set by taps in the list and reset after
     * each checked send.
     */
    private int replyState = 0;
    private String reReplyContent;
    private String reReplyOpenid;
    //点击发表评论
    private void initReply(int replyType) {
        map.clear();
        map.put("postId", productId);
        map.put("replyOpenid", SPUtils.getString(this, "open_id",""));
        map.put("replyContent", etEvaluate.getText().toString());
        map.put("anonymousFlag", "0");
        // Both fields are null for a plain comment and are put into the map anyway.
        map.put("reReplyContent", reReplyContent);
        map.put("reReplyOpenid", reReplyOpenid);
        //replyType取值：0为普通评论，1为回复评论
        if (replyType == 0) {
            map.put("replyType", "0");
        } else {
            map.put("replyType", "1");
        }
        mPresenter.sendReply(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onReplySuccess() {
        // Reloads page 1 so the new comment appears.
        initGetReply();
    }

    private void changeLike(String evaluateId, String likeId){
        map.clear();
        // likeType is fixed at 4 for these comment likes.
        map.put("likeType", 4);
        map.put("evaluateId", evaluateId);
        map.put("openid", SPUtils.getString(this, "open_id", ""));
        // likeId is added only when the comment is already liked, so an empty id sends no likeId
        // at all.
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikedNum(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onChangeResult(String likeId) {
        this.likeId = likeId;
        // An empty returned likeId means the like was removed: the stored id is cleared and the
        // count goes down. Otherwise the id is stored and the count goes up. For example, a row
        // with likeNum 3 and likeId "" that gets back "abc" ends with likeId "abc" and likeNum 4.
        if (TextUtils.isEmpty(likeId)){
            trainingRecommendAdapter.getData().get(commentPos).setLikeId("");
            trainingRecommendAdapter.getData().get(commentPos).setLikeNum(trainingRecommendAdapter.getData().get(commentPos).getLikeNum() - 1);
        }else {
            trainingRecommendAdapter.getData().get(commentPos).setLikeId(likeId);
            trainingRecommendAdapter.getData().get(commentPos).setLikeNum(trainingRecommendAdapter.getData().get(commentPos).getLikeNum() + 1);
        }
        // Redraws the whole list to show the changed count.
        trainingRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the page title closes the screen.
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_send:
                // The reply is only sent later, from onCheckRight, after the check succeeds.
                checkReply();
                etEvaluate.setHint("说点什么");
                break;
        }
    }
}
