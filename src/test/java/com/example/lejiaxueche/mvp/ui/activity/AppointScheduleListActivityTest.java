/*
 * Tests the booking list screen against the server that ServerRule exposes as backend.server.
 * setUp stores open_id and stu_id for student S001 in shared preferences and writes two
 * reservations dated tomorrow straight into the "reservations" table. It then launches the
 * activity with subject "2" and blocks until the adapter holds rows. Tests click tabs and row
 * buttons, then compare the adapter's data with the server's rows. tap lays the RecyclerView out
 * by hand so that row view holders exist, and cancelWith builds on tap to submit the cancel dialog
 * for R101.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.ui.adapter.SimulatorAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCodeDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My bookings as SubjectTwoFragment opens it (subject "2"), for student S001 with a coach lesson and an AI lesson booked for tomorrow. */
@RunWith(RobolectricTestRunner.class)
public class AppointScheduleListActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own rule and server tables
     * seeded afresh by setUp.
     */
    @Rule
    public ServerRule backend = new ServerRule();

    private AppointScheduleListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "stu_id", "S001");
        // Taking the day from the clock keeps both bookings exactly one day ahead whenever the
        // test runs, so neither falls in the past.
        String day = LocalDate.now().plusDays(1).toString();
        // R101 (courseType "0") is the row the cancel tests use, and R102 (courseType "1") is the
        // one whose code button opens the code dialog.
        book("R101", "0", day + " 08:00:00", day + " 10:00:00");
        book("R102", "1", day + " 19:00:00", day + " 20:00:00");
        activity = Robolectric.buildActivity(AppointScheduleListActivity.class,
                new Intent(app, AppointScheduleListActivity.class).putExtra("subject", "2")).setup().get();
        list = activity.findViewById(R.id.rv_appointed);
        // The list loads asynchronously, so no test may read rows() until the adapter has received
        // at least one row.
        ServerRule.await(() -> rows().size() > 0);
    }

    /**
     * Writes the row directly into the server table, bypassing the app; reserveFlag "0" is the
     * value the refused-cancel test expects to survive untouched.
     */
    private void book(String id, String courseType, String begin, String end) {
        Map<String, Object> row = new HashMap<>();
        row.put("reserveId", id);
        row.put("stuId", "S001");
        row.put("subject", "2");
        row.put("courseType", courseType);
        row.put("teacherName", "王建国");
        row.put("beginDate", begin);
        row.put("endDate", end);
        row.put("reserveFlag", "0");
        row.put("evaluateFlag", 0);
        backend.server.table("reservations").add(row);
    }

    /**
     * rows() fetches the adapter anew on each call, so it still sees the current data after a tab
     * switch replaces the list.
     */
    @SuppressWarnings("unchecked")
    private List<AppointScheduleBean> rows() {
        return ((SimulatorAdapter<AppointScheduleBean>) list.getAdapter()).getData();
    }

    /** Taps a button of the row of a booking. */
    private void tap(String reserveId, int id) {
        // Measuring and laying out at 1080x4000 pixels binds view holders for the rows, since
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder and
        // the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows are matched by reserveId rather than by position, so the click reaches the right
        // booking in any order; an id that is not listed clicks nothing.
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i).getReserveId().equals(reserveId)) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id).performClick();
        }
    }

    private Dialog cancelWith(String reason) {
        tap("R101", R.id.btn_cancel);
        // The latest dialog is the one the cancel tap just opened; the reason is typed into it
        // before OK is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
        dialog.findViewById(R.id.btnOK).performClick();
        return dialog;
    }

    @Test
    public void tabsShowBookedAndFinishedLessons() throws InterruptedException {
        assertEquals(2, rows().size());
        // The second tab loads another list into the same adapter; the wait ends once row 0
        // carries an id starting with "R00", meaning R101 and R102 have been replaced.
        activity.findViewById(R.id.tv_tab2).performClick();
        ServerRule.await(() -> rows().get(0).getReserveId().startsWith("R00"));

        assertEquals("R002", rows().get(0).getReserveId());
        assertEquals("R001", rows().get(1).getReserveId());
        assertEquals(2, rows().size());
    }

    @Test
    public void cancellingWithAReasonFreesTheBooking() throws InterruptedException {
        cancelWith("临时有事");
        // A successful cancel drops R101 from the list, leaving one row, which must be R102.
        ServerRule.await(() -> rows().size() == 1);

        Map<String, Object> booking = backend.server.find("reservations", "reserveId", "R101");
        // The server marks the cancelled booking with reserveFlag "3" and stores the typed text as
        // cancelReason.
        assertEquals("3", booking.get("reserveFlag"));
        assertEquals("临时有事", booking.get("cancelReason"));
        assertEquals("R102", rows().get(0).getReserveId());
    }

    @Test
    public void cancellingWithoutAReasonIsRefused() {
        // A reason of only spaces counts as empty: a toast appears, the dialog stays open, and the
        // stored row keeps reserveFlag "0" with no cancelReason.
        Dialog dialog = cancelWith("  ");

        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("0", backend.server.find("reservations", "reserveId", "R101").get("reserveFlag"));
        assertNull(backend.server.find("reservations", "reserveId", "R101").get("cancelReason"));
    }

    @Test
    public void bookedAiLessonShowsItsCode() {
        tap("R102", R.id.btn_appoint_code);

        assertTrue(ShadowDialog.getLatestDialog() instanceof AppointCodeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishedLessonOpensItsEvaluation() throws InterruptedException {
        activity.findViewById(R.id.tv_tab2).performClick();
        ServerRule.await(() -> rows().get(0).getReserveId().startsWith("R00"));
        // On the second tab the same btn_appoint_code button starts AIEvaluateActivity for R001,
        // passing the whole bean as the "AppointScheduleBean" serializable extra.
        tap("R001", R.id.btn_appoint_code);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AIEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R001", ((AppointScheduleBean) next.getSerializableExtra("AppointScheduleBean")).getReserveId());
    }
}
