/*
 * Loads the exam route list for the exam-route screen through the shared Retrofit service and
 * returns the Observable as is. Construction registers a third pair of hosts for "domain" and
 * "api", distinct from both other groups of models in this package.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.app.data.bean.ExamRouteBean;
import com.example.lejiaxueche.mvp.contract.ExamRouteContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ExamRouteModel extends BaseModel implements ExamRouteContract.Model {
    @Inject
    public ExamRouteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Overwrites the global mapping; later models registering other hosts under these keys
        // redirect this model's calls.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    /**
     * The body goes out unchanged, so every filter must already be in it.
     */
    @Override
    public Observable<BaseResponse<List<ExamRouteBean>>> getExamRoute(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamRoute(body);
    }
}
