/*
 * Pairs two independent Model requests, exchange records and the points bill, with matching View
 * callbacks. Each Model call returns an Observable of BaseResponse around a list, and the View
 * receives the list itself.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExchangeRecordContract {
    interface View extends IView {
        void onGetExchangeRecord(List<ExchangeRecordBean> exchangeRecordBeans);

        void onGetIntegralBill(List<IntegralBillBean> integralBillBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ExchangeRecordBean>>> getExchangeRecord(RequestBody body);

        Observable<BaseResponse<List<IntegralBillBean>>> getIntegralBill(RequestBody body);
    }
}
