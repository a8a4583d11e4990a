/*
 * Four download calls fetch the certain, common, special and common special exercises of one
 * subject, and other calls read the exam version and type, save the chosen type and query licence
 * info. Each download carries its subject into both the loading callback and the result callback,
 * so the view can tell which subject's bank is in progress.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.jess.arms.di.scope.ActivityScope;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Downloads the question bank of the chosen licence type (subjects 1 and 4) and its summary.
 */
@ActivityScope
public class ChangeTopicStoragePresenter extends LejBasePresenter<ChangeTopicStorageContract.Model, ChangeTopicStorageContract.View> {
    @Inject
    public ChangeTopicStoragePresenter(ChangeTopicStorageContract.Model model, ChangeTopicStorageContract.View rootView) {
        super(model, rootView);
    }

    public void getCertainExercises(RequestBody requestBody, int subject) {
        // Both the no-argument callback and the result callback capture subject, so downloads
        // started for subjects 1 and 4 each report to the view under their own number.
        request(mModel.getCertainExercises(requestBody), () -> mRootView.onLoading(subject), data -> mRootView.onGetCertainExercises(data, subject));
    }

    public void getCommonExercises(RequestBody requestBody, int subject) {
        request(mModel.getCommonExercises(requestBody), () -> mRootView.onLoading(subject), data -> mRootView.onGetCommonExercises(data, subject));
    }

    public void getSpecialExercise(RequestBody requestBody, int subject) {
        request(mModel.getSpecialExercise(requestBody), () -> mRootView.onLoading(subject), data -> mRootView.onGetSpecialExercise(data, subject));
    }

    public void getSpecialCommonExercise(RequestBody requestBody, int subject) {
        request(mModel.getSpecialCommonExercise(requestBody), () -> mRootView.onLoading(subject), data -> mRootView.onGetSpecialCommonExercise(data, subject));
    }

    public void queryExamVersion(Map<String, Object> map) {
        // A null answer becomes "" and anything else its String.valueOf text; for example, a
        // numeric 3 reaches the view as "3".
        request(mModel.queryExamVersion(map), data -> mRootView.onGetExamVersion(data == null ? "" : String.valueOf(data)));
    }

    public void queryExamType(RequestBody requestBody) {
        request(mModel.queryExamType(requestBody), data -> mRootView.onGetExamType(data == null ? "" : String.valueOf(data)));
    }

    public void setExamType(RequestBody requestBody) {
        // The answer is not passed to the view; only the request is made.
        request(mModel.setExamType(requestBody), data -> {
        });
    }

    public void queryRankInfo(RequestBody requestBody) {
        request(mModel.queryRankInfo(requestBody), mRootView::onQueryRankInfo);
    }
}
