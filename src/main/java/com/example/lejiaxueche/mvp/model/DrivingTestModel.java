/*
 * Backs the driving-test fragment with calls for certain and common exercises, special-topic
 * exercises, the exam version and type, and home-page banners. Each method passes its argument
 * straight to the shared Retrofit service and returns the Observable, leaving subscription and
 * threading to the presenter. It calls the same exercise endpoints as ChangeTopicStorageModel but
 * registers the other pair of hosts for "domain" and "api", so where those calls go depends on
 * which of the two models was built last.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.RequestBody;

@FragmentScope
public class DrivingTestModel extends BaseModel implements DrivingTestContract.Model {
    /**
     * Field injection happens after construction, so this is null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DrivingTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Writes to the singleton RetrofitUrlManager; hosts set earlier by ChangeTopicStorageModel
        // or similar models are replaced.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    /**
     * The exercise list is returned whole in one BaseResponse.
     */
    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCertainExercises(body);
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommonExercises(body);
    }

    /**
     * Special-topic calls yield SpecialItemBean lists instead of TopicItemDetail lists.
     */
    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialExercise(body);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialCommonExercise(body);
    }

    /**
     * Takes a parameter map rather than a body and forwards it unchanged.
     */
    @Override
    public Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamVersion(map);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamType(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamType(body);
    }

    /**
     * Banner data is requested with a map like queryExamVersion, and comes back as a list of
     * BannerBean.
     */
    @Override
    public Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAds(map);
    }

    /**
     * Releases the injected references when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
