/*
 * Fetches long-distance training data for its screen: sign-up info, training content and previous
 * reviews. Each call forwards its argument to the matching LejServices method obtained from the
 * repository manager. The constructor registers the shared base URL keys, and onDestroy nulls the
 * injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.LongDistanceTrainingContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class LongDistanceTrainingModel extends BaseModel implements LongDistanceTrainingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LongDistanceTrainingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<TrainingSignUpBean>> getTrainingSignUp(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingSignUp(map);
    }

    @Override
    public Observable<BaseResponse<LongDistanceTrainingBean>> getTrainingContent(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingContent(body);
    }

    @Override
    public Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPreviousReview(map);

    }
}
