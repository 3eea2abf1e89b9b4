/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, so Retrofit can generate a client
 * that turns each call into a request and reads each response body into the named model type.
 * Every method except renewToken returns an RxJava Observable, which sends its request only when
 * subscribed and again on each new subscription; renewToken returns a Retrofit Call that the
 * caller must execute or enqueue itself. Paths starting with a slash resolve against the host of
 * the base URL, the few without one resolve against the base URL's path, and methods with a @Url
 * parameter take a caller-built address that can replace the base entirely. Several flows span
 * calls: test papers are fetched or started and later posted to a submit endpoint, and every cart
 * change under /v1/shop/cart/ answers with the refreshed Cart.
 */
package com.telnerio.api

import com.telnerio.api.model.EmptyBody
import com.telnerio.api.model.EmptyResponse
import com.telnerio.api.model.FCMToken
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSelectedSubjects
import com.telnerio.api.model.TeacherSelectedSubjects.TeacherSubjectUpdateRequest
import com.telnerio.api.model.auth.PhoneSignup
import com.telnerio.api.model.auth.PhoneSignupRequest
import com.telnerio.api.model.auth.ResendCodeRequest
import com.telnerio.api.model.auth.ResendCodeResp
import com.telnerio.api.model.auth.SocialAuthRequest
import com.telnerio.api.model.auth.SocialAuthResponse
import com.telnerio.api.model.auth.VerifyOtpRequest
import com.telnerio.api.model.auth.VerifyOtpResponse
import com.telnerio.api.model.auth.email.LoginWithEmailRequest
import com.telnerio.api.model.auth.email.LoginWithEmailResponse
import com.telnerio.api.model.auth.email.signup.EmailSignupRequest
import com.telnerio.api.model.auth.email.signup.EmailSignupResponse
import com.telnerio.api.model.auth.phonenumber.AddMobileRequest
import com.telnerio.api.model.auth.phonenumber.AddMobileResponse
import com.telnerio.api.model.auth.phonenumber.VerifyMobileRequest
import com.telnerio.api.model.auth.phonenumber.VerifyMobileResponse
import com.telnerio.api.model.blog.BlogPosts
import com.telnerio.api.model.cart.Cart
import com.telnerio.api.model.cart.CartRequest
import com.telnerio.api.model.cart.coupon.FreeCoupon
import com.telnerio.api.model.cart.status.CartStatus
import com.telnerio.api.model.category.Course
import com.telnerio.api.model.category.SubjectSelection
import com.telnerio.api.model.category.dropdown.CategoryDropDown
import com.telnerio.api.model.category.dropdown.CategoryDropDownItem
import com.telnerio.api.model.challenge.AcceptChallengeResponse
import com.telnerio.api.model.challenge.ChallengeData
import com.telnerio.api.model.challenge.LeadBoardResponse
import com.telnerio.api.model.challenge.testpaper.ChallengeTestPaper
import com.telnerio.api.model.challenge.testpaper.SubmitResponse
import com.telnerio.api.model.contact_us.ContactUS
import com.telnerio.api.model.contact_us.InboxUnreadCount
import com.telnerio.api.model.contact_us.SendMessage
import com.telnerio.api.model.contact_us.message.Message
import com.telnerio.api.model.course.CategoryChapterDetails
import com.telnerio.api.model.course.CategoryContentTypeDetails
import com.telnerio.api.model.course.CategoryDetails
import com.telnerio.api.model.course.CategoryDetailsDownloadResources
import com.telnerio.api.model.course.ContentDetail
import com.telnerio.api.model.course.NewTypeContentDetails
import com.telnerio.api.model.course.TextbookChapterDetails
import com.telnerio.api.model.course.TextbookQuestionDetails
import com.telnerio.api.model.course.textbook.TBChapterResponse
import com.telnerio.api.model.course.textbook.TBExerciseResponse
import com.telnerio.api.model.course.textbook.TBQuestionAnswerResponse
import com.telnerio.api.model.extrasubject.ExtraSubjectSelection
import com.telnerio.api.model.extrasubject.SubjectsPost
import com.telnerio.api.model.featured.FeaturedBoxFiltered
import com.telnerio.api.model.flashcard.FlashCardResponse
import com.telnerio.api.model.home.RemoveCourseRequest
import com.telnerio.api.model.homeworkhelp.QuestionList
import com.telnerio.api.model.homeworkhelp.answer.AnswerRequest
import com.telnerio.api.model.homeworkhelp.answer.AnswerResponse
import com.telnerio.api.model.homeworkhelp.ask.AskQuestionRequest
import com.telnerio.api.model.homeworkhelp.ask.AskQuestionResponse
import com.telnerio.api.model.homeworkhelp.report.ReportRequest
import com.telnerio.api.model.homeworkhelp.subject.SubjectSearch
import com.telnerio.api.model.homeworkhelp.thanks.ThanksResponse
import com.telnerio.api.model.importantquestions.ImportantQuestions
import com.telnerio.api.model.mocktests.MockTestPaperListByCategoryResponse
import com.telnerio.api.model.mocktests.MockTestPaperListResponse
import com.telnerio.api.model.mocktests.MockTestsList
import com.telnerio.api.model.mocktests.result.MockTestResultResponse
import com.telnerio.api.model.mocktests.taketest.MockTestPaperInfo
import com.telnerio.api.model.mocktests.taketest.MockTestPaperSubmitResponse
import com.telnerio.api.model.mocktests.taketest.MockTestPaperTakeTest
import com.telnerio.api.model.mocktests.taketestcleaned.MockTestPaperTakeTestCleaned
import com.telnerio.api.model.notification.NotificationUnreadCount
import com.telnerio.api.model.notification.Notifications
import com.telnerio.api.model.onlinetest.OnlineTestDetails
import com.telnerio.api.model.onlinetest.OnlineTestSubmitResponse
import com.telnerio.api.model.onlinetest.OnlineTestTestPaper
import com.telnerio.api.model.onlinetest.attempt.OnlineTestAttempt
import com.telnerio.api.model.order.OrderIdResponse
import com.telnerio.api.model.order.OrderVerificationRequest
import com.telnerio.api.model.order.OrderVerificationResponse
import com.telnerio.api.model.password.ChangePasswordRequest
import com.telnerio.api.model.password.ChangePasswordResponse
import com.telnerio.api.model.paytm.TransactionTokenRequest
import com.telnerio.api.model.paytm.TransactionTokenResponse
import com.telnerio.api.model.practice.attempt.PracticeAttemptRequest
import com.telnerio.api.model.practice.attempt.PracticeAttemptResponse
import com.telnerio.api.model.practice.list.PracticeQuestions
import com.telnerio.api.model.practice.topicwise.PracticeTopicWiseResponse
import com.telnerio.api.model.previousyearquestion.PreviousYearQuestion
import com.telnerio.api.model.recenttransaction.RecentTransaction
import com.telnerio.api.model.referandearn.ReferralCode
import com.telnerio.api.model.reportcard.ReportCard
import com.telnerio.api.model.reportcard.subject.SubjectReportCard
import com.telnerio.api.model.reportquestion.SuggestQuestionRequest
import com.telnerio.api.model.reportquestion.SuggestQuestionResponse
import com.telnerio.api.model.studentsubjects.StudentSubjects
import com.telnerio.api.model.subscription.ActiveBundleSubscriptionResponse
import com.telnerio.api.model.subscription.SubscriptionDetail
import com.telnerio.api.model.subscription.UpdateStudentSubjectRequest
import com.telnerio.api.model.subscription.cart.SkuIdsItem
import com.telnerio.api.model.subscription.cart.SubscriptionCart
import com.telnerio.api.model.subscription.coupon.CouponCode
import com.telnerio.api.model.subscription.receipt.Receipt
import com.telnerio.api.model.teachersubjects.TeacherSubjects
import com.telnerio.api.model.testseries.list.TestSeriesList
import com.telnerio.api.model.testseries.testpaper.info.TestSeriesTestPaperInfo
import com.telnerio.api.model.testseries.testpaper.leaderboard.TestSeriesTestPaperLeaderboard
import com.telnerio.api.model.testseries.testpaper.list.TestSeriesTestPaperList
import com.telnerio.api.model.testseries.testpaper.list.TestSeriesTestPaperListTabWise
import com.telnerio.api.model.testseries.testpaper.result.TestSeriesTestPaperResult
import com.telnerio.api.model.testseries.testpaper.submit.TestSeriesTestPaperSubmit
import com.telnerio.api.model.testseries.testpaper.taketest.TestSeriesTestPaperRequest
import com.telnerio.api.model.testseries.testpaper.taketest.TestSeriesTestPaperTakeTest
import com.telnerio.api.model.testseries.testpaper.taketestcleaned.TestSeriesTestPaperTakeTestCleaned
import com.telnerio.api.model.token.TokenRenewRequest
import com.telnerio.api.model.token.TokenRenewResponse
import com.telnerio.api.model.user.ActiveSubscription
import com.telnerio.api.model.user.Profile
import com.telnerio.api.model.user.ProfileResponse
import com.telnerio.api.model.user.SubscriptionInfo
import com.telnerio.api.model.user.UpdateSubjectSelectionResponse
import com.telnerio.api.model.usersubscription.UserSubscription
import com.telnerio.api.model.video.VideoList
import com.telnerio.api.model.wallet.balance.WalletBalance
import com.telnerio.api.model.wallet.coupon.WalletCouponRequest
import com.telnerio.api.model.wallet.coupon.WalletCouponResponse
import com.telnerio.api.model.wallet.transaction.WalletTransaction

