/*
 * Retrofit description of the backend calls for uploads, comments, votes, collections, users,
 * meetings, treaties, startup pages and update checks. Each method returns an RxJava Observable of
 * BaseResponse wrapping the payload. Nothing is sent until the Observable is subscribed, and each
 * subscription sends a fresh request. Paths have no leading slash, so Retrofit resolves them
 * against the base URL's path rather than the host root. A working instance comes from handing
 * this interface to a Retrofit builder such as createService, which fixes the base URL, converter
 * and scheduler.
 */
package com.common.base.net;

import com.common.base.model.BaseResponse;
import com.common.base.model.ChildComment;
import com.common.base.model.City2;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.CommentV2;
import com.common.base.model.HomePageAdvertBean;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.Update;
import com.common.base.model.UploadInfo;
import com.common.base.model.boss.ReportExecuteBody;
import com.common.base.model.cases.PraiseBody;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.medicalScience.CollectionBody;
import com.common.base.model.meeting.CancelMeetingBody;
import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.DeleteHistoryBody;
import com.common.base.model.meeting.InfluenceCountBean1;
import com.common.base.model.meeting.JoinMeetingBodyBean;
import com.common.base.model.meeting.JoinMeetingResultBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.model.meeting.ZhumuUserInfoBean;
import com.common.base.model.peoplecenter.ChangePhoneBody;
import com.common.base.model.user.HomeDoctor;
import com.common.base.model.user.TreatyBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface ApiService {


    /**
     * 文件上传
     * @param  requestBodyMap : app code[业务标识类型]
     * @return
     */
    @Multipart
    @POST("blobstore/oss")
    Observable<BaseResponse<List<UploadInfo>>> uploadToOss(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * 私有文件上传
     * @param  requestBodyMap 上传内容
     * @return
     */
    @Multipart
    @POST("blobstore/bs/upload_private")
    Observable<BaseResponse<List<UploadInfo>>> uploadPrivate(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * 查询资源评论数
     *
     * @param resourceId
     * @param resourceType
     * @return
     */
    @GET("bff/comment/count")
    Observable<BaseResponse<Integer>> getCommentCountByResource(@Query("resourceId") String resourceId, @Query("resourceType") String resourceType);


    /**
     * 查询当前医生信息
     *
     * @return 当前医生信息
     */
    @GET("bdc/users/current")
    Observable<BaseResponse<DoctorInfo>> getCurrentDoctor();

    /**
     * 查询资源评论数
     *
     * @return 评论数
     */
    @GET("bff/comment/count")
    Observable<BaseResponse<Integer>> getCommentCount(@Query("branchCenterId") String branchCenterId,@Query("resourceId") String resourceId, @Query("resourceType") String resourceType);

    /**
     * 查询我的家庭医生
     *
     * @return 我的家庭医生
     */
    @GET("bdc/home_doctor/my/doctors")
    Observable<BaseResponse<List<HomeDoctor>>> getMyDoctors();

    /**
     * 获取省份列表
     */
    @GET("bdc/division/provinces")
    Observable<BaseResponse<List<City2>>> getProvinces();


    /**
     * 发表评论
     */
    @POST("bff/comment/v2")
    Observable<BaseResponse<ChildComment>> postComment(@Body CommentBodyV2 body);


    /**
     * 回复点赞
     *
     * @param body 请求体
     * @return
     */
    @POST("bff/vote")
    Observable<BaseResponse<String>> praise(@Body PraiseBody body);

    /**
     * 获取人员个人资料信息
     *
     * @param fieldNames 自定义字段
     * @return 自定义字段的值
     */
    @GET("bdc/users/personal_info")
    Observable<BaseResponse<PersonalInfo>> getPersonalInfo(@Query("fieldNames") List<String> fieldNames);


    /**
     * 移除该条回复
     *
     * @param commentId 回复相关id
     * @return
     */
    @DELETE("bff/comment/revoke/{commentId}")
    Observable<BaseResponse<Object>> revokeComment(@Path("commentId") String commentId);


    /**
     * 是否点赞
     *
     * @param resourceType 资源类型
     * @param resourceId   资源ID
     * @return
     */
    @GET("bff/vote/{sourceId}/{sourceType}/is_vote")
    Observable<BaseResponse<Boolean>> isVoted(@Path("sourceType") String resourceType, @Path("sourceId") String resourceId);


    /**
     * 我的模块 - 是否收藏 true:收藏 false:未收藏
     *
     * @param resourceType 收藏类型
     * @param resourceId   资源ID
     * @return
     */
    @GET("bff/collection/{resourceId}/{resourceType}/is_collected")
    Observable<BaseResponse<Boolean>> isCollected(@Path("resourceId") String resourceId, @Path("resourceType") String resourceType);


    /**
     * 我的模块 - 取消收藏
     *
     * @return
     */
    @POST("bff/collection/cancel")
    Observable<BaseResponse<Object>> cancelCollection(@Body CollectionBody createCase);

    /**
     * 我的模块 - 收藏
     *
     * @return
     */
    @POST("bff/collection")
    Observable<BaseResponse<Object>> addCollection(@Body CollectionBody collectionBody);


    /*
     *获取评论列表
     * */
    @GET("bff/comment/list")
    Observable<BaseResponse<List<CommentV2>>> getCommentList(@Query("resourceId") String remoteId,
                                                     @Query("resourceType") String resourceRype,
                                                     @Query("limit") int limit,
                                                     @Query("replyOffset") int replyOffset,
                                                     @Query("replyLimit") int replyLimit,
                                                     @Query("startCommentId") Long startCommentId,
                                                     @Query("onlyFeatured") boolean onlyFeatured);


    /**
     * The String body passes through the Retrofit converter. With the Gson converter that
     * createService installs, it goes out as a JSON string literal rather than raw text, e.g. abc
     * is sent as "abc".
     */
    @POST("idp/user/cellphone/request_reset_password")
    Observable<BaseResponse<Object>> requestResetPassword(@Body String body);

    /**
     * Shares the idp prefix with requestResetPassword. The body object is serialized by the
     * converter, so its fields, or their serialized names, set the JSON keys.
     */
    @POST("idp/user/cellphone/reset_password")
    Observable<BaseResponse<Object>> resetPassword(@Body ChangePhoneBody body);


    /**
     * 获取会议列表
     *
     * @param page             偏移量
     * @param pageSize         特定条数
     * @param key              关键字
     * @param conferenceStatus 会议申请状态
     * @return
     */
    @GET("asc/conference/not_end/list")
    Observable<BaseResponse<List<MeetingItemBean>>> getNotEndMeetings(@Query("offset") int page, @Query("limit") int pageSize,
                                                              @Query("keyword") String key,
                                                              @Query("conferenceStatus") String conferenceStatus);

    /**
     * 创建会议
     * @param body
     * @return
     */
    @POST("asc/conference/simple")
    Observable<BaseResponse<MeetingItemBean>> createMeeting(@Body CreateMeetingPostBody body);


    /**
     * 更新会议
     * @param body
     * @return
     */
    @PUT("asc/conference/simple")
    Observable<BaseResponse<MeetingItemBean>> updateMeeting(@Body CreateMeetingPostBody body);


    /**
     * 获取指定的会议信息
     * @param conferenceId 会议id
     * @return
     */
    @GET("asc/conference/{id}")
    Observable<BaseResponse<MeetingItemBean>> getMeeting(@Path("id") String conferenceId);


    /**
     * 获取指定的会议信息
     * @param  zhumuId 会议id
     * @return
     */
    @GET("asc/conference/find")
    Observable<BaseResponse<MeetingItemBean>> findMeeting(@Query("zhumuConferenceId") String zhumuId);

    /**
     * 获取自动结束会议的最大时长
     * @return
     */
    @GET("asc/conference/max_time_limit")
    Observable<BaseResponse<Integer>> getMaxMeetingTime();

    /**
     * 取消会议
     * @param body
     * @return
     */
    @POST("asc/conference/simple/cancel")
    Observable<BaseResponse<String>> cancelMeeting(@Body CancelMeetingBody body);


    /**
     *加入会议
     * @param body
     * @return
     */
    @POST("asc/conference_participant/join/simpleConference")
    Observable<BaseResponse<JoinMeetingResultBean>> joinMeeting(@Body JoinMeetingBodyBean body);


    /**
     * 提交数据收集
     * @param  reportType 报告类型
     * @param  executeBody 请求体
     * @return
     */
    @POST("analytic/report/execute/v2/{report_type}")
    Observable<BaseResponse<InfluenceCountBean1>> reportExecute(@Path("report_type") String reportType,@Body ReportExecuteBody executeBody);

    /**
     * 获取启动页资源
     * @param platformEnum
     * @return
     */
    @GET("bff/homepage/app_startup_page")
    Observable<BaseResponse<HomePageAdvertBean>> getStartupAdvert(@Query("platformEnum") String platformEnum);

    // 获取投票数据
    @GET("bff/vote/{sourceId}/{sourceType}/fuzzyCount")
    Observable<BaseResponse<String>> getFuzzyVoteCount(@Path("sourceType") String resourceType, @Path("sourceId") String resourceId);

    // 获取参会会议信息
    @GET("asc/conference/attended/info")
    Observable<BaseResponse<MeetingItemBean>> getAttendedMeeting(@Query("id") String id);

    /**
     * 获取行政区域版本号
     *
     * @return 行政区域版本号
     */
    @GET("bdc/division/version")
    Observable<BaseResponse<String>> getDivisionVersion();

    /**
     * 获取当前签署的知情同意内容
     *
     * @param treatyType 知情同意类型
     * @return 当前签署的知情同意内容
     */
    @GET("bdc/treaty/latest/info")
    Observable<BaseResponse<PatientConsultInfo>> getLatestTreaty(@Query("type") String treatyType);

    /**
     * 签署知情同意
     *
     * @param treatyBody 签署信息
     * @return 签署结果
     */
    @POST("bdc/treaty_agreement")
    Observable<BaseResponse<Boolean>> signTreaty(@Body TreatyBody treatyBody);

    /**
     * 检查是否提交过自己为家庭医生
     *
     * @return 家庭医生的信息
     */
    @GET("asc/information_collection/my_submited?type=HOME_DOCTOR")
    Observable<BaseResponse<HomeDoctor>> getMySubmittedHomeDoctor();

    //检查更新
    @GET("bdc/sys_info/update?app=dmeeting")
    Observable<BaseResponse<Update>> checkUpdate(@Query("version") String version, @Query("terminal") String terminal, @Query("channel") String channel);

    /**
     * 获取关联的主木账号信息
     * @return
     */
    @GET("asc/conference/zhumu/user")
    Observable<BaseResponse<ZhumuUserInfoBean>> getZhumuUser();

    /**
     * 更新会议人员信息
     */
    @POST("asc/conference_participant/update")
    Observable<BaseResponse<String>> updateMeetingParticipant(@Body DeleteHistoryBody body);
}
