/*
 * Implements the simulator booking Model. Its four methods forward the RequestBody to the
 * same-named LejServices methods and return their Observables unchanged, and the constructor
 * registers the base addresses.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class AppointSimulatorModel extends BaseModel implements AppointSimulatorContract.Model {
    @Inject
    public AppointSimulatorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These keys are shared process-wide, so this construction replaces whatever addresses
        // were last stored under them.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    @Override
    public Observable<BaseResponse<List<SignUpOfAIBean>>> querySignUpOfAI(RequestBody body) {
        // The service is fetched from the repository manager on every call rather than kept in a
        // field, so this model holds no state beyond what BaseModel holds.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpOfAI(body);
    }

    @Override
    public Observable<BaseResponse<List<SimulatorBean>>> getMachineList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getMachineList(body);
    }

    @Override
    public Observable<BaseResponse<List<AITimePeriodBean>>> getAITimePeriod(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAITimePeriod(body);
    }

    @Override
    public Observable<BaseResponse<Object>> appointAI(RequestBody body) {
        // The reply is typed Object, which matches the Object that onAppointAISuccess accepts.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).appointAI(body);
    }
}
