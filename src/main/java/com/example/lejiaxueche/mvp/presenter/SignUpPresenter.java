/*
 * Each method forwards its input to one model call and one view callback through the shared
 * request helper. Only the school list passes true as the helper's flag; the count, notices,
 * announcements, ads and sign-up info pass false. Ads take a parameter map and the rest take a
 * request body. Two results are reshaped first: the count into an int and the sign-up info into a
 * JSONObject.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.jess.arms.di.scope.FragmentScope;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Loads the sign-up home: sign-up state, count, notices, announcements, ads and schools.
 */
@FragmentScope
public class SignUpPresenter extends LejBasePresenter<SignUpContract.Model, SignUpContract.View> {
    @Inject
    public SignUpPresenter(SignUpContract.Model model, SignUpContract.View rootView) {
        super(model, rootView);
    }

    public void findSignUp(RequestBody body) {
        // The count arrives untyped, so its text is parsed as a double and truncated; for example,
        // 152.0 becomes 152.
        request(mModel.findSignUp(body), false, data -> mRootView.onGetSignUpTotalSuccess(Double.valueOf(String.valueOf(data)).intValue()));
    }

    public void getHomeNotices(RequestBody body) {
        request(mModel.getHomeNotices(body), false, mRootView::onGetHomeNoticesSuccess);
    }

    public void getHomeAnnounces(RequestBody body) {
        request(mModel.getHomeAnnounces(body), false, mRootView::onGetHomeAnnouncesSuccess);
    }

    public void getHomeAds(Map<String, Object> map) {
        request(mModel.getHomeAds(map), false, mRootView::onGetHomeAds);
    }

    public void getDrivingList(RequestBody body) {
        request(mModel.getDrivingList(body), true, mRootView::onGetSchoolList);
    }

    public void querySignUpInfoNew(RequestBody body) {
        request(mModel.querySignUpInfoNew(body), false, data -> mRootView.onQuerySignUpInfoNew(JSONObject.parseObject(JSON.toJSONString(data))));
    }
}
