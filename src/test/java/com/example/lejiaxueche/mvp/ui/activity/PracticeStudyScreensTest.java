/*
 * Opens the study screens (syllabus, exam objectives, failure points, exam route) with the same
 * extras their callers put, and checks what each one shows. start() sets the class on the intent,
 * so an intent recorded by click() can be replayed. list() waits until a RecyclerView has an
 * adapter and attached rows. text() and click() address rows by adapter position.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The syllabus, exam objectives, failure points and exam route, opened with the extras their callers put. */
@RunWith(RobolectricTestRunner.class)
public class PracticeStudyScreensTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView rv = activity.findViewById(id);
        // Both conditions are needed: the adapter is set before the asynchronous data is bound,
        // and attached children appear only after binding and layout.
        ServerRule.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row must be on screen already.
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static Intent click(RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Idles the main looper so work the click handler posts runs before the recorded start is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void syllabusTileOpensItsTopicFromTheAssetFile() throws InterruptedException {
        TeachingProgramActivity grid = start(TeachingProgramActivity.class, new Intent());
        // Position 3 is the fourth tile; it is expected to open TeachingContentActivity.
        Intent opened = click(list(grid, R.id.rv_teaching_program), 3);
        assertEquals(TeachingContentActivity.class.getName(), opened.getComponent().getClassName());

        TeachingContentActivity topic = start(TeachingContentActivity.class, opened);
        // Read with no wait, so the topic's title and its three steps must be filled during
        // setup().
        assertEquals("离合器注意事项", ((TextView) topic.findViewById(R.id.tv_safety_belt_title)).getText().toString());
        assertEquals(3, ((RecyclerView) topic.findViewById(R.id.rv_step)).getAdapter().getItemCount());
    }

    @Test
    public void examObjectivesListTheItemsOfTheSubject() {
        // The subject comes only from the "subject" extra. Subject "3" is expected to give 16
        // items, starting with "上车准备".
        ExamObjectiveActivity objective = start(ExamObjectiveActivity.class, new Intent().putExtra("subject", "3"));
        ListView items = objective.findViewById(R.id.lv_exam_objective);
        assertEquals(16, items.getAdapter().getCount());
        assertEquals("上车准备", items.getAdapter().getItem(0));
    }

    @Test
    public void failurePointsOfSubjectTwoOpenTheirDetail() throws InterruptedException {
        FailPointActivity points = start(FailPointActivity.class, new Intent().putExtra("subject", "2"));
        RecyclerView rv = list(points, R.id.rv_fail_point);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("倒车入库", text(rv, 0, R.id.tv_deductName));
        // The student count is expected to be shown as the number followed by "人挂科", for example
        // 326 → "326人挂科".
        assertEquals("326人挂科", text(rv, 0, R.id.tv_stuNum));

        Intent opened = click(rv, 0);
        // The tapped point hands its deductId to the detail screen, which loads its two entries
        // for D201.
        assertEquals("D201", opened.getStringExtra("deductId"));
        RecyclerView detail = list(start(FailPointContentActivity.class, opened), R.id.rv_fail_point_content);
        assertEquals(2, detail.getAdapter().getItemCount());
        assertEquals("车身出线", text(detail, 0, R.id.tv_deductName));
        // Row 1's suggestion text is expected to read "暂无".
        assertEquals("暂无", text(detail, 1, R.id.tv_suggest));
    }

    @Test
    public void examRouteListsTheSiteRoutes() throws InterruptedException {
        // Opened with no extras, the route screen is expected to list two routes.
        RecyclerView rv = list(start(ExamRouteActivity.class, new Intent()), R.id.rv_exam_route);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("蜀山考场 1号线", text(rv, 0, R.id.tv_route_name));
    }
}
