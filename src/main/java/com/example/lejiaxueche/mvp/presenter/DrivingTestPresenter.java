/*
 * Works within one fragment: four calls download the certain, common, special and common special
 * exercises of a subject, two more read the exam version and type, and one loads home ads. Each
 * answer goes to a matching view callback.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.jess.arms.di.scope.FragmentScope;
import java.util.Map;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Keeps the local question bank of subjects 1 and 4 current and loads the exam tab banner.
 */
@FragmentScope
public class DrivingTestPresenter extends LejBasePresenter<DrivingTestContract.Model, DrivingTestContract.View> {
    @Inject
    public DrivingTestPresenter(DrivingTestContract.Model model, DrivingTestContract.View rootView) {
        super(model, rootView);
    }

    public void getCertainExercises(RequestBody body, int subject) {
        // This call passes true to request, as getCommonExercises does, while the other calls here
        // pass false; subject is captured so the view can file the data under its subject.
        request(mModel.getCertainExercises(body), true, data -> mRootView.onGetCertainExercises(data, subject));
    }

    public void getCommonExercises(RequestBody body, int subject) {
        request(mModel.getCommonExercises(body), true, data -> mRootView.onGetCommonExercises(data, subject));
    }

    public void getSpecialExercise(RequestBody body, int subject) {
        request(mModel.getSpecialExercise(body), false, data -> mRootView.onGetSpecialExercise(data, subject));
    }

    public void getSpecialCommonExercise(RequestBody body, int subject) {
        request(mModel.getSpecialCommonExercise(body), false, data -> mRootView.onGetSpecialCommonExercise(data, subject));
    }

    public void queryExamVersion(Map<String, Object> map) {
        // A null answer becomes "" and anything else its String.valueOf text, so the view always
        // gets a non-null string.
        request(mModel.queryExamVersion(map), false, data -> mRootView.onGetExamVersion(data == null ? "" : String.valueOf(data)));
    }

    public void queryExamType(RequestBody body) {
        request(mModel.queryExamType(body), false, data -> mRootView.onGetExamType(data == null ? "" : String.valueOf(data)));
    }

    public void getHomeAds(Map<String, Object> map) {
        request(mModel.getHomeAds(map), false, mRootView::onGetHomeAds);
    }
}
