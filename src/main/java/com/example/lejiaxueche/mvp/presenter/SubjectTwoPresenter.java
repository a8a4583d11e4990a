/*
 * Five independent fragment calls, each sending a request body to the model and its answer to one
 * view callback through the shared request helper. No result is reshaped and no flag is passed.
 * Teacher data is split across getTeacherInfoStu and getTeacherDetailInfo, each with its own
 * callback.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.jess.arms.di.scope.FragmentScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class SubjectTwoPresenter extends LejBasePresenter<SubjectTwoContract.Model, SubjectTwoContract.View> {
    @Inject
    public SubjectTwoPresenter(SubjectTwoContract.Model model, SubjectTwoContract.View rootView) {
        super(model, rootView);
    }

    public void getTeacherInfoStu(RequestBody body) {
        request(mModel.getTeacherInfoStu(body), mRootView::onGetTeacherInfo);
    }

    public void getTeacherDetailInfo(RequestBody body) {
        request(mModel.getTeacherDetailInfo(body), mRootView::onGetTeacherDetailInfo);
    }

    public void getStuProcess(RequestBody body) {
        request(mModel.getStuProcess(body), mRootView::onGetStuProcess);
    }

    public void getSecret(RequestBody body) {
        request(mModel.getSecret(body), mRootView::onGetSecret);
    }

    public void getTeachVideo(RequestBody body) {
        request(mModel.getTeachVideo(body), mRootView::onGetTeachVideo);
    }
}
