package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.jess.arms.di.scope.ActivityScope;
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
 * Loads the class types a student can sign up for.
 */
@ActivityScope
public class SignUpNowPresenter extends BasePresenter<SignUpNowContract.Model, SignUpNowContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SignUpNowPresenter(SignUpNowContract.Model model, SignUpNowContract.View rootView) {
        super(model, rootView);
    }

    public void getSignUpClassType(RequestBody body) {
        request(mModel.getSignUpClassType(body), mRootView::onGetSignUpClassType);
    }

    /** The Rx chain of AIEvaluatePresenter: data to the view on code "0", else the message. */
    private <T> void request(Observable<BaseResponse<T>> observable, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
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
