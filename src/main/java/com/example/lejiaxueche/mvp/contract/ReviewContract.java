/*
 * Single-call MVP contract for submitting a review. The Model posts a RequestBody, and the View
 * gets a no-argument callback once the commit succeeds.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ReviewContract {
    interface View extends IView {
        void onCommitSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> commitReview(RequestBody body);
    }
}
