/*
 * Drives one simulator booking through the UI for student S001, whose stu_id is put in shared
 * preferences before the activity starts without extras. After two lists load, a tap on the first
 * simulator row loads time periods, and a tap on the second date reloads them. A tap on the third
 * period then books it. The test reads the new reservation back from the server and checks the
 * toast, the code dialog and the period's status text. list() lays out a RecyclerView on each call
 * so that row() can reach its view holders, while size() counts adapter data.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/** Booking the AI simulator as SubjectTwoFragment opens it (no extras) for student S001. */
@RunWith(RobolectricTestRunner.class)
public class AppointSimulatorActivityTest {
    @org.junit.Rule
    public ServerRule backend = new ServerRule();

    private AppointSimulatorActivity activity;

    /**
     * Measuring and laying out at 1080x4000 pixels gives the rows bound view holders; this is
     * redone on every call because the lists change as server data arrives.
     */
    private RecyclerView list(int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private View row(int listId, int position) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private int size(int listId) {
        // Counts the adapter's data list, not laid-out children, so rows outside the laid-out area
        // still count.
        return ((BaseQuickAdapter<?, ?>) list(listId).getAdapter()).getData().size();
    }

    @Test
    public void tappedPeriodIsBookedAndShowsItsCode() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "stu_id", "S001");
        activity = Robolectric.buildActivity(AppointSimulatorActivity.class).setup().get();
        // Two machines and two sign-up entries load from the server; before booking, the first
        // machine's button reads "可约课".
        ServerRule.await(() -> size(R.id.rv_simulator) == 2);
        assertEquals(2, size(R.id.rv_sign_up));
        assertEquals("可约课", ((TextView) row(R.id.rv_simulator, 0).findViewById(R.id.btn_appoint)).getText().toString());

        row(R.id.rv_simulator, 0).findViewById(R.id.btn_appoint).performClick();
        ServerRule.await(() -> size(R.id.rv_time_period) == 3);
        // The current list object is kept so that the wait below can tell, by identity, when
        // choosing date position 1 has replaced it.
        Object today = ((BaseQuickAdapter<?, ?>) list(R.id.rv_time_period).getAdapter()).getData();
        row(R.id.rv_date, 1).performClick();
        ServerRule.await(() -> ((BaseQuickAdapter<?, ?>) list(R.id.rv_time_period).getAdapter()).getData() != today);
        // Period 2 on date 1 becomes the reservation found below on machine M001 at 19:00
        // tomorrow, with reserveFlag "0".
        row(R.id.rv_time_period, 2).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AppointCodeDialog);

        String tomorrow = LocalDate.now().plusDays(1).toString();
        // find matches on every column-value pair given; tomorrow corresponds to date position 1
        // tapped above.
        Map<String, Object> booking = backend.server.find("reservations", "stuId", "S001", "machineId", "M001", "beginDate", tomorrow + " 19:00:00");
        assertEquals("0", booking.get("reserveFlag"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The status text may update after the dialog shows, so the test waits for it before
        // asserting it.
        ServerRule.await(() -> "已预约".equals(((TextView) row(R.id.rv_time_period, 2).findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("已预约", ((TextView) row(R.id.rv_time_period, 2).findViewById(R.id.tv_status)).getText().toString());
    }
}
