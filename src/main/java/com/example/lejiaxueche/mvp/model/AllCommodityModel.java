/*
 * Implements the commodity-list Model. At construction it registers two base addresses with
 * RetrofitUrlManager, and getCommodity forwards the caller's body to the LejServices service
 * obtained from the repository manager.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AllCommodityContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class AllCommodityModel extends BaseModel implements AllCommodityContract.Model {

    @Inject
    public AllCommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // putDomain stores the address under the key in the process-wide RetrofitUrlManager
        // singleton and replaces any earlier entry. Whichever model is built last therefore
        // decides where requests tagged with that key are sent.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    @Override
    public Observable<BaseResponse<List<CommodityBean>>> getCommodity(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodity(body);
    }
}
