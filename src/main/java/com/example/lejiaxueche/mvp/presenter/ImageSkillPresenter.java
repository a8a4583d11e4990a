/*
 * Lets dependency injection pair this screen's model and view, but it issues no requests. It
 * extends the plain base presenter rather than the one that has the request helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ImageSkillPresenter extends BasePresenter<ImageSkillContract.Model, ImageSkillContract.View> {

    @Inject
    public ImageSkillPresenter(ImageSkillContract.Model model, ImageSkillContract.View rootView) {
        super(model, rootView);
    }
}
