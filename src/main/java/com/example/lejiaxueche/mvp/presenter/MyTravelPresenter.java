/*
 * Requests getTravel with the body the view builds and passes the result to onGetTravel through
 * the shared request helper. Nothing is stored, so the view must keep whatever it needs from the
 * callback.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.jess.arms.di.scope.ActivityScope;

import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class MyTravelPresenter extends LejBasePresenter<MyTravelContract.Model, MyTravelContract.View> {
    @Inject
    public MyTravelPresenter(MyTravelContract.Model model, MyTravelContract.View rootView) {
        super(model, rootView);
    }

    public void getTravel(RequestBody requestBody) {
        request(mModel.getTravel(requestBody), mRootView::onGetTravel);
    }
}
