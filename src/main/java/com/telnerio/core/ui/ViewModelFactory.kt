/*
 * Builds every screen's view model for the lifecycle ViewModelProvider by matching the requested
 * class to a constructor call and handing it a Retrofit ApiService. Most branches pass a service
 * made from the application's retrofitWithAuth instance, two pass one made from its plain retrofit
 * instance, and OtpVerificationViewModel gets no service at all. The Context given to the factory
 * must be the CbseGuideApplication object itself, because both service helpers cast it; any other
 * Context fails with a ClassCastException on the first create call. A class with no branch ends in
 * an IllegalArgumentException.
 */
package com.telnerio.core.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.ui.authentication.login.LoginViewModel
import com.telnerio.ui.authentication.otp.OtpVerificationViewModel
import com.telnerio.ui.authentication.password.ChangePasswordViewModel
import com.telnerio.ui.authentication.phonenumber.PhoneNumberViewModel
import com.telnerio.ui.blog.NewsAndUpdateViewModel
import com.telnerio.ui.challenge.ChallengeViewModel
import com.telnerio.ui.challenge.test.ChallengeTestViewModel
import com.telnerio.ui.contactus.ContactUsViewModel
import com.telnerio.ui.course.chapter.ChapterDashboardViewModel
import com.telnerio.ui.course.content.ContentViewModel
import com.telnerio.ui.course.contenttype.ChapterContentTypeViewModel
import com.telnerio.ui.course.ncert.chapter.TBChapterViewModel
import com.telnerio.ui.course.ncert.exercise.TBExerciseViewModel
import com.telnerio.ui.course.ncert.questionanswer.TBQuestionAnswerViewModel
import com.telnerio.ui.course.subject.SubjectViewModel
import com.telnerio.ui.course.textbook.chapter.TextbookChapterViewModel
import com.telnerio.ui.course.textbook.question.TextbookQuestionViewModel
import com.telnerio.ui.flashcard.revisioncards.RevisionCardsViewModel
import com.telnerio.ui.flashcard.revisionnotes.RevisionNotesViewModel
import com.telnerio.ui.home.DashBoardViewModel
import com.telnerio.ui.homeworkhelp.HomeworkHelpViewModel
import com.telnerio.ui.importantquestions.ImportantQuestionsViewModel
import com.telnerio.ui.mocktests.analyse.MockTestResultViewModel
import com.telnerio.ui.mocktests.review.MockTestReviewViewModel
import com.telnerio.ui.mocktests.taketest.AttemptMockTestViewModel
import com.telnerio.ui.mocktests.testlist.MockTestsListViewModel
import com.telnerio.ui.mocktests.testpaperlist.MockTestPaperListViewModel
import com.telnerio.ui.mysubscription.MySubscriptionViewModel
import com.telnerio.ui.notification.NotificationViewModel
import com.telnerio.ui.onlinetest.list.OnlineTestViewModel
import com.telnerio.ui.onlinetest.player.TakeTestViewModel
import com.telnerio.ui.onlinetest.result.OnlineTestResultViewModel
import com.telnerio.ui.onlinetest.review.OnlineTestReviewViewModel
import com.telnerio.ui.practice.PracticeViewModel
import com.telnerio.ui.practice.topic.PracticeTopicWiseViewModel
import com.telnerio.ui.previousyearquestion.PreviousYearQuestionViewModel
import com.telnerio.ui.profile.TeacherSubjectSelectionViewModel
import com.telnerio.ui.profile.extrasubject.moduleselection.ModuleSelectionViewModel
import com.telnerio.ui.referandearn.ReferAndEarnViewModel
import com.telnerio.ui.reportcard.ReportCardViewModel
import com.telnerio.ui.reportcard.subject.SubjectReportCardViewModel
import com.telnerio.ui.settings.SettingViewModel
import com.telnerio.ui.shop.cart.CartViewModel
import com.telnerio.ui.shop.orders.MyOrdersViewModel
import com.telnerio.ui.shop.receipt.ReceiptViewModel
import com.telnerio.ui.subscription.SubscriptionViewModel
import com.telnerio.ui.testseries.TestSeriesListViewModel
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardViewModel
import com.telnerio.ui.testseries.testpaper.leaderboard.LeaderBoardViewModel
import com.telnerio.ui.testseries.testpaper.result.TestPaperResultViewModel
import com.telnerio.ui.testseries.testpaper.review.TestPaperReviewViewModel
import com.telnerio.ui.testseries.testpaper.taketest.AttemptTestPaperViewModel
import com.telnerio.ui.video.list.VideoListViewModel
import com.telnerio.ui.wallet.WalletViewModel

