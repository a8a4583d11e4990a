/*
 * Robolectric test of booking a coach course through AppointCoachActivity against ServerRule's
 * server. It stores a student id and opens the screen with subject, coach id and coach name
 * extras. It waits for the course list, switches to the second day in the schedule, taps the first
 * course's book button and confirms in the dialog. It then checks the dialog's texts, the stored
 * reservation, the toast and the updated count on the row.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** Booking a coach lesson as SubjectTwoFragment opens it (subject "2", coachId, coachName) for student S001. */
@RunWith(RobolectricTestRunner.class)
public class AppointCoachActivityTest {
    @org.junit.Rule
    public ServerRule backend = new ServerRule();

    private AppointCoachActivity activity;

    /**
     * A RecyclerView creates no rows until it is measured and laid out, so a 1080x4000 px pass is
     * forced first; the result is null while that position is not bound yet.
     */
    private View row(int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmedCourseIsBooked() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "stu_id", "S001");
        activity = Robolectric.buildActivity(AppointCoachActivity.class, new Intent(app, AppointCoachActivity.class)
                .putExtra("subject", "2").putExtra("coachId", "T001").putExtra("coachName", "王建国")).setup().get();
        // A second course row appearing shows the list has loaded.
        ServerRule.await(() -> row(R.id.rv_course, 1) != null);
        assertEquals("预约王建国", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView courses = activity.findViewById(R.id.rv_course);
        // Keeps a reference to the current data list; the screen installs a new list for another
        // day, so a change in identity (not in contents) marks the reload.
        Object today = ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData();
        // Schedule position 1 is the next day, which the dialog's date below confirms.
        row(R.id.rv_schedule, 1).performClick();
        ServerRule.await(() -> ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData() != today);
        row(R.id.rv_course, 0).findViewById(R.id.btn_appoint).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals("蜀山驾校", text(dialog.getWindow().getDecorView(), R.id.tv_school));
        // The first course of that day runs 08:00-10:00, which matches the two hours shown.
        assertEquals(tomorrow + " 08:00-10:00", text(dialog.getWindow().getDecorView(), R.id.tv_appoint_time));
        assertEquals("2小时", text(dialog.getWindow().getDecorView(), R.id.tv_course_time));
        dialog.findViewById(R.id.btn_sure).performClick();
        // The row's text is refreshed only after the server accepts, so waiting on it also waits
        // for the booking.
        ServerRule.await(() -> text(row(R.id.rv_course, 0), R.id.tv_course_content).endsWith("已约：1人"));

        // Looks the reservation up by two key/value pairs: the student and the course.
        Map<String, Object> booking = backend.server.find("reservations", "stuId", "S001", "courseId", "CC01");
        // The start is stored as the day plus the course's start time with seconds.
        assertEquals(tomorrow + " 08:00:00", booking.get("beginDate"));
        assertEquals("0", booking.get("courseType"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Capacity and booked count share one text; one booking against a capacity of 2.
        assertEquals("可约：2人 已约：1人", text(row(R.id.rv_course, 0), R.id.tv_course_content));
    }
}
