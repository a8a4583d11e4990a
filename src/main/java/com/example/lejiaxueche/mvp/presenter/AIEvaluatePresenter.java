/*
 * Submits one teacher-course evaluation through the model and reports the outcome to the view.
 * When the server answers with code "0", the view gets its success callback; any other code shows
 * the server's message. Transport or parsing failures go to the injected RxErrorHandler instead of
 * onNext. onDestroy drops the injected helpers once the base class has torn down.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class AIEvaluatePresenter extends BasePresenter<AIEvaluateContract.Model, AIEvaluateContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public AIEvaluatePresenter(AIEvaluateContract.Model model, AIEvaluateContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The request itself is subscribed on the IO scheduler. The later subscribeOn(mainThread)
     * makes doOnSubscribe, and so showLoading, run on the main thread. observeOn delivers onNext
     * on the main thread, and doFinally hides the loader whether the call succeeds, fails or is
     * disposed.
     */
    public void insertTeacherCourseEvaluateInfo(RequestBody requestBody) {
        mModel.insertTeacherCourseEvaluateInfo(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // TextUtils.equals returns false when the code is null, so a response with
                        // no code takes the showMessage branch rather than being treated as
                        // success.
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onEvaluateSuccess();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are the injected references cleared. Nothing
        // in this presenter should use them after onDestroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
