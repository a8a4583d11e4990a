/*
 * Checks two list screens fed by the ServerRule backend: SecretActivity lists the tips of a
 * subject and opens a tapped post in H5AgentActivity, and AnswerSkillActivity lists answering
 * skills. The static helpers open and text build a screen with one string extra and read a
 * TextView from a shown row. Each test opens a screen, waits for two rows and asserts on their
 * texts.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** The "more" tips list and the answering skills, opened by the subject pages with their subject. */
@RunWith(RobolectricTestRunner.class)
public class StudyTipsActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /**
     * setup() takes the activity through create, start and resume, so onCreate already sees the
     * single extra.
     */
    static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * wait for the list's children first.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tipsOfTheSubjectOpenThePost() throws InterruptedException {
        SecretActivity activity = open(SecretActivity.class, "subject", "1");
        RecyclerView list = activity.findViewById(R.id.rv_secret);
        ServerRule.await(() -> list.getChildCount() == 2);

        assertEquals("科一答题技巧：速记罚款扣分", text(list, 0, R.id.tv_secret_title));
        assertEquals("科一常错题汇总", text(list, 1, R.id.tv_secret_title));
        // The tapped row must pass its post id, the page title and is_url false; the default of
        // true in getBooleanExtra makes a missing extra fail the check.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5AgentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PS12", started.getStringExtra("postId"));
        assertEquals("学车秘籍", started.getStringExtra("title"));
        assertFalse(started.getBooleanExtra("is_url", true));
    }

    @Test
    public void answerSkillsOfTheSubjectAreListed() throws InterruptedException {
        AnswerSkillActivity activity = open(AnswerSkillActivity.class, "subject", "4");
        RecyclerView list = activity.findViewById(R.id.rv_answer_skill);
        ServerRule.await(() -> list.getChildCount() == 2);

        assertEquals("安全第一", text(list, 0, R.id.tv_skill_title));
        assertEquals("多选题每个选项单独判断，少选错选都不得分。", text(list, 1, R.id.tv_skill_content));
    }
}
