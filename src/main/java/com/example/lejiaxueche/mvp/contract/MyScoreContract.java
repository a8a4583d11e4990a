/*
 * Pairs a Model request for a list of ExamScoreBean with a View callback that receives that list.
 * Unlike most contracts here, the request takes a Map of parameters instead of a RequestBody.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * My mock exam scores (/queryStuImitateScore).
 */
public interface MyScoreContract {
    interface View extends IView {
        void onGetScore(List<ExamScoreBean> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ExamScoreBean>>> getScore(Map<String, Object> map);
    }
}
