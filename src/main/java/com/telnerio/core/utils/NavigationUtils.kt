/*
 * Opens app screens by building an explicit Intent for an activity class, optionally attaching Int
 * or object extras, and starting it from the caller's context. Most functions target one fixed
 * screen. navigateByTypeWithData and navigateByType instead map a type string from AppConstants to
 * a target activity. No state is shared, so each call stands alone. Extra keys are plain string
 * literals, and the receiving activity must read them under the same names.
 */
package com.telnerio.core.utils

import android.content.Context
import android.content.Intent
import com.telnerio.api.model.home.TeacherClassList
import com.telnerio.core.constants.AppConstants
import com.telnerio.ui.blog.NewAndUpdateActivity
import com.telnerio.ui.challenge.ChallengeActivity
import com.telnerio.ui.contactus.ContactUsActivity
import com.telnerio.ui.course.contenttype.ChapterContentTypeActivity
import com.telnerio.ui.course.subject.SubjectDashboardActivity
import com.telnerio.ui.home.teacherClass.TeacherReportCardActivity
import com.telnerio.ui.homeworkhelp.HomeworkHelpActivity
import com.telnerio.ui.mocktests.testpaperlist.MockTestPaperListActivity
import com.telnerio.ui.mysubscription.MySubscriptionActivity
import com.telnerio.ui.offline.OfflineContentActivity
import com.telnerio.ui.profile.ProfileActivity
import com.telnerio.ui.profile.SubjectSelectionActivity
import com.telnerio.ui.profile.TeacherSubjectSelectionActivity
import com.telnerio.ui.profile.extrasubject.subjectselection.ExtraSubjectSelectionActivity
import com.telnerio.ui.referandearn.ReferAndEarnActivity
import com.telnerio.ui.reportcard.ReportCardActivity
import com.telnerio.ui.shop.orders.MyOrdersActivity
import com.telnerio.ui.subscription.SubscriptionActivity
import com.telnerio.ui.testseries.testpaper.TestPaperDashboardActivity
import com.telnerio.ui.wallet.WalletActivity

/**
 * Passes the id under "subscriptionId", while the TYPE_BUY_SUBSCRIPTION branch of navigateByType
 * opens the same activity with "categoryId", so SubscriptionActivity gets one key or the other
 * depending on the entry point.
 */
fun navigateToSubscriptionById(context: Context?, subscriptionId: Int) {
    val intent = Intent(context, SubscriptionActivity::class.java)
    intent.putExtra("subscriptionId", subscriptionId)
    context?.startActivity(intent)
}

fun navigateToProfile(context: Context?) {
    val intent = Intent(context, ProfileActivity::class.java)
    context?.startActivity(intent)
}

fun navigateToTeacherSubjectSelection(context: Context?) {
    val intent = Intent(context, TeacherSubjectSelectionActivity::class.java)
    context?.startActivity(intent)
}

fun navigateToMyOrders(context: Context?) {
    val intent = Intent(context, MyOrdersActivity::class.java)
    context?.startActivity(intent)
}

/**
 * Starts the same screen with the same "categoryId" extra as the TYPE_REPORT_CARD branch of
 * navigateByTypeWithData.
 */
fun navigateToReportCard(context: Context?, id: Int) {
    val intent = Intent(context, ReportCardActivity::class.java)
    intent.putExtra("categoryId", id)
    context?.startActivity(intent)
}

/**
 * The whole TeacherClassList object goes into the intent, so it must be a type an Intent extra
 * accepts, such as Parcelable or Serializable; the receiver reads it back under "classList".
 */
fun navigateToTeacherSubjectReportCard(context: Context?, classList: TeacherClassList) {
    val intent = Intent(context, TeacherReportCardActivity::class.java)
    intent.putExtra("classList", classList)
    context?.startActivity(intent)
}

/**
 * Chooses the target by matching type against AppConstants values; a type matching no branch falls
 * through the when, which has no else, so nothing is started. What id means depends on the branch,
 * and only TYPE_CONTENT_TYPE reads extraData.
 */
fun navigateByTypeWithData(context: Context?, id: Int, type: String, extraData: Int) {
    when (type) {
        AppConstants.TYPE_SUBJECT -> {
            val intent = Intent(context, SubjectDashboardActivity::class.java)
            intent.putExtra("subjectId", id)
            context?.startActivity(intent)
        }
        // Ignores id; opens the same screen as navigateToTeacherSubjectSelection.
        AppConstants.TYPE_ADD_REMOVE_SUBJECT_TEACHER -> {
            val intent = Intent(context, TeacherSubjectSelectionActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_ADD_REMOVE_SUBJECT_STUDENT -> {
            val intent = Intent(context, SubjectSelectionActivity::class.java)
            intent.putExtra("categoryId", id)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_ADD_REMOVE_EXTRA_SUBJECT_STUDENT -> {
            val intent = Intent(context, ExtraSubjectSelectionActivity::class.java)
            intent.putExtra("categoryId", id)
            context?.startActivity(intent)
        }
        // Here the roles swap: extraData becomes "categoryId" and id becomes "contentTypeId", e.g.
        // id 7 with extraData 3 gives contentTypeId 7 and categoryId 3.
        AppConstants.TYPE_CONTENT_TYPE -> {
            val intent = Intent(context, ChapterContentTypeActivity::class.java)
            intent.putExtra("categoryId", extraData)
            intent.putExtra("contentTypeId", id)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_REPORT_CARD -> {
            val intent = Intent(context, ReportCardActivity::class.java)
            intent.putExtra("categoryId", id)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_TEST_SERIES -> {
            val intent = Intent(context, TestPaperDashboardActivity::class.java)
            intent.putExtra("categoryId", id)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_MOCK_TESTS -> {
            val intent = Intent(context, MockTestPaperListActivity::class.java)
            intent.putExtra("categoryId", id)
            context?.startActivity(intent)
        }
        // Ignores id, like the teacher subject branch.
        AppConstants.TYPE_CHALLENGE -> {
            val intent = Intent(context, ChallengeActivity::class.java)
            context?.startActivity(intent)
        }
    }
}

/**
 * Same dispatch pattern, but the parameter order differs from navigateByTypeWithData, with type
 * before id. Unmatched types start nothing, and only TYPE_BUY_SUBSCRIPTION reads id.
 */
fun navigateByType(context: Context?, type: String, id: Int) {
    when (type) {
        AppConstants.TYPE_MY_ORDERS -> {
            val intent = Intent(context, MyOrdersActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_OFFLINE_CONTENT -> {
            val intent = Intent(context, OfflineContentActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_NEWS_UPDATE -> {
            val intent = Intent(context, NewAndUpdateActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_CONTACT_US -> {
            val intent = Intent(context, ContactUsActivity::class.java)
            context?.startActivity(intent)
        }
        // Sends id as "categoryId"; every other branch here ignores it.
        AppConstants.TYPE_BUY_SUBSCRIPTION -> {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("categoryId", id)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_MY_SUBSCRIPTION ->{
            val intent = Intent(context, MySubscriptionActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_REFER_EARN -> {
            val intent = Intent(context, ReferAndEarnActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_WALLET -> {
            val intent = Intent(context, WalletActivity::class.java)
            context?.startActivity(intent)
        }
        AppConstants.TYPE_HOMEWORK_HELP -> {
            val intent = Intent(context, HomeworkHelpActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
