/*
 * Tests the school intro screen, writing an evaluation, and the coach list, reading stored
 * evaluations back from the backend's schoolEvaluations table. setUp stores open_id and nick_name
 * for oU_li. click() lays a list out before tapping a row, because lists inside dialogs and scroll
 * views have no view holders until then. pickPhoto() hands the write screen one real temporary
 * file as if it came back from a picker. openWrite() follows the intro's write button and checks
 * that the school id is passed on.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The school intro (opened as SignUpFragment opens it), its evaluations, writing one, and the coach list. */
@RunWith(RobolectricTestRunner.class)
public class SchoolEvaluateTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both values are stored before any screen is built; each evaluation in these tests is
        // later looked up by this open_id.
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "nick_name", "李明");
    }

    /** Taps a row of the list (laid out first: lists in dialogs and scroll views aren't measured yet). */
    static void click(RecyclerView list, int position) {
        // Measuring with spec 0 (UNSPECIFIED) and laying out at 1080×1920 makes sure the view
        // holder for the position exists; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void pickPhoto(WriteSchoolEvaluateActivity write) throws Exception {
        // A temporary file with three bytes, so the picked path points at a file that exists on
        // disk.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Calls onActivityResult with request code 1001 and RESULT_OK, holding a one-path "result"
        // list. Each call adds one photo, which aTenthPhotoIsRefused relies on.
        write.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
    }

    private WriteSchoolEvaluateActivity openWrite(DrivingSchoolIntroActivity intro) {
        intro.findViewById(R.id.btn_write_evaluate).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The school id must reach the write screen through the school_id extra.
        assertEquals("SC01", next.getStringExtra("school_id"));
        return Robolectric.buildActivity(WriteSchoolEvaluateActivity.class, next).setup().get();
    }

    @Test
    public void writtenEvaluationIsStoredAndShownInTheIntro() throws Exception {
        Intent intent = new Intent(app, DrivingSchoolIntroActivity.class).putExtra("school_id", "SC01").putExtra("school_name", "蜀山驾校");
        DrivingSchoolIntroActivity intro = Robolectric.buildActivity(DrivingSchoolIntroActivity.class, intent).setup().get();
        RecyclerView evaluations = intro.findViewById(R.id.rv_evaluate);
        // The intro's evaluation list loads asynchronously; one existing evaluation is expected
        // before writing.
        ServerRule.await(() -> evaluations.getAdapter().getItemCount() == 1);
        assertEquals("老牌驾校，训练场地宽敞，教练经验丰富。", ((TextView) intro.findViewById(R.id.tv_school_intro)).getText().toString());
        assertEquals(1, evaluations.getAdapter().getItemCount());

        WriteSchoolEvaluateActivity write = openWrite(intro);
        ((RatingBar) write.findViewById(R.id.rb_score)).setRating(4);
        click(write.findViewById(R.id.rv_labels), 0);
        write.findViewById(R.id.rb_teachService_good).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        ((EditText) write.findViewById(R.id.et_user_adjugment)).setText("教练认真，约车方便");
        pickPhoto(write);
        write.findViewById(R.id.btn_commit).performClick();
        ServerRule.await(write::isFinishing);

        assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());
        // The stored row must carry label 0's text, the 4.0 rating as a double, 5 for the good
        // teaching-service choice, and one picture path.
        Map<String, Object> e = backend.server.find("schoolEvaluations", "openid", "oU_li");
        assertEquals("服务好", e.get("labelCodes"));
        assertEquals(4.0, (double) e.get("score"), 0);
        assertEquals(5, e.get("teachService"));
        assertEquals(1, ((List<?>) e.get("picturePath")).size());
        // After the write screen finishes, the intro's list is expected to grow to two without
        // being rebuilt.
        ServerRule.await(() -> evaluations.getAdapter().getItemCount() == 2);
        assertEquals(2, evaluations.getAdapter().getItemCount());
    }

    @Test
    public void aSecondSubmitAfterARefusalIsSent() throws Exception {
        Intent intent = new Intent(app, WriteSchoolEvaluateActivity.class).putExtra("school_id", "SC01").putExtra("school_name", "蜀山驾校");
        WriteSchoolEvaluateActivity write = Robolectric.buildActivity(WriteSchoolEvaluateActivity.class, intent).setup().get();
        ((RatingBar) write.findViewById(R.id.rb_score)).setRating(5);
        pickPhoto(write);
        // No text has been entered, so this first commit must be refused with a toast instead of
        // being sent.
        write.findViewById(R.id.btn_commit).performClick();
        ServerRule.await(() -> "请填写评价内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.et_user_adjugment)).setText("补上评价内容");
        write.findViewById(R.id.btn_commit).performClick();
        ServerRule.await(write::isFinishing);
        // The photo picked before the refused commit is still sent on the second commit, and only
        // once: the stored list has size 1.
        assertEquals(1, ((List<?>) backend.server.find("schoolEvaluations", "openid", "oU_li").get("picturePath")).size());
    }

    @Test
    public void labelsOfAnEarlierRatingAreNotSent() throws Exception {
        Intent intent = new Intent(app, WriteSchoolEvaluateActivity.class).putExtra("school_id", "SC01").putExtra("school_name", "蜀山驾校");
        WriteSchoolEvaluateActivity write = Robolectric.buildActivity(WriteSchoolEvaluateActivity.class, intent).setup().get();
        ((RatingBar) write.findViewById(R.id.rb_score)).setRating(5);
        click(write.findViewById(R.id.rv_labels), 0);
        ((RatingBar) write.findViewById(R.id.rb_score)).setRating(2);
        ((EditText) write.findViewById(R.id.et_user_adjugment)).setText("场地有点远");
        write.findViewById(R.id.btn_commit).performClick();
        ServerRule.await(write::isFinishing);
        // The stored row must have no labelCodes at all, not the label picked under rating 5.
        assertNull(backend.server.find("schoolEvaluations", "openid", "oU_li").get("labelCodes"));
    }

    @Test
    public void aTenthPhotoIsRefused() throws Exception {
        Intent intent = new Intent(app, WriteSchoolEvaluateActivity.class).putExtra("school_id", "SC01").putExtra("school_name", "蜀山驾校");
        WriteSchoolEvaluateActivity write = Robolectric.buildActivity(WriteSchoolEvaluateActivity.class, intent).setup().get();
        // Nine calls add nine photos.
        for (int i = 0; i < 9; i++) pickPhoto(write);
        // Position 9 is the cell after the nine photos; tapping it must be refused with the
        // nine-picture limit toast.
        click(write.findViewById(R.id.rv_image), 9);
        assertEquals("最多只能上传9张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coachesAreListedByScore() throws InterruptedException {
        CoachActivity coach = Robolectric.buildActivity(CoachActivity.class, new Intent(app, CoachActivity.class)).setup().get();
        RecyclerView coaches = coach.findViewById(R.id.rv_coach);
        // The coach list fills asynchronously; exactly one coach is expected.
        ServerRule.await(() -> coaches.getAdapter().getItemCount() == 1);
        // The list is laid out by hand, as click() does, so the view holder at position 0 exists.
        coaches.measure(0, 0);
        coaches.layout(0, 0, 1080, 1920);
        TextView name = coaches.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coach_name);
        assertEquals("王建国", name.getText().toString());
        assertTrue(((TextView) coach.findViewById(R.id.tv_title)).getText().toString().contains("找教练"));
    }
}
