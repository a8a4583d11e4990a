/*
 * Checks three record screens of the Mine tab against the rows the backend serves. setUp stores
 * open_id and stu_id before any activity is built. loadedList builds a screen, then waits until
 * its rv_list has laid-out rows, and text reads one TextView from such a row. The scores test adds
 * its own simulations row before building the screen; the contract test builds its screen from
 * extras.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

import java.util.LinkedHashMap;
import java.util.Map;

/** The Mine tab's record screens of the bound student oU_li: travel, mock exam scores, contract. */
@RunWith(RobolectricTestRunner.class)
public class MineRecordsTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Written before each test, because every test builds its screen afterwards and the
        // screens start their loading during setup.
        SPUtils.putString(app, "open_id", "oU_li");
        SPUtils.putString(app, "stu_id", "S001");
    }

    /**
     * getChildAt indexes the views currently attached, not adapter positions. That works here
     * because the lists are short and scrolled to the top.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private RecyclerView loadedList(Class<? extends Activity> screen) throws InterruptedException {
        RecyclerView list = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get().findViewById(R.id.rv_list);
        // Rows appear only after the asynchronous response has been bound and laid out, so zero
        // children means the list is not loaded yet.
        ServerRule.await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void travelShowsNewestStepFirst() throws InterruptedException {
        RecyclerView list = loadedList(MyTravelActivity.class);
        // Exactly two steps are expected. Row 0 carries the exam remark and row 1 the older
        // operation time, which matches newest-first order.
        assertEquals(2, list.getChildCount());
        assertEquals("科目一考试合格", text(list, 0, R.id.tv_remarks));
        assertEquals("2024-03-02 10:20:00", text(list, 1, R.id.tv_opTime));
    }

    @Test
    public void scoresShowMyMockExams() throws InterruptedException {
        // The row is added before the screen is built, so it is present when the screen's request
        // reaches the backend. The score is stored as a Long.
        Map<String, Object> exam = new LinkedHashMap<>();
        exam.put("openid", "oU_li");
        exam.put("subject", "1");
        exam.put("score", 96L);
        exam.put("createTime", "2024-05-01 10:00:00");
        backend.server.table("simulations").add(exam);

        RecyclerView list = loadedList(MyScoreActivity.class);
        // Subject "1" is expected to appear inside the exam label, and score 96 as "96分".
        assertEquals("科目1模拟考试", text(list, 0, R.id.tv_subject));
        assertEquals("96分", text(list, 0, R.id.tv_score));
    }

    @Test
    public void contractNamesSchoolAndStudent() throws InterruptedException {
        // The student name and school id come only from these extras. The school name expected in
        // the contract header is not part of this intent.
        Intent intent = new Intent(app, ContractActivity.class).putExtra("userName", "李明").putExtra("schoolId", "SC01");
        TextView contract = Robolectric.buildActivity(ContractActivity.class, intent).setup().get().findViewById(R.id.tv_contract);
        // length() > 0 means the contract text has been set, which happens only after the response
        // arrives.
        ServerRule.await(() -> contract.length() > 0);
        assertTrue(contract.getText().toString().startsWith("甲方：蜀山驾校\n乙方：李明"));
    }
}
