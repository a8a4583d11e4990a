/*
 * Plays one post at a time and keeps its screen in step with the server. initData wires both
 * lists, plays the post passed in the intent, then asks for the subject's video list. play() sends
 * the detail, view-count and comment requests, and the View callbacks write the answers into the
 * player, the like label and the adapters. One shared map is cleared and refilled for every
 * request body. likeType and commentPos are set just before a like request and read back in
 * onClickHeart to decide whether the video or a comment changes.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerVideoPlayerComponent;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.presenter.VideoPlayerPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TeachCourseAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays a teaching video (postId) of subject 2 or 3 and counts the view; the user likes it and
 * reads, writes and likes comments; the subject's other videos are listed below, the playing one
 * marked.
 */
public class VideoPlayerActivity extends BaseActivity<VideoPlayerPresenter> implements VideoPlayerContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vv_video)
    VideoView vvVideo;
    @BindView(R.id.tv_watched)
    TextView tvWatched;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.et_comment)
    EditText etComment;

    private TeachCourseAdapter<SecretBean> videoAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Reused by every request: each builder clears it first, and its contents are turned into a
     * body at once, before the next builder clears it.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * postId is the playing post, used by video likes and new comments; an empty likeId means the
     * user has not liked the video, and it picks the grey or red heart.
     */
    private String subject, postId, likeId;
    private int likeNum;
    /** 3 likes the video, 4 the comment at commentPos. */
    private int likeType = 3;
    /**
     * Row of the comment whose like request is in flight; onClickHeart updates that row.
     */
    private int commentPos;

    /**
     * Supplies mPresenter bound to this view, which initData and every request use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoPlayerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_player;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing or non-"2" subject falls to the second label code below.
        subject = getIntent().getStringExtra("subject");
        tvTitle.setText("教学视频");
        videoAdapter = new TeachCourseAdapter<>(this, R.layout.item_video_list, null);
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        rvVideo.setAdapter(videoAdapter);
        // Tapping a row switches the player to that post; play() also moves the adapter's mark to
        // it.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> play(videoAdapter.getData().get(position).getPostId()));

        commentAdapter = new CommentAdapter(this, null);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(commentAdapter);
        // Only the heart count inside a comment row reacts; the comment's reply id is sent as the
        // evaluateId.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_liked_num) {
                likeType = 4;
                commentPos = position;
                CommentBean comment = commentAdapter.getData().get(position);
                doHeartOperation(comment.getReplyId(), comment.getLikeId());
            }
        });

        // Runs before the list request because play() fills the shared map, which the next line
        // clears for the list body.
        play(getIntent().getStringExtra("postId"));
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", TextUtils.equals(subject, "2") ? "CN0032" : "CN0033");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 30);
        map.put("postType", "2");
        // Fetches the first page of up to 30 posts for the subject.
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    private void play(String postId) {
        this.postId = postId;
        videoAdapter.setPostId(postId);
        map.clear();
        map.put("postId", postId);
        map.put("openid", SPUtils.getString(this, "open_id", ""));
        // Both bodies are built from the same postId/openid map before getReply clears it;
        // reordering would send the wrong fields.
        mPresenter.getVideoDetailById(CommonUtil.toRequestBody(true, map));
        mPresenter.addClickNumber(CommonUtil.toRequestBody(true, map));
        getReply();
    }

    private void getReply() {
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", ""));
        // Only the first page of 150 comments is requested; later ones are never loaded.
        map.put("limit", 150);
        map.put("postId", postId);
        map.put("page", 1);
        mPresenter.getReply(CommonUtil.toRequestBody(true, map));
    }

    private void doHeartOperation(String evaluateId, String likeId) {
        map.clear();
        map.put("likeType", likeType);
        map.put("evaluateId", evaluateId);
        map.put("openid", SPUtils.getString(this, "open_id", ""));
        // The current likeId goes along only when present; an empty one is left out of the body.
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    private void showLike() {
        tvAgreed.setText(String.valueOf(likeNum));
        // Red heart when a likeId is held, grey when it is empty.
        CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this,
                TextUtils.isEmpty(likeId) ? R.drawable.icon_heart_gray : R.drawable.iocn_heart_red));
    }

    @Override
    public void onGetVideoDetailById(VideoDetailBean videoDetailBean) {
        likeId = videoDetailBean.getLikeId();
        likeNum = videoDetailBean.getLikeNum();
        showLike();
        tvWatched.setText(videoDetailBean.getViewNum() + "观看");
        // Setting a new path replaces whatever was playing, so picking another post from the list
        // restarts the view.
        vvVideo.setVideoPath(videoDetailBean.getVideoUrl());
        vvVideo.start();
    }

    @Override
    public void onClickHeart(String likeId) {
        // likeType was fixed by whichever like was tapped last.
        if (likeType == 3) {
            // An empty returned likeId means unliked: 5 likes with a likeId become 6, 5 with an
            // empty one become 4.
            likeNum += TextUtils.isEmpty(likeId) ? -1 : 1;
            this.likeId = likeId;
            showLike();
        } else {
            CommentBean comment = commentAdapter.getData().get(commentPos);
            // Same rule per comment; notifyItemChanged rebinds just that row so its count and
            // heart redraw.
            comment.setLikeNum(comment.getLikeNum() + (TextUtils.isEmpty(likeId) ? -1 : 1));
            comment.setLikeId(likeId);
            commentAdapter.notifyItemChanged(commentPos);
        }
    }

    @Override
    public void onGetVideoList(List<SecretBean> videoBeans) {
        // Replaces the whole list; the mark set by play() stays in the adapter.
        videoAdapter.setNewInstance(videoBeans);
    }

    @Override
    public void onGetReply(List<CommentBean> replyBeans) {
        commentAdapter.setNewInstance(replyBeans);
    }

    @Override
    public void onReplySuccess() {
        showMessage("评论成功");
        // Clears the input and reloads the comments so the new one shows.
        etComment.getText().clear();
        getReply();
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
        ToastUtil.normal(this, message);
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
    protected void onDestroy() {
        // Stops the player before the activity is torn down.
        vvVideo.stopPlayback();
        super.onDestroy();
    }

    @OnClick({R.id.tv_page_title, R.id.tv_agreed, R.id.tv_send_comment})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_agreed:
                likeType = 3;
                // Sends the post id as evaluateId, with the current likeId if present.
                doHeartOperation(postId, likeId);
                break;
            case R.id.tv_send_comment:
                // Blank or whitespace-only text is refused and nothing is sent.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    showMessage("请填写您的评论！");
                    break;
                }
                map.clear();
                map.put("postId", postId);
                map.put("replyOpenid", SPUtils.getString(this, "open_id", ""));
                // The same trimmed text that passed the check is sent.
                map.put("replyContent", etComment.getText().toString().trim());
                map.put("anonymousFlag", 0);
                map.put("reReplyContent", "");
                map.put("replyType", 1);
                map.put("reReplyOpenid", "");
                mPresenter.reply(CommonUtil.toRequestBody(true, map));
                break;
            default:
                break;
        }
    }
}
