/*
 * Gives every presenter one Rx path for a model call that returns a BaseResponse. The two shorter
 * request overloads reduce to the Runnable one, which runs the call on io, delivers on the main
 * thread, ties the subscription to the view's lifecycle and sends failures to the injected
 * RxErrorHandler. Data of a successful envelope goes to the caller's Consumer. mErrorHandler is
 * cleared in onDestroy, so requests belong to the presenter's live period.
 */
package com.example.lejiaxueche.app.base;

import android.text.TextUtils;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.function.Consumer;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The project's presenter base: the Rx chain of AIEvaluatePresenter written once. Code "0" hands
 * the data on, any other code shows the server message.
 */
public class LejBasePresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {
    @Inject
    protected RxErrorHandler mErrorHandler;

    public LejBasePresenter(M model, V rootView) {
        super(model, rootView);
    }

    protected <T> void request(Observable<BaseResponse<T>> observable, Consumer<T> onData) {
        request(observable, true, onData);
    }

    /**
     * Passing false gives a null Runnable, so neither showLoading nor hideLoading is called for
     * this request.
     */
    protected <T> void request(Observable<BaseResponse<T>> observable, boolean loading, Consumer<T> onData) {
        Runnable onLoading = loading ? () -> mRootView.showLoading() : null;
        request(observable, onLoading, onData);
    }

    /** onLoading (null: none) shows the screen's own loading view as the request starts; hideLoading ends it. */
    protected <T> void request(Observable<BaseResponse<T>> observable, Runnable onLoading, Consumer<T> onData) {
        Observable<BaseResponse<T>> chain = observable.subscribeOn(Schedulers.io());
        if (onLoading != null) {
            // The subscribeOn placed after doOnSubscribe makes the loading view appear on the main
            // thread, while the earlier io subscribeOn still decides where the request itself
            // runs.
            chain = chain.doOnSubscribe(disposable -> onLoading.run())
                    .subscribeOn(AndroidSchedulers.mainThread());
        }
        chain = chain.observeOn(AndroidSchedulers.mainThread());
        if (onLoading != null) {
            // doFinally runs after completion, after an error and on disposal, so the loading view
            // is hidden in each of these cases.
            chain = chain.doFinally(() -> mRootView.hideLoading());
        }
        // Binding to the view's lifecycle disposes the request when the screen goes away, so
        // onNext does not reach a destroyed view.
        chain.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // TextUtils.equals is null-safe, so a missing code counts as failure and
                        // the server message is shown.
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
