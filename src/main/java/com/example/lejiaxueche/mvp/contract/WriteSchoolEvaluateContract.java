/*
 * Declares the school evaluation screen's contract: uploadOnlyImage sends one multipart file per
 * call, CommitEvaluate posts the evaluation body, and the View hears of each through its two
 * callbacks.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface WriteSchoolEvaluateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes a single String although uploadOnlyImage answers with a list of strings, so that
         * list has to become one value before this is called.
         */
        void onUploadOnlyImagesSuccess(String paths);

        void onCommitEvaluate();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file);
        Observable<BaseResponse<Object>> CommitEvaluate(RequestBody body);
    }
}
