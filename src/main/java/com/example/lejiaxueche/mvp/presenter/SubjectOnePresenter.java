/*
 * Each call sends a body to the model and one result to the view through the shared request
 * helper. The VIP questions and products pass true as the helper's flag, while the VIP check,
 * saved position, statistics and tips pass false. Two answers are converted before the view sees
 * them.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.jess.arms.di.scope.FragmentScope;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Subject 1 page: the VIP check, VIP questions or products, the saved position, statistics and tips.
 */
@FragmentScope
public class SubjectOnePresenter extends LejBasePresenter<SubjectOneContract.Model, SubjectOneContract.View> {
    @Inject
    public SubjectOnePresenter(SubjectOneContract.Model model, SubjectOneContract.View rootView) {
        super(model, rootView);
    }

    public void queryIfVipExerciseUser(RequestBody body) {
        // Only the text "true", in any case, parses as true, so a null or other payload means not
        // VIP.
        request(mModel.queryIfVipExerciseUser(body), false, data -> mRootView.onQueryIfVip(Boolean.parseBoolean(String.valueOf(data))));
    }

    public void listVipExam(RequestBody body) {
        request(mModel.listVipExam(body), true, mRootView::onListVipExam);
    }

    public void queryProductListNew(RequestBody body) {
        request(mModel.queryProductListNew(body), true, mRootView::onQueryProductListNew);
    }

    public void queryMemory(RequestBody body) {
        // A null payload becomes "" instead of the text "null" that String.valueOf would produce.
        request(mModel.queryMemory(body), false, data -> mRootView.onQueryMemory(data == null ? "" : String.valueOf(data)));
    }

    public void getExamDataAnalysis(RequestBody body) {
        request(mModel.getExamDataAnalysis(body), false, mRootView::onGetExamDataAnalysis);
    }

    public void getSecret(RequestBody body) {
        request(mModel.getSecret(body), false, mRootView::onGetSecret);
    }
}
