/*
 * Declares the client side of the app's HTTP API for Retrofit. Each abstract method describes one
 * endpoint through its HTTP verb, its relative path and the way each argument is encoded, and
 * Retrofit turns a call into a request whose parsed body arrives wrapped in ApiResponse. Most
 * endpoints are POST forms, a few are GET queries, and five are multipart uploads. Every method
 * takes a caller-supplied nonce and timestamp, and nothing here creates or checks them. The
 * interface holds no state, so its methods share nothing and impose no order of calls among
 * themselves.
 */
package com.teltevel.live.network.interception;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMLiveGiftList;
import com.cloud.im.http.model.IMLiveRoomGiftList;
import com.cloud.im.model.notify.PaymentNotify;
import com.teltevel.live.api.model.AdConfig;
import com.teltevel.live.api.model.AlbumItem;
import com.teltevel.live.api.model.AnchorInvite;
import com.teltevel.live.api.model.AnchorRecordConfig;
import com.teltevel.live.api.model.AnchorTaskResponse;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.AudienceListResult;
import com.teltevel.live.api.model.AudioFragmentList;
import com.teltevel.live.api.model.AwardResponse;
import com.teltevel.live.api.model.BannerInfo;
import com.teltevel.live.api.model.BeckoningResponse;
import com.teltevel.live.api.model.ChatPriceList;
import com.teltevel.live.api.model.CoinSummary;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.api.model.ContributionRank;
import com.teltevel.live.api.model.CountryInfo;
import com.teltevel.live.api.model.CreateRoomResponse;
import com.teltevel.live.api.model.RoomEndInfo;
import com.teltevel.live.api.model.FollowItem;
import com.teltevel.live.api.model.FollowMeItem;
import com.teltevel.live.api.model.FriendsResponse;
import com.teltevel.live.api.model.GiftListResponse;
import com.teltevel.live.api.model.GiftRankItem;
import com.teltevel.live.api.model.GiftRecordList;
import com.teltevel.live.api.model.GiftTabItem;
import com.teltevel.live.api.model.HotList;
import com.teltevel.live.api.model.InBuyProduct;
import com.teltevel.live.api.model.InRoomStatus;
import com.teltevel.live.api.model.InviteRecommend;
import com.teltevel.live.api.model.LiveStartResponse;
import com.teltevel.live.api.model.MessageItem;
import com.teltevel.live.api.model.MessageStatus;
import com.teltevel.live.api.model.NationItem;
import com.teltevel.live.api.model.NearbyUser;
import com.teltevel.live.api.model.NineLuckyPanelInfo;
import com.teltevel.live.api.model.NineLuckyPanelReward;
import com.teltevel.live.api.model.OnlineAnchor;
import com.teltevel.live.api.model.OnlineUser;
import com.teltevel.live.api.model.OpenAppConfig;
import com.teltevel.live.api.model.OrderItem;
import com.teltevel.live.api.model.PayConfigResponse;
import com.teltevel.live.api.model.PayCreateOrder;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.api.model.QuickReplyTab;
import com.teltevel.live.api.model.ReedemProductList;
import com.teltevel.live.api.model.RepayResponse;
import com.teltevel.live.api.model.ResourceSync;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.api.model.RoomInfoResponse;
import com.teltevel.live.api.model.RoomPrepare;
import com.teltevel.live.api.model.RoomPrice;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.api.model.SeatListResponse;
import com.teltevel.live.api.model.SeatOperationResponse;
import com.teltevel.live.api.model.SeeYouList;
import com.teltevel.live.api.model.SplashBannerInfo;
import com.teltevel.live.api.model.SquareItem;
import com.teltevel.live.api.model.SubscriptionProduct;
import com.teltevel.live.api.model.TaskListResponse;
import com.teltevel.live.api.model.TimeLimitList;
import com.teltevel.live.api.model.TopUserSummary;
import com.teltevel.live.api.model.TranslateResponse;
import com.teltevel.live.api.model.UpgradeTaskInfo;
import com.teltevel.live.api.model.UserDetails;
import com.teltevel.live.api.model.VideoInfoResponse;
import com.teltevel.live.api.model.VideoRewardResponse;
import com.teltevel.live.api.model.VideoStatusResponse;
import com.teltevel.live.api.model.VoiceTopic;
import com.teltevel.live.api.model.VoiceUserInfo;
import com.teltevel.live.api.model.WalletCriteria;
import com.teltevel.live.api.model.checkin.CheckInConfig;
import com.teltevel.live.api.model.checkin.CheckInFinish;
import com.teltevel.live.api.model.checkin.CheckInReward;
import com.teltevel.live.api.model.checkin.CheckInStatus;
import com.teltevel.live.api.model.checkin.LiveFeedItem;
import com.teltevel.live.network.bean.remain.BonusTaskStatusResponse;
import com.teltevel.live.ui.adsgetcoin.model.AccountBill;
import com.teltevel.live.ui.adsgetcoin.model.AdReward;
import com.teltevel.live.ui.adsgetcoin.model.AdStatus;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.anchor.model.AnchorSquareItem;
import com.teltevel.live.ui.file.FileInfo;
import com.teltevel.live.ui.me.bean.FastMatchUser;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.me.bean.UserModels;
import com.teltevel.live.ui.me.bean.WalletInfo;
import com.teltevel.live.ui.me.bean.WalletList;
import com.teltevel.live.ui.rank.bean.RankModel;
import com.teltevel.live.ui.register.bean.LoginInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds this interface at runtime through a proxy, which is why the methods have no
 * bodies. A change to a path string, an annotation name or a parameter type therefore changes the
 * request sent over the wire directly. With the RxJava 2 call adapter, each returned Observable is
 * cold. Nothing is sent until something subscribes, and each subscription sends its own request. A
 * 2xx body is emitted once, while a non-2xx status or a network failure arrives as onError.
 * Primitive int, long and boolean arguments are always sent, and a null String field or query is
 * left out.
 */
public interface ServerService {

    /**
     * uploadImage
     *
     * @param image     MultipartBody.Part
     * @param timestamp String
     * @param nonce     String
     * @return Observable
     */
    @Multipart
    @POST("/api/v1/file/image")
    Observable<ApiResponse<String>> uploadImage(@Part("timestamp") String timestamp,
                                                @Part("nonce") String nonce,
                                                @Part MultipartBody.Part image);

    /**
     * uploadImg
     *
     * @param img       MultipartBody.Part
     * @param timestamp String
     * @param nonce     String
     * @return Observable
     */
    @Multipart
    @POST("/api/v1/file/uploadImg")
    Observable<ApiResponse<String>> uploadImg(@Part("timestamp") String timestamp,
                                              @Part("nonce") String nonce,
                                              @Part MultipartBody.Part img);

