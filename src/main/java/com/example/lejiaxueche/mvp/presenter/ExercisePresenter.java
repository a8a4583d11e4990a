/*
 * Makes the server calls of the exercise screen: loading replies, toggling likes, collecting
 * topics, reporting error topics, listing collected exercises, and recording simulation results,
 * wrong answers and memory entries. Every method uses the same Rx chain: IO for the request, main
 * thread for results, and binding to the view's lifecycle so a closed screen stops receiving them.
 * A code of "0" either feeds a view callback or is silent, and any other code shows the server
 * message. changeLikeNum stands apart: it shows no loader and digs likeId out of untyped response
 * data.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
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
public class ExercisePresenter extends BasePresenter<ExerciseContract.Model, ExerciseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ExercisePresenter(ExerciseContract.Model model, ExerciseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * On code "0" the reply list is passed to onGetReply as received, so the view must handle an
     * empty or null list.
     */
    public void getReply(RequestBody requestBody) {
        mModel.getReply(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                // Binding to the view's lifecycle disposes the request when the view goes away, so
                // onNext does not reach a destroyed view. Errors go to mErrorHandler, not onNext.
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CommentBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetReply(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    /**
     * Like toggles show no loader when they start, though doFinally still calls hideLoading.
     */
    public void changeLikeNum(RequestBody requestBody) {
        mModel.changeLikeNum(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            // Non-null data is turned into JSON text and parsed again, because the
                            // response is typed Object. For example, {"likeId":"12"} calls
                            // onClickHeart("12"), while null data calls onClickHeart(""). Data
                            // that is present but has no likeId key calls nothing at all.
                            if (response.getData() != null) {
                                String data = JSON.toJSONString(response.getData());
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject.containsKey("likeId"))
                                    mRootView.onClickHeart(jsonObject.getString("likeId"));
                            } else {
                                mRootView.onClickHeart("");
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    /**
     * collectTopic, postErrorTopic, addSimulationRecond and addMemory only show the server message
     * on failure. A success gives the view no callback.
     */
    public void collectTopic(RequestBody requestBody) {
        mModel.collectTopic(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!TextUtils.equals(response.getCode(), "0")) {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    public void postErrorTopic(RequestBody requestBody) {
        mModel.postErrorTopic(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!TextUtils.equals(response.getCode(), "0")) {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    /**
     * On code "0" the list of collected topics goes to getCollectTopicList, which despite its name
     * is a view callback that receives the data.
     */
    public void queryCollectExercises(RequestBody requestBody) {
        mModel.queryCollectExercises(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CollectTopicBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CollectTopicBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.getCollectTopicList(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    public void addSimulationRecond(RequestBody requestBody) {
        mModel.addSimulationRecond(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!TextUtils.equals(response.getCode(), "0")) {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    /**
     * Unlike the other record calls, a successful addErrorRecords tells the view through
     * onAddErrorRecords. No data is passed along with it.
     */
    public void addErrorRecords(RequestBody requestBody) {
        mModel.addErrorRecords(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onAddErrorRecords();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    public void addMemory(RequestBody requestBody) {
        mModel.addMemory(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!TextUtils.equals(response.getCode(), "0")) {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        // The injected helpers are cleared only after the base class has torn down. Requests still
        // bound to the view are disposed through the lifecycle binding, not here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
