/*
 * Presenter for a school-evaluation screen that sends requests through the injected model and
 * reports outcomes to the view. Both request methods build the same RxJava chain. The model call
 * runs on an IO thread, and the view's loading indicator is shown on subscribe and hidden on
 * success, error or disposal. The subscription is tied to the view's lifecycle. A response code of
 * "0" calls a success method on the view, and any other code shows the server message. Stream
 * errors go to the injected RxErrorHandler.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class WriteSchoolEvaluatePresenter extends BasePresenter<WriteSchoolEvaluateContract.Model, WriteSchoolEvaluateContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * commit evaluate
     */
    public void CommitEvaluate(RequestBody requestBody) {
        // The first subscribeOn moves the model call to IO. The later subscribeOn(mainThread) sits
        // below doOnSubscribe, so showLoading runs on the main thread. observeOn then delivers
        // onNext and doFinally on the main thread as well.
        mModel.CommitEvaluate(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//show loading
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//hide loading
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // TextUtils.equals returns false for a null code, so a missing code takes
                        // the showMessage branch.
                        if (TextUtils.equals(objectBaseResponse.getCode(), "0")) {
                            mRootView.onCommitEvaluate();
                        } else {
                            mRootView.showMessage(objectBaseResponse.getMessage());
                        }
                    }
                });
    }

    @Inject
    public WriteSchoolEvaluatePresenter(WriteSchoolEvaluateContract.Model model, WriteSchoolEvaluateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * only upload Images
     */
    public void uploadOnlyImage(MultipartBody.Part files) {
        mModel.uploadOnlyImage(files)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            // Only the first entry of the returned list is passed to the view; any
                            // further entries are ignored.
                            mRootView.onUploadOnlyImagesSuccess(response.getData().get(0));
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after super.onDestroy, so the presenter keeps no injected objects
        // once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
