/*
 * Opens VideoPlayerActivity for one video post with a logged-in user and follows the three writes
 * it makes. Opening the video sets the post's view count, tapping the agreed count stores a like
 * and raises likeNum, and sending a comment stores a reply and lists it. Each step waits until the
 * screen shows the change and then reads the ServerRule backend.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.app.utils.SPUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A teaching video as SubjectTwoFragment opens it (subject "2", postId of a video), for user oU_li. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @org.junit.Rule
    public ServerRule backend = new ServerRule();

    private String text(VideoPlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void videoIsCountedLikedAndCommented() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "open_id", "oU_li");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("subject", "2").putExtra("postId", "PS21")).setup().get();
        RecyclerView videos = activity.findViewById(R.id.rv_video);
        // Both the like count text and the one related video must be present before the stored
        // view count is checked.
        ServerRule.await(() -> text(activity, R.id.tv_agreed).equals("45") && videos.getAdapter().getItemCount() == 1);
        // After opening, the stored viewNum must read 981.
        assertEquals(981L, backend.server.find("posts", "postId", "PS21").get("viewNum"));

        // One tap adds one like: the text goes from 45 to 46, and a likes row ties the user to the
        // post.
        activity.findViewById(R.id.tv_agreed).performClick();
        ServerRule.await(() -> text(activity, R.id.tv_agreed).equals("46"));
        assertNotNull(backend.server.find("likes", "openid", "oU_li", "evaluateId", "PS21"));
        assertEquals(46L, backend.server.find("posts", "postId", "PS21").get("likeNum"));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("讲得很清楚");
        activity.findViewById(R.id.tv_send_comment).performClick();
        // The adapter is cast to BaseQuickAdapter so that its data list, not its child views, can
        // be polled.
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_comment)).getAdapter();
        ServerRule.await(() -> comments.getData().size() == 1);
        assertEquals("讲得很清楚", ((CommentBean) comments.getData().get(0)).getReplyContent());
        assertEquals("oU_li", backend.server.find("replies", "postId", "PS21").get("replyOpenid"));
    }
}
