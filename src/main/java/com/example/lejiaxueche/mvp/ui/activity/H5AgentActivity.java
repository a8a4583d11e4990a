/*
 * Shows one post as HTML with its view and like counts and its comment list, and lets the user
 * like the post, like a comment, comment or reply. initData reads the launch extras and requests
 * the post. onGetVideoDetailById renders it and then requests the comments, which onGetReply puts
 * into the list. Like and comment requests go through the presenter, and the callbacks
 * onClickHeart and onReplySuccess update the screen. The fields map, likeType, commentPos,
 * replyPos and commentMyself are shared between the request methods and those callbacks, so each
 * must be set before the request whose answer reads it.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerH5AgentComponent;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.presenter.H5AgentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.HeaderScrollHelper;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.HeaderViewPager;
import com.example.lejiaxueche.mvp.ui.widget.nesteddetail.RichWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5AgentActivity extends BaseActivity<H5AgentPresenter> implements H5AgentContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.topHead)
    LinearLayout topHead;
    @BindView(R.id.web_view)
    RichWebView webView;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.tv_watched)
    TextView tvWatched;
    @BindView(R.id.tv_agreed)
    TextView tvAgreed;

    private LoadingDialog loadingDialog;
    private boolean isUrl;
    /**
     * Filled from the launch intent in initData; an absent extra keeps the field's initial value.
     */
    private String title, webUrl = "https://m.jd.com/", data, postId;
    /**
     * One request map for every call in this class; each request method clears it first, so keys
     * from a previous request never reach the next.
     */
    private Map<String, Object> map = new HashMap<>();
    private CommentAdapter commentAdapter;
    /**
     * Header and footer rows that the adapter shows around the comments.
     */
    private View headerView, footerView;
    /**
     * Post detail from the last load; onClickHeart reads its like count and likeId to work out the
     * post counter, so a post like needs the detail to have loaded.
     */
    private VideoDetailBean videoDetailBean;
    /**
     * The post's current like id: empty or null means this user has not liked it. It is sent with
     * the next post like and replaced by each post like answer.
     */
    private String likeId;
    /**
     * onClickHeart reads this field when the answer arrives to pick the post or a comment row, so
     * it is set just before each like request.
     */
    private int likeType =3;  //3 点赞文章     4 点赞评论
    /**
     * Index into the comment list of the last tapped row, which comment likes read, and of the
     * comment being replied to. Both must still match the list when they run.
     */
    private int commentPos, replyPos;
    /**
     * True sends a top-level comment (replyType 1). False sends a reply quoting the comment at
     * replyPos (replyType 2).
     */
    private boolean commentMyself= true;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as the contract view.
        DaggerH5AgentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_h5_agent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before the first request so showLoading and hideLoading have a dialog to use.
        loadingDialog = new LoadingDialog(this);
        if (getIntent().getStringExtra("webUrl") != null) {
            webUrl = getIntent().getStringExtra("webUrl");
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("data_html") != null) {
            data = getIntent().getStringExtra("data_html");
        }
        if (getIntent().getStringExtra("postId") != null) {
            postId = getIntent().getStringExtra("postId");
        }
        // Requests the post first; the comments are requested only once the detail answer arrives,
        // in onGetVideoDetailById.
        getContentByPostId();
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        tvTitle.setText(title);
        isUrl = getIntent().getBooleanExtra("is_url", true);

        // Creates commentAdapter, which the comment callbacks and the child-click handler use.
        initViewStyle();


    }

    /**
     * Every tap on part of a comment row records that row as commentPos. Tapping the content
     * switches the input to reply mode for that row, with a hint naming its author. Tapping the
     * reply area, time or user name switches back to a plain comment. Tapping the like count sends
     * a comment like with the row's replyId and likeId. For example, tapping the content of row 2
     * sets replyPos to 2 and commentMyself to false, so the next send quotes row 2.
     */
    private void handleCommentChildClick(View view, int pos) {
        commentPos = pos;
        switch (view.getId()) {
            case R.id.tv_comment_content:
                replyPos = pos;
                commentMyself = false;
                etComment.setHint("回复" + commentAdapter.getData().get(pos).getUserName() + "：");
                break;
            case R.id.ll_comment_again:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_comment_time:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_user_name:
                commentMyself = true;
                etComment.setHint("想说些什么");
                break;
            case R.id.tv_liked_num:
                // Set before the request so onClickHeart applies the answer to the row at
                // commentPos.
                likeType = 4;
                doHeartOperation(4,commentAdapter.getData().get(pos).getReplyId(),commentAdapter.getData().get(pos).getLikeId());
                break;
            default:
                break;
        }
    }

    /**
     * 按帖子id获取详情
     */
    private void getContentByPostId() {
        // Sends postId and the stored openid; the result arrives in onGetVideoDetailById.
        map.clear();
        map.put("postId", postId);
        // Falls back to a fixed default when no open_id is stored.
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        mPresenter.getVideoDetailById(CommonUtil.toRequestBody(true, map));
    }

    private void getReply() {
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        // Asks for page 1 with limit 150 in one request; no later page is fetched, and the answer
        // goes to onGetReply.
        map.put("limit", 150);
        map.put("postId", postId);
        map.put("page", 1);
        mPresenter.getReply(CommonUtil.toRequestBody(true, map));
    }

    private void initViewStyle() {
        // Inflated without a parent; the adapter attaches them as header and footer below.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_header, null, false);
        footerView = LayoutInflater.from(this).inflate(R.layout.view_footer, null, false);

        // Gives scrollableLayout the comment list as the view that scrolls inside it.
        scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return rvComment;
            }
        });
        // Starts with no data; onGetReply supplies the list later, and the child-click handler
        // indexes commentAdapter.getData() with the given position.
        commentAdapter = new CommentAdapter(this,  null);
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleCommentChildClick(view, position);
            }
        });
        commentAdapter.addHeaderView(headerView);
        commentAdapter.addFooterView(footerView);

    }

    /**
     * Builds the comment request from the trimmed input, which onViewClicked has already checked
     * is not empty; onReplySuccess handles the answer.
     */
    private void sendComment(){
        map.clear();
        map.put("postId", postId);
        map.put("replyOpenid", SPUtils.getString(this, "open_id", "123456"));
        map.put("replyContent", etComment.getText().toString().trim());
        map.put("anonymousFlag", 0);
        // A plain comment sends the re-reply fields as empty strings. A reply copies the target
        // comment's content and openid, even after another row's like.
        if (commentMyself){
            map.put("reReplyContent", "");
            map.put("replyType", 1);
            map.put("reReplyOpenid", "");
        }else {
            map.put("reReplyContent", commentAdapter.getData().get(replyPos).getReplyContent());
            map.put("replyType", 2);
            map.put("reReplyOpenid", commentAdapter.getData().get(replyPos).getReplyOpenid());
        }
        mPresenter.reply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 点赞\取消点赞
     */
    private void doHeartOperation(int likeType,String evaluateId, String likeId) {
        map.clear();
        map.put("likeType", likeType);
        map.put("evaluateId", evaluateId);
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        if (!TextUtils.isEmpty(likeId)) {
            map.put("likeId", likeId);
        }
        mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onClickHeart(String likeId) {
        // The returned likeId decides the new state: empty means now unliked, non-empty means now
        // liked. A comment's likeId stays on its row and is not the post's.
        // The post counter is derived from the like count loaded with the post, less this user's
        // like if it was loaded liked. For example, with 10 loaded unliked, liked shows 11 and
        // unliked shows 10; with 10 loaded liked, liked shows 10 and unliked shows 9.
        if (likeType ==3){//点赞文章
        // Kept so the next tap on the like counter sends this id.
        this.likeId = likeId;
        int unlikedNum = videoDetailBean.getLikeNum() - (TextUtils.isEmpty(videoDetailBean.getLikeId()) ? 0 : 1);
        if (TextUtils.isEmpty(likeId)) {
            tvAgreed.setText("" + unlikedNum);
            CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.icon_heart_gray));
        } else {
            tvAgreed.setText("" + (unlikedNum + 1));
            CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.iocn_heart_red));
        }
        }else if (likeType ==4){//点赞评论
            // Updates the row at commentPos in place. An empty likeId clears it and lowers the
            // count by one; otherwise it is stored and the count rises by one. For example, a row
            // with 5 likes shows 6 after a like and 5 after the next unlike.
            if (TextUtils.isEmpty(likeId)){
                commentAdapter.getData().get(commentPos).setLikeId("");
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum()-1);
            }else {
                commentAdapter.getData().get(commentPos).setLikeId(likeId);
                commentAdapter.getData().get(commentPos).setLikeNum(commentAdapter.getData().get(commentPos).getLikeNum()+1);
            }
            // Redraws the whole list so the changed row shows its new count and state.
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetReply(List<CommentBean> commentBeanList) {
        // A null or empty answer keeps whatever rows are already shown.
        if (commentBeanList !=null&& commentBeanList.size()>0){
            commentAdapter.setNewInstance(commentBeanList);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplySuccess() {
        showMessage("评论成功");
        etComment.getText().clear();
        // After a successful reply the input is cleared and back to a plain comment, as the rows
        // move, and the first page is fetched again, so the new comment appears.
        commentMyself = true;
        etComment.setHint("想说些什么");
        getReply();
    }

    @Override
    public void onGetVideoDetailById(VideoDetailBean videoDetailBean) {
        // Stored before the null check, for onClickHeart's post counter.
        this.videoDetailBean = videoDetailBean;
        if (videoDetailBean !=null){
            // Renders the post's HTML string with no base URL, as text/html in UTF-8.
            webView.loadDataWithBaseURL(null, videoDetailBean.getPostContent(), "text/html", "UTF-8", null);
            //赋值
            likeId = videoDetailBean.getLikeId();
            // The heart icon shows the loaded like state: red when likeId is set, gray when it is
            // empty.
            if (TextUtils.isEmpty(likeId)) {
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.icon_heart_gray));
            } else {
                CommonUtil.setLikeLeftIcon(tvAgreed, ArmsUtils.getDrawablebyResource(this, R.drawable.iocn_heart_red));
            }
            tvWatched.setText(videoDetailBean.getViewNum()+"观看");
            tvAgreed.setText(""+videoDetailBean.getLikeNum());
        }
        // Comments are requested after every detail answer, even a null one.
        getReply();
    }

    @Override
    public void showLoading() {
        // Uses the dialog created in initData.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        // Messages show as a toast on this screen.
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Returns the webUrl extra if one was given, otherwise the field's initial value.
     */
    public String getUrl() {
        return webUrl;
    }

    /**
     * Returns the data_html extra, or null when it was not given.
     */
    public String getData() {
        return data;
    }

    /**
     * ====================================================================================
     * 其他 Kill 自己，关闭页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the clients, turns off JavaScript and clears the cache and child views before
        // destroying the WebView, then drops the reference so this check skips it on any later
        // call.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

    }

    @OnClick({R.id.tv_page_title,
            R.id.tv_share, R.id.tv_send_comment,R.id.tv_agreed
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_send_comment:
                // The trimmed input must be non-empty; whitespace-only text only shows a prompt.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())){
                    showMessage("请填写您的评论！");
                }else {
                    sendComment();
                }
                break;
            case R.id.tv_agreed://点赞\取消点赞文章
                // Marks the answer as a post like before the request; likeId is sent when set, so
                // the same tap toggles between like and unlike.
                likeType =3;
                doHeartOperation(3,postId,likeId);
                break;

            default:
                break;
        }
    }
}
