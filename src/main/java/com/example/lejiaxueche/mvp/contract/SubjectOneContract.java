/*
 * MVP contract for subject-one exam practice, with the same calls and callbacks as the
 * subject-four contract. These are the product list, VIP check, secret tips, VIP exam list, memory
 * query, exam data analysis and free-activity deadline. Each Model method returns an Observable of
 * BaseResponse, and typed payloads match the View parameters.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SubjectOneContract {
    interface View extends IView {
        void onListVipExam(List<VipExerciseBean> vipExerciseBeanList);

        /**
         * A boolean, while Model.queryIfVipExerciseUser emits an untyped Object, so the VIP flag
         * has to be derived from that payload.
         */
        void onQueryIfVip(boolean isVip);

        void onQueryProductListNew(List<ProductBean> productList);

        void onGetSecret(List<SecretBean> secretBeans);

        /**
         * Takes a String tag, while Model.queryMemory emits an untyped Object, so the tag has to
         * be extracted from it.
         */
        void onQueryMemory(String tag);

        void onGetExamDataAnalysis(ExamDataAnalysisBean dataAnalysisBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody body);

        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody rb);

        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody rb);

        Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody body);

        Observable<BaseResponse<Object>> queryMemory(RequestBody body);

        Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody body);

        /**
         * Takes no arguments, so the request carries no body, and its payload is left untyped.
         */
        Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();
    }
}
