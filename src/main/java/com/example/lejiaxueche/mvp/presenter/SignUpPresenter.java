package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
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
 * Loads the sign-up home: sign-up state, count, notices, announcements, ads and schools.
 */
@FragmentScope
public class SignUpPresenter extends BasePresenter<SignUpContract.Model, SignUpContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SignUpPresenter(SignUpContract.Model model, SignUpContract.View rootView) {
        super(model, rootView);
    }

    public void findSignUp(RequestBody body) {
        request(mModel.findSignUp(body), false, data -> mRootView.onGetSignUpTotalSuccess(Double.valueOf(String.valueOf(data)).intValue()));
    }

    public void getHomeNotices(RequestBody body) {
        request(mModel.getHomeNotices(body), false, mRootView::onGetHomeNoticesSuccess);
    }

    public void getHomeAnnounces(RequestBody body) {
        request(mModel.getHomeAnnounces(body), false, mRootView::onGetHomeAnnouncesSuccess);
    }

    public void getHomeAds(Map<String, Object> map) {
        request(mModel.getHomeAds(map), false, mRootView::onGetHomeAds);
    }

    public void getDrivingList(RequestBody body) {
        request(mModel.getDrivingList(body), true, mRootView::onGetSchoolList);
    }

    public void querySignUpInfoNew(RequestBody body) {
        request(mModel.querySignUpInfoNew(body), false, data -> mRootView.onQuerySignUpInfoNew(JSONObject.parseObject(JSON.toJSONString(data))));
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
