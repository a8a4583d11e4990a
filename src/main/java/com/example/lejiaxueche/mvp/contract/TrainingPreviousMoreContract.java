/*
 * MVP contract for the page listing more previous training reviews along with advertisements. Both
 * Model calls take a Map of parameters and return an Observable of BaseResponse wrapping a list.
 * Each list is handed to the View callback of the same element type.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface TrainingPreviousMoreContract {
    interface View extends IView {
        void onGetPreviousReview(List<PreviousReviewBean> list);

        void onGetAdvertisement(List<AdvertisementBean> advertisementBeans);
    }

    interface Model extends IModel {
        /**
         * Same signature as the previous-review call in LongDistanceTrainingContract, taking a
         * parameter Map.
         */
        Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> map);

        Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisement(Map<String, Object> map);
    }
}
