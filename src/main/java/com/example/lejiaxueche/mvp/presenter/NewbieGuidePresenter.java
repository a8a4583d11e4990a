/*
 * Exists so dependency injection can build this screen's model and view pair. It extends the plain
 * base presenter, not the one with the request helper, and adds only its constructor.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The guide is static: the presenter has no requests.
 */
@ActivityScope
public class NewbieGuidePresenter extends BasePresenter<NewbieGuideContract.Model, NewbieGuideContract.View> {

    @Inject
    public NewbieGuidePresenter(NewbieGuideContract.Model model, NewbieGuideContract.View rootView) {
        super(model, rootView);
    }
}
