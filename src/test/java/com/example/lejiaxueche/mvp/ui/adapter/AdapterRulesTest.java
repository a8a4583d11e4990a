/*
 * Checks the binding rules of several BaseQuickAdapter subclasses without their screens. Each test
 * builds items, often from JSON with Gson, and does one of two things. Either it lays the adapter
 * out in a RecyclerView through show, or it binds one holder to two items in turn to prove that a
 * reused row is reset. A plain Application is configured, and one bare Activity serves as context
 * and host for every list in a test.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdapterRulesTest {
    /**
     * show replaces this activity's content view each time, so only the last list shown is
     * attached.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Shows the adapter in a RecyclerView of the activity and lays it out. */
    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        rv.setAdapter(adapter);
        // Exact specs of 1080 by 4000 leave room for every row of these short lists, so each
        // position has a holder after layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private <V extends View> V view(RecyclerView rv, int position, int id) {
        // A position that was not laid out gives a null holder and a NullPointerException here.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(RecyclerView rv, int position, int id) {
        return ((TextView) view(rv, position, id)).getText().toString();
    }

    /**
     * The TypeToken carries the element type to Gson, which a bare List<T> would lose to erasure.
     */
    private <T> List<T> json(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void signInMarksTheStreakDaysAndKeepsTheDates() {
        SignInAdapter adapter = new SignInAdapter(activity, R.layout.item_signin,
                Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));
        // The seven day labels stay the data, as the size check shows; the two entries given here
        // mark the streak, and they colour the first two rows.
        adapter.setList(Arrays.asList("1", "1"));
        RecyclerView rv = show(adapter);

        assertEquals(7, adapter.getData().size());
        assertEquals("周三", text(rv, 2, R.id.tv_sign_date));
        int signed = activity.getResources().getColor(R.color.white);
        // Row 1 lies in the two-day streak and gets white text; row 2 falls outside it and keeps
        // the grey colour.
        assertEquals(signed, ((TextView) view(rv, 1, R.id.tv_sign_date)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.textcolor_666666),
                ((TextView) view(rv, 2, R.id.tv_sign_date)).getCurrentTextColor());
    }

    @Test
    public void coachRowShowsTheHeadImageAndThePrice() throws Exception {
        List<CoachBean> coaches = json("[{\"price\":150.0,\"name\":\"李教练\",\"school_name\":\"蓝天驾校\",\"distance\":\"2.5\","
                + "\"total\":4.6,\"training_num\":30,\"teacherHeadImg\":\"https://img.example/head.png\"}]",
                new TypeToken<List<CoachBean>>() {});
        RecyclerView rv = show(new CoachAdapter<>(activity, R.layout.item_coach, coaches));

        // The price 150.0 is shown as ¥150, with no decimals.
        assertEquals("¥150", text(rv, 0, R.id.tv_coach_price));
        // A new target on the same ImageView returns the Glide request stored on that view, and
        // the request's private model field holds the address it loads.
        Object request = new DrawableImageViewTarget((ImageView) view(rv, 0, R.id.iv_coachHead)).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("https://img.example/head.png", model.get(request));
    }

    @Test
    public void sponsorFilterAlwaysSearchesTheFullList() throws Exception {
        List<List<String>> results = new ArrayList<>();
        // results::add collects each published filter result, and the test waits on this list
        // rather than on the adapter.
        SponsorAdapter adapter = new SponsorAdapter(activity, Arrays.asList("阳光驾校", "蓝天车行", "阳光保险"), results::add);

        // The filter publishes its result through the main looper, so await idles it between
        // sleeps.
        adapter.getFilter().filter("阳光");
        await(results, 1);
        assertEquals(Arrays.asList("阳光驾校", "阳光保险"), results.get(0));
        // as SponsorDialog does, the shown list becomes the filtered one
        adapter.setNewInstance(results.get(0));
        adapter.getFilter().filter("蓝天");
        await(results, 2);
        assertEquals(Arrays.asList("蓝天车行"), results.get(1));
    }

    private void await(List<?> results, int size) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds; on timeout the method returns quietly
        // and the get after it fails instead.
        for (int i = 0; i < 100 && results.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recycledOrderRowShowsItsIconAgain() {
        List<MyOrderBean> orders = json("[{\"orderId\":\"BC01\",\"orderStatus\":\"1\",\"orderCreateTime\":\"20240101120000\"},"
                + "{\"orderId\":\"VP02\",\"orderStatus\":\"2\",\"orderCreateTime\":\"20240102120000\"}]",
                new TypeToken<List<MyOrderBean>>() {});
        MyOrderAdapter adapter = new MyOrderAdapter(activity, orders);
        RecyclerView rv = show(adapter);
        // One holder is created and then bound to item 0 and item 1, the way RecyclerView reuses a
        // row.
        BaseViewHolder holder = adapter.createViewHolder(rv, 0);

        adapter.bindViewHolder(holder, 0);
        // Status "1" hides the icon; status "2" must show it again on the same holder and label
        // the row as paid.
        assertEquals(View.GONE, holder.getView(R.id.iv_order_pic).getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_order_pic).getVisibility());
        assertEquals("已付款", ((TextView) holder.getView(R.id.tv_order_state)).getText().toString());
    }

    /** A reused row shows only what its own item has: pictures, a follow-up, tags, a task still open. */
    @Test
    public void recycledRowsDropThePreviousItemsExtras() {
        MySchoolEvaluateAdapter reviews = new MySchoolEvaluateAdapter(activity, json("[{\"picturePath\":[\"https://img.example/1.png\"],"
                + "\"appendTime\":\"2024-01-02\",\"appendContent\":\"练车很顺利\",\"flag\":true},{\"picturePath\":[]}]",
                new TypeToken<List<MySchoolEvaluateBean>>() {}));
        BaseViewHolder review = reviews.createViewHolder(show(reviews), 0);
        // The first review has a picture, a follow-up and flag true; the second has none of these,
        // so after rebinding all three views must be invisible.
        reviews.bindViewHolder(review, 0);
        assertEquals(View.VISIBLE, review.getView(R.id.rv_evaluate_pic).getVisibility());
        assertEquals(View.VISIBLE, review.getView(R.id.ll_review).getVisibility());
        reviews.bindViewHolder(review, 1);
        assertEquals(View.INVISIBLE, review.getView(R.id.rv_evaluate_pic).getVisibility());
        assertEquals(View.INVISIBLE, review.getView(R.id.ll_review).getVisibility());
        assertEquals(View.INVISIBLE, review.getView(R.id.btn_evaluate_again).getVisibility());

        BindSchoolAdapter schools = new BindSchoolAdapter(activity, json("[{\"learnSpeed\":\"1\",\"scale\":\"1\",\"reputation\":\"1\"},"
                + "{\"learnSpeed\":\"0\",\"scale\":\"0\",\"reputation\":\"0\"}]", new TypeToken<List<BindDrivingSchoolBean>>() {}));
        BaseViewHolder school = schools.createViewHolder(show(schools), 0);
        // The second school's three tags are all "0", so after rebinding they must be invisible,
        // whatever the first school showed.
        schools.bindViewHolder(school, 0);
        schools.bindViewHolder(school, 1);
        for (int tag : new int[]{R.id.tv_learnSpeed, R.id.tv_scale, R.id.tv_reputation}) {
            assertEquals(View.INVISIBLE, school.getView(tag).getVisibility());
        }

        IntegralAdapter tasks = new IntegralAdapter(activity, json("[{\"name\":\"每日签到\",\"dayLeftTimes\":0},{\"name\":\"分享\",\"dayLeftTimes\":2}]",
                new TypeToken<List<IntegralBean>>() {}));
        BaseViewHolder task = tasks.createViewHolder(show(tasks), 0);
        tasks.bindViewHolder(task, 0);
        // The first task has 0 times left today and the second has 2, so the reused button must be
        // enabled again with its to-do text.
        tasks.bindViewHolder(task, 1);
        TextView complete = task.getView(R.id.btn_complete);
        assertTrue(complete.isEnabled());
        assertEquals("去完成", complete.getText().toString());
    }

    @Test
    public void finishedCoachLessonOffersEvaluationInsteadOfCancel() {
        List<AppointScheduleBean> lessons = json("[{\"courseType\":\"0\",\"status\":1,\"reserveFlag\":\"2\",\"evaluateFlag\":0,"
                + "\"beginDate\":\"2024-01-01 08:00:00\",\"endDate\":\"2024-01-01 09:00:00\",\"teacherName\":\"王教练\"}]",
                new TypeToken<List<AppointScheduleBean>>() {});
        // Course type "0", status 1, reserve flag "2" and evaluate flag 0 mark a finished coach
        // lesson that is not yet evaluated: the code button reads 评价 and cancel is gone.
        RecyclerView rv = show(new SimulatorAdapter<>(activity, R.layout.item_appointed_list, lessons));

        assertEquals("评价", text(rv, 0, R.id.btn_appoint_code));
        assertEquals(View.VISIBLE, view(rv, 0, R.id.btn_appoint_code).getVisibility());
        assertEquals(View.GONE, view(rv, 0, R.id.btn_cancel).getVisibility());
    }
}
