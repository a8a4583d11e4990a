/*
 * Looks up answering skills by title for one activity: queryFreeSkillByTitle passes the request
 * body to the model and hands the answer to the view's onQueryFreeSkill through the base request
 * helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AnswerSkillPresenter extends LejBasePresenter<AnswerSkillContract.Model, AnswerSkillContract.View> {
    @Inject
    public AnswerSkillPresenter(AnswerSkillContract.Model model, AnswerSkillContract.View rootView) {
        super(model, rootView);
    }

    public void queryFreeSkillByTitle(RequestBody requestBody) {
        request(mModel.queryFreeSkillByTitle(requestBody), mRootView::onQueryFreeSkill);
    }
}
