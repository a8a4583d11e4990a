/*
 * Walks the icon-tip screens from the category list down to one icon. tap() clicks a row's view
 * holder and returns the intent the shadow recorded as the next started activity. Each test can
 * therefore check where a tap leads, and the "skill_name" it passes, without the target screen
 * running. The two lower levels load from the server and are awaited by child count. The last test
 * builds the detail activity from the recorded intent to check what it displays.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import static com.example.lejiaxueche.mvp.ui.activity.StudyTipsActivityTest.open;
import static com.example.lejiaxueche.mvp.ui.activity.StudyTipsActivityTest.text;
import static org.junit.Assert.assertEquals;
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

/** 图标技巧 (opened by the subject 1/4 practice grid): categories, sign categories, icons of one category, an icon. */
@RunWith(RobolectricTestRunner.class)
public class ImageSkillActivityTest {
    @Rule
    public ServerRule backend = new ServerRule();

    private static Intent tap(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // what this tap started and not an earlier one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstCategoryOpensSignListOthersTheirIcons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSkillActivity.class);
        ImageSkillActivity activity = Robolectric.buildActivity(ImageSkillActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_image_skills);

        // Position 0 leads to the sign-category list, while other positions, such as 2, go
        // straight to the icon grid and pass their category name.
        assertEquals(ImageSkillChildFirstActivity.class.getName(), tap(activity, list, 0).getComponent().getClassName());
        Intent second = tap(activity, list, 2);
        assertEquals(ImageSkillChildSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("车内功能按键", second.getStringExtra("skill_name"));
    }

    @Test
    public void signCategoriesWithCountsOpenTheirIcons() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSkillChildFirstActivity.class);
        ImageSkillChildFirstActivity activity = Robolectric.buildActivity(ImageSkillChildFirstActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_child_first);
        // Three sign categories load; the first shows "共2个", matching the two icons the next test
        // finds under 警告标志.
        ServerRule.await(() -> list.getChildCount() == 3);

        assertEquals("警告标志", text(list, 0, R.id.tv_skill_name));
        assertEquals("共2个", text(list, 0, R.id.tv_skill_count));
        assertEquals("禁令标志", tap(activity, list, 1).getStringExtra("skill_name"));
    }

    @Test
    public void iconOfCategoryOpensItsDetail() throws InterruptedException {
        ImageSkillChildSecondActivity activity = open(ImageSkillChildSecondActivity.class, "skill_name", "警告标志");
        RecyclerView grid = activity.findViewById(R.id.rv_child_second);
        // The grid for 警告标志 holds two icons; position 1 is 急弯路.
        ServerRule.await(() -> grid.getChildCount() == 2);

        assertEquals("急弯路", text(grid, 1, R.id.tv_icon_name));
        Intent detail = tap(activity, grid, 1);
        assertEquals(ImageSkillChildThirdActivity.class.getName(), detail.getComponent().getClassName());
        // The recorded intent is replayed into a real activity, so the detail screen sees exactly
        // what the grid passed.
        ImageSkillChildThirdActivity third = Robolectric.buildActivity(ImageSkillChildThirdActivity.class, detail).setup().get();
        assertEquals("急弯路", ((TextView) third.findViewById(R.id.tv_skill_name)).getText().toString());
        assertEquals("前方有急弯，减速并靠右行驶。", ((TextView) third.findViewById(R.id.tv_skill_desc)).getText().toString());
    }
}
