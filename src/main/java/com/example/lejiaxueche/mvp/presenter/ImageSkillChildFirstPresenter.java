/*
 * Queries the icon list info for the request body from the view and hands the result to
 * onQueryIconListInfo through the shared request helper. The presenter keeps no state, so repeated
 * calls issue repeated requests.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ImageSkillChildFirstPresenter extends LejBasePresenter<ImageSkillChildFirstContract.Model, ImageSkillChildFirstContract.View> {
    @Inject
    public ImageSkillChildFirstPresenter(ImageSkillChildFirstContract.Model model, ImageSkillChildFirstContract.View rootView) {
        super(model, rootView);
    }

    public void queryIconListInfo(RequestBody requestBody) {
        request(mModel.queryIconListInfo(requestBody), mRootView::onQueryIconListInfo);
    }
}
