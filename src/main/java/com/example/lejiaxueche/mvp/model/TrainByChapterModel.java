/*
 * Fetches the questions for the chosen chapters, as a list of TopicChapterBean, through
 * LejServices. The constructor sets the same hosts as PreExamModel and SecretModel in the
 * process-wide RetrofitUrlManager. The one request method forwards its body and returns a cold
 * Observable. onDestroy drops the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class TrainByChapterModel extends BaseModel implements TrainByChapterContract.Model {
    /**
     * Dagger fills these fields after the constructor, and this class never reads them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainByChapterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        // Replaces the mapping for both names globally. A model built later with other hosts
        // changes where this model's requests go.
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    @Override
    public Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(RequestBody requestBody) {
        // Whatever chapter ids the body holds are sent as given. Nothing is sent until the
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExercisesByChapterIds(requestBody);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the two injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
