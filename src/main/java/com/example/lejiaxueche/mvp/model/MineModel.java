/*
 * Gives the "mine" fragment its remote data: coupons, login days, sign-in, points, balance,
 * today's sign-in, user lookup by mobile, exam progress and sign-up info. Each method passes its
 * RequestBody straight to the LejServices call of the same name and returns the Observable with no
 * mapping, caching or error handling. Reading the BaseResponse envelope and subscribing are left
 * to the caller. The constructor registers only "domain" and "api", not MainModel's third name,
 * and onDestroy nulls the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The URL manager is shared, so these registrations overwrite whatever another model set for
     * the same names. The values here match those set by the other models.
     */
    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // 动态改变retrofit的域名
        // 第一次设置域名
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        //第二次设置域名
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    /**
     * Each call fetches the service proxy through the repository manager instead of keeping it in
     * a field, so the model holds no service reference of its own.
     */
    @Override
    public Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryUserCouponList(body);
    }

    /**
     * The payload is typed Object, so the caller must cast or re-parse it itself. The same holds
     * for every Object-typed call below.
     */
    @Override
    public Observable<BaseResponse<Object>> getLoginDays(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getLoginDays(body);
    }

    @Override
    public Observable<BaseResponse<SignInBean>> getSignIn(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignIn(body);
    }

    @Override
    public Observable<BaseResponse<GetIntegralBean>> getUserIntegral(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserIntegral(body);
    }


    @Override
    public Observable<BaseResponse<Object>> getAvailableBalance(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAvailableBalance(body);

    }

    @Override
    public Observable<BaseResponse<Object>> getSignInToday(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignInToday(body);

    }

    @Override
    public Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserInfoByMobile(body);

    }

    @Override
    public Observable<BaseResponse<List<DrivingExamProcessBean>>> getExamProcess(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamProcess(body);

    }


    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(body);

    }

    /**
     * After this the injected fields are null, so a destroyed model must not be used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
