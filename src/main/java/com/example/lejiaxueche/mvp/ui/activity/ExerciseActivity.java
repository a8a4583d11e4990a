/*
 * Runs an answering session over questions kept in the local database for the user's licence type
 * and one subject. initData builds the question list from the launch extras, and showTopic draws
 * the question at position. answer stores a choice, reports it through the presenter and, when
 * needRecordIndex is set, saves progress. choices runs parallel to topics, so both keep the same
 * length and order once built. In exam mode a countdown drives the title and ends in showCommit,
 * which scores the answers. The map field is shared by every request this page builds and is
 * cleared before each use.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerExerciseComponent;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.presenter.ExercisePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommitDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;

/**
 * Answers the locally stored questions of a subject and licence type: all in order (need_record_index,
 * resuming at index), one chapter (chapterId), at random (random), the given ids (topicList) or a
 * mock exam (examRule, from PreExamActivity). Each answer shows right or wrong and is recorded.
 */
public class ExerciseActivity extends BaseActivity<ExercisePresenter> implements ExerciseContract.View {

    /**
     * The option letters in display order. Index i matches tvOptions.get(i) and the i-th option
     * text of a question, and answers are compared against these letters.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D"};

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_topic_index)
    TextView tvTopicIndex;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindViews({R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d})
    List<TextView> tvOptions;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Stays "1" when the launch carries no subject. The value "4" changes the title and the event
     * posted on leaving.
     */
    private String subject = "1";
    private int rankType;
    private List<TopicItemDetail> topics;
    /** The letter chosen for each question, null while unanswered. */
    private String[] choices;
    /**
     * The index into topics and choices of the question on screen. The prev and next buttons keep
     * it within 0 to size minus 1.
     */
    private int position;
    /**
     * When true, each answer saves position as progress, and leaving the page posts a refresh
     * event.
     */
    private boolean needRecordIndex;
    /**
     * A non-null value means exam mode: the questions are shuffled, cut to the rule's count, timed
     * and scored.
     */
    private ExamRuleBean examRule;
    private CountDownTimer countDownTimer;
    /**
     * Ids of collected questions. It is filled from the server list and toggled locally on each
     * heart tap.
     */
    private Set<String> collected = new HashSet<>();
    private CommentAdapter commentAdapter;
    /**
     * The row of the comment whose like counter was last tapped. onClickHeart reads it when the
     * presenter replies.
     */
    private int commentPos;
    /**
     * Reused for every request body. body() and the like handler both clear it first, so each
     * request carries only its own keys.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExerciseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_exercise;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        // The licence type from preferences, defaulting to 1. It filters the local questions and
        // is sent with every body() request.
        rankType = SPUtils.getInt(this, "rank_type", 1);
        needRecordIndex = getIntent().getBooleanExtra("need_record_index", false);
        examRule = (ExamRuleBean) getIntent().getSerializableExtra("examRule");
        String chapterId = getIntent().getStringExtra("chapterId");
        // With a chapter id only that chapter's questions are loaded; without one, the whole bank
        // for the licence type and subject is loaded.
        if (chapterId != null) {
            topics = LitePal.where("rank_type=? and subject=? and chapterId=?", "" + rankType, subject, chapterId).find(TopicItemDetail.class);
        } else {
            topics = LitePal.where("rank_type=? and subject=?", "" + rankType, subject).find(TopicItemDetail.class);
        }
        // Keeps only the questions whose exerciseid appears in the list. They stay in database
        // order, not list order, and a repeated id still yields only one question.
        List<String> topicList = getIntent().getStringArrayListExtra("topicList");
        if (topicList != null) {
            List<TopicItemDetail> chosen = new ArrayList<>();
            for (TopicItemDetail topic : topics) {
                if (topicList.contains(topic.getExerciseid())) chosen.add(topic);
            }
            topics = chosen;
        }
        // Shuffling comes before truncation, so an exam draws a random subset rather than the
        // first questions of the bank.
        if (getIntent().getBooleanExtra("random", false) || examRule != null) {
            Collections.shuffle(topics);
        }
        // For example, with 1000 stored questions and a topic count of 100, the first 100 of the
        // shuffled list are kept. With fewer stored questions than the count, all of them are
        // kept.
        if (examRule != null && topics.size() > examRule.getTopicCount()) {
            topics = topics.subList(0, examRule.getTopicCount());
        }
        // This check runs before choices is allocated and before showTopic, because both need at
        // least one question. The return skips the rest of the setup.
        if (topics.isEmpty()) {
            showMessage("暂无题目，请先在题库设置中更新题库");
            killMyself();
            return;
        }
        choices = new String[topics.size()];
        // The resume index is capped at the last question. For example, index 250 with 200
        // questions opens position 199.
        position = Math.min(getIntent().getIntExtra("index", 0), topics.size() - 1);
        tvPageTitle.setText(("4".equals(subject) ? "科目四" : "科目一") + (examRule != null ? "模拟考试" : "练习"));

        commentAdapter = new CommentAdapter(this, null);
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);
        // Only a tap on the like counter sends anything. The request carries like type 4, the
        // comment's reply id and the openid, plus the comment's likeId when it already has one.
        // onClickHeart later updates the same row through commentPos.
        commentAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            if (view.getId() == R.id.tv_liked_num) {
                commentPos = pos;
                CommentBean comment = commentAdapter.getData().get(pos);
                map.clear();
                map.put("likeType", 4);
                map.put("evaluateId", comment.getReplyId());
                map.put("openid", SPUtils.getString(this, "open_id", "123456"));
                if (!TextUtils.isEmpty(comment.getLikeId())) {
                    map.put("likeId", comment.getLikeId());
                }
                mPresenter.changeLikeNum(CommonUtil.toRequestBody(true, map));
            }
        });
        if (examRule != null) {
            btnCommit.setVisibility(View.VISIBLE);
            // Exam minutes are turned into milliseconds: a 45-minute exam gives 2,700,000 ms, with
            // a tick every second.
            countDownTimer = new CountDownTimer(examRule.getExamTime() * 60000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows minutes and seconds left. For example 125,000 ms gives 125000/60000 =
                    // 2 and 125000/1000%60 = 5, shown as "02:05".
                    tvTitle.setText(String.format("%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
                }

                @Override
                public void onFinish() {
                    // Running out of time opens the same summary as the commit button.
                    showCommit();
                }
            }.start();
        }
        // The collected list is requested once. Its reply may arrive after showTopic has drawn the
        // heart, so getCollectTopicList redraws it.
        mPresenter.queryCollectExercises(body());
        showTopic();
    }

    /** A request body with the user, subject and licence type, plus the given keys and values. */
    private RequestBody body(Object... keyValues) {
        // keyValues holds pairs, key first and value second. For example, body("postId", id,
        // "page", 1) adds two entries after the three common ones. Clearing first drops the keys
        // of the previous request, including those left by the like handler.
        map.clear();
        map.put("openid", SPUtils.getString(this, "open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", rankType);
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return CommonUtil.toRequestBody(true, map);
    }

    /**
     * Redraws everything for the question at position: the counter, the text, the options, any
     * earlier result, the heart and the comments.
     */
    private void showTopic() {
        TopicItemDetail topic = topics.get(position);
        tvTopicIndex.setText((position + 1) + "/" + topics.size());
        tvQuestion.setText(topic.getQuestion());
        String[] options = {topic.getOptionA(), topic.getOptionB(), topic.getOptionC(), topic.getOptionD()};
        for (int i = 0; i < LETTERS.length; i++) {
            tvOptions.get(i).setText(LETTERS[i] + "．" + options[i]);
            // Options whose text is empty are hidden, so a question with fewer than four options
            // shows only those it has.
            tvOptions.get(i).setVisibility(TextUtils.isEmpty(options[i]) ? View.GONE : View.VISIBLE);
        }
        showResult();
        ivCollect.setImageResource(collected.contains(topic.getExerciseid()) ? R.drawable.heart_active : R.drawable.heart_nor);
        // Clears the previous question's comments at once, so they are not shown while the new
        // reply is pending.
        commentAdapter.setList(null);
        // Asks for the first page of at most 150 comments for this question.
        mPresenter.getReply(body("postId", topic.getExerciseid(), "page", 1, "limit", 150));
    }

    /** Marks the right option green and a wrong choice red once the question is answered. */
    private void showResult() {
        TopicItemDetail topic = topics.get(position);
        String choice = choices[position];
        for (int i = 0; i < LETTERS.length; i++) {
            int color = R.color.textColor_333333;
            // The green mark needs an answer first, so unanswered questions stay in the default
            // colour. For example, if the answer is B and C was chosen, B turns green, C turns red
            // and A and D stay default.
            if (choice != null && LETTERS[i].equals(topic.getAnswer())) color = R.color.exercise_right;
            else if (LETTERS[i].equals(choice)) color = R.color.color_red;
            tvOptions.get(i).setTextColor(ArmsUtils.getColor(this, color));
        }
        tvAnswer.setVisibility(choice == null ? View.GONE : View.VISIBLE);
        if (choice != null) {
            boolean right = choice.equals(topic.getAnswer());
            tvAnswer.setText(right ? "回答正确" : "回答错误，正确答案：" + topic.getAnswer());
            tvAnswer.setTextColor(ArmsUtils.getColor(this, right ? R.color.exercise_right : R.color.color_red));
        }
    }

    private void answer(String letter) {
        // Only the first choice on a question counts; later taps on an answered question are
        // ignored.
        if (choices[position] != null) return;
        choices[position] = letter;
        showResult();
        TopicItemDetail topic = topics.get(position);
        boolean right = letter.equals(topic.getAnswer());
        // Every answer is reported with result "1" for right or "0" for wrong. A wrong answer is
        // also added to the error records.
        mPresenter.postErrorTopic(body("exerciseid", topic.getExerciseid(), "answer", letter, "result", right ? "1" : "0"));
        if (!right) {
            mPresenter.addErrorRecords(body("exerciseid", topic.getExerciseid()));
        }
        if (needRecordIndex) {
            // The position in the whole bank, read back by the subject page ("x/total" and resume).
            mPresenter.addMemory(body("topicTypes", "sx", "index", position));
            // The first stored row for this licence type and subject keeps the done index on the
            // device. If no such row exists, only the server copy is updated.
            List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=? and subject=?", "" + rankType, subject).find(DBTopicItem.class);
            if (dbTopicItems.size() > 0) {
                dbTopicItems.get(0).setDoneIndex(position);
                dbTopicItems.get(0).save();
            }
            // A per-subject preference flag, set to false once a question has been answered in
            // record mode.
            SPUtils.putBoolean(this, "isFirst_doExercise" + subject, false);
        }
    }

    /** The exam summary; committing records the score. */
    private void showCommit() {
        // Counts the right and the unanswered questions. The wrong count is what remains of the
        // total.
        int right = 0, unDo = 0;
        for (int i = 0; i < topics.size(); i++) {
            if (choices[i] == null) unDo++;
            else if (choices[i].equals(topics.get(i).getAnswer())) right++;
        }
        // An integer percentage, truncated. For example, 33 right out of 35 gives 3300/35 = 94.
        // This is only reached in exam mode, because the commit button and the timer exist only
        // then, so examRule is set.
        int score = right * 100 / topics.size();
        // Confirming stops the timer, sends the score, hides the commit button and shows the score
        // in the title.
        new CommitDialog(this, score >= examRule.getPassScore(), unDo, topics.size() - right - unDo, score, dialog -> {
            dialog.dismiss();
            countDownTimer.cancel();
            mPresenter.addSimulationRecond(body("score", score));
            btnCommit.setVisibility(View.GONE);
            tvTitle.setText("考试得分" + score + "分");
        }).show();
    }

    @OnClick({R.id.tv_page_title, R.id.tv_option_a, R.id.tv_option_b, R.id.tv_option_c, R.id.tv_option_d,
            R.id.iv_collect, R.id.tv_setting, R.id.btn_prev, R.id.btn_next, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.iv_collect:
                String id = topics.get(position).getExerciseid();
                // remove returns false when the id was absent, and then it is added, so each tap
                // flips the state.
                if (!collected.remove(id)) collected.add(id);
                ivCollect.setImageResource(collected.contains(id) ? R.drawable.heart_active : R.drawable.heart_nor);
                // The request is sent on every tap, in both directions, and carries only the
                // question id.
                mPresenter.collectTopic(body("exerciseid", id));
                break;
            case R.id.tv_setting:
                new XPopup.Builder(this).asCustom(new SetDialog(this)).show();
                break;
            case R.id.btn_prev:
                if (position == 0) {
                    showMessage("已经是第一题了");
                } else {
                    position--;
                    showTopic();
                }
                break;
            case R.id.btn_next:
                if (position == topics.size() - 1) {
                    showMessage("已经是最后一题了");
                } else {
                    position++;
                    showTopic();
                }
                break;
            case R.id.btn_commit:
                showCommit();
                break;
            default:
                // The remaining ids are the four option views. Their index in tvOptions, from 0 to
                // 3, maps to the letter A to D.
                answer(LETTERS[tvOptions.indexOf(view)]);
                break;
        }
    }

    @Override
    public void getCollectTopicList(List<CollectTopicBean> list) {
        for (CollectTopicBean bean : list) {
            collected.add(bean.getExerciseid());
        }
        // Redraws the heart for the current question, since this reply may arrive after the
        // question was drawn.
        ivCollect.setImageResource(collected.contains(topics.get(position).getExerciseid()) ? R.drawable.heart_active : R.drawable.heart_nor);
    }

    @Override
    public void onGetReply(List<CommentBean> commentBeans) {
        commentAdapter.setList(commentBeans);
    }

    /** An empty likeId means the comment is no longer liked. */
    @Override
    public void onClickHeart(String likeId) {
        // Uses the row saved by the like click. An empty likeId subtracts one and any other value
        // adds one. Storing likeId means the next tap on the same comment sends it.
        CommentBean comment = commentAdapter.getData().get(commentPos);
        comment.setLikeNum(comment.getLikeNum() + (TextUtils.isEmpty(likeId) ? -1 : 1));
        comment.setLikeId(likeId);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddErrorRecords() {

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

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the title after the screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        // Posts 4 for subject "4" and 1 for any other subject.
        if (needRecordIndex) {
            // on leaving, the subject page takes up the saved position with its own refresh
            EventBus.getDefault().post(new NoticeEvent("4".equals(subject) ? 4 : 1));
        }
        super.onDestroy();
    }
}
