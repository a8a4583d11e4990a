/*
 * MVP contract for a long-distance training page. It fetches training content, the sign-up record
 * and the list of previous reviews. Training content is requested with a RequestBody, while
 * sign-up and previous reviews take a Map of parameters. Each View callback receives the unwrapped
 * payload type of its Model call.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface LongDistanceTrainingContract {
    interface View extends IView {
        void onGetTrainingContent(LongDistanceTrainingBean longDistanceTrainingBean);

        /**
         * A single TrainingSignUpBean, matching what getTrainingSignUp returns.
         */
        void onGetTrainingSignUp(TrainingSignUpBean trainingSignUpBean);

        void onGetPreviousReview(List<PreviousReviewBean> list);
    }

    interface Model extends IModel {
        Observable<BaseResponse<LongDistanceTrainingBean>> getTrainingContent(RequestBody body);

        /**
         * Takes a parameter Map instead of a RequestBody, so callers build key/value pairs instead
         * of a serialized body. The payload is a single bean, not a list.
         */
        Observable<BaseResponse<TrainingSignUpBean>> getTrainingSignUp(Map<String, Object> map);

        /**
         * Same Map-based input as getTrainingSignUp, but the payload is a list of
         * PreviousReviewBean.
         */
        Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> map);
    }
}
