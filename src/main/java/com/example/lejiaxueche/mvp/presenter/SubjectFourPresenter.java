package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.function.Consumer;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * Subject 4 page: the VIP check, VIP questions or products, the saved position, statistics and tips.
 */
@FragmentScope
public class SubjectFourPresenter extends BasePresenter<SubjectFourContract.Model, SubjectFourContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SubjectFourPresenter(SubjectFourContract.Model model, SubjectFourContract.View rootView) {
        super(model, rootView);
    }

    public void queryIfVipExerciseUser(RequestBody body) {
        request(mModel.queryIfVipExerciseUser(body), false, data -> mRootView.onQueryIfVip(Boolean.parseBoolean(String.valueOf(data))));
    }

    public void listVipExam(RequestBody body) {
        request(mModel.listVipExam(body), true, mRootView::onListVipExam);
    }

    public void queryProductListNew(RequestBody body) {
        request(mModel.queryProductListNew(body), true, mRootView::onQueryProductListNew);
    }

    public void queryMemory(RequestBody body) {
        request(mModel.queryMemory(body), false, data -> mRootView.onQueryMemory(data == null ? "" : String.valueOf(data)));
    }

    public void getExamDataAnalysis(RequestBody body) {
        request(mModel.getExamDataAnalysis(body), false, mRootView::onGetExamDataAnalysis);
    }

    public void getSecret(RequestBody body) {
        request(mModel.getSecret(body), false, mRootView::onGetSecret);
    }

    /** The Rx chain of AIEvaluatePresenter (loading shown when asked): data to the view on code "0", else the message. */
    private <T> void request(Observable<BaseResponse<T>> observable, boolean loading, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (loading) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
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
