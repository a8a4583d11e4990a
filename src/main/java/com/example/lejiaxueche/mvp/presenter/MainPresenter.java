package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.MainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import javax.inject.Inject;

/**
 * MainActivity's presenter. The activity checks for updates itself (AllenVersionChecker), so it asks nothing.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }
}
