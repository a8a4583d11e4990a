/*
 * Pairs one Model request with one View callback. Both the response payload and the callback
 * parameter are untyped Object, so the View must read whatever structure arrives.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * My training contract (/getArchiveContract).
 */
public interface ContractContract {
    interface View extends IView {
        void onGetArchiveContract(Object data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> getArchiveContract(RequestBody requestBody);
    }
}
