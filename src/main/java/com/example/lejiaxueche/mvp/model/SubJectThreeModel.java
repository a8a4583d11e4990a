/*
 * Backs the subject-three fragment with five LejServices requests: the student's coach, the
 * coach's details, the student's progress, article posts and teaching videos. Each method asks the
 * repository manager for the service and passes the body on unchanged, returning a cold
 * Observable. The constructor maps "domain" and "api" to their own pair of hosts in the
 * process-wide RetrofitUrlManager. The mapping stays until another model overwrites it. The class
 * has the same calls as SubjectTwoModel, injects no Gson or Application, and has no onDestroy
 * override.
 */
package com.example.lejiaxueche.mvp.model;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * Fragment-scoped rather than activity-scoped, so a new instance comes with each fragment
 * component.
 */
@FragmentScope
public class SubJectThreeModel extends BaseModel implements SubJectThreeContract.Model {
    @Inject
    public SubJectThreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        // Sets the same hosts as SubjectTwoModel. Any activity model built afterwards, such as
        // MyOrderModel, remaps both names.
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<TeacherBean>> getTeacherInfoStu(RequestBody body) {
        // Returns one TeacherBean rather than a list.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeacherInfoStu(body);
    }

    @Override
    public Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body) {
        // Returns one CoachDetailInfoBean. None of these five methods depends on another, so the
        // caller decides their order.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeacherDetailInfo(body);
    }

    @Override
    public Observable<BaseResponse<StuProgressBean>> getStuProcess(RequestBody body) {
        // Returns one StuProgressBean for the student.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getStuProcess(body);
    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body) {
        // The same call that SecretModel makes, yielding a list of SecretBean posts.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(body);
    }

    @Override
    public Observable<BaseResponse<List<TeachVideoBean>>> getTeachVideo(RequestBody body) {
        // Returns a list of TeachVideoBean. An empty list arrives as given, with no filtering
        // here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeachVideo(body);
    }
}
