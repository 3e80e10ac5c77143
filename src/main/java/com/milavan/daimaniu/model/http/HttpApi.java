/*
 * Declares the app's server calls as a Retrofit interface; HttpClient creates the implementation.
 * Each method returns an RxJava Observable, and every subscription sends its own request. Relative
 * paths resolve against the base URL, @Path values fill the braces, @Query values go in the query
 * string and @Field values in a form body. Many calls pass the same id twice, once in the path and
 * once as a query or form parameter, and each copy comes from its own argument. Lists are paged by
 * offset and limit.
 */
package com.milavan.daimaniu.model.http;

import com.milavan.daimaniu.model.bean.AccountEntity;
import com.milavan.daimaniu.model.bean.AccountFlowEntity;
import com.milavan.daimaniu.model.bean.BonusEntity;
import com.milavan.daimaniu.model.bean.CodeMsgEntity;
import com.milavan.daimaniu.model.bean.CommentEntity;
import com.milavan.daimaniu.model.bean.CouponAvailableEntity;
import com.milavan.daimaniu.model.bean.CouponEntity;
import com.milavan.daimaniu.model.bean.CourseAvailableEntity;
import com.milavan.daimaniu.model.bean.CourseEntity;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.model.bean.FavorCourseEntity;
import com.milavan.daimaniu.model.bean.FavorTeacherEntity;
import com.milavan.daimaniu.model.bean.HistoryComments;
import com.milavan.daimaniu.model.bean.LoginUserEntity;
import com.milavan.daimaniu.model.bean.MsgEntity;
import com.milavan.daimaniu.model.bean.NewOrderBean;
import com.milavan.daimaniu.model.bean.OrderBean;
import com.milavan.daimaniu.model.bean.OrderDetailBean;
import com.milavan.daimaniu.model.bean.ParticipateEntity;
import com.milavan.daimaniu.model.bean.PayBean;
import com.milavan.daimaniu.model.bean.QiniuToken;
import com.milavan.daimaniu.model.bean.ShareEntity;
import com.milavan.daimaniu.model.bean.TagsEntity;
import com.milavan.daimaniu.model.bean.TeacherCourseEntity;
import com.milavan.daimaniu.model.bean.TeacherStatusEntity;
import com.milavan.daimaniu.model.bean.TribeInfoEntity;
import com.milavan.daimaniu.model.bean.UserDetailEntity;
import com.milavan.daimaniu.model.bean.WalletEntity;
import com.milavan.daimaniu.model.bean.WithdrawEntity;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's API server. Reads are GETs with query parameters, changes are form POSTs; an error
 * answers a non-2xx status with a CodeMsgEntity body, which HttpErrorHelper reads.
 */
public interface HttpApi {

    // account

    @FormUrlEncoded
    @POST("user/login")
    Observable<LoginUserEntity> login(@Field("account") String account, @Field("password") String password,
                                      @Field("deviceType") int deviceType, @Field("deviceModel") String deviceModel);

    /**
     * Posts phone and type to sms/code, passing type as given; the answer is a CodeMsgEntity, not
     * a user.
     */
    @FormUrlEncoded
    @POST("sms/code")
    Observable<CodeMsgEntity> retriveSmsCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * Answers a LoginUserEntity, as login does. A null inviteCode is left out of the form body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<LoginUserEntity> register(@Field("phone") String phone, @Field("code") String code,
                                         @Field("password") String password, @Field("inviteCode") String inviteCode);

    /**
     * Takes a phone and a code with the new password, with no uid or old password; reSetPwd needs
     * uid and oldPwd instead.
     */
    @FormUrlEncoded
    @POST("user/password/forget")
    Observable<CodeMsgEntity> modifyPwd(@Field("phone") String phone, @Field("code") String code,
                                        @Field("password") String password);