    /**
     * uploadVideo
     *
     * @param video     MultipartBody.Part
     * @param timestamp String
     * @param nonce     String
     * @return Observable
     */
    @Multipart
    @POST("/api/v1/file/uploadVideo")
    Observable<ApiResponse<String>> uploadVideo(@Part("timestamp") String timestamp,
                                                @Part("nonce") String nonce,
                                                @Part MultipartBody.Part video);

    /**
     * uploadAudio
     *
     * @param audio     MultipartBody.Part
     * @param timestamp String
     * @param nonce     String
     * @return Observable
     */
    @Multipart
    @POST("/api/v1/file/uploadAudio")
    Observable<ApiResponse<String>> uploadAudio(@Part("timestamp") String timestamp,
                                                @Part("nonce") String nonce,
                                                @Part MultipartBody.Part audio);

    /**
     * uploadLog
     *
     * @param log       MultipartBody.Part
     * @param timestamp String
     * @param nonce     String
     * @return Observable
     */
    @Multipart
    @POST("/api/v1/file/uploadLog")
    Observable<ApiResponse<String>> uploadLog(@Part("timestamp") String timestamp,
                                              @Part("nonce") String nonce,
                                              @Part("userId") long userId,
                                              @Part MultipartBody.Part log);

    /**
     * 获取 我关注的
     *
     * @param pageIndex 页码
     * @param pageSize  限制条目
     * @param nonce     随机数
     * @param timestamp 当前时间
     * @return Observable
     */
    @FormUrlEncoded
    @POST("api/v1/concern/likedList")
    Observable<ApiResponse<ArrayList<FollowItem>>> getFollow(@Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp);

