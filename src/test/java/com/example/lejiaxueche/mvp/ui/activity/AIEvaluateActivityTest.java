/*
 * Robolectric tests of AIEvaluateActivity against the replacement server that ServerRule starts.
 * setUp stores the user's id and nickname, copies one finished reservation from the server into an
 * AppointScheduleBean and opens the screen with it. rate taps a NiceRatingBar at a chosen star,
 * and submit types the advice and clicks commit. One test checks the stored evaluation and the
 * reservation's evaluated flag. The other checks that the three validation toasts appear in order
 * and that nothing reaches the server.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AIEvaluateActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private AIEvaluateActivity activity;

    /** Opens the screen as the booking list does, for the seed's finished lesson R001 of user oU_li. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "nick_name", "李明");
        Gson gson = new Gson();
        // Round-trips the server's stored map through Gson JSON so its keys fill the bean's
        // matching fields.
        AppointScheduleBean lesson = gson.fromJson(gson.toJson(backend.server.find("reservations", "reserveId", "R001")), AppointScheduleBean.class);
        Intent intent = new Intent(app, AIEvaluateActivity.class).putExtra("AppointScheduleBean", lesson);
        activity = Robolectric.buildActivity(AIEvaluateActivity.class, intent).setup().get();
    }

    private void rate(int barId, int stars) {
        // One cell in NiceRatingBar is 18 dp of star plus 4 dp of gap, which is 22 dp.
        float star = 22 * activity.getResources().getDisplayMetrics().density;
        // x is 0.2 cells short of the star's cell end, for example 3.8 cells for four stars, which
        // rounds up to exactly 4.0; only x matters to the bar.
        activity.findViewById(barId).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, star * (stars - 0.2f), 1, 0));
    }

    private void submit(String text) {
        ((EditText) activity.findViewById(R.id.et_user_advice)).setText(text);
        activity.findViewById(R.id.btn_commit).performClick();
        // Runs the click's queued main-thread work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratedLessonIsStoredAndScreenCloses() throws InterruptedException {
        rate(R.id.niceRatingBar1, 4);
        rate(R.id.niceRatingBar2, 5);
        submit("教练讲解细致，练车很有收获");
        // The reply arrives on OkHttp threads, so the main looper is pumped until the screen
        // finishes or the wait runs out.
        ServerRule.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        Map<String, Object> evaluation = backend.server.find("courseEvaluations", "reserveId", "R001");
        assertNotNull(evaluation);
        assertEquals("oU_li", evaluation.get("openid"));
        assertEquals("T001", evaluation.get("teacherId"));
        assertEquals("教练讲解细致，练车很有收获", evaluation.get("evaluateContent"));
        // Ratings come back as doubles and hold the whole-star values tapped.
        assertEquals(4.0, (double) evaluation.get("practicality"), 0);
        assertEquals(5.0, (double) evaluation.get("experiential"), 0);
        // Submitting also sets the reservation's evaluateFlag, stored as a long.
        assertEquals(1L, backend.server.find("reservations", "reserveId", "R001").get("evaluateFlag"));
    }

    @Test
    public void missingRatingOrShortTextIsRefusedWithoutSending() {
        // Checks run in order (first rating, second rating, text length), so each submit supplies
        // just one more missing piece.
        submit("教练讲解细致，练车很有收获");
        assertEquals("请选择实用性", ShadowToast.getTextOfLatestToast());
        rate(R.id.niceRatingBar1, 4);
        submit("教练讲解细致，练车很有收获");
        assertEquals("请选择体验性", ShadowToast.getTextOfLatestToast());
        rate(R.id.niceRatingBar2, 5);
        // Four characters, fewer than the eight required.
        submit("还不错吧");
        assertEquals("评论字数不能少于8个字", ShadowToast.getTextOfLatestToast());

        // One more idle, so any request that was queued would have run before the table is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.server.table("courseEvaluations").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
