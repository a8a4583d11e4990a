/*
 * Follows the 我的评论 flow end to end for user oU_wang. The list's first row is the user's evaluation
 * EV01. Its 追加评价 button starts ReviewActivity, and that activity is built from the exact intent
 * recorded for the start. After the typed text is committed, the test reads the stored evaluation
 * back from the backend to prove the follow-up reached the server.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /** 我的评论 lists the user's school evaluation; "追加评价" opens the follow-up, which the server stores. */
    @Test
    public void followUpToMyEvaluationIsStored() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so the list loads for oU_wang.
        SPUtils.putString(app, "open_id", "oU_wang");
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class, new Intent(app, MyCommentActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The list fills asynchronously, so the test waits for a first attached row before reading
        // it.
        ServerRule.await(() -> list.getChildCount() > 0);

        View row = list.getChildAt(0);
        assertEquals("教练很耐心，场地也大。", ((TextView) row.findViewById(R.id.tv_evaluate_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_evaluate_again).getVisibility());
        row.findViewById(R.id.btn_evaluate_again).performClick();
        // getNextStartedActivity removes the intent from the recorded queue. Its extras carry over
        // into ReviewActivity on the next step.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), next.getComponent().getClassName());

        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, next).setup().get();
        ((EditText) review.findViewById(R.id.et_review)).setText("拿到驾照了，推荐这家驾校");
        review.findViewById(R.id.btn_commit).performClick();
        // Commit is asynchronous; the screen finishes only after the save returns, so finishing
        // marks the point at which the backend has the data.
        ServerRule.await(review::isFinishing);

        assertTrue(review.isFinishing());
        // Finds the evaluation by its evaluateId and checks that the typed text was saved under
        // appendContent.
        assertEquals("拿到驾照了，推荐这家驾校", backend.server.find("schoolEvaluations", "evaluateId", "EV01").get("appendContent"));
    }
}
