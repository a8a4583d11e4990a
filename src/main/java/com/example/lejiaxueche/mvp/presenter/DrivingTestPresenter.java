package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;
import java.util.function.Consumer;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * Keeps the local question bank of subjects 1 and 4 current and loads the exam tab banner.
 */
@FragmentScope
public class DrivingTestPresenter extends BasePresenter<DrivingTestContract.Model, DrivingTestContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public DrivingTestPresenter(DrivingTestContract.Model model, DrivingTestContract.View rootView) {
        super(model, rootView);
    }

    public void getCertainExercises(RequestBody body, int subject) {
        request(mModel.getCertainExercises(body), data -> mRootView.onGetCertainExercises(data, subject));
    }

    public void getCommonExercises(RequestBody body, int subject) {
        request(mModel.getCommonExercises(body), data -> mRootView.onGetCommonExercises(data, subject));
    }

    public void getSpecialExercise(RequestBody body, int subject) {
        request(mModel.getSpecialExercise(body), data -> mRootView.onGetSpecialExercise(data, subject));
    }

    public void getSpecialCommonExercise(RequestBody body, int subject) {
        request(mModel.getSpecialCommonExercise(body), data -> mRootView.onGetSpecialCommonExercise(data, subject));
    }

    public void queryExamVersion(Map<String, Object> map) {
        request(mModel.queryExamVersion(map), data -> mRootView.onGetExamVersion(data == null ? "" : String.valueOf(data)));
    }

    public void queryExamType(RequestBody body) {
        request(mModel.queryExamType(body), data -> mRootView.onGetExamType(data == null ? "" : String.valueOf(data)));
    }

    public void getHomeAds(Map<String, Object> map) {
        request(mModel.getHomeAds(map), mRootView::onGetHomeAds);
    }

    /** The Rx chain of AIEvaluatePresenter without loading: the fragment shows and hides its own dialog. */
    private <T> void request(Observable<BaseResponse<T>> observable, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            onData.accept(response.getData());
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
    }
}
