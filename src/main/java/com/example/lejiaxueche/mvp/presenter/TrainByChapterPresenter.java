/*
 * Sends a query for the exercises of the given chapter ids from the view to the model and returns
 * the model's answer to the view's onQueryExercisesByChapterIds.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Loads the chapters of a subject for the chapter list.
 */
@ActivityScope
public class TrainByChapterPresenter extends LejBasePresenter<TrainByChapterContract.Model, TrainByChapterContract.View> {
    @Inject
    public TrainByChapterPresenter(TrainByChapterContract.Model model, TrainByChapterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The caller builds the request body, and the result goes straight to the view through a
     * method reference.
     */
    public void queryExercisesByChapterIds(RequestBody requestBody) {
        request(mModel.queryExercisesByChapterIds(requestBody), mRootView::onQueryExercisesByChapterIds);
    }
}
