/*
 * Robolectric tests for ParsingDataUtils.ParsingData, which fills seven TextViews and a
 * RecyclerView from a SchoolIntroBean. Beans come from JSON text through Gson, the same way the
 * network layer builds them. parse creates fresh TextViews for each call. highlighted returns the
 * text run that carries both a size span and a primary-coloured span, after asserting that the two
 * spans cover the same range. The tests fix the area units, the suffixes on the counts, and that
 * parsing twice does not duplicate the honour pictures.
 */
package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParsingDataUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The enlarged, coloured run of a line, e.g. " 5 " in "占地面积 5 万+㎡". */
    private String highlighted(TextView tv) {
        Spanned text = (Spanned) tv.getText();
        // Takes the first span of each kind, so a line without a highlight fails with an index
        // error rather than an assertion.
        RelativeSizeSpan size = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(context.getResources().getColor(R.color.colorPrimary), color.getForegroundColor());
        assertEquals(text.getSpanStart(size), text.getSpanStart(color));
        assertEquals(text.getSpanEnd(size), text.getSpanEnd(color));
        return text.subSequence(text.getSpanStart(size), text.getSpanEnd(size)).toString();
    }

    private TextView[] parse(ParsingDataUtils utils, SchoolIntroBean bean, RecyclerView rv) {
        // Slots in call order: description, year, area, training grounds, cars, coaches,
        // qualification.
        TextView[] tv = new TextView[7];
        for (int i = 0; i < tv.length; i++) {
            tv[i] = new TextView(context);
        }
        utils.ParsingData(bean, tv[0], tv[1], tv[2], tv[3], tv[4], tv[5], tv[6], rv);
        return tv;
    }

    @Test
    public void schoolIntroIsFormatted() {
        // built the way Retrofit's Gson converter builds it from /querySimpleSchoolDetail
        SchoolIntroBean bean = new Gson().fromJson("{\"description\":\"老牌驾校\",\"established\":2001,"
                + "\"schoolTrainGroundNum\":3,\"schoolArea\":52000,\"schoolCarNum\":120,\"schoolCoachNum\":85,"
                + "\"qualification\":\"一级资质\",\"honorPicList\":[{\"picture_path\":\"a.jpg\"},{\"picture_path\":\"b.jpg\"}]}",
                SchoolIntroBean.class);
        ParsingDataUtils utils = new ParsingDataUtils(context, bean);
        RecyclerView rv = new RecyclerView(context);
        TextView[] tv = parse(utils, bean, rv);

        assertEquals("老牌驾校", tv[0].getText().toString());
        assertEquals("2001年", tv[1].getText().toString());
        // 52000 square metres is shown in units of ten thousand, rounded down to 5 and followed by
        // a plus.
        assertEquals("占地面积 5 万+㎡", tv[2].getText().toString());
        assertEquals(" 5 ", highlighted(tv[2]));
        assertEquals("培训基地 3 个", tv[3].getText().toString());
        assertEquals(" 3 ", highlighted(tv[3]));
        assertEquals("车辆 120 +", tv[4].getText().toString());
        assertEquals(" 120 ", highlighted(tv[4]));
        assertEquals("教练 85 +", tv[5].getText().toString());
        assertEquals(" 85 ", highlighted(tv[5]));
        assertEquals("一级资质", tv[6].getText().toString());
        // Each honorPicList entry becomes one adapter item.
        assertEquals(2, rv.getAdapter().getItemCount());

        // parsing again does not repeat the honor pictures
        parse(utils, bean, rv);
        // The same utils and RecyclerView are reused, so the list must be replaced rather than
        // appended to.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void smallAreaIsShownInSquareMetres() {
        SchoolIntroBean bean = new Gson().fromJson("{\"schoolArea\":8600,\"honorPicList\":[]}", SchoolIntroBean.class);
        TextView[] views = parse(new ParsingDataUtils(context, bean), bean, new RecyclerView(context));
        // Below ten thousand, the area is shown whole in square metres, with no plus.
        assertEquals("占地面积 8600 ㎡", views[2].getText().toString());
        assertEquals(" 8600 ", highlighted(views[2]));
    }

    @Test
    public void largeAreaIsShownInWholeTenThousands() {
        SchoolIntroBean bean = new Gson().fromJson("{\"schoolArea\":520000,\"honorPicList\":[]}", SchoolIntroBean.class);
        TextView[] views = parse(new ParsingDataUtils(context, bean), bean, new RecyclerView(context));
        // 520000 divides to exactly 52, and the plus is still added.
        assertEquals("占地面积 52 万+㎡", views[2].getText().toString());
    }
}
