/*
 * Forwards the request body to getSignUpClassType and hands the result to onGetSignUpClassType
 * through the shared request helper. This is the presenter's only request, and it keeps no state
 * between calls.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.jess.arms.di.scope.ActivityScope;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Loads the class types a student can sign up for.
 */
@ActivityScope
public class SignUpNowPresenter extends LejBasePresenter<SignUpNowContract.Model, SignUpNowContract.View> {
    @Inject
    public SignUpNowPresenter(SignUpNowContract.Model model, SignUpNowContract.View rootView) {
        super(model, rootView);
    }

    public void getSignUpClassType(RequestBody body) {
        request(mModel.getSignUpClassType(body), mRootView::onGetSignUpClassType);
    }
}
