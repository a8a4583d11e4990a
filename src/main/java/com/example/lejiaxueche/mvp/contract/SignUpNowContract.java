/*
 * Pairs a Model request returning a List of ClassTypeBean inside BaseResponse with a View callback
 * that receives the class types once unwrapped.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SignUpNowContract {
    interface View extends IView {
        void onGetSignUpClassType(List<ClassTypeBean> classTypeBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ClassTypeBean>>> getSignUpClassType(RequestBody body);
    }
}
