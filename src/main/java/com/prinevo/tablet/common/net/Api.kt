/*
 * Declares the Retrofit service interface the app uses to reach its backend. Every method is a
 * suspend function, and its annotations give the HTTP method, a path relative to the Retrofit base
 * URL, and how each argument is encoded: as a named query value, a query map, a request body or
 * multipart parts. Retrofit builds an implementation at runtime, decodes each response body into
 * the declared model type through whatever converter the client is built with, and suspends the
 * calling coroutine until the reply arrives. The companion object holds base URL strings, which no
 * method here reads. Many calls identify the user by a token argument, sent under either the token
 * key or the userId key.
 */
package com.prinevo.tablet.common.net

import com.prinevo.tablet.common.bean.AddFlowBean
import com.prinevo.tablet.common.bean.AddInvoiceBean
import com.prinevo.tablet.common.bean.ChangePwdBean
import com.prinevo.tablet.common.bean.CourseClassListReqBean
import com.prinevo.tablet.common.bean.GetMiniProGramInfoBean
import com.prinevo.tablet.common.bean.LectureNotesAddFlowBean
import com.prinevo.tablet.common.bean.LoginReqBean
import com.prinevo.tablet.common.bean.NoFreeListReqBean
import com.prinevo.tablet.common.bean.QuestionBankModel
import com.prinevo.tablet.common.bean.RegisterBean
import com.prinevo.tablet.common.bean.SaveOrUpdateFeedbackReqBean
import com.prinevo.tablet.common.bean.SaveOrUpdateJobFairBean
import com.prinevo.tablet.common.bean.SaveOrUpdateJobSeekerBean
import com.prinevo.tablet.common.bean.SaveOrUpdateOpinionReqBean
import com.prinevo.tablet.common.bean.SaveOrUpdateUserOpinionReplyReqBean
import com.prinevo.tablet.common.bean.SaveUpdateBean
import com.prinevo.tablet.common.bean.SaveUserLikeBean
import com.prinevo.tablet.common.bean.SaveWatchTimeHwReqBean
import com.prinevo.tablet.common.bean.SubmitBanksReqBean
import com.prinevo.tablet.common.bean.SubmitSingleReqBean
import com.prinevo.tablet.common.bean.UpdateUserInfoReqBean
import com.prinevo.tablet.common.model.AboutUsModel
import com.prinevo.tablet.common.model.BankByItemTypeCountModel
import com.prinevo.tablet.common.model.BaseModel
import com.prinevo.tablet.common.model.CategoryListModel
import com.prinevo.tablet.common.model.CheckVersionModel
import com.prinevo.tablet.common.model.CheckedCompanyModel
import com.prinevo.tablet.common.model.ClassificationListModel
import com.prinevo.tablet.common.model.CompanyUserModel
import com.prinevo.tablet.common.model.CourseChapterListModel
import com.prinevo.tablet.common.model.CourseClassListModel
import com.prinevo.tablet.common.model.CourseClassModel
import com.prinevo.tablet.common.model.CourseListModel
import com.prinevo.tablet.common.model.CourseSectionListModel
import com.prinevo.tablet.common.model.CourseTypeListModel
import com.prinevo.tablet.common.model.CourseTypeSubClassList
import com.prinevo.tablet.common.model.ExaminerModel
import com.prinevo.tablet.common.model.ExistBuyCourseModel
import com.prinevo.tablet.common.model.GetAccessModel
import com.prinevo.tablet.common.model.GetCountdownListModel
import com.prinevo.tablet.common.model.GetCountdownModel
import com.prinevo.tablet.common.model.GetCourseListModel
import com.prinevo.tablet.common.model.GetImageModel
import com.prinevo.tablet.common.model.GetPosterModel
import com.prinevo.tablet.common.model.GetSubTypePermissionModel
import com.prinevo.tablet.common.model.GetUserModel
import com.prinevo.tablet.common.model.GoMiniProgramInfo
import com.prinevo.tablet.common.model.GongZhongHaoModel
import com.prinevo.tablet.common.model.HandoutsCourseListModel
import com.prinevo.tablet.common.model.HandoutsListModel
import com.prinevo.tablet.common.model.HomeBannerModel
import com.prinevo.tablet.common.model.HomePageModel
import com.prinevo.tablet.common.model.IdentificationModel
import com.prinevo.tablet.common.model.InvoiceListBean
import com.prinevo.tablet.common.model.KnowLedgeVideoListModel
import com.prinevo.tablet.common.model.LikeVideoListModel
import com.prinevo.tablet.common.model.ListBankBannerModel
import com.prinevo.tablet.common.model.ListClassByContractModel
import com.prinevo.tablet.common.model.ListClassByHandoutsModel
import com.prinevo.tablet.common.model.ListCourseByHandoutsModel
import com.prinevo.tablet.common.model.ListJobFairModel
import com.prinevo.tablet.common.model.ListJobSeekerModel
import com.prinevo.tablet.common.model.ListKnowledgeCategoryModel
import com.prinevo.tablet.common.model.ListOrdersInstallModel
import com.prinevo.tablet.common.model.ListRankModel
import com.prinevo.tablet.common.model.ListSignInModel
import com.prinevo.tablet.common.model.ListSystemInstallModel
import com.prinevo.tablet.common.model.ListTypeJobFairModel
import com.prinevo.tablet.common.model.ListUserOpinionModel
import com.prinevo.tablet.common.model.LivePlayBackListModel
import com.prinevo.tablet.common.model.LiveStreamingListModel
import com.prinevo.tablet.common.model.LoginModel
import com.prinevo.tablet.common.model.NewsListModel
import com.prinevo.tablet.common.model.NewsSingleModel
import com.prinevo.tablet.common.model.NoFreeListModel
import com.prinevo.tablet.common.model.OrderInvoiceListBean
import com.prinevo.tablet.common.model.PolyvCalendarModel
import com.prinevo.tablet.common.model.PreHandleOpinionModel
import com.prinevo.tablet.common.model.QAExerciseModel
import com.prinevo.tablet.common.model.QuestionBankUserFinishListModel
import com.prinevo.tablet.common.model.QuestionBankUserFinishModel
import com.prinevo.tablet.common.model.QuestionCategorySelectModel
import com.prinevo.tablet.common.model.QuestionSubCategorySelectModel
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeFirstModel
import com.prinevo.tablet.common.model.QuestionsItemRankByTypeSecondToFiveModel
import com.prinevo.tablet.common.model.QuestionsItemRankFirstModel
import com.prinevo.tablet.common.model.QuestionsItemRankSecondToFiveModel
import com.prinevo.tablet.common.model.RecentlyLiveStreamingModel
import com.prinevo.tablet.common.model.ReplyListModel
import com.prinevo.tablet.common.model.SaveUserLikeModel
import com.prinevo.tablet.common.model.SetCountModel
import com.prinevo.tablet.common.model.SignRankModel
import com.prinevo.tablet.common.model.SingleRankModel
import com.prinevo.tablet.common.model.StudyRecordModel
import com.prinevo.tablet.common.model.SubCategoryListModel
import com.prinevo.tablet.common.model.SubmitSingleModel
import com.prinevo.tablet.common.model.UploadFileModel
import com.prinevo.tablet.common.model.UserBuyClassListModel
import com.prinevo.tablet.common.model.UserBuyCourseListModel
import com.prinevo.tablet.common.model.UserLikeCategoryModel
import com.prinevo.tablet.common.model.UserLikeSubCategory
import com.prinevo.tablet.common.model.UserSingleModel
import com.prinevo.tablet.common.model.WatchTimeModel

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards interface Api {

    /**
     * These fields have no HTTP annotation and belong to the interface type rather than to any
     * request.
     */
    companion object {
        /**
         * BASE_URL and BASE_URL_API are var, so any code can reassign them at runtime. A Retrofit
         * instance keeps the base URL it was built with, so a new value reaches only clients built
         * after the change. Both values end in a slash, which lets relative paths such as
         * api/news/single be appended after it rather than replacing the last path segment.
         */
        var BASE_URL = "https://tiku.vendor.example/"
        var BASE_URL_API = "https://tiku.vendor.example/"
        /**
         * BASE_URL_BACKUP is a compile-time constant that is inlined at each use site, so unlike
         * the two fields above it cannot change at runtime.
         */
        const val BASE_URL_BACKUP = "https://market.vendor.example/"
    }


    /**
     * The only query values are the company id and mobile number, and no token is sent, so this
     * call works without a logged-in user.
     */
    @GET("api/user/checked/companyUser")
    suspend fun checkedCompany(
        @Query("companyId") companyId: String,
        @Query("mobile") mobile: String
    ): CheckedCompanyModel

    // 获取厂商公众号
    @GET("api/league/single/gongzhonghao")
    suspend fun gongzhonghao(
        @Query("token") token: String,
        @Query("companyId") companyId: String
    ): GongZhongHaoModel

    @GET("api/user/list/companyUser")
    suspend fun companyUser(
        @Query("token") token: String,
        @Query("companyId") companyId: String,
        @Query("mobile") mobile: String
    ): CompanyUserModel

    @GET("api/torlevoLiveStreaming/videoList")
    suspend fun livePlayBackList(
        @Query("token") token: String,
        @Query("liveStreamingId") liveStreamingId: String
    ): LivePlayBackListModel

    /**
     * Retrofit appends query keys in parameter order and turns the Int page into text. For
     * example, page=2 with companyId c1 gives api/news/single-style output of the form
     * newLists?page=2&companyId=c1&courseTypeId=…&courseTypeSubId=… The interface keeps no paging
     * state, so the next page means calling again with page plus one.
     */
    @GET("api/news/newLists")
    suspend fun newsList(
        @Query("page") page: Int,
        @Query("companyId") companyId: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubId") courseTypeSubId: String
    ): NewsListModel

    /**
     * Only the news id is sent, with no token or company id.
     */
    @GET("api/news/single")
    suspend fun newsSingle(
        @Query("id") id: String
    ): NewsSingleModel

    /**
     * starttime is passed as an already formatted String. The interface does no date conversion,
     * so the caller fixes the format.
     */
    @GET("api/torlevoLiveStreaming/liveStreamingList")
    suspend fun liveStreamingList(
        @Query("token") token: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubclassId") courseTypeSubclassId: String,
        @Query("starttime") starttime: String
    ): LiveStreamingListModel

    /**
     * yearMonth is also a caller-formatted string. isNew is an Int sent as its decimal text, so
     * isNew=1 goes on the wire as the characters "1".
     */
    @GET("api/torlevoLiveStreaming/calendar")
    suspend fun polyvCalendar(
        @Query("token") token: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubclassId") courseTypeSubclassId: String,
        @Query("yearMonth") yearMonth: String,
        @Query("isNew") isNew: Int
    ): PolyvCalendarModel

    @GET("api/torlevoLiveStreaming/recentlyLiveStreaming")
    suspend fun recentlyLiveStreaming(
        @Query("token") token: String,
        @Query("time") time: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubclassId") courseTypeSubclassId: String
    ): RecentlyLiveStreamingModel

    /**
     * Paged like newsList: each call fetches one page for the token and company, and a later page
     * needs another call with a higher page number.
     */
    @GET("api/knowledgeVideo/knowledgeVideo/likeList")
    suspend fun likeVideoList(
        @Query("token") token: String,
        @Query("page") page: Int,
        @Query("companyId") companyId: String
    ): LikeVideoListModel

    @GET("api/knowledgeVideo/list")
    suspend fun knowLedgeVideoList(
        @Query("token") token: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String,
        @Query("page") page: Int,
        @Query("companyId") companyId: String
    ): KnowLedgeVideoListModel

    /**
     * The subclass id is the only key sent, so categories can be listed without a token.
     */
    @GET("api/knowledgeVideo/listKnowledgeCategory")
    suspend fun listKnowledgeCategory(
        @Query("courseTypeSubclassId") courseTypeSubclassId: String
    ): ListKnowledgeCategoryModel

    /**
     * Both video actions, this one and updateBrowseNumber below, are GET requests that carry the
     * token and video id in the query. Each returns only the generic BaseModel, with no typed
     * payload.
     */
    @GET("api/knowledgeVideo/easyLike")
    suspend fun easyLike(
        @Query("token") token: String,
        @Query("id") id: String
    ): BaseModel

    @GET("api/knowledgeVideo/updateBrowseNumber")
    suspend fun updateBrowseNumber(
        @Query("token") token: String,
        @Query("id") id: String
    ): BaseModel

    /**
     * identification and playBackIdentification send the same three query keys and decode into the
     * same IdentificationModel. Only the path differs, which selects a live session or its
     * playback.
     */
    @GET("api/torlevoLiveStreaming/identification")
    suspend fun identification(
        @Query("token") token: String,
        @Query("liveStreamingId") liveStreamingId: String,
        @Query("liveStreamingStartTimeId") liveStreamingStartTimeId: String
    ): IdentificationModel

    @GET("api/torlevoLiveStreaming/playBackIdentification")
    suspend fun playBackIdentification(
        @Query("token") token: String,
        @Query("liveStreamingId") liveStreamingId: String,
        @Query("liveStreamingStartTimeId") liveStreamingStartTimeId: String
    ): IdentificationModel

    @GET("api/torlevoLiveStreaming/getAccess")
    suspend fun getAccess(
        @Query("token") token: String,
        @Query("liveId") liveId: String
    ): GetAccessModel

    /**
     * classId is the only nullable argument. When it is null, Retrofit leaves the classId key out
     * of the query, while courseId, courseChapterId and sectionId are always sent.
     */
    @GET("api/user/saveDownloadRecord")
    suspend fun saveDownloadRecord(
        @Query("token") token: String,
        @Query("classId") classId: String?,
        @Query("courseId") courseId: String,
        @Query("courseChapterId") courseChapterId: String,
        @Query("sectionId") sectionId: String
    ): BaseModel

    @GET("api/sms/sendmobile")
    suspend fun sendmobile(
        @QueryMap map: Map<String, Any>
    ): BaseModel

    /**
     * The Kotlin parameter named token is sent under the userId query key. The annotation string,
     * not the parameter name, decides the wire key, and the same pairing recurs in many methods
     * below. ishuawei and isCourseClassify are Ints sent as decimal text.
     */
    @GET("api/courseclass/single")
    suspend fun courseClass(
        @Query("classId") classId: String,
        @Query("userId") token: String,
        @Query("address") address: String,
        @Query("ishuawei") ishuawei: Int,
        @Query("isCourseClassify") isCourseClassify: Int
    ): CourseClassModel

    @GET("api/user/getAboutUs")
    suspend fun getAboutUs(
        @Query("token") token: String
    ): AboutUsModel

    /**
     * Only the token is sent. The unread count comes back inside the generic BaseModel rather than
     * a dedicated model.
     */
    @GET("api/opinion/unReadCount")
    suspend fun unReadCount(@Query("token") token: String): BaseModel

    /**
     * Calls the singleBackupDomain path and decodes the reply as CourseTypeListModel. It takes no
     * arguments, so it needs neither a token nor a company id.
     */
    @GET("api/qbweb/singleBackupDomain")
    suspend fun getURL(): CourseTypeListModel

    /**
     * Takes no arguments and yields only a BaseModel.
     */
    @GET("api/user/first/index")
    suspend fun firstIndex(): BaseModel

    /**
     * type is an Int here, while listBankBanner below sends its type as a String. Whatever the
     * caller passes is sent as text either way.
     */
    @GET("api/banner/selectlist")
    suspend fun homeBanner(
        @Query("type") type: Int,
        @Query("companyId") companyId: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubId") courseTypeSubId: String
    ): HomeBannerModel

    @GET("api/QuestionBankUserFinish/userlike/category")
    suspend fun userLikeCategory(
        @Query("courseTypeSubclassName") courseTypeSubclassName: String,
        @Query("userId") token: String,
        @Query("categoryName") categoryName: String
    ): UserLikeCategoryModel

    /**
     * Unlike most calls that send userId, this parameter is actually named userId. Together with
     * type and companyId, it is sent exactly as given.
     */
    @GET("api/bankDaily/listBankBanner")
    suspend fun listBankBanner(
        @Query("userId") userId: String,
        @Query("type") type: String,
        @Query("companyId") companyId: String
    ): ListBankBannerModel

    //审核接口
    @GET("api/user/checkAuditState")
    suspend fun checkAuditState(
        @Query("companyId") companyId: String,
        @Query("version") version: String,
        @Query("isios") isios: Int
    ): BaseModel

    @GET("api/handouts/classification/list")
    suspend fun classificationList(
        @Query("token") token: String,
        @Query("courseId") courseId: String,
        @Query("companyId") companyId: String
    ): ClassificationListModel

    @GET("api/userbuycourse/newExistBuyCourse")
    suspend fun existBuyCourse(@Query("token") token: String): ExistBuyCourseModel

    @GET("api/handouts/list")
    suspend fun handoutsList(
        @Query("token") token: String,
        @Query("classificationId") classificationId: String,
        @Query("companyId") companyId: String
    ): HandoutsListModel

    @GET("api/courseclass/handoutsCourselist")
    suspend fun handoutsCourselist(
        @Query("token") token: String,
        @Query("classId") classId: String,
        @Query("companyId") companyId: String
    ): HandoutsCourseListModel

    /**
     * This GET carries the token and userBuyCourseId and returns only BaseModel, so the caller has
     * no typed confirmation payload.
     */
    @GET("api/userbuycourse/confirmReadContract")
    suspend fun confirmReadContract(
        @Query("token") token: String,
        @Query("userBuyCourseId") userBuyCourseId: String
    ): BaseModel

    /**
     * token again travels under the userId key, next to the company id.
     */
    @GET("api/user/single")
    suspend fun userSingle(
        @Query("userId") token: String,
        @Query("companyId") companyId: String
    ): UserSingleModel

    @GET("api/handouts/userBuyClassList")
    suspend fun userBuyClassList(
        @Query("token") token: String,
        @Query("companyId") companyId: String
    ): UserBuyClassListModel

    /**
     * Same keys as userBuyClassList plus classId, which narrows the course list to one class.
     */
    @GET("api/handouts/userBuyCourseList")
    suspend fun userBuyCourseList(
        @Query("token") token: String,
        @Query("classId") classId: String,
        @Query("companyId") companyId: String
    ): UserBuyCourseListModel


    @GET("api/course/getWatchTime")
    suspend fun getWatchTime(@Query("token") token: String): WatchTimeModel

    @GET("api/questionCategory/getSubTypePermission")
    suspend fun getSubTypePermission(
        @Query("token") token: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubclassId") courseTypeSubclassId: String
    ): GetSubTypePermissionModel

    /**
     * isyixue is declared as a String, not an Int, so its text goes out unchanged.
     */
    @GET("api/course/singleVideoFlow")
    suspend fun singleVideoFlow(
        @Query("token") token: String,
        @Query("isyixue") isyixue: String,
        @Query("companyId") companyId: String,
        @Query("courseTypeName") courseTypeName: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String
    ): BaseModel

    /**
     * Returns CourseListModel, the same model that courseRecord decodes, so code that reads one
     * can read the other. The page argument selects one page per call.
     */
    @GET("api/userbuycourse/select")
    suspend fun userBuyCourseSelect(
        @Query("userId") token: String,
        @Query("companyId") companyId: String,
        @Query("ishuawei") ishuawei: Int,
        @Query("page") page: Int
    ): CourseListModel

    @POST("api/course/extra/lecturenotes/addFlow")
    suspend fun lectureNotesAddFlow(
        @Body reqData: LectureNotesAddFlowBean
    ): BaseModel

    @GET("api/QuestionBankUserFinish/newest")
    suspend fun questionBankUserFinish(
        @Query("userId") token: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String
    ): QuestionBankUserFinishModel

    @GET("api/QuestionBankUserFinish/subcategory/list")
    suspend fun subcategoryList(
        @Query("types") types: Int,
        @Query("userId") token: String,
        @Query("categoryId") categoryId: String
    ): SubCategoryListModel

    /**
     * This call shares the listbank path and the userId and types keys with wrongTopic further
     * down. This one narrows the list by categorySubId, while wrongTopic narrows it by
     * courseTypeSubclassName.
     */
    @GET("api/QuestionBankUserFinish/listbank")
    suspend fun questionBankUserFinishListBank(
        @Query("userId") token: String,
        @Query("categorySubId") categorySubId: String,
        @Query("types") types: Int
    ): QuestionBankModel

    /**
     * Kotlin callers that omit isBankRecord send isBankRecord=1, because Kotlin fills in the
     * default value before Retrofit's proxy receives the call.
     */
    @GET("api/QuestionBankUserFinish/list/userfinish")
    suspend fun questionBankUserFinishList(
        @Query("userId") token: String,
        @Query("categorySubId") categorySubId: String,
        @Query("isBankRecord") isBankRecord: Int = 1
    ): QuestionBankUserFinishListModel

    /**
     * qaExercise and questionBankSelect hit the same path with the same kind of query map. They
     * differ only in the model the response is decoded into: QAExerciseModel here,
     * QuestionBankModel in the next method.
     */
    @GET("api/questionbank/select")
    suspend fun qaExercise(
        @QueryMap data: Map<String, Any>
    ): QAExerciseModel

    @GET("api/questionbank/select")
    suspend fun questionBankSelect(
        @QueryMap data: Map<String, Any>
    ): QuestionBankModel

    @GET("api/questionbank/list")
    suspend fun questionBankList(
        @QueryMap data: Map<String, Any>
    ): QuestionBankModel

    @GET("api/QuestionBankUserFinish/listbank")
    suspend fun wrongTopic(
        @Query("userId") token: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String,
        @Query("types") types: Int
    ): QuestionBankModel

    /**
     * signRank and singlerank call the same singlerank path with the same userId key. They decode
     * the identical response into different models, SignRankModel and SingleRankModel.
     */
    @GET("api/QuestionBankUserFinish/singlerank")
    suspend fun signRank(
        @Query("userId") token: String
    ): SignRankModel

    @GET("api/QuestionBankUserFinish/singlerank")
    suspend fun singlerank(
        @Query("userId") token: String
    ): SingleRankModel

    /**
     * A GET removes the item identified by id, within the list selected by the Int types.
     */
    @GET("api/QuestionBankUserFinish/deleteBank")
    suspend fun deleteBank(
        @Query("id") id: String,
        @Query("types") types: Int
    ): BaseModel

    /**
     * This submit sends its fields as a query map on a GET. newSubmit posts a SubmitBanksReqBean
     * body to a different path, submit/banks.
     */
    @GET("api/QuestionBankUserFinish/submit")
    suspend fun submit(
        @QueryMap map: Map<String, Any>
    ): BaseModel

    @GET("api/QuestionBankUserFinish/category/list")
    suspend fun categoryList(
        @Query("types") types: Int,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String,
        @Query("userId") token: String,
        @Query("categoryName") categoryName: String
    ): CategoryListModel

    @GET("api/user/preHandleOpinion")
    suspend fun preHandleOpinion(
        @Query("token") token: String
    ): PreHandleOpinionModel

    @GET("api/opinion/listUserOpinion")
    suspend fun listUserOpinion(
        @Query("token") token: String,
        @Query("page") page: Int
    ): ListUserOpinionModel

    /**
     * Keyed only by userOpinionId, with no token, so the replies of one opinion can be read given
     * its id.
     */
    @GET("api/opinion/replylist")
    suspend fun replylist(
        @Query("userOpinionId") userOpinionId: String
    ): ReplyListModel

    /**
     * Posts the reply bean as the request body and returns only BaseModel.
     */
    @POST("api/opinion/saveOrUpdateUserOpinionReply")
    suspend fun saveOrUpdateUserOpinionReply(
        @Body reqBean: SaveOrUpdateUserOpinionReplyReqBean
    ): BaseModel

    @GET("api/QuestionBankUserFinish/userlike/subcategory")
    suspend fun userLikeSubCategory(
        @Query("userId") token: String,
        @Query("categoryId") categoryId: String
    ): UserLikeSubCategory

    /**
     * courseTypeSubclassName is nullable. When it is null, Retrofit omits that key, and only
     * userId, isNewBank and companyId are sent.
     */
    @GET("api/bankDaily/listMiniappsQuestionAll")
    suspend fun listMiniappsQuestionAll(
        @Query("userId") token: String,
        @Query("isNewBank") isNewBank: Int,
        @Query("companyId") companyId: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String?
    ): QuestionBankModel

    /**
     * No user identity is sent, only page and companyId, so the ranking is the same for every user
     * of a company.
     */
    @GET("api/bankDaily/listRank")
    suspend fun listRank(
        @Query("page") page: Int,
        @Query("companyId") companyId: String
    ): ListRankModel

    @GET("api/bankDaily/listSignIn")
    suspend fun listSignIn(
        @Query("page") page: Int,
        @Query("userId") token: String,
        @Query("companyId") companyId: String
    ): ListSignInModel

    @GET("api/bankDaily/getUser")
    suspend fun getUser(
        @Query("userId") token: String,
        @Query("companyId") companyId: String
    ): GetUserModel

    /**
     * The user who gives the like is sent under userId. The record that receives the like is
     * identified by signinUserallId.
     */
    @GET("api/bankDaily/updateGiveLike")
    suspend fun updateGiveLike(
        @Query("userId") token: String,
        @Query("companyId") companyId: String,
        @Query("signinUserallId") signinUserallId: String
    ): BaseModel


    @GET("api/bankDaily/getHomePage")
    suspend fun getHomePage(
        @Query("userId") token: String
    ): HomePageModel

    /**
     * getPoster sends a token, while getImage below does not. Both take status as a String.
     */
    @GET("api/bankDaily/getPoster")
    suspend fun getPoster(
        @Query("token") token: String,
        @Query("companyId") companyId: String,
        @Query("status") status: String
    ): GetPosterModel

    @GET("api/user/getImage")
    suspend fun getImage(
        @Query("companyId") companyId: String,
        @Query("status") status: String
    ): GetImageModel

    @POST("api/user/save")
    suspend fun registerUser(@Body bean: RegisterBean): BaseModel

    /**
     * Only login returns a LoginModel. No method here declares a header, so every later call that
     * needs identity must be handed the token as an explicit argument.
     */
    @POST("api/user/login")
    suspend fun login(@Body loginReqBean: LoginReqBean): LoginModel

    /**
     * Sends token, companyId and both subclass keys as the query, and gets back a BaseModel.
     */
    @GET("api/user/loginAgain")
    suspend fun loginAgain(
        @Query("token") token: String,
        @Query("companyId") companyId: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String,
        @Query("courseTypeSubclassId") courseTypeSubclassId: String
    ): BaseModel

    @GET("api/questionCategory/select")
    suspend fun questionCategorySelect(
        @QueryMap data: Map<String, Any>
    ): QuestionCategorySelectModel

    @GET("api/questionsubcategory/select")
    suspend fun questionSubCategorySelect(
        @Query("categoryId") categoryId: String,
        @Query("userId") token: String
    ): QuestionSubCategorySelectModel

    /**
     * Paged by an Int page and returns ExaminerModel, a model name that differs from the
     * questionBankAsk path.
     */
    @GET("api/questionBankAsk/list")
    suspend fun questionBankAskList(
        @Query("page") page: Int,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String,
        @Query("companyId") companyId: String
    ): ExaminerModel

    /**
     * Posts SaveUpdateBean as the body. saveOrUpdateFeedback below uses the same body pattern with
     * its own bean.
     */
    @POST("api/QuestionBankUserFinish/saveupdate")
    suspend fun saveupdate(@Body saveUpdateBean: SaveUpdateBean): BaseModel

    @POST("api/QuestionBankUserFinish/saveOrUpdateFeedback")
    suspend fun saveOrUpdateFeedback(@Body reqBean: SaveOrUpdateFeedbackReqBean): BaseModel

    /**
     * The query map entries are written as key=value through toString, so Int and String values
     * both become text.
     */
    @GET("api/questionsItemRank/listBankByItemType")
    suspend fun recordListBankByItemType(
        @QueryMap reqData: Map<String, Any>
    ): QuestionBankModel

    // 设置倒计时
    @GET("api/course_type_test_time/saveOrUpdateTestTimeUser")
    suspend fun saveOrUpdateTestTimeUser(
        @QueryMap reqData: Map<String, Any>
    ): BaseModel

    // 获取倒计时
    @GET("api/course_type_test_time/getCountdown")
    suspend fun getCountdown(
        @Query("token") token: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubId") courseTypeSubId: String
    ): GetCountdownModel

    /**
     * Unlike getCountdown, which names its three keys, this call forwards whatever keys are in the
     * map.
     */
    @GET("api/course_type_test_time/getCountdownList")
    suspend fun getCountdownList(
        @QueryMap reqData: Map<String, Any>
    ): GetCountdownListModel


    /**
     * Starts the by-type ranking tree. Every level sends types, and each deeper level needs the id
     * of the level above: firstId, then secondId, threeId and fourId. A level can therefore be
     * requested only after its parent's id is known.
     */
    @GET("api/questionsItemRank/firstListByType")
    suspend fun questionsItemRankByTypeFirst(
        @Query("token") token: String,
        @Query("types") types: Int,
        @Query("courseTypesName") courseTypesName: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String
    ): QuestionsItemRankByTypeFirstModel

    /**
     * Levels two to five all decode into QuestionsItemRankByTypeSecondToFiveModel. From level to
     * level, only the path and the parent-id key change.
     */
    @GET("api/questionsItemRank/secondListByType")
    suspend fun questionsItemRankByTypeSecond(
        @Query("token") token: String,
        @Query("types") types: Int,
        @Query("firstId") firstId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    @GET("api/questionsItemRank/threeListByType")
    suspend fun questionsItemRankByTypeThree(
        @Query("token") token: String,
        @Query("types") types: Int,
        @Query("secondId") secondId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    @GET("api/questionsItemRank/fourListByType")
    suspend fun questionsItemRankByTypeFour(
        @Query("token") token: String,
        @Query("types") types: Int,
        @Query("threeId") threeId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    @GET("api/questionsItemRank/fiveListByType")
    suspend fun questionsItemRankByTypeFive(
        @Query("token") token: String,
        @Query("types") types: Int,
        @Query("fourId") fourId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    /**
     * The untyped ranking tree starts from a query map. Its deeper levels take just the token and
     * the parent id, following the by-type chain without the types key.
     */
    @GET("api/questionsItemRank/list/first")
    suspend fun questionsItemRankFirst(
        @QueryMap reqData: Map<String, Any>
    ): QuestionsItemRankFirstModel

    @GET("api/questionsItemRank/list/second")
    suspend fun questionsItemRankSecond(
        @Query("token") token: String,
        @Query("firstId") firstId: String
    ): QuestionsItemRankSecondToFiveModel

    @GET("api/questionsItemRank/list/three")
    suspend fun questionsItemRankThree(
        @Query("token") token: String,
        @Query("secondId") secondId: String
    ): QuestionsItemRankSecondToFiveModel

    @GET("api/questionsItemRank/list/four")
    suspend fun questionsItemRankFour(
        @Query("token") token: String,
        @Query("threeId") threeId: String
    ): QuestionsItemRankSecondToFiveModel

    @GET("api/questionsItemRank/list/five")
    suspend fun questionsItemRankFive(
        @Query("token") token: String,
        @Query("fourId") fourId: String
    ): QuestionsItemRankSecondToFiveModel

    /**
     * The page state is written through a query map on a GET and returns only BaseModel.
     */
    @GET("api/questionsItemRank/setUserRankingItemBankPage")
    suspend fun setUserRankingItemBankPage(
        @QueryMap reqData: Map<String, Any>
    ): BaseModel

    // 设置可刷题数量
    @GET("api/questionsItemRank/setCountByUserId")
    suspend fun setCountByUserId(
        @Query("token") token: String,
        @Query("count") count: Int
    ): SetCountModel

    /**
     * Returns the same SetCountModel as setCountByUserId, so a read and a write yield the same
     * shape.
     */
    @GET("api/questionsItemRank/getCountByUserId")
    suspend fun getCountByUserId(
        @Query("token") token: String
    ): SetCountModel

    /**
     * These three calls take Map<String, String> rather than Map<String, Any>, so the caller must
     * turn numbers into text before putting them in the map.
     */
    @GET("api/questionsItemRank/bankListByType")
    suspend fun questionsRankListByType(
        @QueryMap reqData: Map<String, String>
    ): QuestionBankModel

    @GET("api/questionsItemRank/listBankByRankId")
    suspend fun questionsRankListByRankId(
        @QueryMap reqData: Map<String, String>
    ): QuestionBankModel

    @GET("api/questionsItemRank/getBankByItemTypeCount")
    suspend fun getBankByItemTypeCount(
        @QueryMap reqData: Map<String, String>
    ): BankByItemTypeCountModel

    /**
     * Starts the done-item record tree, keyed at the first level by the course type ids. The
     * level-four and level-five keys here are thirdId and fourthId, not the threeId and fourId
     * used by the ranking calls above.
     */
    @GET("api/questionsItemRank/listDoneItemRankFirst")
    suspend fun questionsRecordItemFirst(
        @Query("token") token: String,
        @Query("courseTypeId") courseTypeId: String,
        @Query("courseTypeSubclassId") courseTypeSubclassId: String
    ): QuestionsItemRankByTypeFirstModel

    @GET("api/questionsItemRank/listDoneItemRankSecond")
    suspend fun questionsRecordItemSecond(
        @Query("token") token: String,
        @Query("firstId") firstId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    @GET("api/questionsItemRank/listDoneItemRankThree")
    suspend fun questionsRecordItemThird(
        @Query("token") token: String,
        @Query("secondId") secondId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    @GET("api/questionsItemRank/listDoneItemRankFour")
    suspend fun questionsRecordItemFour(
        @Query("token") token: String,
        @Query("thirdId") thirdId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    @GET("api/questionsItemRank/listDoneItemRankFive")
    suspend fun questionsRecordItemFive(
        @Query("token") token: String,
        @Query("fourthId") fourthId: String
    ): QuestionsItemRankByTypeSecondToFiveModel

    /**
     * Sends both course names as text, not ids, and decodes into QuestionBankModel.
     */
    @GET("api/questionsItemRank/falsebank/AllListByType")
    suspend fun newFalseBank(
        @Query("token") token: String,
        @Query("courseTypeName") courseTypeName: String,
        @Query("courseTypeSubclassName") courseTypeSubclassName: String
    ): QuestionBankModel

    @POST("api/QuestionBankUserFinish/submit/banks")
    suspend fun newSubmit(@Body bean: SubmitBanksReqBean): BaseModel

    /**
     * Unlike most POSTs here, this one decodes into SaveUserLikeModel rather than BaseModel.
     */
    @POST("api/QuestionBankUserFinish/saveCancle/userlike")
    suspend fun userlike(
        @Body saveUpdateBean: SaveUserLikeBean
    ): SaveUserLikeModel

    @GET("api/questionsItemRank/getIsnewTemplate")
    suspend fun getIsNewTemplate(
        @Query("courseTypeId") courseTypeId: String
    ): BaseModel

    /**
     * code is the Int sent with the company id. The reply is decoded into CheckVersionModel.
     */
    @GET("api/user/android/getVersionConfig")
    suspend fun checkVersion(
        @Query("code") code: Int,
        @Query("companyId") companyId: String
    ): CheckVersionModel

    /**
     * courseClassList and noFreeList both post typed request beans and decode into their own list
     * models.
     */
    @POST("api/courseclass/list")
    suspend fun courseClassList(@Body reqBean: CourseClassListReqBean): CourseClassListModel

    @POST("api/courseclass/nofreelist")
    suspend fun noFreeList(@Body reqBean: NoFreeListReqBean): NoFreeListModel

    /**
     * courseChapterList is called with a course id. courseSectionList below takes a
     * courseChapterId, so sections are fetched per chapter.
     */
    @GET("api/course/courseChapterList")
    suspend fun courseChapterList(
        @Query("courseId") courseId: String,
        @Query("token") token: String,
        @Query("ishuawei") ishuawei: Int
    ): CourseChapterListModel

    @GET("api/course/courseSectionList")
    suspend fun courseSectionList(
        @Query("courseChapterId") courseChapterId: String,
        @Query("token") token: String,
        @Query("ishuawei") ishuawei: Int
    ): CourseSectionListModel

    /**
     * Two overloads post to the same saveWatchTimeHw path. Kotlin picks this one for a
     * SaveWatchTimeHwReqBean argument and the next one for a Map, and the fields sent depend on
     * which one is chosen.
     */
    @POST("api/course/saveWatchTimeHw")
    suspend fun saveWatchTimeHw(
        @Body saveWatchTimeHwReqBean: SaveWatchTimeHwReqBean
    ): BaseModel

    /**
     * The map is serialized whole as the body, so its keys become the body's field names.
     */
    @POST("api/course/saveWatchTimeHw")
    suspend fun saveWatchTimeHw(
        @Body reqData: Map<String, Any>
    ): BaseModel

    /**
     * Posts a map as the body. saveSeeRecord below sends its map as query values on a GET instead.
     */
    @POST("api/torlevoLiveStreaming/savePlayBackVideoWatchRecord")
    suspend fun savePlayBackVideoWatchRecord(
        @Body reqData: Map<String, Any>
    ): BaseModel

    @GET("api/torlevoLiveStreaming/saveSeeRecord")
    suspend fun saveSeeRecord(
        @QueryMap reqData: Map<String, Any>
    ): BaseModel

    @GET("api/userbuycourse/listClassByContract")
    suspend fun listClassByContract(@Query("token") token: String): ListClassByContractModel

    /**
     * listClassByHandouts and listCourseByHandouts call the same path. The second adds courseId to
     * the query and decodes into ListCourseByHandoutsModel instead.
     */
    @GET("api/userbuycourse/listClassByHandouts")
    suspend fun listClassByHandouts(@Query("token") token: String): ListClassByHandoutsModel

    @GET("api/userbuycourse/listClassByHandouts")
    suspend fun listCourseByHandouts(
        @Query("courseId") courseId: String,
        @Query("token") token: String
    ): ListCourseByHandoutsModel

    @GET("api/league/my/studyRecord")
    suspend fun studyRecord(
        @Query("token") token: String,
        @Query("companyId") companyId: String
    ): StudyRecordModel

    /**
     * Takes only the Int types, with no token or company id.
     */
    @GET("api/job/listTypeJobFair")
    suspend fun listTypeJobFair(@Query("types") types: Int): ListTypeJobFairModel

    /**
     * listJobFair and listJobSeeker forward query maps unchanged. Their filters are whatever keys
     * the caller puts in.
     */
    @GET("api/job/listJobFair")
    suspend fun listJobFair(@QueryMap reqData: Map<String, Any>): ListJobFairModel

    @GET("api/job/listJobSeeker")
    suspend fun listJobSeeker(@QueryMap reqData: Map<String, Any>): ListJobSeekerModel

    @POST("api/job/saveOrUpdateJobFair")
    suspend fun saveOrUpdateJobFair(
        @Body reqData: SaveOrUpdateJobFairBean
    ): BaseModel

    @POST("api/job/saveOrUpdateJobSeeker")
    suspend fun saveOrUpdateJobSeeker(
        @Body reqData: SaveOrUpdateJobSeekerBean
    ): BaseModel

    /**
     * courseTypeList is called with a company id. courseTypeSubclassList below also needs a
     * courseTypeId, so subclasses are listed per type.
     */
    @GET("api/course/courseTypeList")
    suspend fun courseTypeList(@Query("companyId") companyId: String): CourseTypeListModel

    @GET("api/course/courseTypeSubclassList")
    suspend fun courseTypeSubclassList(
        @Query("companyId") companyId: String,
        @Query("courseTypeId") courseTypeId: String
    ): CourseTypeSubClassList

    @GET("api/league/listOrdersInstall")
    suspend fun listOrdersInstall(
        @Query("token") token: String,
        @Query("companyId") companyId: String
    ): ListOrdersInstallModel

    @GET("api/league/listSystemInstall")
    suspend fun listSystemInstall(
        @Query("companyId") companyId: String,
        @Query("types") types: Int
    ): ListSystemInstallModel

    @GET("api/userbuycourse/invoice/listOrders")
    suspend fun getListOrders(
        @Query("token") token: String
    ): OrderInvoiceListBean

    /**
     * Posts AddFlowBean to the extra/addFlow path. lectureNotesAddFlow posts a different bean to
     * extra/lecturenotes/addFlow.
     */
    @POST("api/course/extra/addFlow")
    suspend fun addFlow(@Body addFlowBean: AddFlowBean): BaseModel

    @POST("api/userbuycourse/invoice/saveOrUpdateInvoice")
    suspend fun saveOrUpdateInvoice(
        @Body addInvoiceBean: AddInvoiceBean
    ): BaseModel

    /**
     * status is a nullable Int. When it is null, only the token is sent and the status key is left
     * out.
     */
    @GET("api/userbuycourse/invoice/listInvoice")
    suspend fun listInvoice(
        @Query("token") token: String,
        @Query("status") status: Int?
    ): InvoiceListBean

    @POST("api/opinion/saveOrUpdateOpinion")
    suspend fun saveOrUpdateOpinion(
        @Body bean: SaveOrUpdateOpinionReqBean
    ): BaseModel

    /**
     * isspecial and ishuawei are Ints sent as decimal text. Pages are selected one per call
     * through page.
     */
    @GET("api/league/list/courseRecord")
    suspend fun courseRecord(
        @Query("page") page: Int,
        @Query("token") token: String,
        @Query("companyId") companyId: String,
        @Query("isspecial") isspecial: Int,
        @Query("ishuawei") ishuawei: Int
    ): CourseListModel

    /**
     * update and updateUserInfo both post to api/user/update. They send different beans and decode
     * into different models: BaseModel here, UserSingleModel for updateUserInfo.
     */
    @POST("api/user/update")
    suspend fun update(@Body bean: ChangePwdBean): BaseModel

    /**
     * Posts the order bean and decodes the reply into SubmitSingleModel.
     */
    @POST("api/orders/submitSingle")
    suspend fun submitSingle(
        @Body reqBean: SubmitSingleReqBean
    ): SubmitSingleModel

    /**
     * The map becomes the request body. The result is GetCourseListModel, not the CourseListModel
     * used by the GET course lists.
     */
    @POST("api/course/courseList")
    suspend fun courseList(@Body reqData: Map<String, Any>): GetCourseListModel

    /**
     * Posts GetMiniProGramInfoBean to the hkyf/login path and decodes into GoMiniProgramInfo.
     */
    @POST("api/user/hkyf/login")
    suspend fun getMiniProGramInfo(
        @Body reqData: GetMiniProGramInfoBean
    ): GoMiniProgramInfo

    @POST("api/user/update")
    suspend fun updateUserInfo(
        @Body bean: UpdateUserInfoReqBean
    ): UserSingleModel

    @Multipart
    @POST("api/upload/single")
    suspend fun uploadFile(@Part parts: List<MultipartBody.Part>): UploadFileModel
}
