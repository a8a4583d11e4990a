/*
 * Forwards two request bodies from one view to its model and routes each answer to its own view
 * callback through the shared request helper. Neither call depends on the other, so they may run
 * in either order or at the same time.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Loads the wrong and the collected questions of a subject.
 */
@ActivityScope
public class ErrorTopicCollectPresenter extends LejBasePresenter<ErrorTopicCollectContract.Model, ErrorTopicCollectContract.View> {
    @Inject
    public ErrorTopicCollectPresenter(ErrorTopicCollectContract.Model model, ErrorTopicCollectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is passed unchanged, and the result lands in onGetErrorTopics.
     */
    public void queryErrexerciseList2(RequestBody requestBody) {
        request(mModel.queryErrexerciseList2(requestBody), mRootView::onGetErrorTopics);
    }

    /**
     * This follows the same pattern as the wrong-question call, but the result lands in
     * onGetCollectTopics, so the view keeps the two lists apart.
     */
    public void queryCollectExercises(RequestBody requestBody) {
        request(mModel.queryCollectExercises(requestBody), mRootView::onGetCollectTopics);
    }
}
