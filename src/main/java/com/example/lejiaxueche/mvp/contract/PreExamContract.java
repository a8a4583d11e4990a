/*
 * Pairs a Model request with a View callback. The request returns a single ExamRuleBean inside
 * BaseResponse rather than a list, and the callback receives that bean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PreExamContract {
    interface View extends IView {
        void onGetExamRule(ExamRuleBean examRuleBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ExamRuleBean>> getExamRule(RequestBody requestBody);
    }
}
