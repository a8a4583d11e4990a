/*
 * Logs in through MainActivityTest with a stored location, then checks the sign_up fragment's home
 * page for a student bound to a school. The checks cover the banner, the enrolment count, the
 * menu, the bind layout, the target of the hot banner, and the order of the school list under each
 * sort tab. setUp waits until the school adapter holds three entries and the announcement row is
 * visible, so every test starts from a loaded page.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.ui.activity.MainActivityTest;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.mvp.ui.adapter.DrivingSchoolAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @After
    public void tearDown() {
        MainActivityTest.destroyStarted();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private View home;
    private DrivingSchoolAdapter schools;

    /** The tab of oU_li (student of 蜀山驾校) standing there. */
    @Before
    public void setUp() throws InterruptedException {
        // Latitude and longitude are stored as strings before login, so the page has a position
        // when it loads the schools.
        SPUtils.putString(app, "lat", "31.82");
        SPUtils.putString(app, "lon", "117.23");
        home = MainActivityTest.loggedIn(app, true).getFm().findFragmentByTag("sign_up").getView();
        schools = (DrivingSchoolAdapter) ((RecyclerView) home.findViewById(R.id.rv_driving_school)).getAdapter();
        ServerRule.await(() -> schools.getItemCount() == 3 && home.findViewById(R.id.ll_announce).getVisibility() == View.VISIBLE);
    }

    private List<String> schoolNames() {
        List<String> names = new ArrayList<>();
        // Names are read straight from the adapter's items, so the order checked is the order the
        // adapter holds, whichever rows are laid out.
        for (int i = 0; i < schools.getItemCount(); i++) names.add(schools.getItem(i).getSchoolName());
        return names;
    }

    /** Banner, count, a bound student's menu and announcements; the hot banner signs up. */
    @Test
    public void homeOfABoundStudent() {
        assertEquals(1, ((XBanner) home.findViewById(R.id.xb_top)).getChildCount());
        assertEquals("已有3人报名成功", ((TextView) home.findViewById(R.id.tv_personal)).getText().toString());
        // Position 4 of the quick menu reads 我的驾校 for this bound student.
        assertEquals("我的驾校", ((NormalMenuAdapter) ((RecyclerView) home.findViewById(R.id.rv_fast_option)).getAdapter()).getItem(4).getName());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_bottom_bind).getVisibility());
        assertEquals("S001", SPUtils.getString(app, "stu_id", ""));

        ((XBanner) home.findViewById(R.id.xb_bottom_hot)).getChildAt(0).performClick();
        Intent signUp = shadowOf(app).getNextStartedActivity();
        assertEquals(SignUpNowActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("SC01", signUp.getStringExtra("school_id"));
    }

    @Test
    public void schoolsSortFourWays() throws InterruptedException {
        // This is the order before any tab is tapped.
        assertEquals(Arrays.asList("庐阳驾校", "蜀山驾校", "滨湖驾校"), schoolNames());
        int[] tabs = {R.id.tv_distance, R.id.tv_price, R.id.tv_pass_rate};
        // orders.get(i) is the expected list after tapping tabs[i]. For example, distance puts
        // 蜀山驾校 first, price puts 滨湖驾校 first and pass rate puts 庐阳驾校 first.
        List<List<String>> orders = Arrays.asList(Arrays.asList("蜀山驾校", "庐阳驾校", "滨湖驾校"),
                Arrays.asList("滨湖驾校", "蜀山驾校", "庐阳驾校"), Arrays.asList("庐阳驾校", "蜀山驾校", "滨湖驾校"));
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Each tab changes the list, so the names are read only once three schools are
            // present.
            ServerRule.await(() -> schools.getItemCount() == 3);
            assertEquals(orders.get(i), schoolNames());
        }
    }
}
