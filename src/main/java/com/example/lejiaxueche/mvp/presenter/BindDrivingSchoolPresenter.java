/*
 * Runs the server calls of a driving-school binding screen: fetch the schools to bind, send an SMS
 * code, check that code, and commit the binding. Each method uses the same chain: the request runs
 * on IO, results arrive on the main thread, the stream is tied to the view's lifecycle, and
 * failures go to mErrorHandler. A code of "0" leads to a view callback, or to nothing for the SMS
 * send. Any other code shows the server message. This class does not enforce an order between the
 * four calls, and only the school list shows a loading indicator, although all four hide it when
 * their stream ends.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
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

import okhttp3.RequestBody;

@ActivityScope
public class BindDrivingSchoolPresenter extends BasePresenter<BindDrivingSchoolContract.Model, BindDrivingSchoolContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public BindDrivingSchoolPresenter(BindDrivingSchoolContract.Model model, BindDrivingSchoolContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Of the four calls, only this one shows the loader when it subscribes. The list in the
     * response data is passed to onGetBindSchool unchanged, so it may be empty or null.
     */
    public void getBindSchoolList(RequestBody requestBody) {
        mModel.getBindSchool(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BindDrivingSchoolBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BindDrivingSchoolBean>> listBaseResponse) {
                        if (TextUtils.equals(listBaseResponse.getCode(), "0")) {
                            mRootView.onGetBindSchool(listBaseResponse.getData());
                        } else {
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }
                    }

                });
    }

    public void getSendSms(RequestBody requestBody) {
        mModel.getSendSms(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // Only a non-"0" code reaches the view. A successful send has no callback,
                        // so the view gets no confirmation from this presenter.
                        if (!TextUtils.equals(objectBaseResponse.getCode(), "0")) {
                            mRootView.showMessage(objectBaseResponse.getMessage());
                        }
                    }

                });
    }

    public void getCheckSms(RequestBody requestBody) {
        mModel.getCheckSms(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (TextUtils.equals(objectBaseResponse.getCode(), "0")) {
                            // The data is typed Object, so it is turned back into JSON text and
                            // parsed again to read the "sendSucc" field. For example, data
                            // {"sendSucc":true} leads to onGetCheckSms, while {"sendSucc":false}
                            // shows the fixed local error text instead of a server message.
                            String data = JSON.toJSONString(objectBaseResponse.getData());
                            boolean isCanJump = JSONObject.parseObject(data).getBoolean("sendSucc");
                            if (isCanJump) {
                                mRootView.onGetCheckSms();
                            } else {
                                mRootView.showMessage("验证码有误");
                            }

                        } else {
                            // A non-"0" code shows the server's message, which is a separate case
                            // from the "sendSucc" false branch above.
                            mRootView.showMessage(objectBaseResponse.getMessage());
                        }


                    }

                });
    }

    /**
     * On code "0" the typed CommitBindSchoolBean from the response is handed straight to
     * onGetCommitBindSchool. As with the SMS calls, no loader is shown when it starts.
     */
    public void getCommitBindSchool(RequestBody requestBody) {
        mModel.getCommitBindSchool(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommitBindSchoolBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommitBindSchoolBean> commitBindSchoolBeanBaseResponse) {
                        if (TextUtils.equals(commitBindSchoolBeanBaseResponse.getCode(), "0")) {
                            mRootView.onGetCommitBindSchool(commitBindSchoolBeanBaseResponse.getData());
                        } else {
                            mRootView.showMessage(commitBindSchoolBeanBaseResponse.getMessage());
                        }


                    }

                });
    }

    @Override
    public void onDestroy() {
        // The injected fields are nulled after the base teardown and must not be used after this
        // point.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
