package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * Keeps the local question bank of subjects 1 and 4 current and loads the exam tab banner. The fragment shows and hides its own loading dialog.
 */
@FragmentScope
public class DrivingTestPresenter extends BasePresenter<DrivingTestContract.Model, DrivingTestContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DrivingTestPresenter(DrivingTestContract.Model model, DrivingTestContract.View rootView) {
        super(model, rootView);
    }

    public void getCertainExercises(RequestBody body, int subject) {
        Observable<BaseResponse<List<TopicItemDetail>>> observable = mModel.getCertainExercises(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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

    public void getCommonExercises(RequestBody body, int subject) {
        Observable<BaseResponse<List<TopicItemDetail>>> observable = mModel.getCommonExercises(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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

    public void getSpecialExercise(RequestBody body, int subject) {
        Observable<BaseResponse<List<SpecialItemBean>>> observable = mModel.getSpecialExercise(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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

    public void getSpecialCommonExercise(RequestBody body, int subject) {
        Observable<BaseResponse<List<SpecialItemBean>>> observable = mModel.getSpecialCommonExercise(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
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
        Observable<BaseResponse<Object>> observable = mModel.queryExamVersion(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetExamVersion(response.getData() == null ? "" : String.valueOf(response.getData()));
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void queryExamType(RequestBody body) {
        Observable<BaseResponse<Object>> observable = mModel.queryExamType(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetExamType(response.getData() == null ? "" : String.valueOf(response.getData()));
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void getHomeAds(Map<String, Object> map) {
        Observable<BaseResponse<List<BannerBean>>> observable = mModel.getHomeAds(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BannerBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BannerBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetHomeAds(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
