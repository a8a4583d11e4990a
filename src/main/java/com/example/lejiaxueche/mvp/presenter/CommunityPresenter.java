/*
 * Works within one fragment: getSecret passes the request body to the model and hands the answer
 * to the view's onGetSecret through the base class request helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.jess.arms.di.scope.FragmentScope;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Loads the community posts.
 */
@FragmentScope
public class CommunityPresenter extends LejBasePresenter<CommunityContract.Model, CommunityContract.View> {
    @Inject
    public CommunityPresenter(CommunityContract.Model model, CommunityContract.View rootView) {
        super(model, rootView);
    }

    public void getSecret(RequestBody body) {
        request(mModel.getSecret(body), mRootView::onGetSecret);
    }
}