    /**
     * 获取 关注我的
     *
     * @param pageIndex 页码
     * @param pageSize  限制条目
     * @param nonce     随机数
     * @param timestamp 当前时间
     * @return Observable
     */
    @FormUrlEncoded
    @POST("api/v1/concern/likedMeList")
    Observable<ApiResponse<FollowMeItem>> getFollowMe(@Field("pageIndex") int pageIndex,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * Fetches the quick-reply tabs. The form body holds only the nonce and timestamp. The path
     * starts with a slash, so Retrofit resolves it from the host root of the base URL and drops
     * any path segment the base URL carries.
     */
    @FormUrlEncoded
    @POST("/api/v1/quickReply/tab/list")
    Observable<ApiResponse<ArrayList<QuickReplyTab>>> requestQuickTabList(@Field("nonce") String nonce,
                                                                          @Field("timestamp") long timestamp);


    /**
     * Lists the quick replies of one tab. tabId is a primitive int, so it is always present in the
     * body. Zero goes out as tabId=0 rather than being omitted, which means a caller cannot leave
     * the tab out by passing zero.
     */
    @FormUrlEncoded
    @POST("/api/v1/quickReply/list")
    Observable<ApiResponse<ArrayList<QuickReplyItem>>> QuickReplyList(@Field("nonce") String nonce,
                                                                      @Field("timestamp") long timestamp,
                                                                      @Field("tabId") int tabId);

    /**
     * Adds a custom quick reply with the given content. This path has no leading slash, so
     * Retrofit resolves it against the base URL's own path. It reaches the same place as the
     * slash-prefixed paths only when the base URL's path is just "/".
     */
    @FormUrlEncoded
    @POST("api/v1/quickReply/custom/add")
    Observable<ApiResponse<String>> addQuickReply(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("content") String content);

    /**
     * Deletes custom quick replies. Every id travels in the single String field ids, so the caller
     * decides how several ids are joined, and Retrofit sends that text as it is. Like
     * addQuickReply, the path lacks a leading slash and resolves relative to the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/v1/quickReply/custom/delete")
    Observable<ApiResponse<String>> QuickReplyDelete(@Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp,
                                                     @Field("ids") String ids);


    /**
     * 请求支付配置
     *
     * @param nonce
     * @param timestamp
     * @param paytp
     * @param upi
     * @return
     */
    @GET("/api/v1/payment/config")
    Observable<ApiResponse<PayConfigResponse>> paymentConfig(@Query("nonce") String nonce,
                                                             @Query("timestamp") long timestamp,
                                                             @Query("payType") int paytp,
                                                             @Query("upi") String upi);

    /**
     * createOrderForAndriod
     *
     * @param voucher   String
     * @param orderId   String
     * @param nonce     String
     * @param timestamp long
     * @param type      String
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/android/createOrder")
    Observable<ApiResponse<Object>> createOrder(@Field("signtureData") String voucher,
                                                @Field("signture") String orderId,
                                                @Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp,
                                                @Field("source") String type,
                                                @Field("subSource") int subSource);

    /**
     * bindToken
     *
     * @param fcmToken  String
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/bind/token")
    Observable<ApiResponse<String>> bindToken(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("fcmToken") String fcmToken,
                                              @Field("huaweiToken") String huaweiToken,
                                              @Field("xiaomiToken") String xiaomiToken,
                                              @Field("network") String network,
                                              @Field("model") String model,
                                              @Field("appVersion") String appVersion);

    /**
     * 反馈
     *
     * @param type        问题/建议
     * @param description 备注
     * @param voucher     Progress
     * @param email       Email
     * @param orderId     String
     * @param nonce       String
     * @param timestamp   long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/orderFeedback/add")
    Observable<ApiResponse<String>> feedbackRequst(@Field("type") String type,
                                                   @Field("description") String description,
                                                   @Field("voucher") String voucher,
                                                   @Field("email") String email,
                                                   @Field("orderId") String orderId,
                                                   @Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);

    /**
     * 首页 生活动态 tab
     *
     * @param countryId 地域码
     * @param pageIndex 页码
     * @param pageSize  限制条目
     * @param nonce     随机数
     * @param timestamp 当前时间
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/hotList")
    Observable<ApiResponse<HotList>> getHotList(@Field("pageIndex") int pageIndex,
                                                @Field("pageSize") int pageSize,
                                                @Field("countryId") int countryId,
                                                @Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);

    /**
     * 首页 生活动态 tab
     *
     * @param pageIndex 页码
     * @param pageSize  限制条目
     * @param nonce     随机数
     * @param timestamp 当前时间
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/nearList")
    Observable<ApiResponse<ArrayList<NearbyUser>>> getLocationList(@Field("pageIndex") int pageIndex,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);

    /**
     * fastMatch
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/fastmatch")
    Observable<ApiResponse<FastMatchUser>> fastMatch(@Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * 获取某个账号 信息
     *
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/userInfo")
    Observable<ApiResponse<UserInfo>> userInfo(@Field("nonce") String nonce, @Field("timestamp") long timestamp);


    /**
     * 获得账单详情
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/order/list")
    Observable<ApiResponse<ArrayList<OrderItem>>> getOrder(@Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp,
                                                           @Field("pageIndex") int pageIndex,
                                                           @Field("pageSize") int pageSize);


    /**
     * getCountryList
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/country/list")
    Observable<ApiResponse<ArrayList<CountryInfo>>> getCountryList(@Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);

    /**
     * streamPrepare
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/prepare")
    Observable<ApiResponse<RoomStatus>> streamPrepare(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("anchorId") long anchorId,
                                                      @Field("matchId") String matchId,
                                                      @Field("recommendId") String recommendId,
                                                      @Field("mediaType") int mediaType,
                                                      @Field("source") String source);


    /**
     * requestSplash
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/splash/list")
    Observable<ApiResponse<SplashBannerInfo>> requestSplash(@Field("nonce") String nonce, @Field("timestamp") long timestamp);


    /**
     * balance
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/account/info")
    Observable<ApiResponse<RoomStatus>> getAccount(@Field("userId") long userId,
                                                   @Field("mediaType") int mediaType,
                                                   @Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("source") String source);

    /**
     * balance
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/account/bill")
    Observable<ApiResponse<ArrayList<AccountBill>>> getAccountBill(@Field("pageIndex") int pageIndex,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);

    /**
     * streamingEnd
     *
     * @param currentUserId long
     * @param roomId        long
     * @param nonce         String
     * @param timestamp     long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/end")
    Observable<ApiResponse<RoomEndInfo>> endLiveRoom(@Field("currentUserId") long currentUserId,
                                                             @Field("streamId") long roomId,
                                                             @Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp);

    /**
     * startLiveRoom
     *
     * @param currentUserId long
     * @param nonce         String
     * @param timestamp     long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/start")
    Observable<ApiResponse<RoomDetail>> startLiveRoom(@Field("currentUserId") long currentUserId,
                                                      @Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * modifyCoverImg
     *
     * @param currentUserId long
     * @param img           String
     * @param nonce         String
     * @param timestamp     long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/cover")
    Observable<ApiResponse<RoomDetail>> postLiveRoomCover(@Field("currentUserId") long currentUserId,
                                                          @Field("cover") String img,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);


    /**
     * getAudioFragmentList
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/feed")
    Observable<ApiResponse<AudioFragmentList>> getAudioFragmentList(@Field("topicType") int topicType,
                                                                    @Field("countryCode") String coutryCode,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp);

    /**
     * renew
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/renew")
    Observable<ApiResponse<Long>> renew(@Field("nonce") String nonce,
                                        @Field("timestamp") long timestamp,
                                        @Field("roomId") long roomId,
                                        @Field("priceId") int priceId);

    /**
     * updateRoom
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/update")
    Observable<ApiResponse<Long>> updateRoom(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp,
                                             @Field("priceId") int priceId,
                                             @Field("topicType") int topicType,
                                             @Field("gameType") int gameType,
                                             @Field("name") String name,
                                             @Field("roomId") long roomId);

    /**
     * createRoom
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/create")
    Observable<ApiResponse<CreateRoomResponse>> createRoom(@Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp,
                                                           @Field("priceId") int priceId,
                                                           @Field("topicType") int topicType,
                                                           @Field("gameType") int gameType,
                                                           @Field("name") String name,
                                                           @Field("roomType") int roomType);


    /**
     * switchGame
     *
     * @param status    int
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/switch")
    Observable<ApiResponse<String>> switchGame(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp,
                                               @Field("roomId") long roomId,
                                               @Field("switch") int status,
                                               @Field("gameType") int gameType);

    /**
     * sendLiveGift
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/send")
    Observable<ApiResponse<String>> sendLiveGift(@Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("roomId") long roomId,
                                                 @Field("giftId") String giftId,
                                                 @Field("receiver") String receiver,
                                                 @Field("num") int num);


    /**
     * daily
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/rank/daily")
    Observable<ApiResponse<ArrayList<ContributionRank>>> daily(@Field("nonce") String nonce,
                                                               @Field("timestamp") long timestamp,
                                                               @Field("roomId") long roomId,
                                                               @Field("pageIndex") int pageIndex,
                                                               @Field("pageSize") int pageSize);

    /**
     * weekly
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/rank/weekly")
    Observable<ApiResponse<ArrayList<ContributionRank>>> weekly(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp,
                                                                @Field("roomId") long roomId,
                                                                @Field("pageIndex") int pageIndex,
                                                                @Field("pageSize") int pageSize);

    /**
     * getVoiceBeanner
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/banner/list")
    Observable<ApiResponse<Object>> getVoiceBeanner(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);

    /**
     * getRecords
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/record")
    Observable<ApiResponse<GiftRecordList>> records(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("roomId") long roomId,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("pageSize") int pageSize);

    /**
     * sendGift
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/send")
    Observable<ApiResponse<String>> sendGift(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp,
                                             @Field("fromUserId") long fromUserId,
                                             @Field("toUserId") long materId,
                                             @Field("giftId") String giftId,
                                             @Field("scene") int scene,
                                             @Field("streamId") int num);

    /**
     * 举报接口
     *
     * @param userId          long
     * @param costDescription String
     * @param type            int
     * @param nonce           String
     * @param timestamp       long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/report/add")
    Observable<ApiResponse<String>> addReport(@Field("userId") long userId,
                                              @Field("description") String costDescription,
                                              @Field("reportType") int type,
                                              @Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp);

    /**
     * 退出房间
     *
     * @param nonce     String
     * @param timestamp long
     * @param roomId    long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/exitRoom")
    Observable<ApiResponse<String>> exitRoom(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp,
                                             @Field("roomId") long roomId);


    /**
     * getDetailsInfo
     *
     * @param nonce     String
     * @param timestamp long
     * @param fUserId   long
     * @param roomId    long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/user/info")
    Observable<ApiResponse<VoiceUserInfo>> getDetailsInfo(@Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("userId") long fUserId,
                                                          @Field("roomId") long roomId);

    /**
     * getDetails
     *
     * @param nonce     String
     * @param timestamp long
     * @param fUserId   long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/userInfo")
    Observable<ApiResponse<UserDetails>> getDetails(@Field("userId") long fUserId,
                                                    @Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);


    /**
     * getStatus
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/video/status")
    Observable<ApiResponse<AdStatus>> getStatus(@Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);

    /**
     * streamingEnd
     *
     * @param streamId  long
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/end")
    Observable<ApiResponse<Object>> exitLive(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp,
                                             @Field("streamId") long streamId);

    /**
     * bindEmail
     *
     * @param email     String
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/bindEmail")
    Observable<ApiResponse<String>> addEmail(@Field("email") String email,
                                             @Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp);


    /**
     * requestLogin
     *
     * @param clientId  String
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/socialmedia/login")
    Observable<ApiResponse<LoginInfo>> requestLogin(@Field("openId") String openId,
                                                    @Field("source") int clientId,
                                                    @Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);


    /**
     * requestRegister
     *
     * @param clientId  String
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/socialmedia/new/register")
    Observable<ApiResponse<LoginInfo>> requestRegister(@Field("openId") String openId,
                                                       @Field("source") int clientId,
                                                       @Field("email") String email,
                                                       @Field("organic") String organic,
                                                       @Field("media_source") String mediaSource,
                                                       @Field("campaign") String campaign,
                                                       @Field("userName") String userName,
                                                       @Field("age") String age,
                                                       @Field("sex") String sex,
                                                       @Field("imgList") String imgList,
                                                       @Field("channel") String channel,
                                                       @Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp);


    /**
     * revise user UserInfo
     *
     * @param email     String
     * @param imgList   String
     * @param userName  String
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/updateInfo")
    Observable<ApiResponse<String>> updateInfo(@Field("email") String email,
                                               @Field("imgList") String imgList,
                                               @Field("userName") String userName,
                                               @Field("voiceUrl") String voiceUrl,
                                               @Field("age") String age,
                                               @Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp);


    /**
     * userFastMatch
     *
     * @param nonce     String
     * @param timestamp long
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/fastmatch")
    Observable<ApiResponse<UserInfo>> userFastMatch(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);

    /**
     * 首页推荐主播
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/users/recommend")
    Observable<ApiResponse<ArrayList<AnchorInvite>>> requestAnchorInvite(@Field("nonce") String nonce,
                                                                         @Field("timestamp") long timestamp);

    /**
     * 首页头部banner 配置
     *
     * @param position  int
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/banner/list")
    Observable<ApiResponse<ArrayList<BannerInfo>>> bannerList(@Field("position") int position,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);


    /**
     * 请求vip转盘数据
     *
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/exchange/vip")
    Observable<ApiResponse<ArrayList<String>>> getVIP(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * 是否看完视频了
     *
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/video/reward")
    Observable<ApiResponse<AdReward>> getAdReward(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp);

    /**
     * Reads the anchor chat price list into ChatPriceList. The path has no leading slash, so it
     * resolves against the base URL's path rather than the host root that the slash-prefixed
     * endpoints use.
     */
    @FormUrlEncoded
    @POST("api/v1/anchor/chatPrice/list")
    Observable<ApiResponse<ChatPriceList>> getChatPrice(@Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp);

    /**
     * Sets the anchor chat price. The int goes out as its decimal text, so 120 is sent as
     * price=120, and this declaration applies no range check. The unslashed path resolves the same
     * way as getChatPrice.
     */
    @FormUrlEncoded
    @POST("api/v1/anchor/chatPrice/update")
    Observable<ApiResponse<String>> updateChatPrice(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("price") int price);
    /**
     * translateBuy
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/translation/buy")
    Observable<ApiResponse<Boolean>> translateBuy(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp);


    /**
     * 注销账号
     *
     * @param nonce     String
     * @param timestamp long
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1//users/me/revoke")
    Observable<ApiResponse<Object>> deleteAccount(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp);

    /**
     * 选择视频聊天标签
     *
     * @param nonce     String
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("api/v1/tag/add")
    Observable<ApiResponse<String>> addTag(@Field("tagIds") String name,
                                           @Field("nonce") String nonce,
                                           @Field("timestamp") long timestamp);

    /**
     * A null target or text is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/v1/translation/translate")
    Observable<ApiResponse<TranslateResponse>> translate(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("target") String target,
                                                         @Field("text") String text,
                                                         @Field("userType") int userType);

    /**
     * Fetches file information as FileInfo. Only nonce and timestamp are sent, and no field names
     * a file.
     */
    @FormUrlEncoded
    @POST("/api/v1/file/info")
    Observable<ApiResponse<FileInfo>> fileInfo(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp);

    /**
     * Posts the auto-message setting as an int status, which is always included, so status=0 is
     * sent explicitly rather than omitted. The reply is read as a String payload inside
     * ApiResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/config/autoMessage")
    Observable<ApiResponse<String>> requestAuthMessage(@Field("status") int status,
                                                       @Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp);

    /**
     * Sends a block request. userId names the target user, and type is an int whose meaning is set
     * by the server, not here. Both are primitives, so both are always present in the form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pullBlack")
    Observable<ApiResponse<String>> pullBlack(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("userId") long userId,
                                              @Field("type") int type);

    /**
     * Fetches the block list tied to userId, read as a List of Long ids. The request carries the
     * user id explicitly rather than relying on the nonce and timestamp alone.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pullBlackList")
    Observable<ApiResponse<List<Long>>> requestBlackList(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("userId") long userId);

    /**
     * Pulls ResourceSync data with a form POST. syncResDynamic fetches gift resources with a GET
     * instead, so in that call the nonce and timestamp travel in the URL rather than in a body.
     */
    @FormUrlEncoded
    @POST("/api/v1/config/resource/sync")
    Observable<ApiResponse<ResourceSync>> syncRes(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp);

    /**
     * Fetches the anchor task list as AnchorTaskResponse. The request carries no filter, only the
     * nonce and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorTask/list")
    Observable<ApiResponse<AnchorTaskResponse>> getAnchorTask(@Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp);

    /**
     * Claims the reward of one anchor task by its int taskId, and the reply is read as a String.
     * Each subscription sends a new request, so subscribing twice to the same Observable posts the
     * claim twice.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorTask/reward")
    Observable<ApiResponse<String>> rewardAnchorTask(@Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp,
                                                     @Field("taskId") int taskId);


    /**
     * Follows the user given as concernUserId. position is an int that is always sent, so a zero
     * position goes out as position=0.
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/createConcerns")
    Observable<ApiResponse<String>> createConcerns(@Field("concernUserId") long userId,
                                                   @Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("position") int position);

    /**
     * Unfollows concernUserId. Unlike createConcerns, this call sends no position field, so the
     * same user id is the only target data in the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/removeConcerns")
    Observable<ApiResponse<String>> removeConcerns(@Field("concernUserId") long userId,
                                                   @Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);

    /**
     * Fetches payment notifications as PaymentNotify items. This is a GET, so nonce and timestamp
     * become query parameters in the request URL rather than form fields.
     */
    @GET("/api/v1/log/pay_notify")
    Observable<ApiResponse<ArrayList<PaymentNotify>>> getPayNotify(@Query("nonce") String nonce,
                                                                   @Query("timestamp") long timestamp);

    /**
     * Deletes one payment notification by order id. The id is substituted and percent-encoded into
     * the {order_id} path segment, while nonce and timestamp still go in a form body. For example,
     * "A1" yields /api/v1/log/pay_notify/del/order_id/A1. A null order id makes Retrofit fail with
     * an IllegalArgumentException while it builds the request, before anything is sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/log/pay_notify/del/order_id/{order_id}")
    Observable<ApiResponse<Object>> deletePayNotify(@Path("order_id") String orderId,
                                                    @Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);


    /**
     * getSquare
     *
     * @param type      int
     * @param pageIndex int
     * @param pageSize  int
     * @return RxJava Observable
     */
    @FormUrlEncoded
    @POST("/api/v1/square/list")
    Observable<ApiResponse<ArrayList<SquareItem>>> getSquare(@Field("type") int type,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp);


    /**
     * Loads a page of square anchors, filtered by the int type and the String countryCode, into
     * AnchorSquareItem2 items. pageIndex and pageSize are always sent, while a null country code
     * is simply absent from the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/anchorList")
    Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> getSquareN(@Field("type") int type,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("countryCode") String code,
                                                                     @Field("nonce") String nonce,
                                                                     @Field("timestamp") long timestamp);

    /**
     * Uses the same item model and paging fields as getSquareN but posts to the bonusList path and
     * sends no type field. The two endpoints can therefore share the parsing of AnchorSquareItem2
     * while the lists stay separate on the server.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/bonusList")
    Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> getBonus(@Field("pageIndex") int pageIndex,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("countryCode") String code,
                                                                   @Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);
    /**
     * Reports a push event by its String id. click is a boolean and Retrofit sends it as the text
     * true or false, so one endpoint covers both values with the same request shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/push/report")
    Observable<ApiResponse<String>> pushReport(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp,
                                               @Field("id") String id,
                                               @Field("click") boolean click);

    /**
     * 购买时长商品列表
     *
     * @param nonce
     * @param timestamp
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/product/inBuy/list")
    Observable<ApiResponse<ArrayList<InBuyProduct>>> getInBuyProduct(@Field("nonce") String nonce,
                                                                     @Field("timestamp") long timestamp,
                                                                     @Field("type") int type);


    /**
     * 限时购买商品列表
     *
     * @param nonce
     * @param timestamp
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/product/timeLimit/inBuy/list2")
    Observable<ApiResponse<TimeLimitList>> geTimeLimitList(@Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp,
                                                           @Field("type") int type,
                                                           @Field("upi") String upi);

    /**
     * vip订阅商品列表
     *
     * @param nonce
     * @param timestamp
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/product/subscription/list")
    Observable<ApiResponse<ArrayList<SubscriptionProduct>>> getSubscriptionProduct(@Field("nonce") String nonce,
                                                                                   @Field("timestamp") long timestamp,
                                                                                   @Field("type") int type);


    /**
     * Submits an evaluation after a media call. Unlike the long ids used elsewhere, userId and
     * star are Strings here, so callers turn numbers into text themselves. For example, a rating
     * of five is passed as "5".
     */
    @FormUrlEncoded
    @POST("/api/v1/mediacallEvaluate/add")
    Observable<ApiResponse<String>> messageAdd(@Field("userId") String userId,
                                               @Field("star") String star,
                                               @Field("label") String label,
                                               @Field("description") String description,
                                               @Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp);

    /**
     * Creates an order through the paypal createOrder path and returns a PayCreateOrder. The Java
     * parameter named orderId is sent under the wire name id. productId is a String, and subSource
     * is a primitive that is always present.
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/paypal/createOrder")
    Observable<ApiResponse<PayCreateOrder>> pCreateOrder(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("productId") String proId,
                                                         @Field("id") int orderId,
                                                         @Field("source") String source,
                                                         @Field("subSource") int subSource);

    /**
     * Pages an anchor's wallet bill for currentUserId over startTime and endTime. Both bounds are
     * forwarded as plain long numbers with no unit conversion. The day String is sent as well, so
     * a single request can carry both a range and a day.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/new/anchor/wallet/bill")
    Observable<ApiResponse<ArrayList<WalletList>>> getNewWalletBill(@Field("currentUserId") long currentUserId,
                                                                    @Field("startTime") long startTime,
                                                                    @Field("endTime") long endTime,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp,
                                                                    @Field("day") String day);


    /**
     * Queries the wallet bill on a different path from getWalletBill's counterpart,
     * getNewWalletBill. It returns the same WalletList items but sends no user id and no time
     * range, only paging and the day String.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/wallet/bill")
    Observable<ApiResponse<ArrayList<WalletList>>> getWalletBill(@Field("pageIndex") int pageIndex,
                                                                 @Field("pageSize") int pageSize,
                                                                 @Field("nonce") String nonce,
                                                                 @Field("timestamp") long timestamp,
                                                                 @Field("day") String day);


    /**
     * Reads a CoinSummary of live streams for currentUserId between startTime and endTime. The
     * bounds are passed through untouched, so their unit and whether they are inclusive are
     * decided by the server.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/record/data")
    Observable<ApiResponse<CoinSummary>> getLiveRoomRecordData(@Field("currentUserId") long currentUserId,
                                                               @Field("startTime") long startTime,
                                                               @Field("endTime") long endTime,
                                                               @Field("nonce") String nonce,
                                                               @Field("timestamp") long timestamp);

    /**
     * Pages live-stream gift data for the same kind of user and time window as
     * getLiveRoomRecordData. The items are parsed as WalletList, the same model the wallet bill
     * methods return.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/gift/data")
    Observable<ApiResponse<ArrayList<WalletList>>> getLiveRoomRecordList(@Field("currentUserId") long currentUserId,
                                                                         @Field("startTime") long startTime,
                                                                         @Field("endTime") long endTime,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("nonce") String nonce,
                                                                         @Field("timestamp") long timestamp);

    /**
     * Shares the /api/v1/users/anchor/wallet/info path with getWalletInfo. This variant also sends
     * currentUserId, startTime and endTime, so the only difference between the two requests is
     * which fields appear in the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/wallet/info")
    Observable<ApiResponse<WalletInfo>> getNewWalletInfo(@Field("currentUserId") long currentUserId,
                                                         @Field("startTime") long startTime,
                                                         @Field("endTime") long endTime,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("type") String type);

    /**
     * Uses the same endpoint and WalletInfo result as getNewWalletInfo, but the body holds only
     * nonce, timestamp and the type String, with no user id or time range.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/wallet/info")
    Observable<ApiResponse<WalletInfo>> getWalletInfo(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("type") String type);


    /**
     * Exchanges for VIP on the account path. The int product id goes out under the field name
     * productId.
     */
    @FormUrlEncoded
    @POST("/api/v1/account/exchange/vip")
    Observable<ApiResponse<String>> exchangeVIP(@Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp,
                                                @Field("productId") int mProId);

    /**
     * Fetches the reedem product list. The server matches the path literally, so its spelling is
     * part of the request contract.
     */
    @FormUrlEncoded
    @POST("/api/v1/reedem/product/list")
    Observable<ApiResponse<ReedemProductList>> reedEmProductList(@Field("nonce") String nonce,
                                                                 @Field("timestamp") long timestamp);

    /**
     * Exchanges one reedem product by its int productId, posting to the reedem exchange path. The
     * reply is read as a String payload.
     */
    @FormUrlEncoded
    @POST("/api/v1/reedem/exchange")
    Observable<ApiResponse<String>> exchange(@Field("nonce") String nonce,
                                             @Field("timestamp") long timestamp,
                                             @Field("productId") int productId);

    /**
     * Pages messages for an int userType. pageIndex and pageSize are always sent, and nothing here
     * fixes whether the first page is 0 or 1, so callers must use the base the server expects.
     */
    @FormUrlEncoded
    @POST("/api/v1/message/list")
    Observable<ApiResponse<ArrayList<MessageItem>>> messageList(@Field("userType") int userType,
                                                                @Field("pageIndex") int pageIndex,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * Reads a MessageStatus for the same kind of userType that messageList takes, without paging.
     */
    @FormUrlEncoded
    @POST("/api/v1/message/status")
    Observable<ApiResponse<MessageStatus>> messageStatus(@Field("userType") int userType,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Submits verification screenshots. imgList is a single String, so several images must already
     * be joined into one value by the caller, and a null list is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorVerifyScreenshot/submit")
    Observable<ApiResponse<String>> submitVerifyPicture(@Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp,
                                                        @Field("imgList") String imgList);

    /**
     * Lists album items as AlbumItem. Only nonce and timestamp are sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/album/list")
    Observable<ApiResponse<ArrayList<AlbumItem>>> requestAuditIMGlist(@Field("nonce") String nonce,
                                                                      @Field("timestamp") long timestamp);

    /**
     * Adds images to the album. imgList uses the same single-String form as submitVerifyPicture,
     * and the reply is read as a String.
     */
    @FormUrlEncoded
    @POST("/api/v1/album/add")
    Observable<ApiResponse<String>> requestUpdateAuditImg(@Field("imgList") String imgList,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * Posts to /api/v1/voiceroom/gift/list, the same endpoint that requestLiveRoomGiftList uses.
     * The two calls differ only in the model the reply is parsed into, which is IMLiveGiftList
     * here. Editing the path of one without the other would send them to different endpoints.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/list")
    Observable<ApiResponse<IMLiveGiftList>> requestLiveGiftList(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * Sends the same request as requestLiveGiftList, but parses the reply as IMLiveRoomGiftList,
     * so the same server answer can be read through either model.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/list")
    Observable<ApiResponse<IMLiveRoomGiftList>> requestLiveRoomGiftList(@Field("nonce") String nonce,
                                                                        @Field("timestamp") long timestamp);

    /**
     * Fetches the full gift list into IMGiftList, the same model requestGiftChatList returns, so
     * code that handles one list can handle the other.
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/all/list")
    Observable<ApiResponse<IMGiftList>> requestGiftAllList(@Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp);

    /**
     * Fetches the chat gift list. It has the same request shape and result model as
     * requestGiftAllList, and only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/chat/list")
    Observable<ApiResponse<IMGiftList>> requestGiftChatList(@Field("nonce") String nonce,
                                                            @Field("timestamp") long timestamp);


    /**
     * Performs one seat action in a voice room. roomId, seatId and actionType are primitives and
     * always sent. The meaning of actionType is set by the server, and the outcome comes back as a
     * SeatOperationResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/seat/operation")
    Observable<ApiResponse<SeatOperationResponse>> seatOperation(@Field("nonce") String nonce,
                                                                 @Field("timestamp") long timestamp,
                                                                 @Field("roomId") long roomId,
                                                                 @Field("seatId") int seatId,
                                                                 @Field("actionType") int actionType);


    /**
     * Reads the seat list of one room as SeatListResponse. roomId is a long, so ids beyond the int
     * range pass through unchanged.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/seat/info")
    Observable<ApiResponse<SeatListResponse>> seatInfo(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("roomId") long roomId);

    /**
     * Reads room information for roomId. The body has the same shape as seatInfo's, and only the
     * path and the RoomInfoResponse result differ.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/info")
    Observable<ApiResponse<RoomInfoResponse>> roomInfo(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("roomId") long roomId);


    /**
     * Fetches RoomPrepare data. No room id is sent, only the nonce and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/prepare")
    Observable<ApiResponse<RoomPrepare>> prepareRoom(@Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * Pages the online users of one room into OnlineUser. For example, pageIndex 2 with pageSize
     * 20 sends pageIndex=2 and pageSize=20 in the form body, and the server decides which rows
     * that covers.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/online/users")
    Observable<ApiResponse<OnlineUser>> onlineUsers(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("roomId") long roomId,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("pageSize") int pageSize);


    /**
     * 请求登录公告
     */
    @FormUrlEncoded
    @POST("api/v1/system/config/openApp")
    Observable<ApiResponse<OpenAppConfig>> openApp(@Field("userId") long userId,
                                                   @Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);


    /**
     * 每日打卡-查询状态
     *
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/status")
    Observable<ApiResponse<CheckInStatus>> requestCheckInStatus(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * 每日打卡-打卡结束
     *
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/finish")
    Observable<ApiResponse<CheckInFinish>> requestCheckInFinish(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * 每日打卡-获取打卡结果
     *
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/reward")
    Observable<ApiResponse<CheckInReward>> requestCheckInReward(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * 每日打卡-配置
     *
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/config")
    Observable<ApiResponse<CheckInConfig>> requestCheckInConfig(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * 每日打卡-提醒按钮
     *
     * @param deviceId
     * @param status
     * @param nonce
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/remind")
    Observable<ApiResponse<Object>> requestCheckInRemind(@Field("deviceId") String deviceId,
                                                         @Field("status") int status,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Reads the lottery panel state as NineLuckyPanelInfo. No data beyond nonce and timestamp is
     * sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/lottery/info")
    Observable<ApiResponse<NineLuckyPanelInfo>> requestNineLuckyPanelInfo(@Field("nonce") String nonce,
                                                                          @Field("timestamp") long timestamp);

    /**
     * Draws from the lottery and returns a NineLuckyPanelReward. Each subscription sends its own
     * request, so subscribing twice to the same Observable draws twice.
     */
    @FormUrlEncoded
    @POST("/api/v1/lottery/draw")
    Observable<ApiResponse<NineLuckyPanelReward>> requestNineLuckyPanelReward(@Field("nonce") String nonce,
                                                                              @Field("timestamp") long timestamp);

    /**
     * Fetches dynamic gift resources with a GET, so nonce and timestamp travel in the URL query.
     * The reply is a plain List of IMGiftBean rather than the IMGiftList wrapper used by the other
     * gift list calls.
     */
    @GET("/api/v1/gift/dynamic")
    Observable<ApiResponse<List<IMGiftBean>>> syncResDynamic(@Query("nonce") String nonce,
                                                                          @Query("timestamp") long timestamp);

    /**
     * taskList
     * 获取任务配置及状态
     */
    @FormUrlEncoded
    @POST("/api/v1/task/list")
    Observable<ApiResponse<TaskListResponse>> taskList(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp);

    /**
     * 任务完成后领取奖励
     */
    @FormUrlEncoded
    @POST("/api/v1/task/claim/award")
    Observable<ApiResponse<AwardResponse>> taskClaim(@Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp,
                                                     @Field("taskId") int taskId);

    /**
     * 查询当前是否在招手中
     */
    @FormUrlEncoded
    @POST("/api/v1/beckoning/start")
    Observable<ApiResponse<BeckoningResponse>> beckoningStart(@Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp);

    /**
     * 查询任务状态
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/status")
    Observable<ApiResponse<BonusTaskStatusResponse>> bonusTaskStatus(@Field("nonce") String nonce,
                                                                     @Field("timestamp") long timestamp,
                                                                     @Field("vipId") long vipId);

    /**
     * 接收奖励
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/complete")
    Observable<ApiResponse<Object>> bonusTaskComplete(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("vipId") long vipId);

    /**
     * Requests a repayment for the order given by its int orderId and returns a RepayResponse. The
     * id is not range-checked in this declaration.
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/repay")
    Observable<ApiResponse<RepayResponse>> repay(@Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("orderId") int orderId);



    /**
     * Pages the bonusTask friends list into FriendsResponse, with pageIndex and pageSize sent as
     * ints ahead of the nonce and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/friends")
    Observable<ApiResponse<FriendsResponse>> getCloseChat(@Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * 开启招手
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/start")
    Observable<ApiResponse<String>> bonusTaskStart(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("vipId") long vipId);

    /**
     * Fetches the daily anchor rank page into RankModel. The four rank methods here share the same
     * body shape and result type and differ only in path. Choosing daily or weekly, and anchor or
     * minor, is done by choosing the method, not by setting a field.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/anchor/daily")
    Observable<ApiResponse<RankModel>> getCharmersDaily(@Field("pageIndex") int pageIndex,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp);

    /**
     * Fetches the weekly anchor rank, using the same fields and RankModel result as
     * getCharmersDaily.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/anchor/weekly")
    Observable<ApiResponse<RankModel>> getCharmersWeekly(@Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Fetches the daily minor rank with the same paging fields and RankModel result as the anchor
     * ranks.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/minor/daily")
    Observable<ApiResponse<RankModel>> getHerosDaily(@Field("pageIndex") int pageIndex,
                                                     @Field("pageSize") int pageSize,
                                                     @Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * Fetches the weekly minor rank, the fourth of the rank calls, with the same request shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/minor/weekly")
    Observable<ApiResponse<RankModel>> getHerosWeekly(@Field("pageIndex") int pageIndex,
                                                      @Field("pageSize") int pageSize,
                                                      @Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * Pages the goddessWall anchors into AnchorSquareItem2. Only pageIndex is sent, so the page
     * size is left to the server.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/goddessWall")
    Observable<ApiResponse<ArrayList<AnchorSquareItem2>>> getGodGirlList(@Field("pageIndex") int pageIndex,
                                                                         @Field("nonce") String nonce,
                                                                         @Field("timestamp") long timestamp);

    /**
     * Pages the live-stream feed by country code into LiveFeedItem. This path has no leading
     * slash, unlike the neighbouring streaming paths, so Retrofit resolves it against the base
     * URL's path. The two forms reach the same place only when that path is "/".
     */
    @FormUrlEncoded
    @POST("api/v1/streaming/feed")
    Observable<ApiResponse<ArrayList<LiveFeedItem>>> requestLiveFeed(@Field("pageIndex") int pageIndex,
                                                                     @Field("countryCode") String code,
                                                                     @Field("nonce") String nonce,
                                                                     @Field("timestamp") long timestamp);

    /**
     * Lists countries for the streaming section as NationItem, with no request data beyond nonce
     * and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/country/list")
    Observable<ApiResponse<ArrayList<NationItem>>> requestLiveCountry(@Field("nonce") String nonce,
                                                                      @Field("timestamp") long timestamp);

    /**
     * Uses the same NationItem result as requestLiveCountry, but posts to the square section's
     * country path.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/country/list")
    Observable<ApiResponse<ArrayList<NationItem>>> requestSquareCountry(@Field("nonce") String nonce,
                                                                        @Field("timestamp") long timestamp);

    /**
     * A GET that puts all seven values in the query string. userId, type and giftId are Strings,
     * unlike the long ids in most form methods, and any of them that is null is left out of the
     * URL.
     */
    @GET("/api/v1/gift/rank/user")
    Observable<ApiResponse<ArrayList<GiftRankItem>>> giftRankDex(@Query("userId") String userId,
                                                                 @Query("type") String type,
                                                                 @Query("giftId") String giftId,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("nonce") String nonce,
                                                                 @Query("timestamp") long timestamp);

    /**
     * A GET for per-user gift tabs. Like giftRankDex, it takes userId and type as String query
     * values.
     */
    @GET("/api/v1/gift/userinfo")
    Observable<ApiResponse<ArrayList<GiftTabItem>>> giftTabList(@Query("userId") String userId,
                                                                @Query("type") String type,
                                                                @Query("nonce") String nonce,
                                                                @Query("timestamp") long timestamp);


    /**
     * Updates the profile description. Retrofit form-encodes the text, so spaces and symbols are
     * percent-escaped without any work by the caller.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/profile")
    Observable<ApiResponse<String>> profileMeAbout(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("description") String description);

    /**
     * Fetches InviteRecommend data for an anchor. Unlike streamPrepare, which takes the anchor id
     * as a long, this call takes it as a String.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/recommend")
    Observable<ApiResponse<InviteRecommend>> inviteRecommend(@Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp,
                                                             @Field("anchorId") String anchorId);

    /**
     * Fetches general configuration as ConfigInfoResponse. Only nonce and timestamp are sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/config/info")
    Observable<ApiResponse<ConfigInfoResponse>> configInfo(@Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp);

    /**
     * Pages the audience of one live stream into AudienceListResult. currentUserId and streamId
     * are longs, and pageIndex and pageSize are ints.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/audience/list")
    Observable<ApiResponse<AudienceListResult>> getAudienceList(@Field("currentUserId") long currentUserId,
                                                          @Field("streamId") long streamId,
                                                          @Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * Reads the gift totals of one stream as TopUserSummary. It sends the same ids as
     * getAudienceList but no paging.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/gift/count")
    Observable<ApiResponse<TopUserSummary>> getGiftCount(@Field("currentUserId") long currentUserId,
                                                    @Field("streamId") long streamId,
                                                    @Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);

    /**
     * Pages the gifts of one stream into GiftListResponse. The body matches getAudienceList field
     * for field, and only the path and result type differ.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/gift/list")
    Observable<ApiResponse<GiftListResponse>> getGiftList(@Field("currentUserId") long currentUserId,
                                                          @Field("streamId") long streamId,
                                                          @Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * Lists online anchors as OnlineAnchor items. There are no paging fields, so the reply holds
     * whatever the server returns in a single answer.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/onLine/list")
    Observable<ApiResponse<ArrayList<OnlineAnchor>>> getIMAnchorList(@Field("nonce") String nonce,
                                                                     @Field("timestamp") long timestamp);

    /**
     * Reads the live room of currentUserId as RoomDetail, the same model that startLiveRoom and
     * postLiveRoomCover return.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/room")
    Observable<ApiResponse<RoomDetail>> getLiveRoomState(@Field("currentUserId") long currentUserId,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Reads an InRoomStatus for userId in the stream streamId. Both ids are longs and are always
     * sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/live/streaming/in/room")
    Observable<ApiResponse<InRoomStatus>> getLiveUserInfo(@Field("streamId") long streamId,
                                                          @Field("userId") long userId,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * Reads voice room prices as RoomPrice. No room id is sent, so the request is not tied to any
     * one room.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/price")
    Observable<ApiResponse<RoomPrice>> getPrice(@Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);

    /**
     * Pages the seeYouList. Here nonce and timestamp come before pageIndex and pageSize, the
     * reverse of the paging-first order used by most list methods. Positional arguments must
     * follow this order or the values land in the wrong fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/seeYouList")
    Observable<ApiResponse<SeeYouList>> getSeeYou(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("pageIndex") int pageIndex,
                                                  @Field("pageSize") int pageSize);

    /**
     * Lists voice room topics filtered by an int type. createRoom and updateRoom also send their
     * topic as an int topicType.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/topic/list")
    Observable<ApiResponse<ArrayList<VoiceTopic>>> getTopics(@Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp,
                                                             @Field("type") int type);

    /**
     * Reads anchor upgrade task info as UpgradeTaskInfo, with no request data beyond nonce and
     * timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorUpgradeTask/info")
    Observable<ApiResponse<UpgradeTaskInfo>> getUpgradeTaskInfo(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * Lists wallet criteria as WalletCriteria. The path has no leading slash, so it resolves
     * against the base URL's path, unlike the slash-prefixed wallet paths beside it.
     */
    @FormUrlEncoded
    @POST("api/v1/users/anchor/wallet/criteria")
    Observable<ApiResponse<ArrayList<WalletCriteria>>> getWalletCriteriaList(@Field("nonce") String nonce,
                                                                             @Field("timestamp") long timestamp);

    /**
     * Fetches the advertisement configuration as AdConfig. Only nonce and timestamp are sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/config")
    Observable<ApiResponse<AdConfig>> requestAdConfig(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * Fetches the anchor recording configuration as AnchorRecordConfig. Only nonce and timestamp
     * are sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorRecording/config")
    Observable<ApiResponse<AnchorRecordConfig>> requestAnchorRecordConfig(@Field("nonce") String nonce,
                                                                          @Field("timestamp") long timestamp);

    /**
     * Reports a recording by videoUrl and an int duration. The unit of duration is not fixed here,
     * and a null videoUrl is omitted while the duration is always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorRecording/add")
    Observable<ApiResponse<String>> requestAnchorRecordReport(@Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp,
                                                              @Field("videoUrl") String videoUrl,
                                                              @Field("duration") int duration);

    /**
     * Starts a stream through /api/v1/streaming/start. This path differs from startLiveRoom's
     * /api/v1/live/streaming/start, and the reply uses a different model, LiveStartResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/start")
    Observable<ApiResponse<LiveStartResponse>> requestLiveStart(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);

    /**
     * Pages the rich list into AnchorSquareItem from the anchor model package, not the
     * AnchorSquareItem2 bean the other square lists use. The two list types are therefore parsed
     * separately.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/richList")
    Observable<ApiResponse<ArrayList<AnchorSquareItem>>> richList(@Field("pageIndex") int pageIndex,
                                                              @Field("pageSize") int pageSize,
                                                              @Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp);

    /**
     * Sets the boost option as an int supportBoost, sent in decimal form, so 1 goes out as
     * supportBoost=1.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/updateBoost")
    Observable<ApiResponse<String>> supportBoost(@Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("supportBoost") int supportBoost);

    /**
     * Unlocks an image tied to toUserId. fid and msgId are Strings and are dropped if null, while
     * toUserId is a long and always sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/view/image")
    Observable<ApiResponse<String>> unlockPic(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("toUserId") long toUserId,
                                              @Field("fid") String fid,
                                              @Field("msgId") String msgId);

    /**
     * Posts userId and versionCode to the version info endpoint and parses the reply into
     * UserModels. versionCode is a String, so a numeric build code must be turned into text before
     * the call.
     */
    @FormUrlEncoded
    @POST("/api/v1/system/version/info")
    Observable<ApiResponse<UserModels>> versionInfo(@Field("userId") long userId,
                                                     @Field("versionCode") String versionCode,
                                                     @Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * Reads video info for userId as VideoInfoResponse. The user id is sent as a long after the
     * nonce and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/video/info")
    Observable<ApiResponse<VideoInfoResponse>> videoInfo(@Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("userId") long userId);

    /**
     * Submits a recording URL. The payload is typed Object, so callers receive whatever the
     * converter produces for it, without a dedicated model.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/video/recording")
    Observable<ApiResponse<Object>> videoRecordUrl(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("videoUrl") String videoUrl);

    /**
     * Requests the incentive video reward as VideoRewardResponse. The interface enforces no order
     * between this call and videoStatus.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/incentive/video/reward")
    Observable<ApiResponse<VideoRewardResponse>> videoReward(@Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp);

    /**
     * Reads the incentive video status as VideoStatusResponse. Its path sits beside
     * /api/v1/ad/video/status, which getStatus uses and which returns the AdStatus model instead.
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/incentive/video/status")
    Observable<ApiResponse<VideoStatusResponse>> videoStatus(@Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp);


}
