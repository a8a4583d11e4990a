/*
 * Tests SubjectTwoFragment and SubJectThreeFragment inside a bare FragmentActivity under
 * Robolectric, with ServerRule as a per-test JUnit rule. Each test calls show first, which stores
 * the student id, adds the fragment, posts the subject's NoticeEvent and waits for the
 * teaching-video list to fill. The tap and tapRow helpers click a view or a list row, run the main
 * looper and return the next activity started in the shadow application. Tests then check that
 * intent's target class and extras, or read toasts and dialogs through ShadowToast and
 * ShadowDialog.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.example.lejiaxueche.mvp.ui.activity.AppointSimulatorActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamObjectiveActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamRouteActivity;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
import com.example.lejiaxueche.mvp.ui.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** The subject 2 and 3 pages in a plain host activity, refreshed by the NoticeEvent their tab posts. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPracticeFragmentsTest {
    /**
     * JUnit creates a new ServerRule for each test method and applies it around that method.
     */
    @Rule
    public ServerRule backend = new ServerRule();

    /**
     * Root view of the fragment that show added; every view lookup in the helpers and tests goes
     * through it.
     */
    private View page;
    /**
     * Set only by show, and tearDown destroys it, so each test has to call show before anything
     * else.
     */
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        host.destroy();
    }

    /**
     * The id is written under stu_id before the fragment exists; the tests use "S001" for a
     * student with a coach and "" for one with no school or coach, and the fragment's rows differ
     * between the two.
     */
    private void show(Fragment fragment, int subject, String stuId) throws InterruptedException {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "stu_id", stuId);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so getView on the next line already returns
        // its view; a plain commit would leave page null here.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.getView();
        // Posted only after the fragment is added, so the fragment already exists when the event
        // is delivered.
        EventBus.getDefault().post(new NoticeEvent(subject));
        // The list is looked up outside the lambda so the awaited condition only counts its
        // children; a non-empty video list marks the first answer as bound.
        RecyclerView videos = page.findViewById(R.id.rv_teach_video);
        ServerRule.await(() -> videos.getChildCount() > 0);
    }

    /**
     * Idling the main looper runs work the click posted; getNextStartedActivity removes the start
     * it returns, so each call sees only later starts, or null if none.
     */
    private Intent tap(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only rows
     * already on screen can be tapped here.
     */
    private Intent tapRow(int listId, int row) {
        RecyclerView rv = page.findViewById(listId);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * getComponent is null for an implicit intent such as ACTION_DIAL, so this is used only on
     * intents aimed at one of the app's screens.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Casts the view to TextView, so the id has to name a TextView or a subclass of it.
     */
    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void boundStudentSeesCoachAndProgress() throws InterruptedException {
        show(SubjectTwoFragment.newInstance(), 2, "S001");
        // the exam items, the coach's details and the progress come in separate answers
        ServerRule.await(() -> ((RecyclerView) page.findViewById(R.id.rv_exam_project)).getChildCount() > 0
                && !text(R.id.tv_coach_name).isEmpty() && ((TextView) page.findViewById(R.id.tv_appoint)).getTextSize() == 15f);
        // A bound student gets the coach block, so the no-coach placeholder is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_no_coach).getVisibility());
        assertEquals("王建国", text(R.id.tv_coach_name));
        assertEquals("4.5分", text(R.id.tv_score));
        assertEquals("课程平均单价：120元", text(R.id.tv_course_price));
        assertEquals(15f, ((TextView) page.findViewById(R.id.tv_appoint)).getTextSize(), 0.01);
        // The exam-item list holds exactly five entries for subject 2.
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.rv_exam_project)).getAdapter().getItemCount());
    }

    @Test
    public void tipsAndVideosOpenTheirScreens() throws InterruptedException {
        // An empty stu_id means no bound coach, so the no-coach placeholder shows.
        show(SubJectThreeFragment.newInstance(), 3, "");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_coach).getVisibility());
        // The first tip opens the H5 page and the first video opens the player, and each passes
        // its own postId: PS32 for the tip, PS31 for the video.
        Intent tip = tapRow(R.id.rv_subject_three_secret, 0);
        assertEquals(H5AgentActivity.class.getName(), screen(tip));
        assertEquals("PS32", tip.getStringExtra("postId"));
        Intent video = tapRow(R.id.rv_teach_video, 0);
        assertEquals(VideoPlayerActivity.class.getName(), screen(video));
        assertEquals("PS31", video.getStringExtra("postId"));
        // The subject goes into the intent as the String "3", not as an int.
        Intent more = tap(R.id.tv_subject_three_more);
        assertEquals(SecretActivity.class.getName(), screen(more));
        assertEquals("3", more.getStringExtra("subject"));
    }

    @Test
    public void basicKnowledgeMenuOpensTheStudyScreens() throws InterruptedException {
        show(SubJectThreeFragment.newInstance(), 3, "");
        // The four menu rows map by position: 0 is the teaching program, 1 the exam objectives, 2
        // the fail points and 3 the exam route; rows 1 and 2 also pass the subject.
        assertEquals(TeachingProgramActivity.class.getName(), screen(tapRow(R.id.rv_basic_knowledge, 0)));
        Intent objective = tapRow(R.id.rv_basic_knowledge, 1);
        assertEquals(ExamObjectiveActivity.class.getName(), screen(objective));
        assertEquals("3", objective.getStringExtra("subject"));
        Intent points = tapRow(R.id.rv_basic_knowledge, 2);
        assertEquals(FailPointActivity.class.getName(), screen(points));
        assertEquals("3", points.getStringExtra("subject"));
        assertEquals(ExamRouteActivity.class.getName(), screen(tapRow(R.id.rv_basic_knowledge, 3)));
    }

    @Test
    public void coachRowsDialAndBook() throws InterruptedException {
        show(SubjectTwoFragment.newInstance(), 2, "S001");
        // The coach row comes in its own answer, so the test also waits for it to become visible
        // before tapping inside it.
        ServerRule.await(() -> page.findViewById(R.id.rl_coach).getVisibility() == View.VISIBLE);
        // The phone icon opens a dialog listing numbers instead of starting an activity, so the
        // intent tap returns is not used.
        tap(R.id.iv_phone);
        RecyclerView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.rv_phone);
        numbers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only fills the dialer with the number from the tel: URI; it does not place
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        Intent coach = tap(R.id.rl_appoint_coach);
        assertEquals(AppointCoachActivity.class.getName(), screen(coach));
        // The booking screen receives the coach's id and name as String extras.
        assertEquals("T001", coach.getStringExtra("coachId"));
        assertEquals("王建国", coach.getStringExtra("coachName"));
        assertEquals(AppointSimulatorActivity.class.getName(), screen(tap(R.id.rl_appoint_simulator)));
        Intent bookings = tap(R.id.rl_appoint_class_list);
        assertEquals(AppointScheduleListActivity.class.getName(), screen(bookings));
        assertEquals("2", bookings.getStringExtra("subject"));
    }

    @Test
    public void withoutSchoolOrCoachTheRowsSayWhy() throws InterruptedException {
        // With an empty stu_id, subject 2 has no school and no coach, so each tap below shows a
        // toast instead of opening a screen.
        show(SubjectTwoFragment.newInstance(), 2, "");
        tap(R.id.iv_phone);
        assertEquals("暂无联系方式哦", ShadowToast.getTextOfLatestToast());
        tap(R.id.rl_appoint_simulator);
        assertEquals("请先绑定驾校！", ShadowToast.getTextOfLatestToast());
        tap(R.id.rl_appoint_coach);
        assertEquals("请联系驾校分车(或联系教练当面扫二维码绑定教练)", ShadowToast.getTextOfLatestToast());
        // Row 3 is the exam-route row that opens ExamRouteActivity on subject 3; on subject 2 it
        // only shows a toast.
        tapRow(R.id.rv_basic_knowledge, 3);
        assertEquals("敬请期待~", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null here because no start is queued after the last tap.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
