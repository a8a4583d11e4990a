/*
 * Presenter for the teaching program screen that only passes the injected model and view to the
 * base presenter and adds no requests of its own.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class TeachingProgramPresenter extends BasePresenter<TeachingProgramContract.Model, TeachingProgramContract.View> {
    @Inject
    public TeachingProgramPresenter(TeachingProgramContract.Model model, TeachingProgramContract.View rootView) {
        super(model, rootView);
    }
}