import io.reactivex.Observable

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * Posts the phone signup form as a JSON body and reads the answer into PhoneSignup; as with
     * every Observable here, nothing is sent until a subscriber arrives.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/signup/")
    fun signupWithPhone(@Body authRequest: PhoneSignupRequest)
            : Observable<PhoneSignup>

    /**
     * Email signup and the email login below post to sibling paths under /v1/auth/, each with its
     * own request and response model rather than a shared one.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/signup/email/")
    fun signupWithEmail(@Body authRequest: EmailSignupRequest)
            : Observable<EmailSignupResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/signin/email/")
    fun loginWithEmail(@Body authRequest: LoginWithEmailRequest)
            : Observable<LoginWithEmailResponse>

    /**
     * Phone verification under /v1/auth/ is a separate endpoint from /v1/user/verify_mobile/
     * further down, with different request and response types, so the two cannot be swapped.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/verify_phone/")
    fun verifyOtp(@Body authRequest: VerifyOtpRequest)
            : Observable<VerifyOtpResponse>

    /**
     * Asks the auth path to resend the SMS code; resendOtp further down posts to the user-side
     * resend path and takes an AddMobileRequest instead of a ResendCodeRequest.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/resend_sms_code/")
    fun resendMobileCode(@Body authRequest: ResendCodeRequest)
            : Observable<ResendCodeResp>

    /**
     * Social sign-in sends whatever SocialAuthRequest holds and reads the result into
     * SocialAuthResponse.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/social/mobile/")
    fun socialLogin(@Body socialAuthRequest: SocialAuthRequest)
            : Observable<SocialAuthResponse>

    /**
     * The only method returning a Retrofit Call instead of an Observable: the caller runs it with
     * execute(), which blocks the current thread, or enqueue() with a callback, and a Call can run
     * only once, so a retry needs clone().
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/auth/renew-token/")
    fun renewToken(@Body req: TokenRenewRequest)
            : Call<TokenRenewResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("v1/auth/deactivate/user/")
    fun deactivateUser()
            : Observable<Unit>

    /**
     * Attaches a phone number to the account; resendOtp below reuses this same AddMobileRequest
     * body and AddMobileResponse result, so one request object can serve both calls.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/add_mobile/")
    fun addMobileNumber(@Body request: AddMobileRequest)
            : Observable<AddMobileResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/verify_mobile/")
    fun verifyMobileNumber(@Body request: VerifyMobileRequest)
            : Observable<VerifyMobileResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/resend_sms_code/")
    fun resendOtp(@Body request: AddMobileRequest)
            : Observable<AddMobileResponse>


    /**
     * Posts old and new password data as JSON; success or failure is reported through the
     * ChangePasswordResponse or the Observable's error.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/change-password/")
    fun changePassword(@Body request: ChangePasswordRequest)
            : Observable<ChangePasswordResponse>

    /**
     * Registers the device's Firebase Cloud Messaging token; the Unit result means only completion
     * or the error signal reaches the caller.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/notification/update_token/")
    fun updateFireBaseToken(@Body token: FCMToken)
            : Observable<Unit>

    /*
    * Profile details
    * */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/me/")
    fun updateProfile(@Body profile: Profile): Observable<ProfileResponse>

    /**
     * Reading the profile uses GET on the same /v1/user/me/ path that updateProfile posts to, and
     * both return ProfileResponse, so one model covers reading and updating.
     */
    @GET("/v1/user/me/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getProfile(): Observable<ProfileResponse>

    /**
     * Bundle subscriptions have their own endpoint, separate from the active-subscription path
     * used by the next two methods.
     */
    @GET("/v1/subscription/bundle_subscription/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getActiveBundleSubscription(): Observable<ActiveBundleSubscriptionResponse>

    /**
     * The same path is read by getSubscriptionInfo below: identical JSON lands in
     * ActiveSubscription here and in SubscriptionInfo there, so a change in the response shape
     * must be matched in both models.
     */
    @GET("/v1/subscription/active-subscription/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getActiveSubscriptionInfo(): Observable<ActiveSubscription>

    @GET("/v1/subscription/active-subscription/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSubscriptionInfo(): Observable<SubscriptionInfo>

    /*
    * Subject details
    * */
    @GET("/v1/user/student_subjects/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getStudentSubjects(): Observable<List<StudentSubjects>>

    /**
     * Teacher subjects come back as a bare JSON array, read into a list rather than a wrapper
     * object.
     */
    @GET("/v1/user/teacher_subjects/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTeacherSubjects(): Observable<List<TeacherSubjects>>

    /**
     * Returns the teacher's current selection; updateTeacherSelectedSubjects posts to this same
     * path.
     */
    @GET("/v1/user/teacher_selected_subjects/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTeacherSelectedSubjects():
            Observable<List<TeacherSelectedSubjects>>


    /**
     * The update answers with the whole selected list, so the caller can replace its local copy
     * from the response instead of refetching.
     */
    @POST("/v1/user/teacher_selected_subjects/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun updateTeacherSelectedSubjects(
        @Body request: TeacherSubjectUpdateRequest
    ): Observable<List<TeacherSelectedSubjects>>

    /*
    * Cart
    * */
    @GET("/v1/shop/cart/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCart(): Observable<Cart>

    /**
     * removeFromCart and addToCart post to the same /v1/shop/cart/ path and differ only in body
     * type, CartRequest here and SubscriptionCart below, so what the request does rests on the
     * body the caller builds; both return the updated Cart.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/shop/cart/")
    fun removeFromCart(@Body data: CartRequest): Observable<Cart>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/shop/cart/")
    fun addToCart(@Body data: SubscriptionCart): Observable<Cart>

    /*
    * Blog posts, paged
    * */
    @GET("https://learning-portal.example/blog/wp-json/wp/v2/posts")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getBlogPosts(@Query("page") pageNumber: Int?): Observable<List<BlogPosts>>

    /**
     * Fetches the full category tree under /v1/category/all/ into a single Course object.
     */
    @GET("/v1/category/all/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCourses(): Observable<Course>

    /**
     * save_extra_subjects is also posted by updateSelectedExtraSubjects, with
     * UpdateStudentSubjectRequest here and SubjectsPost there; the server receives whichever JSON
     * shape the chosen model serializes to.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/save_extra_subjects/")
    fun addToDashboardSubjects(@Body subjects: UpdateStudentSubjectRequest): Observable<EmptyResponse>

    /**
     * Removal posts a RemoveCourseRequest to its own path and, like the save call, reads only an
     * EmptyResponse.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/user/remove_extra_subjects/")
    fun removeExtraCourse(@Body classId: RemoveCourseRequest): Observable<EmptyResponse>


    /**
     * categoryId is a non-null Int, so the {id} segment is always filled; with the Int? ids used
     * elsewhere, a null makes Retrofit fail the Observable with IllegalArgumentException instead
     * of sending a request.
     */
    @GET("/v1/category/extra-cat/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSelectedExtraSubjects(@Path("id") categoryId: Int)
            : Observable<ExtraSubjectSelection>

    @POST("/v1/user/save_extra_subjects/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun updateSelectedExtraSubjects(
        @Body subjects: SubjectsPost
    ): Observable<EmptyResponse>

    /*
    * Course content details
    * */
    @GET("/v1/content/category/{id}/type/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCategoryDetails(@Path("id") subjectId: Int?): Observable<CategoryDetails>


    /**
     * Both nullable ids fill path segments, so both must be non-null for the request to be built.
     * Example: categoryId 12 and contentTypeId 3 give /v1/content/category/12/type/3/.
     */
    @GET("/v1/content/category/{categoryId}/type/{contentTypeId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCategoryContentTypeDetails(
        @Path("categoryId") categoryId: Int?,
        @Path("contentTypeId") contentTypeId: Int?
    ): Observable<CategoryContentTypeDetails>

    /**
     * getContentDetail is overloaded further down with a String uuid that calls a different
     * endpoint and returns NewTypeContentDetails; Kotlin picks by argument type, so passing a
     * String instead of an Int switches endpoints.
     */
    @GET("/v1/content/data/{contentId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getContentDetail(@Path("contentId") contentId: Int?): Observable<ContentDetail>

    /**
     * contentTypeName goes into the path and Retrofit percent-encodes it, so a space becomes %20
     * and a slash becomes %2F inside one segment instead of adding segments.
     */
    @GET("/v1/content/category/{id}/type/{contentTypeId}/content_name/{contentTypeName}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCategoryChapterList(
        @Path("id") subjectId: Int?,
        @Path("contentTypeId") contentTypeId: Int?,
        @Path("contentTypeName") contentTypeName: String
    ):
            Observable<CategoryChapterDetails>

    /**
     * Takes the whole address from the caller instead of a path template: a relative value
     * resolves against the base URL, an absolute one replaces it, and any query parameters must
     * already be in the string.
     */
    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTextbookQuestionDetail(@Url url: String): Observable<TextbookQuestionDetails>

    /**
     * This getter and the two after it share the QuestionList model and differ only in the URL the
     * caller supplies, so paging or filtering lives entirely in that string.
     */
    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getStudentQuestions(@Url url: String): Observable<QuestionList>

    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMyQuestions(@Url url: String): Observable<QuestionList>

    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSubjectQuestions(@Url url: String): Observable<QuestionList>

    /**
     * Posts a new homework question and reads the created entry into AskQuestionResponse.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/help/questions/")
    fun askQuestion(@Body request: AskQuestionRequest)
            : Observable<AskQuestionResponse>

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST
    fun searchSubjectQuestions(
        @Url url: String,
        @Body search: SubjectSearch
    )
            : Observable<QuestionList>

    /**
     * Posts an answer to /v1/help/answers/ and reads the stored answer into AnswerResponse.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/help/answers/")
    fun answer(@Body request: AnswerRequest)
            : Observable<AnswerResponse>

    /**
     * answerId fills the {id} segment, so a null answerId fails the call before sending; the
     * EmptyBody instance is serialized as the JSON body of the POST.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/help/answers/{id}/thanks/")
    fun submitThanks(@Body empty: EmptyBody, @Path("id") answerId: Int?)
            : Observable<ThanksResponse>

    /**
     * Flags content for moderation; the reply is read into EmptyBody, so nothing beyond success or
     * error reaches the caller.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/content-moderation/flag/")
    fun report(@Body request: ReportRequest)
            : Observable<EmptyBody>

    /**
     * Returns one category's dropdown level wrapped in CategoryDropDown.
     */
    @GET("/v1/category/dropdown/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCategoryDropDown(@Path("id") categoryId: Int)
            : Observable<CategoryDropDown>

    /**
     * The root dropdown level comes back as a bare list of CategoryDropDownItem, whereas
     * getCategoryDropDown wraps a given level in CategoryDropDown; each model fits only its own
     * endpoint.
     */
    @GET("/v1/category/dropdown/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getRootCategoryDropDown(): Observable<List<CategoryDropDownItem>>


    /*
    * start online test
    * */
    @GET("/v1/quiz/testpaper/attempt/{testpaperId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getOnlineTestAttempt(@Path("testpaperId") testpaperId: Int?):
            Observable<OnlineTestAttempt>

    /**
     * Reads a category by id under the same /v1/category/ prefix as getCourses, into the
     * OnlineTestDetails model.
     */
    @GET("/v1/category/{categoryId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getOnlineTestDetail(@Path("categoryId") categoryId: Int?):
            Observable<OnlineTestDetails>

    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getImportantQuestions(@Url url: String):
            Observable<ImportantQuestions>

    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getPreviousYearQuestion(@Url url: String):
            Observable<PreviousYearQuestion>

    /**
     * submitOnlineTest takes the same OnlineTestTestPaper type that getTestPaperQuestions returns,
     * so a fetched paper can be filled in and posted back without conversion.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/quiz/testpaper/submit/")
    fun submitOnlineTest(@Body testpaper: OnlineTestTestPaper):
            Observable<OnlineTestSubmitResponse>

    @GET("/v1/quiz/testpaper/{testpaperId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestPaperQuestions(@Path("testpaperId") testpaperId: Int?):
            Observable<OnlineTestTestPaper>

    /**
     * The path variable is named category_id to match the template; a null categoryId fails the
     * request before sending.
     */
    @GET("/v1/practice/topics-q-attempt-data/{category_id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTopicWisePractice(@Path("category_id") categoryId: Int?):
            Observable<PracticeTopicWiseResponse>

    /**
     * Practice questions come from a caller-built URL, so any topic or page choice must already be
     * encoded in it.
     */
    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getPracticeQuestions(@Url url: String):
            Observable<PracticeQuestions>

    /**
     * Reads a category's subject selection as a list; updateSelectedSubjects posts a list of the
     * same SubjectSelection type.
     */
    @GET("/v1/user/selected_subjects/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSelectedSubjects(@Path("id") categoryId: Int): Observable<List<SubjectSelection>>


    /**
     * Posts to the path without an {id}, so any category information has to travel inside the list
     * items.
     */
    @POST("/v1/user/selected_subjects/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun updateSelectedSubjects(@Body subjects: List<SubjectSelection>)
            : Observable<UpdateSubjectSelectionResponse>


    /**
     * Both query values are non-null and always sent; the Boolean is written as true or false,
     * e.g. page 2 with markAsRead true yields ?page=2&mark_as_read=true.
     */
    @GET("/v1/notification/list/all/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getNotifications(@Query("page") pageNumber: Int, @Query("mark_as_read") markAsRead: Boolean)
            : Observable<Notifications>

    /**
     * Only the unread count is fetched, without the notification list itself.
     */
    @GET("/v1/notification/unread_count/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getNotificationUnreadCount()
            : Observable<NotificationUnreadCount>

    /**
     * The inbox count is read from the contact-us area, separate from the notification count
     * above.
     */
    @GET("/v1/contact_us/messages/unread_count/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getInboxUnreadCount()
            : Observable<InboxUnreadCount>

    /**
     * Despite the method name, the GET targets contact-us-info and reads the result into
     * ContactUS.
     */
    @GET("/v1/contact_us/contact-us-info/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMessages()
            : Observable<ContactUS>

    /**
     * Sends one contact message and reads the stored message back as Message.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/contact_us/message/")
    fun sendMessage(@Body message: SendMessage)
            : Observable<Message>

    /**
     * Reads the cart's status into CartStatus without fetching the full Cart.
     */
    @GET("/v1/shop/cart/status/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCartStatus(): Observable<CartStatus>

    /**
     * The POST carries only an EmptyBody, so the request holds no order details of its own;
     * everything in OrderIdResponse comes from the server.
     */
    @POST("/v1/order/transaction/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getOrderId(@Body empty: EmptyBody): Observable<OrderIdResponse>

    /**
     * Posts the payment result for verification and reads the outcome into
     * OrderVerificationResponse.
     */
    @POST("/v1/order/success/all/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun verifyOrder(@Body request: OrderVerificationRequest): Observable<OrderVerificationResponse>

    /**
     * txnId is a String path value that Retrofit percent-encodes, so an id containing a slash or
     * space stays one segment.
     */
    @GET("/v1/order/receipt/{txnId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getReceipt(@Path("txnId") txnId: String): Observable<Receipt>

    /**
     * Applying and removing a coupon both take a CouponCode and both return the recomputed Cart,
     * as do the wallet-balance apply and remove calls below.
     */
    @POST("/v1/shop/cart/remove-coupon/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun removeCoupon(@Body data: CouponCode): Observable<Cart>

    @POST("/v1/shop/cart/apply-coupon/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun applyCoupon(@Body data: CouponCode): Observable<Cart>

    /**
     * Subject and class report cards share the /v1/user/report-card/ prefix and differ in the path
     * segment and model.
     */
    @GET("/v1/user/report-card/subject/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSubjectReportCard(@Path("id") categoryId: Int?):
            Observable<SubjectReportCard>

    @GET("/v1/user/report-card/class/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getReportCard(@Path("id") categoryId: Int?):
            Observable<ReportCard>

    /**
     * This getter, getWalletTransaction and getUserSubscription declare no Content-Type header,
     * unlike most methods here; each takes its full URL from the caller.
     */
    @GET
    fun getRecentTransaction(@Url url: String):
            Observable<RecentTransaction>

    @GET
    fun getWalletTransaction(@Url url: String):
            Observable<WalletTransaction>

    /**
     * Reads the wallet balance from the wallet root path.
     */
    @GET("/v1/wallet/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getWalletBalance():
            Observable<WalletBalance>

    @GET
    fun getUserSubscription(@Url url: String):
            Observable<UserSubscription>

    /**
     * Removing and applying wallet balance post only an EmptyBody, so the request names no cart or
     * amount; the returned Cart shows the result.
     */
    @POST("/v1/shop/cart/remove-wallet-balance/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun removeWalletBalance(@Body empty: EmptyBody):
            Observable<Cart>

    /**
     * Wallet coupons go to /v1/wallet/coupon/ and return WalletCouponResponse, not a Cart, so
     * redeeming one does not itself hand the caller a refreshed cart.
     */
    @POST("/v1/wallet/coupon/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun applyWalletCoupon(@Body coupon: WalletCouponRequest):
            Observable<WalletCouponResponse>

    @POST("/v1/shop/cart/apply-wallet-balance/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun applyWalletBalance(@Body empty: EmptyBody):
            Observable<Cart>

    /**
     * Fetching the referral code is a POST with an EmptyBody rather than a GET.
     */
    @POST("/v1/user/referral-code/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getReferralCode(@Body empty: EmptyBody):
            Observable<ReferralCode>

    /*
    * Subscription id details
    * */
    @GET("/v1/subscription/plans/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSubscriptionById(@Query("subscription_id") id: Int?): Observable<SubscriptionDetail>

    /**
     * Query values are nullable: a null categoryId is left out of the URL instead of failing,
     * unlike null path values; the result is the same SubscriptionDetail that getSubscriptionById
     * returns.
     */
    @GET("/v1/subscription/bundle_subscription_plans/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getSubscriptionByCategoryId(@Query("category_id") categoryId: Int?): Observable<SubscriptionDetail>

    /**
     * Lists videos for a category; a null categoryId fails before sending.
     */
    @GET("/v1/video/{categoryId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getVideoList(@Path("categoryId") categoryId: Int?):
            Observable<VideoList>


    /**
     * Posts to the same /v1/subscription/plans/ path that getSubscriptionById reads with GET,
     * sending the chosen SKU items and returning an updated SubscriptionDetail.
     */
    @POST("/v1/subscription/plans/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun updateSubscriptionSubjects(@Body data: SkuIdsItem): Observable<SubscriptionDetail>

    /**
     * Mock tests live under /v1/mock-test/ and test series under /v1/test-series/, each with info,
     * list and result endpoints; the parameter named testseriesId here fills the mock test paper's
     * {id}.
     */
    @GET("/v1/mock-test/testpaper/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMockTestPaperInfo(@Path("id") testseriesId: Int?): Observable<MockTestPaperInfo>

    /**
     * The mock-test list is read either by test id here or by category in the next method, into
     * different response models.
     */
    @GET("/v1/mock-test/{testId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMockTestPaperList(@Path("testId") testId: Int?): Observable<MockTestPaperListResponse>

    @GET("/v1/mock-test/category/{categoryId}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMockTestPaperListByCategory(@Path("categoryId") categoryId: Int?): Observable<MockTestPaperListByCategoryResponse>

    @GET("/v1/test-series/testpaper/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestSeriesTestPaperInfo(@Path("id") testseriesId: Int?): Observable<TestSeriesTestPaperInfo>

    @GET("/v1/mock-test/cat/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMockTestsList(@Path("id") categoryId: Int?): Observable<MockTestsList>

    /**
     * sectionEnabled is an optional query flag: null omits it, while true or false sends
     * section_enabled=true or section_enabled=false.
     */
    @GET("/v1/test-series/testpaper/{id}/result/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestSeriesTestPaperResult(@Path("id") testseriesId: Int?,@Query("section_enabled")sectionEnabled:Boolean?): Observable<TestSeriesTestPaperResult>

    @GET("/v1/test-series/testpaper/{id}/leaderboard/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestSeriesTestPaperLeaderboard(@Path("id") testseriesId: Int?): Observable<TestSeriesTestPaperLeaderboard>

    /**
     * Despite its name, this reads the mock-test paper's result endpoint into
     * MockTestResultResponse.
     */
    @GET("/v1/mock-test/testpaper/{testpaperId}/result/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getMockTestAttempt(@Path("testpaperId") testpaperId: Int?): Observable<MockTestResultResponse>

    @GET("/v1/test-series/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestSeriesTestPaperList(@Path("id") testseriesId: Int?): Observable<TestSeriesTestPaperList>

    @GET("/v1/test-series/cat/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestSeriesList(@Path("id") categoryId: Int?): Observable<TestSeriesList>

    /**
     * Tab-wise paper lists come from a caller-built URL, so the tab choice must already be encoded
     * in it.
     */
    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTestSeriesTestPaperListTabWise(@Url url: String): Observable<TestSeriesTestPaperListTabWise>

    /**
     * Starting a test-series paper posts a TestSeriesTestPaperRequest, while startMockTestPaper
     * posts only an EmptyBody; the TakeTest models returned are not what the submit endpoints
     * accept, which take the Cleaned types.
     */
    @POST("/v1/test-series/testpaper/{id}/start/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun startTestSeriesTestPaper(@Body request: TestSeriesTestPaperRequest, @Path("id") testseriesId: Int?):
            Observable<TestSeriesTestPaperTakeTest>

    @POST("/v1/mock-test/testpaper/{id}/start/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun startMockTestPaper(@Body empty: EmptyBody, @Path("id") testseriesId: Int?): Observable<MockTestPaperTakeTest>


    /*
    * flash card details
    * */
    @GET("v1/flash_card/flash_cards/{category_id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getFlashCard(@Path("category_id") categoryId: Int?)
            : Observable<FlashCardResponse>

    /**
     * Asks the backend to initiate a Paytm transaction and return its token; the payment step
     * itself is not part of this interface.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/v1/paytm/initiate-transaction/")
    fun getTransactionToken(@Body transactionTokenRequest: TransactionTokenRequest): Observable<TransactionTokenResponse>

    /**
     * Download resources share the /v1/content/category/{id}/type/ prefix with getCategoryDetails
     * but read into their own model.
     */
    @GET("/v1/content/category/{id}/type/download-resources/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getCategoryDetailsDownloadResources(@Path("id") subjectId: Int?)
            : Observable<CategoryDetailsDownloadResources>

    /**
     * Textbook chapters and exercises are addressed by a String id, percent-encoded into the path
     * like txnId above.
     */
    @GET("/v1/textbook/{id}/dashboard/chapters/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTBChapterDetails(@Path("id") uuid: String): Observable<TBChapterResponse>

    @GET("/v1/textbook/chapter/{id}/exercises/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTBExerciseDetails(@Path("id") uuid: String): Observable<TBExerciseResponse>


    /**
     * The path has no leading slash, so it is relative to the base URL's path. chapterId is
     * dropped from the query when null while bookId is always sent, e.g. 7 and abc give
     * ?chapterId=7&bookUUID=abc.
     */
    @GET("v1/textbook/textbook-exercises-details/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTextbookChapterDetail(
        @Query("chapterId") chapterId: Int?,
        @Query("bookUUID") bookId: String
    )
            : Observable<TextbookChapterDetails>


    /**
     * Reads one leaderboard page from a caller-built URL into the same LeadBoardResponse as
     * getLeadBoard.
     */
    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getLeadBoardPage(@Url url: String)
            : Observable<LeadBoardResponse>

    /**
     * Relative path without a leading slash; the id fills the segment and must be non-null.
     */
    @GET("v1/challenge/leaderboard/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getLeadBoard(@Path("id") id: Int?)
            : Observable<LeadBoardResponse>

    /**
     * The body is typed Any, so no model fixes its shape: the caller's object goes to the
     * configured converter as given, and the Unit result returns no data.
     */
    @POST("/v1/challenge/create_challenge/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun createChallenge(@Body param: Any)
            : Observable<Unit>

    /**
     * Also typed Any; the shape of the accept request is set only by the object the caller passes.
     */
    @POST("/v1/challenge/accept_challenge/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun acceptChallenge(@Body code:Any)
            : Observable<AcceptChallengeResponse>

    /**
     * Reads the same ChallengeData as getChallengeData, but from a caller-built URL, so pages from
     * either call can be handled alike.
     */
    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getChallengePages(@Url url: String)
            : Observable<ChallengeData>

    @GET("/v1/challenge/challenge_data/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getChallengeData()
            : Observable<ChallengeData>

    /**
     * A POST without a body, with the paper chosen by the uuid path segment; the
     * ChallengeTestPaper it returns is the same type submitChallengeTest sends back.
     */
    @POST("/v1/challenge/testpaper/{uuid}/start/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun startChallengeTest(@Path("uuid") uuid: String)
            : Observable<ChallengeTestPaper>

    @POST("/v1/challenge/submit_testpaper/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun submitChallengeTest(@Body testPaper: ChallengeTestPaper)
            : Observable<SubmitResponse>

    /**
     * Overload of getContentDetail taking a String; the relative path has no leading slash, and it
     * returns NewTypeContentDetails instead of ContentDetail.
     */
    @GET("v1/previous_year_question/paper/data/{UUID}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getContentDetail(@Path("UUID") uuid: String)
            : Observable<NewTypeContentDetails>

    /**
     * Fetches the featured box content in one filtered response.
     */
    @GET("/v1/featured_box/filtered/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getFeaturedBoxFiltered(): Observable<FeaturedBoxFiltered>

    /**
     * Submits the Cleaned form of a mock test, a type distinct from the MockTestPaperTakeTest that
     * startMockTestPaper returns.
     */
    @POST("/v1/mock-test/testpaper/submit/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun submitMockTestPaper(@Body data: MockTestPaperTakeTestCleaned):
            Observable<MockTestPaperSubmitResponse>

    /**
     * Likewise takes the Cleaned test-series type, not the TestSeriesTestPaperTakeTest from
     * startTestSeriesTestPaper.
     */
    @POST("/v1/test-series/testpaper/submit/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun submitTestSeriesTestPaper(@Body data: TestSeriesTestPaperTakeTestCleaned):
            Observable<TestSeriesTestPaperSubmit>

    /**
     * Free coupons come back as a bare JSON array, read into a list.
     */
    @GET("/v1/wallet/free-coupon/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getFreeCoupon():
            Observable<List<FreeCoupon>>

    /**
     * Records one practice attempt and reads the server's verdict into PracticeAttemptResponse.
     */
    @POST("/v1/practice/attempted/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun attemptPracticeQuestion(@Body attempt: PracticeAttemptRequest)
            : Observable<PracticeAttemptResponse>

    /**
     * questionId fills {id} and must be non-null for the request to be built; the suggestion
     * itself travels in the JSON body.
     */
    @POST("/v1/question/report-question/{id}/")
    @Headers("Content-Type: application/json;charset=utf-8")
    fun suggestCorrection(@Body suggestionRequest: SuggestQuestionRequest, @Path("id") questionId: Int?)
            : Observable<SuggestQuestionResponse>


    @GET
    @Headers("Content-Type: application/json;charset=utf-8")
    fun getTBQuestionDetail(@Url url: String)
            : Observable<TBQuestionAnswerResponse>
}