    /**
     * The answer is read only as Object, so a caller learns just success or the error.
     */
    @FormUrlEncoded
    @POST("user/password/reset")
    Observable<Object> reSetPwd(@Field("uid") int uid, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * The id goes only in the path; the answer has the same LoginUserEntity type as login.
     */
    @GET("users/{id}/info")
    Observable<LoginUserEntity> queryUserInfo(@Path("id") int id);

    /**
     * Binds a push token to uid together with the device's type, model and versionCode.
     */
    @FormUrlEncoded
    @POST("push/bind")
    Observable<Object> bindPush(@Field("uid") int uid, @Field("token") String token, @Field("deviceType") int deviceType,
                                @Field("versionCode") int versionCode, @Field("deviceModel") String deviceModel);

    @GET("qiniu/token")
    Observable<QiniuToken> qiniuToken();

    // profile and people

    @FormUrlEncoded
    @POST("users/{id}/modify")
    Observable<Object> modifyUserInfo(@Path("id") int id, @Field("uid") int uid, @Field("nickname") String nickname,
                                      @Field("province") String province, @Field("city") String city,
                                      @Field("intro") String intro, @Field("gender") int gender,
                                      @Field("avatar") String avatar, @Field("job") String job,
                                      @Field("phone") String phone);

    /**
     * queryId fills the path and is sent again as the query queryId from queryIdAgain, with uid
     * beside it.
     */
    @GET("users/{queryId}/detail")
    Observable<UserDetailEntity> queryUserDetail(@Path("queryId") int queryId, @Query("uid") int uid,
                                                 @Query("queryId") int queryIdAgain);

    /**
     * Add and delete take the same three fields; only the path differs.
     */
    @FormUrlEncoded
    @POST("favor/add")
    Observable<CodeMsgEntity> favor(@Field("uid") int uid, @Field("targetId") int targetId, @Field("type") int type);

    /**
     * Mirror of favor with the same uid, targetId and type fields.
     */
    @FormUrlEncoded
    @POST("favor/delete")
    Observable<CodeMsgEntity> deleteFavor(@Field("uid") int uid, @Field("targetId") int targetId, @Field("type") int type);

    /**
     * Pages the favoured courses of uid by offset and limit.
     */
    @GET("favor/courses")
    Observable<List<FavorCourseEntity>> queryFavorCourses(@Query("uid") int uid, @Query("offset") int offset,
                                                          @Query("limit") int limit);

    /**
     * Pages the favoured teachers of uid by offset and limit.
     */
    @GET("favor/teachers")
    Observable<List<FavorTeacherEntity>> queryFavorTeachers(@Query("uid") int uid, @Query("offset") int offset,
                                                            @Query("limit") int limit);

    /**
     * Same double queryId pattern as queryUserDetail, answering course entities.
     */
    @GET("users/{queryId}/courses/latest")
    Observable<List<DiscoverCourseEntity>> latestCourses(@Path("queryId") int queryId, @Query("uid") int uid,
                                                         @Query("queryId") int queryIdAgain);

    /**
     * Same double queryId pattern, answering the user's past comments.
     */
    @GET("users/{queryId}/comments")
    Observable<List<HistoryComments>> historyComments(@Path("queryId") int queryId, @Query("uid") int uid,
                                                      @Query("queryId") int queryIdAgain);

    // courses

    @GET("courses")
    Observable<List<DiscoverCourseEntity>> queryCourses(@Query("city") String city, @Query("keyword") String keyword,
                                                        @Query("uid") int uid, @Query("offset") int offset,
                                                        @Query("limit") int limit);

    /**
     * courseId fills the path and is repeated as courseIdAgain in the query.
     */
    @GET("courses/{courseId}")
    Observable<DiscoverCourseEntity> queryCourseDetail(@Path("courseId") int courseId, @Query("courseId") int courseIdAgain,
                                                       @Query("uid") int uid);

    /**
     * Both ids fill the path; courseId is repeated in the query next to targetId and uid.
     */
    @GET("courses/{courseId}/records/{recordId}")
    Observable<DiscoverCourseEntity> queryCourseRecord(@Path("courseId") int courseId, @Path("recordId") int recordId,
                                                       @Query("courseId") int courseIdAgain, @Query("targetId") int targetId,
                                                       @Query("uid") int uid);

    /**
     * A course's comments, paged by offset and limit, with courseId in both path and query.
     */
    @GET("courses/{courseId}/comments")
    Observable<List<CommentEntity>> queryComments(@Path("courseId") int courseId, @Query("courseId") int courseIdAgain,
                                                  @Query("uid") int uid, @Query("offset") int offset,
                                                  @Query("limit") int limit);

    /**
     * Answers a ShareEntity; CourseDetailActivity shows its bonus money in a dialog.
     */
    @FormUrlEncoded
    @POST("share/bonus")
    Observable<ShareEntity> shareForBonus(@Field("courseId") int courseId, @Field("uid") int uid,
                                          @Field("targetId") int targetId, @Field("courseRecordId") int courseRecordId,
                                          @Field("title") String title);

    // orders

    @FormUrlEncoded
    @POST("orders")
    Observable<NewOrderBean> order(@Field("uid") int uid, @Field("num") int num, @Field("contact") String contact,
                                   @Field("courseId") int courseId, @Field("courseRecordId") int courseRecordId,
                                   @Field("couponId") int couponId, @Field("bonusMoney") BigDecimal bonusMoney);

    /**
     * Starts payment of an order that already exists: orderId in the path, uid and payType in the
     * body; answers a PayBean.
     */
    @FormUrlEncoded
    @POST("orders/{orderId}/pay")
    Observable<PayBean> prePay(@Path("orderId") int orderId, @Field("uid") int uid, @Field("payType") int payType);

    /**
     * Pages the orders of uid.
     */
    @GET("orders")
    Observable<List<OrderBean>> queryMyOrders(@Query("uid") int uid, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * orderId in path and query; no uid is sent.
     */
    @GET("orders/{orderId}")
    Observable<OrderDetailBean> queryOrderDetail(@Path("orderId") int orderId, @Query("orderId") int orderIdAgain);

    /**
     * Posts a rating and comment text for an order; courseId goes in the path and again in the
     * body.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/comments")
    Observable<Object> addComments(@Path("courseId") int courseId, @Field("courseId") int courseIdAgain,
                                   @Field("orderId") int orderId, @Field("rate") int rate,
                                   @Field("comment") String comment, @Field("uid") int uid);

    /**
     * money is a BigDecimal sent as its toString text, e.g. a value of 99.50 goes as "99.50".
     */
    @GET("coupons/available")
    Observable<List<CouponAvailableEntity>> queryCoupons(@Query("uid") int uid, @Query("status") int status,
                                                         @Query("courseId") int courseId, @Query("money") BigDecimal money,
                                                         @Query("offset") int offset, @Query("limit") int limit);

    // messages

    @GET("msgs")
    Observable<List<MsgEntity>> queryMsgs(@Query("uid") int uid, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * msgId fills the path and is repeated in the body.
     */
    @FormUrlEncoded
    @POST("msgs/{msgId}/delete")
    Observable<Object> deleteMsg(@Path("msgId") int msgId, @Field("uid") int uid, @Field("msgId") int msgIdAgain);

    /**
     * Answers the same list type as queryCourses, with no paging.
     */
    @GET("tribes")
    Observable<List<DiscoverCourseEntity>> queryTribes(@Query("uid") int uid);

    /**
     * The only long id here; tribeId goes in the path and again in the query.
     */
    @GET("tribes/{tribeId}")
    Observable<TribeInfoEntity> queryTribeInfo(@Path("tribeId") long tribeId, @Query("uid") int uid,
                                               @Query("tribeId") long tribeIdAgain);

    // wallet

    @GET("users/{uid}/wallet")
    Observable<WalletEntity> queryWallet(@Path("uid") int uid, @Query("uid") int uidAgain);

    /**
     * Posts a code and answers CouponEntity items, not the CouponAvailableEntity that the other
     * coupon reads return.
     */
    @FormUrlEncoded
    @POST("coupons/code")
    Observable<List<CouponEntity>> checkCouponCode(@Field("uid") int uid, @Field("code") String code);

    /**
     * Unlike queryCoupons, uid is only in the path and there is no course or money filter.
     */
    @GET("users/{uid}/coupons")
    Observable<List<CouponAvailableEntity>> queryAllCoupons(@Path("uid") int uid, @Query("status") int status,
                                                            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Pages bonus history, with uid in path and query.
     */
    @GET("users/{uid}/bonus")
    Observable<List<BonusEntity>> queryBonusHistory(@Path("uid") int uid, @Query("uid") int uidAgain,
                                                    @Query("offset") int offset, @Query("limit") int limit);

    /**
     * uid in path and query, with no paging.
     */
    @GET("users/{uid}/flow")
    Observable<List<AccountFlowEntity>> queryAccountFlow(@Path("uid") int uid, @Query("uid") int uidAgain);

    /**
     * uid in path and query, with no paging; answers the accounts used before.
     */
    @GET("users/{uid}/accounts")
    Observable<List<AccountEntity>> queryHistoryAccount(@Path("uid") int uid, @Query("uid") int uidAgain);

    /**
     * Sends uid twice, accountId with account and name, amount as BigDecimal text and channel;
     * answers a CodeMsgEntity.
     */
    @FormUrlEncoded
    @POST("users/{uid}/withdraws")
    Observable<CodeMsgEntity> transferOut(@Path("uid") int uid, @Field("uid") int uidAgain, @Field("accountId") int accountId,
                                          @Field("account") String account, @Field("name") String name,
                                          @Field("amount") BigDecimal amount, @Field("channel") String channel);

    /**
     * Both ids fill the path and are repeated in the query; answers one WithdrawEntity.
     */
    @GET("users/{uid}/withdraws/{withdrawId}")
    Observable<WithdrawEntity> withdrawsDetail(@Path("uid") int uid, @Path("withdrawId") int withdrawId,
                                               @Query("uid") int uidAgain, @Query("withdrawId") int withdrawIdAgain);

    // settings

    @FormUrlEncoded
    @POST("feedback")
    Observable<Object> feedback(@Field("uid") int uid, @Field("title") String title, @Field("content") String content,
                                @Field("contact") String contact);

    // teacher

    @FormUrlEncoded
    @POST("teacher/apply")
    Observable<Object> apply(@Field("uid") int uid, @Field("name") String name, @Field("phone") String phone,
                             @Field("age") int age, @Field("job") String job, @Field("jobYear") String jobYear,
                             @Field("province") String province, @Field("city") String city,
                             @Field("cer") String cer, @Field("cerBack") String cerBack);

    /**
     * Answers the status number and tip that TeacherStatusEntity holds.
     */
    @GET("teacher/apply/status")
    Observable<TeacherStatusEntity> queryApplyStatus(@Query("uid") int uid);

    /**
     * gallery, intro and tagIds each go as one form string; UserDetailEntity answers tags as a
     * list instead.
     */
    @FormUrlEncoded
    @POST("teacher/info")
    Observable<Object> mofifyTeacherInfo(@Field("uid") int uid, @Field("gallery") String gallery,
                                         @Field("intro") String intro, @Field("tagIds") String tagIds);

    /**
     * Takes no parameters; answers the full tag list.
     */
    @GET("tags/skill")
    Observable<List<TagsEntity>> querySkillTags();

    /**
     * Pages a teacher's courses, with uid in path and query.
     */
    @GET("teachers/{uid}/courses")
    Observable<List<TeacherCourseEntity>> queryTeacherCourses(@Path("uid") int uid, @Query("uid") int uidAgain,
                                                              @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Creates a course from title, cover, intro and the doc and demo ints, which
     * CourseDetailActivity shows as provided when 1; no time, price or place is sent.
     */
    @FormUrlEncoded
    @POST("teacher/courses")
    Observable<Object> newOfferCourse(@Field("uid") int uid, @Field("title") String title, @Field("cover") String cover,
                                      @Field("intro") String intro, @Field("doc") int doc, @Field("demo") int demo);

    /**
     * The same fields as newOfferCourse, for the courseId in the path.
     */
    @FormUrlEncoded
    @POST("teacher/courses/{courseId}")
    Observable<Object> reOfferCourse(@Path("courseId") int courseId, @Field("uid") int uid, @Field("title") String title,
                                     @Field("cover") String cover, @Field("intro") String intro,
                                     @Field("doc") int doc, @Field("demo") int demo);

    /**
     * Posts a course's content and its schedule, price, limits and place in one form; startTime
     * and deadTime are longs, duringTime an int.
     */
    @FormUrlEncoded
    @POST("teacher/offer")
    Observable<Object> offerCourse(@Field("uid") int uid, @Field("title") String title, @Field("cover") String cover,
                                   @Field("intro") String intro, @Field("startTime") long startTime,
                                   @Field("duringTime") int duringTime, @Field("deadTime") long deadTime,
                                   @Field("price") BigDecimal price, @Field("maxLimit") int maxLimit,
                                   @Field("minLimit") int minLimit, @Field("address") String address,
                                   @Field("province") String province, @Field("city") String city,
                                   @Field("area") String area, @Field("contact") String contact,
                                   @Field("allowOut") int allowOut, @Field("doc") int doc, @Field("demo") int demo);

    /**
     * Pages the teacher's courses for uid.
     */
    @GET("teacher/courses/available")
    Observable<List<CourseAvailableEntity>> queryAvailableCourses(@Query("uid") int uid, @Query("offset") int offset,
                                                                  @Query("limit") int limit);

    /**
     * Schedules a class of courseId; lan and lat go as the double's text, price and displayPrice
     * as BigDecimal text.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/records")
    Observable<Object> openClass(@Path("courseId") int courseId, @Field("startTime") long startTime,
                                 @Field("duringTime") int duringTime, @Field("deadTime") long deadTime,
                                 @Field("price") BigDecimal price, @Field("displayPrice") BigDecimal displayPrice,
                                 @Field("maxLimit") int maxLimit, @Field("minLimit") int minLimit,
                                 @Field("address") String address, @Field("province") String province,
                                 @Field("city") String city, @Field("area") String area, @Field("lan") double lan,
                                 @Field("lat") double lat, @Field("allowOut") int allowOut, @Field("uid") int uid);

    /**
     * Same form as openClass, with recordId also in the path before again.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/records/{recordId}/again")
    Observable<Object> openClassAgain(@Path("courseId") int courseId, @Path("recordId") int recordId,
                                      @Field("startTime") long startTime, @Field("duringTime") int duringTime,
                                      @Field("deadTime") long deadTime, @Field("price") BigDecimal price,
                                      @Field("displayPrice") BigDecimal displayPrice, @Field("maxLimit") int maxLimit,
                                      @Field("minLimit") int minLimit, @Field("address") String address,
                                      @Field("province") String province, @Field("city") String city,
                                      @Field("area") String area, @Field("lan") double lan, @Field("lat") double lat,
                                      @Field("allowOut") int allowOut, @Field("uid") int uid);

    /**
     * type is passed as given; pages the teacher's classes.
     */
    @GET("teachers/{uid}/records")
    Observable<List<CourseEntity>> queryClassHistory(@Path("uid") int uid, @Query("uid") int uidAgain,
                                                     @Query("type") int type, @Query("offset") int offset,
                                                     @Query("limit") int limit);

    /**
     * courseId in path and query, paged.
     */
    @GET("courses/{courseId}/records")
    Observable<List<CourseEntity>> queryCourseOpenHistory(@Path("courseId") int courseId, @Query("courseId") int courseIdAgain,
                                                          @Query("uid") int uid, @Query("offset") int offset,
                                                          @Query("limit") int limit);

    /**
     * Only the record id is sent, with no uid.
     */
    @GET("records/{recordId}/members")
    Observable<List<ParticipateEntity>> classMembers(@Path("recordId") int recordId);
}
