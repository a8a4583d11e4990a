/*
 * Submits a review: the body goes to the model's commitReview. On success the returned data is
 * discarded, and the view only hears onCommitSuccess.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ReviewContract;
import com.jess.arms.di.scope.ActivityScope;

import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class ReviewPresenter extends LejBasePresenter<ReviewContract.Model, ReviewContract.View> {
    @Inject
    public ReviewPresenter(ReviewContract.Model model, ReviewContract.View rootView) {
        super(model, rootView);
    }

    public void commitReview(RequestBody requestBody) {
        request(mModel.commitReview(requestBody), data -> mRootView.onCommitSuccess());
    }
}
