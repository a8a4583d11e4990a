/*
 * Implements the appointment schedule Model. It forwards each RequestBody to the matching
 * LejServices method, one fetching the list and one cancelling, after the constructor registers
 * the base addresses.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class AppointScheduleListModel extends BaseModel implements AppointScheduleListContract.Model {
    @Inject
    public AppointScheduleListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Writing into the shared singleton on each construction overrides any entry another model
        // stored under these keys.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    @Override
    public Observable<BaseResponse<List<AppointScheduleBean>>> getAppointScheduleList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAppointScheduleList(body);
    }

    @Override
    public Observable<BaseResponse<Object>> cancelAI(RequestBody body) {
        // The Object payload goes unused by the contract's onCancelSuccess, which takes no
        // argument.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).cancelAI(body);
    }
}
