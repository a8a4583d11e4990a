/*
 * Fetches the archived contract for one activity: getArchiveContract sends the request body
 * through the model and passes the answer to the view's onGetArchiveContract through the base
 * request helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.jess.arms.di.scope.ActivityScope;

import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class ContractPresenter extends LejBasePresenter<ContractContract.Model, ContractContract.View> {
    @Inject
    public ContractPresenter(ContractContract.Model model, ContractContract.View rootView) {
        super(model, rootView);
    }

    public void getArchiveContract(RequestBody requestBody) {
        request(mModel.getArchiveContract(requestBody), mRootView::onGetArchiveContract);
    }
}
