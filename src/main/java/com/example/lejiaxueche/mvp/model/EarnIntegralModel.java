/*
 * Fetches the list of ways to earn points by forwarding the request body to the shared Retrofit
 * service and returning the Observable. There is no injected state and no onDestroy override;
 * constructing it resets the global base URLs.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class EarnIntegralModel extends BaseModel implements EarnIntegralContract.Model {

    @Inject
    public EarnIntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Replaces the process-wide mapping for these keys, affecting every model's requests.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    /**
     * An empty result arrives as an empty or null list inside the BaseResponse; the model does not
     * check.
     */
    @Override
    public Observable<BaseResponse<List<IntegralBean>>> getIntegral(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getIntegral(body);
    }
}
