/*
 * Drives MainActivity to its exam tab against the ServerRule backend and checks three things: the
 * question banks the tab stores through LitePal, the switch between the subject one and subject
 * four pages, and the refetch of a bank when the licence type or the bank version changes. examTab
 * and stored are also used by SubjectOneFragmentTest. Each test ends by destroying the activities
 * MainActivityTest started.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.server.LejServer;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.MainActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DrivingExamFragmentTest {
    @Rule
    public ServerRule backend = new ServerRule();

    @After
    public void tearDown() {
        // Activities started through MainActivityTest.loggedIn are torn down here so none outlives
        // its test.
        MainActivityTest.destroyStarted();
    }

    /** oU_li opens the exam tab: questions of subjects 1 and 4 stored, the subject page refreshed 3 s later. */
    static MainActivity examTab(Application app) throws InterruptedException {
        MainActivity main = MainActivityTest.loggedIn(app, true);
        // Index 1 is the exam tab; picking it starts the bank download awaited on the next line.
        main.switchTo(1);
        ServerRule.await(() -> stored("1") > 0 && stored("4") > 0);
        // idleFor advances Robolectric's main-looper clock by three seconds, so the delayed
        // refresh runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /** The server also offers licence type 2: a bank at the same version and one subject 1 question. */
    public static void offerLicenceTypeTwo(LejServer server) {
        // The rank_type 1 bank row is copied into a new map and only the copy is changed, so the
        // existing licence type 1 bank keeps its values. The subject 1 question is copied the same
        // way.
        Map<String, Object> bank = new HashMap<>(server.find("examBanks", "rank_type", 1L));
        bank.put("rank_type", 2L);
        server.table("examBanks").add(bank);
        Map<String, Object> question = new HashMap<>(server.find("questions", "subject", 1L, "rank_type", 1L));
        question.put("rank_type", 2L);
        server.table("questions").add(question);
    }

    static int stored(String subject) {
        // Counts TopicItemDetail rows for licence type 1 and the given subject. Both values are
        // passed as strings because they fill the where clause placeholders.
        return LitePal.where("rank_type=? and subject=?", "1", subject).find(TopicItemDetail.class).size();
    }

    @Test
    public void questionBankIsKeptAndSubjectsSwitch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FragmentManager fm = examTab(app).getFm();

        // Each stored count must equal the number of matching server questions, so nothing is
        // dropped or duplicated.
        assertEquals(backend.server.where("questions", "subject", 1L, "rank_type", 1L).size(), stored("1"));
        assertEquals(backend.server.where("questions", "subject", 4L, "rank_type", 1L).size(), stored("4"));
        // Subject 4 of licence type 1 keeps a single DBTopicItem row.
        assertEquals(1, LitePal.where("rank_type=? and subject=?", "1", "4").find(DBTopicItem.class).size());
        assertFalse(fm.findFragmentByTag("subject_one").isHidden());

        ((DrivingExamFragment) fm.findFragmentByTag("driving_test")).rbForth.performClick();
        // Idling runs the fragment transaction posted by the radio button before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fm.findFragmentByTag("subject_four").isHidden());
        assertTrue(fm.findFragmentByTag("subject_one").isHidden());
        assertEquals(4, SPUtils.getInt(app, "subject", 0));
    }

    @Test
    public void anotherLicenceTypeGetsItsOwnBankOnTheNextShowing() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = examTab(app);
        // shown again with the bank stored, then licence type 2 is chosen
        showAgain(main);
        offerLicenceTypeTwo(backend.server);
        // Setting the SPUtils key rank_type to 2 before the next showing is what makes that
        // showing ask for the type 2 bank.
        SPUtils.putInt(app, "rank_type", 2);
        showAgain(main);
        // The wait and the assertion use the same condition, so the assertion confirms the state
        // the wait ended on.
        ServerRule.await(() -> LitePal.where("rank_type=?", "2").find(DBTopicItem.class).size() == 2);
        assertEquals(2, LitePal.where("rank_type=?", "2").find(DBTopicItem.class).size());
    }

    /** Leaves the exam tab and comes back, one transaction at a time. */
    private static void showAgain(MainActivity main) {
        main.switchTo(0);
        shadowOf(Looper.getMainLooper()).idle();
        main.switchTo(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loading() {
        // Scans every dialog Robolectric has recorded as shown and returns true only while a
        // LoadingDialog among them is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    @Test
    public void aNewBankVersionIsDownloadedAndTheWaitEnds() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = examTab(app);
        // Raises the version on the bank map the fake server returns, so the next showing sees a
        // newer version than the stored one.
        backend.server.find("examBanks", "rank_type", 1L).put("examVersion", "20240401");
        showAgain(main);
        ServerRule.await(() -> !loading());
        assertFalse(loading());
        // The stored DBTopicItem now carries the new version, which shows the bank was downloaded
        // again.
        assertEquals("20240401", LitePal.where("rank_type=?", "1").find(DBTopicItem.class).get(0).getExamVersion());
    }
}
