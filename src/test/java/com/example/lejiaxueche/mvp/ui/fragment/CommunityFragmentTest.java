/*
 * Hosts CommunityFragment alone in a bare FragmentActivity, with ServerRule answering its
 * requests, then checks the first row of the article list and the activity that a tap on its
 * second row starts.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.ServerRule;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    @Rule
    public ServerRule backend = new ServerRule();

    /** The community tab lists the articles newest first; a tap opens the post in H5AgentActivity. */
    @Test
    public void postsNewestFirstOpenThePost() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and rv_community exist for
        // the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CommunityFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_community);
        // Rows appear only once the server reply is bound, so the assertions wait until the list
        // has at least one child.
        ServerRule.await(() -> list.getChildCount() > 0);

        assertEquals("科一常错题汇总", ((TextView) list.getChildAt(0).findViewById(R.id.tv_secret_title)).getText().toString());
        // Row 1 is the second newest post. Its click starts the next activity on the host, which
        // is read back through the host's shadow.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(H5AgentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("PS41", opened.getStringExtra("postId"));
    }
}
