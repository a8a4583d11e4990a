/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit generates the
 * implementation: each method turns its argument into a request and returns an RxJava Observable
 * that performs the call when subscribed and emits the decoded BaseResponse wrapper. Most methods
 * POST a RequestBody the caller has already serialized, some GET with a query map, and four send
 * multipart image uploads. Every method carries a Domain-Name header set to domain, except three
 * set to api. The methods keep no shared state and need no call order among themselves, and
 * several share one path while declaring different payload types.
 */
package com.example.lejiaxueche.app.data.services;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.data.bean.ChangeLikedBean;
import com.example.lejiaxueche.app.data.bean.CoachIntroBean;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.EvaluateStateBean;
import com.example.lejiaxueche.app.data.bean.ExamRouteBean;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.ReviewReplyBean;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AnswerSkillBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.EvaluateTopCountBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolCoachBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpPlaceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface LejServices {

    /**
     * Object as the payload type binds no bean, so the converter hands back its generic form of
     * the JSON and the caller must pick out fields itself. The same holds for every method below
     * declared with BaseResponse<Object>.
     */
    @Headers("Domain-Name: domain")
    @POST("/querySchoolPictures")
    Observable<BaseResponse<Object>> getSchoolPicture(@Body RequestBody requestBody);

    /**
     * The read counterpart for this data is getStudentJoinVisitSiteInfo further down, which
     * decodes into StuVisitSiteBean. appointVisitSite below posts to a separate path.
     */
    @Headers("Domain-Name: domain")
    @POST("/addStudentJoinVisitSiteInfo")
    Observable<BaseResponse<Object>> addStudentJoinVisitSiteInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/addStudentReserveVisitSiteInfo")
    Observable<BaseResponse<Object>> appointVisitSite(@Body RequestBody requestBody);

    /**
     * Decodes into the same LongDistanceTrainingBean as getTrainingContent, which calls
     * /queryLatestTourProductInfo, so one model class serves both queries.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryTourProductInfo")
    Observable<BaseResponse<LongDistanceTrainingBean>> getReviewContent(@Body RequestBody requestBody);

    /**
     * Wrapping a List in BaseResponse makes the converter expect the payload as a JSON array of
     * the element type. The same applies to every List-typed method here.
     */
    @Headers("Domain-Name: domain")
    @POST("/operation/listSchoolSignup")
    Observable<BaseResponse<List<NoticeBean>>> getHomeNotices(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/operation/listSchoolAnnouncementInfoByPage")
    Observable<BaseResponse<List<AnnounceBean>>> getHomeAnnounces(@Body RequestBody requestBody);

    /**
     * Both this and getSpecialExercise below fill SpecialItemBean lists, but they use different
     * paths: /queryQuestionIndexByTopicType and /listPointByRank.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryQuestionIndexByTopicType")
    Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(@Body RequestBody requestBody);

    /**
     * Same path as getCertainExercises. The only difference is the declared element type, Object
     * here and TopicItemDetail there, so one server reply can be read untyped or bound to beans
     * depending on which method the caller picks.
     */
    @Headers("Domain-Name: domain")
    @POST("/listExercise")
    Observable<BaseResponse<List<Object>>> getSpecialCertainExercises(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/listExercise")
    Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(@Body RequestBody requestBody);

    /**
     * Binds the same TopicItemDetail elements as getCertainExercises even though it calls
     * /queryExamInfo, so code that renders questions can take either result.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryExamInfo")
    Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/listPointByRank")
    Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/updateStuExamRecord")
    Observable<BaseResponse<Object>> postErrorTopic(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/saveUserFormId")
    Observable<BaseResponse<Object>> saveUserFormId(@Body RequestBody requestBody);

    /**
     * Posts to /updateStuCollection. Collected questions come back through queryCollectExercises
     * and queryCollExerciseList2ByCondition further down, and those two bind different beans.
     */
    @Headers("Domain-Name: domain")
    @POST("/updateStuCollection")
    Observable<BaseResponse<Object>> collectTopic(@Body RequestBody requestBody);

    /**
     * This call, payOrder and getPayProductInfoParams all post under /payfee and return untyped
     * payloads, so any parameters in the reply must be read from the generic form by the caller.
     */
    @Headers("Domain-Name: domain")
    @POST("/payfee/payOnlineSignUpFee")
    Observable<BaseResponse<Object>> getPayParams(@Body RequestBody requestBody);

    /**
     * Unlike getPayParams, the result here is bound to AheadOrderInfo.
     */
    @Headers("Domain-Name: domain")
    @POST("/activity/onlineSignUp")
    Observable<BaseResponse<AheadOrderInfo>> getOnlineSignUpOrder(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/querySimpleSchoolDetail")
    Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/course/getCourseTecherDetail")
    Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/getTeacherInfoStu")
    Observable<BaseResponse<TeacherBean>> getTeacherInfoStu(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/listStuPro")
    Observable<BaseResponse<StuProgressBean>> getStuProcess(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/listVipExam")
    Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(@Body RequestBody requestBody);

    /**
     * Shares the /aiTeachingMachine prefix with appointAI, cancelAI, getAICourseList,
     * querySignUpOfAI and getMachineList. Of these, only appointAI and cancelAI leave their
     * payload untyped.
     */
    @Headers("Domain-Name: domain")
    @POST("/aiTeachingMachine/getCoursesByDate")
    Observable<BaseResponse<List<AITimePeriodBean>>> getAITimePeriod(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/aiTeachingMachine/reserveCourse")
    Observable<BaseResponse<Object>> appointAI(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/aiTeachingMachine/stuCancelReserve")
    Observable<BaseResponse<Object>> cancelAI(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/aiTeachingMachine/queryStuReservedCourseList")
    Observable<BaseResponse<List<SimulatorRecordBean>>> getAICourseList(@Body RequestBody requestBody);

    /**
     * The path is sent exactly as written, and URL paths are case-sensitive by standard. The
     * leading capital here and in /QueryLoginDays is therefore part of the path.
     */
    @Headers("Domain-Name: domain")
    @POST("/QuerySignUpInfoNew")
    Observable<BaseResponse<Object>> querySignUpInfoNew(@Body RequestBody requestBody);
    //根据学员id删除学员缺陷记录
    @Headers("Domain-Name: domain")
    @POST("/deleteAllErrRecond")
    Observable<BaseResponse<Object>> deleteAllErrRecond(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryExamInfoByCondition")
    Observable<BaseResponse<Object>> queryExamInfoByCondition(@Body RequestBody requestBody);

    /**
     * getSignInToday posts to /saveCheckData and gets an untyped reply. getSignIn reads
     * /queryLatestData into SignInBean. The two use unrelated paths.
     */
    @Headers("Domain-Name: domain")
    @POST("/saveCheckData")
    Observable<BaseResponse<Object>> getSignInToday(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryLatestData")
    Observable<BaseResponse<SignInBean>> getSignIn(@Body RequestBody requestBody);

    /**
     * getSendSms and getSafetyCode send identical requests to /sendSms, so anything that
     * distinguishes them lies only in the body the caller builds. getCheckSms below posts to
     * /checkSms.
     */
    @Headers("Domain-Name: domain")
    @POST("/sendSms")
    Observable<BaseResponse<Object>> getSendSms(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/sendSms")
    Observable<BaseResponse<Object>> getSafetyCode(@Body RequestBody requestBody);

    /**
     * This header lacks the space after the colon used elsewhere. Retrofit splits a header string
     * at its first colon and trims the value, so it still sends Domain-Name with the value domain.
     */
    @Headers("Domain-Name:domain")
    @POST("/checkSms")
    Observable<BaseResponse<Object>> getCheckSms(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryAppVersion")
    Observable<BaseResponse<AppUpdateBean>> queryAppVersion(@Body RequestBody requestBody);
    //查询用户的剩余积分
    @Headers("Domain-Name: domain")
    @POST("/community/queryCreditBalance")
    Observable<BaseResponse<GetIntegralBean>> getUserIntegral(@Body RequestBody requestBody);

    @GET("/userinfo/getMiniSignUpStudentInfoList")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<SignUpStudentBean>> getStudentInfo(@QueryMap Map<String, Object> map);

    /**
     * Takes no arguments, so the GET carries no query string and the request is the same on every
     * call.
     */
    @GET("/queryExamFreeActivityDeadline")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();

    /**
     * queryExamType reads /queryRankType and setExamType posts to /setRank. Both leave the payload
     * untyped.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryRankType")
    Observable<BaseResponse<Object>> queryExamType(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/setRank")
    Observable<BaseResponse<Object>> setExamType(@Body RequestBody requestBody);
    @GET("/beforeTourProductInfoList")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(@QueryMap Map<String, Object> map);

    /**
     * Unlike the list-returning GET just above, this one binds the payload to a single
     * TrainingSignUpBean.
     */
    @GET("/tourParticipantsList")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<TrainingSignUpBean>> getTrainingSignUp(@QueryMap Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/queryLatestTourProductInfo")
    Observable<BaseResponse<LongDistanceTrainingBean>> getTrainingContent(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/payfee/payTourSignupFee")
    Observable<BaseResponse<Object>> payOrder(@Body RequestBody requestBody);

    /**
     * Same path and signature as queryUserCouponList below. getCoupons further down calls
     * /queryOnlinSignUpUsableCouponList but decodes the same CouponListBean elements.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryUserCouponList")
    Observable<BaseResponse<List<CouponListBean>>> getTrainingCoupons(@Body RequestBody requestBody);

    /**
     * Query parameters come from the map as described at getStudentInfo. The detail list,
     * getScoreList, calls /queryStuImitateDetailScore in the same way.
     */
    @GET("/queryStuImitateScore")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<List<ExamScoreBean>>> getScore(@QueryMap Map<String, Object> map);
    //模拟考试成绩接口
    @GET("/queryStuImitateDetailScore")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<List<ScoreListBean>>> getScoreList(@QueryMap Map<String, Object> map);

    /**
     * One of three methods whose Domain-Name is api rather than domain; the others are getSponsor
     * and upLoadDriverLicence. All three also use paths under /jxop/api.
     */
    @GET("/jxop/api/listAllAdverEffect")
    @Headers("Domain-Name: api")
    Observable<BaseResponse<List<BannerBean>>> getHomeAds(@QueryMap Map<String, Object> map);

    /**
     * getSignUpClassType further down sends the same request and decodes the same ClassTypeBean
     * list.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryClassList")
    Observable<BaseResponse<List<ClassTypeBean>>> getClassTypeList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/getArchiveContract")
    Observable<BaseResponse<Object>> getArchiveContract(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @Multipart
    @POST("/pictureUploadContract")
    Observable<BaseResponse<Object>> pictureUploadContract(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part imgs);

    @Headers("Domain-Name: domain")
    @POST("/aiTeachingMachine/selectSignupOfAi")
    Observable<BaseResponse<List<SignUpOfAIBean>>> querySignUpOfAI(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryUserCouponList")
    Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(@Body RequestBody requestBody);

    /**
     * getFailPointList binds FailPointBean rows from /queryImiFailPointList. getFailPoint binds
     * FailPointContentBean rows from /queryImiFailPointContentList.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryImiFailPointList")
    Observable<BaseResponse<List<FailPointBean>>> getFailPointList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryImiFailPointContentList")
    Observable<BaseResponse<List<FailPointContentBean>>> getFailPoint(@Body RequestBody requestBody);

    /**
     * School reviews span this list, getEvaluateState, CommitEvaluate, getMySchoolEvaluate,
     * commitReview and queryCountOfSchoolLabel. Only CommitEvaluate and commitReview leave their
     * payload untyped.
     */
    @Headers("Domain-Name: domain")
    @POST("/querySchoolEvaluateList")
    Observable<BaseResponse<List<SchoolEvaluateBean>>> querySchoolEvaluateList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryImiSiteRouteAllList")
    Observable<BaseResponse<List<ExamRouteBean>>> getExamRoute(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryFreeSkillByTitle")
    Observable<BaseResponse<List<AnswerSkillBean>>> queryFreeSkillByTitle(@Body RequestBody requestBody);

    /**
     * Binds the same TopicChapterErrorBean as queryCollExerciseList2ByCondition, so both
     * condition-filtered queries share one model.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryErrQuestionByCondition")
    Observable<BaseResponse<List<TopicChapterErrorBean>>> queryErrQuestionByCondition(@Body RequestBody requestBody);

    /**
     * Among the /sales calls, getCommodity and getCommodityInfo both bind CommodityBean, one as a
     * list and one as a single item. getCommodityDetail and getExchangeByPoint leave their payload
     * untyped.
     */
    @Headers("Domain-Name: domain")
    @POST("/sales/queryExchangeRecList")
    Observable<BaseResponse<List<ExchangeRecordBean>>> getExchangeRecord(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/sales/querySalesList")
    Observable<BaseResponse<List<CommodityBean>>> getCommodity(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/sales/querySalesDetail")
    Observable<BaseResponse<Object>> getCommodityDetail(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/sales/querySalesInfo")
    Observable<BaseResponse<CommodityBean>> getCommodityInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/sales/queryRecieveRegisterList")
    Observable<BaseResponse<List<CollectionPointBean>>> getCollectionPoint(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/sales/exchangeSalesByPoint")
    Observable<BaseResponse<Object>> getExchangeByPoint(@Body RequestBody requestBody);

    /**
     * The bill and completion lists sit under /point. The balance read, getUserIntegral, and the
     * GET getCredit use /community paths instead.
     */
    @Headers("Domain-Name: domain")
    @POST("/point/queryUserPointBill")
    Observable<BaseResponse<List<IntegralBillBean>>> getIntegralBill(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/point/queryUserBusiPointCompletionList")
    Observable<BaseResponse<List<IntegralBean>>> getIntegral(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryEvaluateState")
    Observable<BaseResponse<EvaluateStateBean>> getEvaluateState(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/insertSchoolEvaluateInfo")
    Observable<BaseResponse<Object>> CommitEvaluate(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryMySchoolEvaluateList")
    Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMySchoolEvaluate(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryOrderDataList")
    Observable<BaseResponse<List<MyOrderBean>>> getMyOrder(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/QueryLoginDays")
    Observable<BaseResponse<Object>> getLoginDays(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/insertEvaluateAppendData")
    Observable<BaseResponse<Object>> commitReview(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryClassList")
    Observable<BaseResponse<List<ClassTypeBean>>> getSignUpClassType(@Body RequestBody requestBody);

    /**
     * Both this and getUserInfoByMobile return untyped payloads, so the caller reads whatever
     * fields it needs from the generic form.
     */
    @Headers("Domain-Name: domain")
    @POST("/appLogin")
    Observable<BaseResponse<Object>> login(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/getUserInfoByMobile")
    Observable<BaseResponse<Object>> getUserInfoByMobile(@Body RequestBody requestBody);

    /**
     * Another query-map GET; map entries reach the URL as described at getStudentInfo.
     */
    @GET("/queryExamVersion")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<Object>> queryExamVersion(@QueryMap Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/queryExamRule")
    Observable<BaseResponse<ExamRuleBean>> getExamRule(@Body RequestBody requestBody);

    /**
     * getExamTopic100 calls /queryPaper2Info and getExamTopic100Other calls /queryPaperInfo, yet
     * both bind ExamTopic100Bean, so results from either path are handled alike. getSecretPaper100
     * below binds SecretExamTopic100Bean instead.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryPaper2Info")
    Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryPaperInfo")
    Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100Other(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/examDataAnalysis")
    Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(@Body RequestBody requestBody);

    /**
     * Each element of the reply becomes one DrivingExamProcessBean.
     */
    @Headers("Domain-Name: domain")
    @POST("/getNewStuSubjectAndExamCount")
    Observable<BaseResponse<List<DrivingExamProcessBean>>> getExamProcess(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/income/queryAllBalance")
    Observable<BaseResponse<Object>> getAvailableBalance(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryExamSimulRank")
    Observable<BaseResponse<Object>> queryExamSimulRank(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryOnlinSignUpUsableCouponList")
    Observable<BaseResponse<List<CouponListBean>>> getCoupons(@Body RequestBody requestBody);

    /**
     * Same path as getTeachVideo. Each binds the reply to a different element type, SecretBean
     * here and TeachVideoBean there.
     */
    @Headers("Domain-Name: domain")
    @POST("/community/listCommunityContentByDifLabelCode")
    Observable<BaseResponse<List<SecretBean>>> getSecret(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/listCommunityContentByDifLabelCode")
    Observable<BaseResponse<List<TeachVideoBean>>> getTeachVideo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryExamBeforePaper")
    Observable<BaseResponse<SecretExamTopic100Bean>> getSecretPaper100(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/aiTeachingMachine/getCanReservedMachineInfoList")
    Observable<BaseResponse<List<SimulatorBean>>> getMachineList(@Body RequestBody requestBody);

    /**
     * getReply and getReviewReply share /community/getReply and bind CommentBean and
     * ReviewReplyBean elements. sendReply and reply likewise share /community/reply, both untyped.
     */
    @Headers("Domain-Name: domain")
    @POST("/community/getReply")
    Observable<BaseResponse<List<CommentBean>>> getReply(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/getReply")
    Observable<BaseResponse<List<ReviewReplyBean>>> getReviewReply(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/reply")
    Observable<BaseResponse<Object>> sendReply(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/reply")
    Observable<BaseResponse<Object>> reply(@Body RequestBody requestBody);

    /**
     * All four of these calls are POSTs with untyped payloads, including queryMemory, so even its
     * result must be picked apart by the caller.
     */
    @Headers("Domain-Name: domain")
    @POST("/addErrorRecords")
    Observable<BaseResponse<Object>> addErrorRecords(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/addMemory")
    Observable<BaseResponse<Object>> addMemory(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryMemory")
    Observable<BaseResponse<Object>> queryMemory(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/addSimulationRecond")
    Observable<BaseResponse<Object>> addSimulationRecond(@Body RequestBody requestBody);

    /**
     * queryIfVipExerciseUser returns an untyped payload, while listVipExam binds VipExerciseBean
     * elements.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryIfVipExerciseUser")
    Observable<BaseResponse<Object>> queryIfVipExerciseUser(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryProductListNew")
    Observable<BaseResponse<List<ProductBean>>> queryProductListNew(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryIconListInfo")
    Observable<BaseResponse<List<IconListBean>>> queryIconListInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryIconExrInfo")
    Observable<BaseResponse<List<IconListExtraBean>>> queryIconExrInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/queryPostDataById")
    Observable<BaseResponse<VideoDetailBean>> getVideoDetailById(@Body RequestBody requestBody);

    /**
     * The two school-list paths differ by a suffix and bind different beans: /querySchoolList
     * gives BindDrivingSchoolBean and /querySchoolList2 gives DrivingSchoolBean.
     */
    @Headers("Domain-Name: domain")
    @POST("/querySchoolList")
    Observable<BaseResponse<List<BindDrivingSchoolBean>>> getBindSchool(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/querySchoolList2")
    Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(@Body RequestBody requestBody);

    @GET("/jxop/api/queryIntroduceMessage")
    @Headers("Domain-Name: api")
    Observable<BaseResponse<List<SponsorBean>>> getSponsor(@QueryMap Map<String, Object> sponsor);

    @Headers("Domain-Name: domain")
    @POST("/userApplySignUpInMy")
    Observable<BaseResponse<CommitBindSchoolBean>> getCommitBindSchool(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/insertTeacherCourseEvaluateInfo")
    Observable<BaseResponse<Object>> insertTeacherCourseEvaluateInfo(@Body RequestBody requestBody);

    /**
     * Coach data comes from three paths binding three beans: CoachBean from /queryCoachRank2,
     * SchoolCoachBean from /queryCoachList and CoachIntroBean from /queryCoachDetailInfo.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryCoachRank2")
    Observable<BaseResponse<List<CoachBean>>> getCoachList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryCoachList")
    Observable<BaseResponse<List<SchoolCoachBean>>> getSchoolCoachList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryCoachDetailInfo")
    Observable<BaseResponse<CoachIntroBean>> getCoachIntro(@Body RequestBody requestBody);
    //首页广告
    @Headers("Domain-Name: domain")
    @POST("/getAdvertisementArea")
    Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisement(@QueryMap Map<String, Object> map);

    @Headers("Domain-Name: domain")
    @POST("/queryTrainGroundList")
    Observable<BaseResponse<List<TrainFieldBean>>> getSchoolBaseList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/findSignUpedCount")
    Observable<BaseResponse<Object>> findSignUp(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/activity/getStuOnlinePromote")
    Observable<BaseResponse<Object>> getStuOnlinePromote(@Body RequestBody requestBody);

    /**
     * Of the /course calls, only appointCourse leaves its payload untyped. The others bind
     * schedule, course, reservation and teacher-detail beans.
     */
    @Headers("Domain-Name: domain")
    @POST("/course/getCourseScheduleInfo")
    Observable<BaseResponse<List<CoachScheduleBean>>> getCourseScheduleInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/course/getCoursesBySchedule")
    Observable<BaseResponse<List<CourseBean>>> getCoursesBySchedule(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/course/reserveCourse")
    Observable<BaseResponse<Object>> appointCourse(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/course/listStuReserve")
    Observable<BaseResponse<List<AppointScheduleBean>>> getAppointScheduleList(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/getStuStatusRecList")
    Observable<BaseResponse<List<TravelBean>>> getTravel(@Body RequestBody requestBody);

    /**
     * queryCollectExercises and queryErrexerciseList2 both bind CollectTopicBean, so the two lists
     * share one model.
     */
    @Headers("Domain-Name: domain")
    @POST("/queryCollexerciseList2")
    Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryErrexerciseList2")
    Observable<BaseResponse<List<CollectTopicBean>>> queryErrexerciseList2(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/listChapterIds")
    Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/queryCollExerciseList2ByCondition")
    Observable<BaseResponse<List<TopicChapterErrorBean>>> queryCollExerciseList2ByCondition(@Body RequestBody requestBody);
    //根据学员id获取记录的排名信息
    @Headers("Domain-Name: domain")
    @POST("/queryRankInfo")
    Observable<BaseResponse<List<TopicStorageBean>>> queryRankInfo(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/addClickNumber")
    Observable<BaseResponse<Object>> addClickNumber(@Body RequestBody requestBody);

    /**
     * changeLikeNum and changeLikedNum send the same request to /community/changeLikeNum. The
     * first leaves the payload untyped and the second binds it to ChangeLikedBean.
     */
    @Headers("Domain-Name: domain")
    @POST("/community/changeLikeNum")
    Observable<BaseResponse<Object>> changeLikeNum(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/community/changeLikeNum")
    Observable<BaseResponse<ChangeLikedBean>> changeLikedNum(@Body RequestBody requestBody);

    /**
     * A query-map GET like getStudentInfo, with an untyped reply.
     */
    @GET("/community/getCredit")
    @Headers("Domain-Name: domain")
    Observable<BaseResponse<Object>> getCredit(@QueryMap Map<String, Object> map);

    /**
     * Sends one part to /pictureUpload and binds the reply to a list of strings. A null part is
     * skipped, and a multipart body with no parts at all cannot be built, so the request then
     * fails. uploadOnlyImages below uses the same path with several parts and an untyped reply.
     */
    @Headers("Domain-Name: domain")
    @Multipart
    @POST("/pictureUpload")
    Observable<BaseResponse<List<String>>> uploadOnlyImage(@Part MultipartBody.Part img);

    /**
     * Returns a single string payload, unlike the list from uploadOnlyImage, and goes through the
     * api Domain-Name with a /jxop/api path.
     */
    @Multipart
    @POST("/jxop/api/photo/tourPictureUpload")
    @Headers("Domain-Name: api")
    Observable<BaseResponse<String>> upLoadDriverLicence(@Part MultipartBody.Part img);

    /**
     * Each list element becomes its own part, in list order. Retrofit skips a null list and null
     * elements, so an empty or all-null list leaves no parts and the request fails.
     */
    @Headers("Domain-Name: domain")
    @Multipart
    @POST("/pictureUpload")
    Observable<BaseResponse<Object>> uploadOnlyImages(@Part List<MultipartBody.Part> imgs);

    @Headers("Domain-Name: domain")
    @POST("/queryCountOfSchoolLabel")
    Observable<BaseResponse<List<EvaluateTopCountBean>>> queryCountOfSchoolLabel(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/wxMsgSecCheck")
    Observable<BaseResponse<Object>> checkMsg(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/payfee/payProductInfo")
    Observable<BaseResponse<Object>> getPayProductInfoParams(@Body RequestBody requestBody);

    @Headers("Domain-Name: domain")
    @POST("/getStudentJoinVisitSiteInfo")
    Observable<BaseResponse<StuVisitSiteBean>> getStudentJoinVisitSiteInfo(@Body RequestBody requestBody);

    /**
     * Binds SignUpPlaceBean rows from /querySchoolRegisterInfo.
     */
    @Headers("Domain-Name: domain")
    @POST("/querySchoolRegisterInfo")
    Observable<BaseResponse<List<SignUpPlaceBean>>> getSignUpPlace(@Body RequestBody requestBody);
}
