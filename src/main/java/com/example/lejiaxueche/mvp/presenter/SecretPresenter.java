/*
 * Passes the view's request body to getSecret and the result to onGetSecret through the shared
 * request helper. The subject page presenters offer a getSecret call of the same shape, each with
 * its own view.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SecretPresenter extends LejBasePresenter<SecretContract.Model, SecretContract.View> {
    @Inject
    public SecretPresenter(SecretContract.Model model, SecretContract.View rootView) {
        super(model, rootView);
    }

    public void getSecret(RequestBody requestBody) {
        request(mModel.getSecret(requestBody), mRootView::onGetSecret);
    }
}