/**
 * Keeps no state beyond the context and caches nothing itself; ViewModelProvider keeps created
 * view models in its ViewModelStore, so create runs only when no instance exists yet for the
 * requested key, and each run builds a fresh ApiService proxy.
 */
class ViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * The when expression below is typed as ViewModel, so returning it as T needs an unchecked
     * cast; the cast holds because every branch builds an instance of exactly the class it
     * matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses Class equality, so only the exact listed class hits a branch; a subclass
        // of a listed view model falls through to else. For example, a request for
        // LoginViewModel::class.java hits its branch and returns a LoginViewModel built with the
        // plain retrofit service.
        val viewModel =  when (modelClass) {
            DashBoardViewModel::class.java -> DashBoardViewModel(getApiService(context))
            SubjectViewModel::class.java -> SubjectViewModel(getApiService(context))
            ChapterDashboardViewModel::class.java -> ChapterDashboardViewModel(
                getApiService(context)
            )
            ChapterContentTypeViewModel::class.java -> ChapterContentTypeViewModel(
                getApiService(context)
            )
            ContentViewModel::class.java -> ContentViewModel(getApiService(context))
            OnlineTestViewModel::class.java -> OnlineTestViewModel(getApiService(context))
            VideoListViewModel::class.java -> VideoListViewModel(getApiService(context))
            // One of only two branches that use getApiServiceWithoutAuth, so the news list is
            // built on the application's plain retrofit instance instead of retrofitWithAuth.
            NewsAndUpdateViewModel::class.java -> NewsAndUpdateViewModel(getApiServiceWithoutAuth(context))
            TakeTestViewModel::class.java -> TakeTestViewModel(getApiService(context))
            // Constructed with no arguments, so neither helper runs and the context is not cast
            // for this view model.
            OtpVerificationViewModel::class.java -> OtpVerificationViewModel()
            TeacherSubjectSelectionViewModel::class.java -> TeacherSubjectSelectionViewModel(getApiService(context))
            // The online-test result and review view models each get their own ApiService
            // instance, separate from the one given to TakeTestViewModel, because every call to
            // getApiService creates a new service.
            OnlineTestResultViewModel::class.java -> OnlineTestResultViewModel(
                getApiService(context)
            )
            OnlineTestReviewViewModel::class.java -> OnlineTestReviewViewModel(
                getApiService(context)
            )
            TestSeriesListViewModel::class.java -> TestSeriesListViewModel(getApiService(context))
            TestPaperDashboardViewModel::class.java -> TestPaperDashboardViewModel(
                getApiService(context)
            )
            AttemptTestPaperViewModel::class.java -> AttemptTestPaperViewModel(
                getApiService(context)
            )
            LeaderBoardViewModel::class.java -> LeaderBoardViewModel(getApiService(context))
            TestPaperReviewViewModel::class.java -> TestPaperReviewViewModel(getApiService(context))
            TestPaperResultViewModel::class.java -> TestPaperResultViewModel(getApiService(context))
            SubscriptionViewModel::class.java -> SubscriptionViewModel(getApiService(context))
            MySubscriptionViewModel::class.java -> MySubscriptionViewModel(
                getApiService(context)
            )
            // Login is built on the plain retrofit instance, while PhoneNumberViewModel and
            // ChangePasswordViewModel further down are built on retrofitWithAuth.
            LoginViewModel::class.java -> LoginViewModel(getApiServiceWithoutAuth(context))
            CartViewModel::class.java -> CartViewModel(getApiService(context))
            // The doubled parentheses around the helper call here and in the branches below have
            // no effect; the argument is the same authenticated ApiService as in the earlier
            // branches.
            NotificationViewModel::class.java -> NotificationViewModel((getApiService(context)))
            PreviousYearQuestionViewModel::class.java -> PreviousYearQuestionViewModel((getApiService(context)))
            ImportantQuestionsViewModel::class.java -> ImportantQuestionsViewModel((getApiService(context)))
            ContactUsViewModel::class.java -> ContactUsViewModel((getApiService(context)))
            ReportCardViewModel::class.java -> ReportCardViewModel((getApiService(context)))
            SubjectReportCardViewModel::class.java -> SubjectReportCardViewModel((getApiService(context)))
            PracticeViewModel::class.java -> PracticeViewModel((getApiService(context)))
            WalletViewModel::class.java -> WalletViewModel((getApiService(context)))
            MyOrdersViewModel::class.java -> MyOrdersViewModel((getApiService(context)))
            ReceiptViewModel::class.java -> ReceiptViewModel((getApiService(context)))
            HomeworkHelpViewModel::class.java -> HomeworkHelpViewModel((getApiService(context)))
            ReferAndEarnViewModel::class.java -> ReferAndEarnViewModel((getApiService(context)))
            ChangePasswordViewModel::class.java -> ChangePasswordViewModel((getApiService(context)))
            TextbookChapterViewModel::class.java -> TextbookChapterViewModel((getApiService(context)))
            TextbookQuestionViewModel::class.java -> TextbookQuestionViewModel((getApiService(context)))
            MockTestsListViewModel::class.java -> MockTestsListViewModel((getApiService(context)))
            MockTestPaperListViewModel::class.java -> MockTestPaperListViewModel((getApiService(context)))
            MockTestResultViewModel::class.java -> MockTestResultViewModel((getApiService(context)))
            AttemptMockTestViewModel::class.java -> AttemptMockTestViewModel((getApiService(context)))
            MockTestReviewViewModel::class.java -> MockTestReviewViewModel((getApiService(context)))
            PhoneNumberViewModel::class.java -> PhoneNumberViewModel((getApiService(context)))
            ModuleSelectionViewModel::class.java -> ModuleSelectionViewModel((getApiService(context)))
            TBChapterViewModel::class.java -> TBChapterViewModel((getApiService(context)))
            TBQuestionAnswerViewModel::class.java -> TBQuestionAnswerViewModel((getApiService(context)))
            TBExerciseViewModel::class.java -> TBExerciseViewModel((getApiService(context)))
            RevisionNotesViewModel::class.java -> RevisionNotesViewModel((getApiService(context)))
            RevisionCardsViewModel::class.java -> RevisionCardsViewModel((getApiService(context)))
            SettingViewModel::class.java -> SettingViewModel((getApiService(context)))
            PracticeTopicWiseViewModel::class.java -> PracticeTopicWiseViewModel((getApiService(context)))
            ChallengeViewModel::class.java -> ChallengeViewModel((getApiService(context)))
            // Changing which client a view model receives only means switching its branch between
            // getApiService and getApiServiceWithoutAuth; its constructor still takes an
            // ApiService.
            ChallengeTestViewModel::class.java -> ChallengeTestViewModel((getApiService(context)))
            else -> {
                // A view model added elsewhere without a branch here compiles fine but throws this
                // exception the first time a screen requests it, with the message naming the
                // missing class.
                throw IllegalArgumentException("No model class known for $modelClass")
            }
        }
        // Returns the freshly built instance; the provider stores it, so later requests from the
        // same owner get this object back without calling create again.
        return viewModel as T
    }

    /**
     * Casts the stored context on every call and asks retrofitWithAuth to create a new ApiService
     * implementation, so the result depends only on how the application configured that Retrofit
     * instance.
     */
    private fun getApiService(context: Context): ApiService {
        return (context as CbseGuideApplication).retrofitWithAuth.create(ApiService::class.java)
    }

    /**
     * Same as getApiService, but creates the service from the application's retrofit instance; it
     * is used only by the NewsAndUpdateViewModel and LoginViewModel branches.
     */
    private fun getApiServiceWithoutAuth(context: Context): ApiService {
        return (context as CbseGuideApplication).retrofit.create(ApiService::class.java)
    }
}
