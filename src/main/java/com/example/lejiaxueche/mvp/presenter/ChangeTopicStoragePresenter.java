package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Downloads the question bank of the chosen licence type (subjects 1 and 4) and its summary.
 */
@ActivityScope
public class ChangeTopicStoragePresenter extends LejBasePresenter<ChangeTopicStorageContract.Model, ChangeTopicStorageContract.View> {
    @Inject
    public ChangeTopicStoragePresenter(ChangeTopicStorageContract.Model model, ChangeTopicStorageContract.View rootView) {
        super(model, rootView);
    }

    public void getCertainExercises(RequestBody requestBody, int subject) {
        Observable<BaseResponse<List<TopicItemDetail>>> observable = mModel.getCertainExercises(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onLoading(subject))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TopicItemDetail>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TopicItemDetail>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetCertainExercises(response.getData(), subject);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void getCommonExercises(RequestBody requestBody, int subject) {
        Observable<BaseResponse<List<TopicItemDetail>>> observable = mModel.getCommonExercises(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onLoading(subject))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TopicItemDetail>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<TopicItemDetail>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetCommonExercises(response.getData(), subject);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void getSpecialExercise(RequestBody requestBody, int subject) {
        Observable<BaseResponse<List<SpecialItemBean>>> observable = mModel.getSpecialExercise(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onLoading(subject))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SpecialItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SpecialItemBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetSpecialExercise(response.getData(), subject);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void getSpecialCommonExercise(RequestBody requestBody, int subject) {
        Observable<BaseResponse<List<SpecialItemBean>>> observable = mModel.getSpecialCommonExercise(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.onLoading(subject))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<SpecialItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<SpecialItemBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetSpecialCommonExercise(response.getData(), subject);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void queryExamVersion(Map<String, Object> map) {
        request(mModel.queryExamVersion(map), data -> mRootView.onGetExamVersion(data == null ? "" : String.valueOf(data)));
    }

    public void queryExamType(RequestBody requestBody) {
        request(mModel.queryExamType(requestBody), data -> mRootView.onGetExamType(data == null ? "" : String.valueOf(data)));
    }

    public void setExamType(RequestBody requestBody) {
        Observable<BaseResponse<Object>> observable = mModel.setExamType(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (!TextUtils.equals(response.getCode(), "0")) {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void queryRankInfo(RequestBody requestBody) {
        request(mModel.queryRankInfo(requestBody), mRootView::onQueryRankInfo);
    }
}
