/*
 * Fetches commodity details and exchanges points for a commodity through the shared Retrofit
 * service, returning each call's Observable for the presenter to subscribe to. It has no injected
 * fields and keeps no state of its own beyond the base URLs it registers globally on construction.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class CommodityModel extends BaseModel implements CommodityContract.Model {

    @Inject
    public CommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These two keys live in the singleton RetrofitUrlManager, so this assignment affects
        // requests made by every other model too.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    @Override
    public Observable<BaseResponse<CommodityBean>> getCommodityInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodityInfo(body);
    }

    /**
     * The result is typed as Object, so the caller must read the response code to tell whether the
     * exchange went through.
     */
    @Override
    public Observable<BaseResponse<Object>> getExchangeByPoint(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExchangeByPoint(body);
    }
}
