/*
 * MVP contract for the sign-up home page. It loads the sign-up total, notices, announcements,
 * banner ads, the driving school list and the sign-up info. All Model calls take a RequestBody
 * except getHomeAds, which takes a Map of parameters. Typed list payloads match their View
 * callbacks directly.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SignUpContract {
    interface View extends IView {
        /**
         * Takes an int, while Model.findSignUp emits an untyped Object, so the total has to be
         * extracted from that payload.
         */
        void onGetSignUpTotalSuccess(int signUpTotal);

        void onGetHomeNoticesSuccess(List<NoticeBean> noticeBeans);

        void onGetHomeAnnouncesSuccess(List<AnnounceBean> announceBeans);

        void onGetHomeAds(List<BannerBean> bannerBeans);

        void onGetSchoolList(List<DrivingSchoolBean> schoolBeans);

        /**
         * Takes a fastjson JSONObject, while querySignUpInfoNew emits Object, so the payload has
         * to be converted first.
         */
        void onQuerySignUpInfoNew(JSONObject jsonObject);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> findSignUp(RequestBody body);

        Observable<BaseResponse<List<NoticeBean>>> getHomeNotices(RequestBody body);

        Observable<BaseResponse<List<AnnounceBean>>> getHomeAnnounces(RequestBody body);

        /**
         * The only Model call here that takes a Map instead of a RequestBody, so callers pass
         * parameters as key/value pairs.
         */
        Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> map);

        Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(RequestBody body);

        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body);
    }
}
