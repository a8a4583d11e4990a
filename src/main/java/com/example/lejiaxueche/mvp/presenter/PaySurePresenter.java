package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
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
 * Creates the sign-up order and fetches the pay parameters of an order or a product.
 */
@ActivityScope
public class PaySurePresenter extends BasePresenter<PaySureContract.Model, PaySureContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public PaySurePresenter(PaySureContract.Model model, PaySureContract.View rootView) {
        super(model, rootView);
    }

    public void getOnlineSignUpOrder(RequestBody body) {
        request(mModel.getOnlineSignUpOrder(body), mRootView::onGetOnOnlineSignUpOrderSuccess);
    }

    public void getPayParams(RequestBody body) {
        request(mModel.getPayParams(body), mRootView::onGetPayParams);
    }

    public void getPayProductInfoParams(RequestBody body) {
        request(mModel.getPayProductInfoParams(body), mRootView::onGetPayParams);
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
