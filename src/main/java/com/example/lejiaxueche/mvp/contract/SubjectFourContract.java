/*
 * MVP contract for subject-four exam practice. It covers secret tips, a VIP-status check, the VIP
 * exam list, the product list, the memory query, exam data analysis and the free-activity
 * deadline. Model calls return an Observable of BaseResponse. The typed list and analysis payloads
 * go to the View unchanged, while untyped ones map to a boolean or a String.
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

public interface SubjectFourContract {
    interface View extends IView {
        void onGetSecret(List<SecretBean> secretBeans);

        /**
         * A boolean, while Model.queryIfVipExerciseUser emits an untyped Object, so the VIP flag
         * has to be derived from that payload.
         */
        void onQueryIfVip(boolean isVip);

        void onListVipExam(List<VipExerciseBean> vipExerciseBeanList);

        void onQueryProductListNew(List<ProductBean> productList);

        /**
         * Takes a String tag, while Model.queryMemory emits an untyped Object, so the tag has to
         * be extracted from it.
         */
        void onQueryMemory(String tag);

        void onGetExamDataAnalysis(ExamDataAnalysisBean dataAnalysisBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody rb);

        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody rb);

        Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody body);

        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody body);

        Observable<BaseResponse<Object>> queryMemory(RequestBody body);

        Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody body);

        /**
         * Takes no request body, unlike every other Model call in this contract, and its payload
         * is untyped.
         */
        Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();
    }
}
