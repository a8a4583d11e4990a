/*
 * Tests the tip-post screen for PS11, opened with is_url false. setUp logs in oU_li, starts the
 * activity and waits for the comment list's three children. Tests read the post's HTML, title and
 * counts from the views and send comments through send(). They like the post and comments, then
 * compare the server's "posts", "replies" and "likes" tables with what is shown. Row text comes
 * from StudyTipsActivityTest.text.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.StudyTipsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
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

import java.util.List;
import java.util.Map;

/** A tip post opened as the subject pages open it (is_url false, postId, title), by user oU_li. */
@RunWith(RobolectricTestRunner.class)
public class H5AgentActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private H5AgentActivity activity;
    private RecyclerView comments;

    @Before
    public void setUp() throws InterruptedException {
        SPUtils.putString(RuntimeEnvironment.getApplication(), "open_id", "oU_li");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5AgentActivity.class)
                .putExtra("is_url", false).putExtra("postId", "PS11").putExtra("title", "学车秘籍");
        activity = Robolectric.buildActivity(H5AgentActivity.class, intent).setup().get();
        comments = activity.findViewById(R.id.rv_comment);
        // header, the seed's one comment, footer
        ServerRule.await(() -> comments.getChildCount() == 3);
    }

    /**
     * Reads a TextView of the activity itself, not one inside the comment list.
     */
    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * send types the text and taps send; idling runs the click's posted work, so any refusal toast
     * is already shown when it returns.
     */
    private void send(String comment) {
        ((EditText) activity.findViewById(R.id.et_comment)).setText(comment);
        activity.findViewById(R.id.tv_send_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postShowsContentCountsAndComments() {
        // Robolectric's WebView shadow records the HTML passed to loadDataWithBaseURL, so the post
        // body is checked without rendering.
        assertEquals("<p>记住“罚款看数字，扣分看行为”。</p>", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        assertEquals("学车秘籍", shown(R.id.tv_title));
        // The view count 320 and like count 12 come from the stored post.
        assertEquals("320观看", shown(R.id.tv_watched));
        assertEquals("12", shown(R.id.tv_agreed));
        // row 0 is the header view
        assertEquals("很实用，谢谢分享", text(comments, 1, R.id.tv_comment_content));
    }

    @Test
    public void commentThenReplyToAComment() throws InterruptedException {
        send("讲得很清楚");
        // A new comment adds a fourth child and is shown first, at row 1, ahead of the comment the
        // test data already holds.
        ServerRule.await(() -> comments.getChildCount() == 4);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("讲得很清楚", text(comments, 1, R.id.tv_comment_content));

        // Adapter position 2 now holds 王芳's comment; tapping its text aims the next send at her,
        // as the hint shows.
        comments.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_comment_content).performClick();
        assertEquals("回复王芳：", ((EditText) activity.findViewById(R.id.et_comment)).getHint().toString());
        // liking another comment meanwhile keeps the reply aimed at 王芳
        comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_liked_num).performClick();
        ServerRule.await(() -> text(comments, 1, R.id.tv_liked_num).equals("1"));
        send("同意");
        ServerRule.await(() -> comments.getChildCount() == 5);
        // Index 0 is the plain comment, with replyType "1" and an empty reUserName; index 1 is the
        // reply, with replyType "2", naming 王芳 and quoting her comment as reReplyContent.
        List<Map<String, Object>> replies = backend.server.where("replies", "postId", "PS11", "replyOpenid", "oU_li");
        assertEquals("1", replies.get(0).get("replyType"));
        assertEquals("", replies.get(0).get("reUserName"));
        assertEquals("同意", replies.get(1).get("replyContent"));
        assertEquals("2", replies.get(1).get("replyType"));
        assertEquals("王芳", replies.get(1).get("reUserName"));
        assertEquals("很实用，谢谢分享", replies.get(1).get("reReplyContent"));
    }

    @Test
    public void likeAndUnlikeThePostAndLikeAComment() throws InterruptedException {
        // Each tap on tv_agreed toggles the post's like, 12 to 13 and back, and the server's Long
        // likeNum follows the screen.
        activity.findViewById(R.id.tv_agreed).performClick();
        ServerRule.await(() -> shown(R.id.tv_agreed).equals("13"));
        assertEquals(13L, backend.server.find("posts", "postId", "PS11").get("likeNum"));
        activity.findViewById(R.id.tv_agreed).performClick();
        ServerRule.await(() -> shown(R.id.tv_agreed).equals("12"));
        assertEquals(12L, backend.server.find("posts", "postId", "PS11").get("likeNum"));

        // Row 1 is comment RP01; liking it raises its count from 2 to 3 and stores a likes row
        // with evaluateId RP01 for oU_li.
        comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_liked_num).performClick();
        ServerRule.await(() -> text(comments, 1, R.id.tv_liked_num).equals("3"));
        assertEquals(3L, backend.server.find("replies", "replyId", "RP01").get("likeNum"));
        assertEquals("oU_li", backend.server.find("likes", "evaluateId", "RP01").get("openid"));

        // the comment's like id is not the post's: the post is liked again
        activity.findViewById(R.id.tv_agreed).performClick();
        ServerRule.await(() -> shown(R.id.tv_agreed).equals("13"));
        assertEquals(13L, backend.server.find("posts", "postId", "PS11").get("likeNum"));

        // opened again, loaded liked: unliking shows one less
        H5AgentActivity again = Robolectric.buildActivity(H5AgentActivity.class, activity.getIntent()).setup().get();
        // Holding the new screen's TextView directly makes the waits below poll it rather than the
        // first activity's views.
        TextView agreed = again.findViewById(R.id.tv_agreed);
        ServerRule.await(() -> agreed.getText().toString().equals("13"));
        agreed.performClick();
        ServerRule.await(() -> agreed.getText().toString().equals("12"));
        assertEquals("12", agreed.getText().toString());
        assertEquals(12L, backend.server.find("posts", "postId", "PS11").get("likeNum"));
    }

    @Test
    public void emptyCommentIsRefusedWithoutSending() {
        send("   ");
        assertEquals("请填写您的评论！", ShadowToast.getTextOfLatestToast());
        // Only the comment the test data already held remains under PS11, so nothing was sent.
        assertEquals(1, backend.server.where("replies", "postId", "PS11").size());
    }
}
