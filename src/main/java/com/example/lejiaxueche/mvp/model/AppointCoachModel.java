/*
 * Implements the coach booking Model. Each of its four methods obtains LejServices from the
 * repository manager, passes the caller's RequestBody on unchanged, and returns the service's
 * Observable. The constructor registers the domain and api base addresses.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class AppointCoachModel extends BaseModel implements AppointCoachContract.Model {
    @Inject
    public AppointCoachModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These writes run on every construction, so each new instance puts these addresses back
        // into the RetrofitUrlManager singleton and overrides any other model's entries for the
        // same keys.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    @Override
    public Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body) {
        // The call returns without sending anything. The request goes out only when the caller
        // subscribes, and network errors arrive through the Observable rather than being thrown
        // here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeacherDetailInfo(body);
    }

    @Override
    public Observable<BaseResponse<List<CoachScheduleBean>>> getCourseScheduleInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCourseScheduleInfo(body);
    }

    @Override
    public Observable<BaseResponse<List<CourseBean>>> getCoursesBySchedule(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCoursesBySchedule(body);
    }

    @Override
    public Observable<BaseResponse<Object>> appointCourse(RequestBody body) {
        // The payload type is untyped Object, so the reply is not parsed into a bean here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).appointCourse(body);
    }
}
