/*
 * Pairs a single Model request with a View callback. The request returns one ExamDataAnalysisBean
 * inside BaseResponse rather than a list, and the callback receives that bean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ExamDataAnalysisContract {
    interface View extends IView {
        void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody);
    }
}
