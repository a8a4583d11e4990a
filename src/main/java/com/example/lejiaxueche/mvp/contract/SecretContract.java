/*
 * Pairs a Model request returning a List of SecretBean inside BaseResponse with a View callback.
 * CommunityContract declares an identical request under the same name.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SecretContract {
    interface View extends IView {
        void onGetSecret(List<SecretBean> list);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body);
    }
}
