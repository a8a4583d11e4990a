/*
 * Forwards the view's request body to the model's queryIconExrInfo and returns the answer through
 * onQueryIconExrInfo via the shared request helper. Like the first-child presenter it holds no
 * state, so each call is one request.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ImageSkillChildSecondPresenter extends LejBasePresenter<ImageSkillChildSecondContract.Model, ImageSkillChildSecondContract.View> {
    @Inject
    public ImageSkillChildSecondPresenter(ImageSkillChildSecondContract.Model model, ImageSkillChildSecondContract.View rootView) {
        super(model, rootView);
    }

    public void queryIconExrInfo(RequestBody requestBody) {
        request(mModel.queryIconExrInfo(requestBody), mRootView::onQueryIconExrInfo);
    }
}
