/*
 * Feeds the fragment's personal page. Each method forwards a request body to the model and passes
 * the result to one view callback through the shared request helper. Where the view needs a shape
 * the untyped data lacks, toJson first turns the result into a JSONObject, or toInt turns it into
 * an int. No call depends on another, so the fragment may fire them together.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class MinePresenter extends LejBasePresenter<MineContract.Model, MineContract.View> {
    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
        super(model, rootView);
    }

    public void querySignUpInfoNew(RequestBody requestBody) {
        request(mModel.querySignUpInfoNew(requestBody), data -> mRootView.onQuerySignUpInfoNew(toJson(data)));
    }

    public void queryUserCouponList(RequestBody requestBody) {
        request(mModel.queryUserCouponList(requestBody), mRootView::onSuccessCoupon);
    }

    public void getUserInfoByMobile(RequestBody requestBody) {
        request(mModel.getUserInfoByMobile(requestBody), data -> mRootView.onSuccessGetStuInfo(toJson(data)));
    }

    public void getLoginDays(RequestBody requestBody) {
        request(mModel.getLoginDays(requestBody), data -> mRootView.onGetLoginDays(toInt(data)));
    }

    public void getAvailableBalance(RequestBody requestBody) {
        request(mModel.getAvailableBalance(requestBody), data -> mRootView.onGetAvailableBalance(toInt(data)));
    }

    public void getUserIntegral(RequestBody requestBody) {
        // Only the credit balance field of the typed result reaches the view.
        request(mModel.getUserIntegral(requestBody), data -> mRootView.onGetUserIntegral(data.getCreditBalance()));
    }

    public void getExamProcess(RequestBody requestBody) {
        request(mModel.getExamProcess(requestBody), mRootView::onGetExamProcess);
    }

    public void getSignIn(RequestBody requestBody) {
        request(mModel.getSignIn(requestBody), mRootView::onGetSignIn);
    }

    public void getSignInToday(RequestBody requestBody) {
        // The sign-in answer's data is dropped, and the view only learns that the call succeeded.
        request(mModel.getSignInToday(requestBody), data -> mRootView.onSuccessSignIn());
    }

    /**
     * The untyped data arrives as Gson maps and numbers: read back by key, or as a whole number.
     */
    private static JSONObject toJson(Object data) {
        return JSONObject.parseObject(JSON.toJSONString(data));
    }

    /**
     * Parses the value's text as a double and truncates toward zero: 12.0 becomes 12 and 3.9
     * becomes 3. A null or non-numeric value throws NumberFormatException, and values beyond the
     * int range clamp to its limits.
     */
    private static int toInt(Object data) {
        return (int) Double.parseDouble(String.valueOf(data));
    }
}
