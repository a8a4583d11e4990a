/*
 * Lets dependency injection assemble this screen with its model and view. It extends the plain
 * base presenter without the request helper and defines nothing beyond the constructor.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class TeachingContentPresenter extends BasePresenter<TeachingContentContract.Model, TeachingContentContract.View> {
    @Inject
    public TeachingContentPresenter(TeachingContentContract.Model model, TeachingContentContract.View rootView) {
        super(model, rootView);
    }
}
