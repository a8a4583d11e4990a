/*
 * Pairs two Model requests, one for a commodity's details and one for exchanging it for points,
 * with View callbacks. The exchange reply is an untyped Object, and its callback takes no
 * argument.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface CommodityContract {
    interface View extends IView {
        void onGetCommodityInfo(CommodityBean commodityBean);

        void onExchangeSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<CommodityBean>> getCommodityInfo(RequestBody body);

        Observable<BaseResponse<Object>> getExchangeByPoint(RequestBody body);
    }
}
