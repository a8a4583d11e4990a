/*
 * Tests the question practice screen against a local question bank and the server. setUp copies
 * the server's "questions" table into LitePal through a JSON round trip and logs in oU_li, so
 * every test opens with a local bank. Tests open the activity with different extras (subject,
 * need_record_index, index, random) and answer or tap through click(). They then await the
 * memories, exam and error records, collections or likes the screen sends to the server, and check
 * local LitePal and shared-preference state as well.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.adapter.CommentAdapter;
import com.example.lejiaxueche.server.LejServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Stores the server's questions locally as a bank download does, and logs in oU_li. */
    static void storeBank(Application app, LejServer server) {
        SPUtils.putString(app, "open_id", "oU_li");
        Gson gson = new Gson();
        List<TopicItemDetail> bank = gson.fromJson(gson.toJson(server.table("questions")), new TypeToken<List<TopicItemDetail>>() {
        }.getType());
        LitePal.saveAll(bank);
    }

    @Before
    public void setUp() {
        storeBank(app, backend.server);
    }

    private ExerciseActivity open(Intent intent) {
        return Robolectric.buildActivity(ExerciseActivity.class, intent.setClass(app, ExerciseActivity.class)).setup().get();
    }

    /** Taps a view once ButterKnife's click debounce (released on the main looper) lets it through. */
    static void click(Activity activity, int id) {
        // Idling before the click frees the view for back-to-back calls; idling after it runs the
        // work the click posted, so the caller sees the result at once.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ExerciseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderPracticeResumesAtIndexAndSavesThePosition() throws InterruptedException {
        // A subject-1 summary with rank type 1 and total size 3 is saved first, and its doneIndex
        // is checked after the answer.
        DBTopicItem summary = new DBTopicItem();
        summary.setRank_type(1);
        summary.setSubject(1);
        summary.setTotalSize(3);
        summary.save();
        // index 1 is zero-based, so the screen opens on the second of three questions and shows
        // "2/3".
        ExerciseActivity activity = open(new Intent().putExtra("subject", "1").putExtra("need_record_index", true).putExtra("index", 1));
        assertEquals("2/3", text(activity, R.id.tv_topic_index));
        assertTrue(text(activity, R.id.tv_question).startsWith("机动车驾驶人违法驾驶"));

        // Option A is right here, and with need_record_index set one answer saves index "1" under
        // topicTypes "sx", logs Q102 with result "1", sets doneIndex to 1 and clears
        // isFirst_doExercise1.
        click(activity, R.id.tv_option_a);
        assertEquals("回答正确", text(activity, R.id.tv_answer));
        // Both uploads run asynchronously, so the test waits for the memory row and for an exam
        // record.
        ServerRule.await(() -> backend.server.find("memories", "openid", "oU_li") != null && !backend.server.table("examRecords").isEmpty());
        Map<String, Object> memory = backend.server.find("memories", "openid", "oU_li", "subject", "1", "topicTypes", "sx");
        assertEquals("1", memory.get("index"));
        assertNotNull(backend.server.find("examRecords", "openid", "oU_li", "exerciseid", "Q102", "result", "1"));
        assertEquals(1, LitePal.where("subject=?", "1").find(DBTopicItem.class).get(0).getDoneIndex());
        assertFalse(SPUtils.getBoolean(app, "isFirst_doExercise1", true));
    }

    @Test
    public void wrongAnswerShowsTheRightOneAndIsLogged() throws InterruptedException {
        ExerciseActivity activity = open(new Intent().putExtra("subject", "1").putExtra("need_record_index", true));
        // Q101's right answer is B; after the wrong tap on A, tapping B leaves the verdict
        // unchanged.
        click(activity, R.id.tv_option_a);
        assertEquals("回答错误，正确答案：B", text(activity, R.id.tv_answer));
        click(activity, R.id.tv_option_b);
        assertEquals("回答错误，正确答案：B", text(activity, R.id.tv_answer));

        ServerRule.await(() -> !backend.server.table("errorRecords").isEmpty() && !backend.server.table("examRecords").isEmpty());
        assertNotNull(backend.server.find("errorRecords", "openid", "oU_li", "exerciseid", "Q101", "subject", "1"));
        // Counting matches rather than finding one shows the wrong answer A was logged exactly
        // once, with result "0".
        assertEquals(1, backend.server.where("examRecords", "exerciseid", "Q101", "answer", "A", "result", "0").size());
    }

    @Test
    public void collectTogglesTheQuestionInMyCollection() throws InterruptedException {
        // Opened with random for subject "4", the screen still starts at "1/3", and the collection
        // row it writes carries subject "4".
        ExerciseActivity activity = open(new Intent().putExtra("subject", "4").putExtra("random", true));
        assertEquals("1/3", text(activity, R.id.tv_topic_index));
        click(activity, R.id.iv_collect);
        ServerRule.await(() -> !backend.server.table("collections").isEmpty());
        assertEquals("4", backend.server.table("collections").get(0).get("subject"));
    }

    @Test
    public void commentsOfTheQuestionAreShownAndCanBeLiked() throws InterruptedException {
        // The comment is keyed by postId Q101, the first question's id, and is added before the
        // activity opens so the comment list loads it.
        Map<String, Object> comment = new HashMap<>();
        comment.put("replyId", "RQ1");
        comment.put("postId", "Q101");
        comment.put("userName", "王芳");
        comment.put("replyContent", "记住：违反交通法规就是违法行为");
        comment.put("reUserName", "");
        // likeNum is stored as a Long; one like raises it from 2 to 3.
        comment.put("likeNum", 2L);
        comment.put("createTimeStr", "2024-05-01 10:00:00");
        backend.server.table("replies").add(comment);
        ExerciseActivity activity = open(new Intent().putExtra("subject", "1"));
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        CommentAdapter adapter = (CommentAdapter) comments.getAdapter();
        ServerRule.await(() -> adapter.getData().size() > 0);
        // Data in the adapter does not mean rows are bound, so advancing the main looper by 100 ms
        // runs the posted layout before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("记住：违反交通法规就是违法行为", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString());

        comments.getChildAt(0).findViewById(R.id.tv_liked_num).performClick();
        // The bean is captured before the like, and the test polls this same object until its
        // likeNum reaches 3.
        CommentBean shown = adapter.getData().get(0);
        ServerRule.await(() -> shown.getLikeNum() == 3);
        assertEquals(3, shown.getLikeNum());
        assertNotNull(backend.server.find("likes", "evaluateId", "RQ1", "openid", "oU_li"));
    }

    @Test
    public void withoutALocalBankTheScreenSaysSoAndCloses() {
        // With every TopicItemDetail deleted, the screen shows a toast and finishes during setup.
        LitePal.deleteAll(TopicItemDetail.class);
        ExerciseActivity activity = open(new Intent().putExtra("subject", "1").putExtra("need_record_index", true));
        assertEquals("暂无题目，请先在题库设置中更新题库", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
