/*
 * Pairs a Model that posts an OkHttp request body and returns an RxJava Observable of a
 * BaseResponse wrapping a commodity list with a View that receives just the list type that
 * response wraps.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AllCommodityContract {
    interface View extends IView {
        void onGetCommodity(List<CommodityBean> commodityBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<CommodityBean>>> getCommodity(RequestBody body);
    }
}
