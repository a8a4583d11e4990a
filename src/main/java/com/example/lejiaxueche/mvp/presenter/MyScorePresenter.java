/*
 * Unlike most presenters here, it takes a parameter map rather than a request body. It passes the
 * map to the model's getScore and routes the result to onGetScore through the shared request
 * helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.jess.arms.di.scope.ActivityScope;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyScorePresenter extends LejBasePresenter<MyScoreContract.Model, MyScoreContract.View> {
    @Inject
    public MyScorePresenter(MyScoreContract.Model model, MyScoreContract.View rootView) {
        super(model, rootView);
    }

    public void getScore(Map<String, Object> map) {
        request(mModel.getScore(map), mRootView::onGetScore);
    }
}
