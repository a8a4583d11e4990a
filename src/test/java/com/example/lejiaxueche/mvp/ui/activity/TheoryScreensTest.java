/*
 * Exercises the theory screens that lead to ExerciseActivity: changing the bank's licence type,
 * chapter practice, the mock exam, special topics, wrong answers and collections, and statistics.
 * Most tests seed the bank with ExerciseActivityTest.storeBank and open a screen with a subject
 * extra. They then tap a row or button and use openNext to follow the started intent into
 * ExerciseActivity, where they check its index text. Data lives in two places, the ServerRule
 * backend reached through backend.server and the LitePal database, so each wait polls whichever
 * side the screen writes.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.example.lejiaxueche.mvp.ui.activity.ExerciseActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.fragment.DrivingExamFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The theory screens around the exercise screen, opened with the extras of the subject pages. */
@RunWith(RobolectricTestRunner.class)
public class TheoryScreensTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Unlike StudyTipsActivityTest.open, the extra key here is always subject.
     */
    private <T extends Activity> T open(Class<T> screen, String subject) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("subject", subject)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps its row. */
    private static void tapRow(RecyclerView list, int row) {
        // Idling 100 ms of main-looper time runs pending layout and delayed posts, so getChildAt
        // finds a row instead of null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(row).performClick();
    }

    private ExerciseActivity openNext(Activity from) {
        // The target is asserted before the activity is built, so a wrong destination fails here
        // rather than later as a missing view.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ExerciseActivity.class, next).setup().get();
    }

    @Test
    public void chosenLicenceTypeBankIsDownloadedAndSummarised() throws InterruptedException {
        SPUtils.putString(app, "open_id", "oU_li");
        // The activity is built without extras; the label 小车 goes with rank type 1 in the checks
        // below.
        ChangeTopicStorageActivity activity = Robolectric.buildActivity(ChangeTopicStorageActivity.class).setup().get();
        assertEquals("当前题库：小车", text(activity, R.id.tv_current_type));
        click(activity, R.id.btn_sure);
        // The download fills three LitePal tables for rank type 1, and all three counts must hold
        // at once before the test goes on.
        ServerRule.await(() -> LitePal.where("rank_type=?", "1").find(TopicItemDetail.class).size() == 6
                && LitePal.where("rankType=?", "1").find(SpecialItemBean.class).size() == 5
                && LitePal.where("rank_type=?", "1").find(DBTopicItem.class).size() == 2);
        assertEquals("20240301", SPUtils.getString(app, "examVersion", ""));
        // The stored exam version and the user's rankType on the backend show that the download
        // and the type change both finished.
        assertEquals("1", backend.server.find("users", "openid", "oU_li").get("rankType"));

        // Five seconds of main-looper time run the delayed steps that fill the hint and show the
        // summary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ServerRule.await(() -> activity.findViewById(R.id.tv_sum).getVisibility() == View.VISIBLE);
        assertEquals("已更新至3月1日交警指定题库", text(activity, R.id.tv_hint_child));
        // The 6 stored detail rows split into 3 for subject one and 3 for subject four.
        assertEquals("科目一 3 题，科目四 3 题", text(activity, R.id.tv_sum));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // 小车 confirmed again finds its bank up to date; then 货车, a type with no stored rows yet:
        // its own bank is downloaded
        click(activity, R.id.btn_sure);
        // ServerRule.await is used here only to let two seconds of wall-clock time pass before the
        // backend is changed and a new type is chosen.
        long answered = System.currentTimeMillis() + 2000;
        ServerRule.await(() -> System.currentTimeMillis() > answered);
        // Adds a second licence type on the backend, so the car-type list has a row 1 to tap.
        DrivingExamFragmentTest.offerLicenceTypeTwo(backend.server);
        tapRow(activity.findViewById(R.id.rv_car_type), 1);
        click(activity, R.id.btn_sure);
        // Type 2 gets its own rows, 2 topic items and 1 detail, stored under rank_type 2.
        ServerRule.await(() -> LitePal.where("rank_type=?", "2").find(DBTopicItem.class).size() == 2
                && LitePal.where("rank_type=?", "2").find(TopicItemDetail.class).size() == 1);
        assertEquals("当前题库：货车", text(activity, R.id.tv_current_type));
        assertEquals(1, LitePal.where("rank_type=?", "2").find(TopicItemDetail.class).size());
    }

    @Test
    public void chapterListOpensThePracticeOfOneChapter() throws InterruptedException {
        ExerciseActivityTest.storeBank(app, backend.server);
        TrainByChapterActivity activity = open(TrainByChapterActivity.class, "1");
        RecyclerView chapters = activity.findViewById(R.id.rv_chapter);
        // The wait ends once the screen has set an adapter; its count must then be the 2 chapters.
        ServerRule.await(() -> chapters.getAdapter() != null);
        assertEquals(2, chapters.getAdapter().getItemCount());
        tapRow(chapters, 1);
        ExerciseActivity exercise = openNext(activity);
        // The chosen chapter holds one question, and its text is matched by prefix.
        assertEquals("1/1", text(exercise, R.id.tv_topic_index));
        assertTrue(text(exercise, R.id.tv_question).startsWith("驾驶人在实习期内"));
    }

    @Test
    public void mockExamFollowsTheRulesAndRecordsTheScore() throws InterruptedException {
        ExerciseActivityTest.storeBank(app, backend.server);
        PreExamActivity activity = open(PreExamActivity.class, "4");
        // tv_topic_count stays empty until the exam rules arrive, so non-empty text marks them
        // loaded.
        ServerRule.await(() -> text(activity, R.id.tv_topic_count).length() > 0);
        assertEquals("考试时间：30分钟", text(activity, R.id.tv_exam_time));
        assertEquals("题目数量：3题", text(activity, R.id.tv_topic_count));
        click(activity, R.id.btn_start_exam);
        ExerciseActivity exam = openNext(activity);
        assertEquals("1/3", text(exam, R.id.tv_topic_index));

        // Submitting with nothing answered leaves all 3 questions open and a score of 0.
        click(exam, R.id.btn_commit);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("您还剩3题未做", ((TextView) summary.findViewById(R.id.tv_left_topic_num)).getText().toString());
        assertEquals("考试得分0分", ((TextView) summary.findViewById(R.id.tv_score)).getText().toString());
        // Confirming in the summary dialog stores a simulation row on the backend and moves the
        // score into the exam title.
        summary.findViewById(R.id.btn_commit).performClick();
        ServerRule.await(() -> !backend.server.table("simulations").isEmpty());
        // The stored score is matched as the string "0" together with open id and subject 4.
        assertNotNull(backend.server.find("simulations", "openid", "oU_li", "subject", "4", "score", "0"));
        assertEquals("考试得分0分", text(exam, R.id.tv_title));
    }

    @Test
    public void specialTopicOpensItsQuestions() {
        ExerciseActivityTest.storeBank(app, backend.server);
        // The special topic is saved straight into LitePal with two ids in exerciseids, so its
        // practice opens at 1/2.
        SpecialItemBean point = new com.google.gson.Gson().fromJson(
                "{\"rankType\":1,\"subject\":1,\"pointName\":\"法律法规\",\"exerciseids\":\"Q101,Q102\",\"count\":2}", SpecialItemBean.class);
        point.save();
        SpecialTrainActivity activity = open(SpecialTrainActivity.class, "1");
        RecyclerView points = activity.findViewById(R.id.rv_special);
        // The tap comes before the name is read because tapRow also lays the list out.
        tapRow(points, 0);
        assertEquals("法律法规", ((TextView) points.getChildAt(0).findViewById(R.id.tv_chapter_name)).getText().toString());
        assertEquals("1/2", text(openNext(activity), R.id.tv_topic_index));
    }

    @Test
    public void wrongQuestionsArePractisedAgainAndEmptyCollectionIsSaid() throws InterruptedException {
        ExerciseActivityTest.storeBank(app, backend.server);
        // The exercise covers only question Q103.
        ExerciseActivity first = Robolectric.buildActivity(ExerciseActivity.class, new Intent(app, ExerciseActivity.class)
                .putExtra("subject", "1").putStringArrayListExtra("topicList", new ArrayList<>(Arrays.asList("Q103")))).setup().get();
        // Option B is counted as wrong here: the later check expects exactly one wrong question,
        // and the backend must hold an error row.
        click(first, R.id.tv_option_b);
        ServerRule.await(() -> !backend.server.table("errorRecords").isEmpty());

        ErrorTopicCollectActivity activity = open(ErrorTopicCollectActivity.class, "1");
        // The two counts are filled separately, so the wait needs both texts to be non-empty.
        ServerRule.await(() -> text(activity, R.id.tv_error_num).length() > 0 && text(activity, R.id.tv_collect_num).length() > 0);
        assertEquals("1题", text(activity, R.id.tv_error_num));
        // Nothing is collected, so tapping collections shows a toast and starts no screen.
        click(activity, R.id.ll_collect);
        assertEquals("暂无收藏的题目", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.ll_error);
        // Wrong answers open an exercise over the one question answered wrongly before.
        ExerciseActivity again = openNext(activity);
        assertEquals("1/1", text(again, R.id.tv_topic_index));
        assertTrue(text(again, R.id.tv_question).startsWith("驾驶人在实习期内"));
    }

    @Test
    public void statisticsShowMyExamsAndWrongAnswers() throws InterruptedException {
        SPUtils.putString(app, "open_id", "oU_li");
        // One simulation with score 96 is added straight to the backend table, so the average is
        // 96 and the count is 1.
        java.util.Map<String, Object> exam = new java.util.HashMap<>();
        exam.put("openid", "oU_li");
        exam.put("subject", "1");
        exam.put("rankType", 1L);
        exam.put("score", 96L);
        backend.server.table("simulations").add(exam);
        ExamDataAnalysisActivity activity = open(ExamDataAnalysisActivity.class, "1");
        ServerRule.await(() -> text(activity, R.id.tv_avg_score).length() > 0);
        assertEquals("平均成绩：96分", text(activity, R.id.tv_avg_score));
        assertEquals("模拟考试：1次", text(activity, R.id.tv_score_count));
        // No practice was recorded, so none of the 3 questions counts as practised.
        assertEquals("已练习：0/3题", text(activity, R.id.tv_exercise_count));
    }
}
