/*
 * Holds shared constants in a companion object: item and screen type tags, user roles, web page
 * addresses, cart values, preference keys, build modes, payment gateway settings and database
 * names. Each is a const val, so its value is copied into every caller at compile time; after
 * editing one, rebuild every module that uses it, or that module keeps the old value. Read them as
 * AppConstants.NAME, since an instance of the class carries nothing.
 */
package com.telnerio.core.constants

class AppConstants {
    companion object {

        /**
         * Each tag is only its string value, and the values mix underscores and hyphens
         * ("online-test" beside "online_test_review"). Some values also differ from their names:
         * TYPE_NEWS_UPDATE is "new_update" and TYPE_REVISION_CARDS is "flash-card". Renaming a
         * constant is harmless, but editing its string changes what it equals.
         */
        const val TYPE_ADD_REMOVE_SUBJECT_TEACHER: String = "add_remove_subject_teacher"
        const val TYPE_ADD_REMOVE_SUBJECT_STUDENT: String = "add_remove_subject_student"
        const val TYPE_ADD_REMOVE_EXTRA_SUBJECT_STUDENT: String =
            "add_remove_extra_subject_student"
        const val TYPE_TEST_SERIES: String = "test_series"
        const val TYPE_CHALLENGE: String = "challenge_module"
        const val TYPE_MOCK_TESTS: String = "mock_tests"
        const val TYPE_MOCK_TEST_LIST: String = "mock_test_list"
        const val TYPE_MOCK_TEST_REVIEW: String = "mock_test_review"
        const val TYPE_MOCK_TEST_RETAKE: String = "mock_test_retake"
        const val TYPE_REPORT_CARD: String = "report_card"
        const val TYPE_MY_ORDERS: String = "my_orders"
        const val TYPE_CONTENT: String = "content"
        const val TYPE_OFFLINE_CONTENT: String = "offline_content"
        const val TYPE_ONLINE_TEST: String = "online-test"
        const val TYPE_ONLINE_TEST_REVIEW: String = "online_test_review"
        const val TYPE_ONLINE_TEST_RETAKE: String = "online_test_retake"
        const val TYPE_ONLINE_TEST_TAKE_MORE: String = "online_test_take_more"
        const val TYPE_TAKE_TEST: String = "take_test"
        const val TYPE_PREVIOUS_YEAR_QUESTION: String = "pyq"
        const val TYPE_NCERT_SOLUTION: String = "ncert_solution"
        const val TYPE_NEWS_UPDATE: String = "new_update"
        const val TYPE_CONTACT_US: String = "contact_us"
        const val TYPE_PLAY_VIDEO: String = "play_video"
        const val TYPE_VIDEO: String = "video"
        const val TYPE_WALLET: String = "wallet"
        const val TYPE_REFER_EARN: String = "refer_earn"
        const val TYPE_HOMEWORK_HELP: String = "homework_help"
        const val TYPE_MY_SUBSCRIPTION: String = "my_subscription"
        const val TYPE_BUY_SUBSCRIPTION: String = "buy_subscription"
        const val TYPE_PRACTICE: String = "practice"
        const val TYPE_EXTERNAL_LINK: String = "external_link"
        const val TYPE_EXAMIN8_AUTO_LOGIN: String = "examin8_auto_login"
        const val TYPE_SUBJECT: String = "subject"
        const val TYPE_CATEGORY: String = "category"
        const val TYPE_CONTENT_TYPE: String = "content_type"
        const val TYPE_TEST_PAPERS: String = "test_papers"
        const val TYPE_CONTENT_LOCKED: String = "content_type_locked"
        const val TYPE_CONTENT_UNLOCKED: String = "content_type_unlocked"
        const val TYPE_CONTENT_MODULE: String = "content_type_module"
        const val TYPE_CONTENT_CLASS: String = "content_type_class"
        const val TYPE_REVISION_NOTES: String = "revision_notes"
        const val TYPE_REVISION_CARDS: String = "flash-card"
        const val TYPE_IMPORTANT_QUESTIONS: String = "important-questions"
        const val TYPE_CASE_STUDY_QUESIONS: String = "case_study_questions"
        const val TYPE_USER_SUBSCRIPTION_LINK: String = "user_subscription_link"
        const val TYPE_LOGOUT: String = "logout"
        const val TYPE_DELETE: String = "delete"
        const val TYPE_TEST_SERIES_LIST: String = "test_series_list"

        const val INSET_TYPE_KEY: String = "inset_type"

        const val USER_TYPE_TEACHER: String = "teacher"
        const val USER_TYPE_STUDENT: String = "student"
        const val USER_TYPE_PARENT: String = "parent"

        const val INSET: String = "inset"

        /**
         * These are pages on one site, and the refund address is a fragment of the terms page.
         */
        const val URL_PRIVACY_POLICY: String = "https://studyportal.example/privacy-policy.html"
        const val URL_REFUND_POLICY: String = "https://studyportal.example/tos.html#refund"
        const val URL_TOS: String = "https://studyportal.example/tos.html"
        const val URL_ABOUT_US: String = "https://studyportal.example/about-us.html"
        const val URL_CONTACT_US: String = "https://studyportal.example/contactus/"

        const val CART_TYPE_SUBSCRIPTION: String = "package_bundle"
        const val CART_META_TYPE: String = "minus"

        /**
         * These dashboard ids are Ints, so they never equal any of the string tags above.
         */
        const val APP_DASHBOARD_TEST_SERIES: Int = 9
        const val APP_DASHBOARD_HOMEWORK_HELP: Int = 10

        /**
         * These strings are preference keys, so changing one leaves any count saved under the old
         * key unreachable.
         */
        const val PREFS_INBOX_UNREAD_COUNT = "inbox_unread_count"
        const val PREFS_NOTIFICATION_UNREAD_COUNT = "notification_unread_count"
        const val PREFS_CART_ITEM_COUNT = "cart_item_count"

        /**
         * BuildConfig sets its API, payment and signing modes to one of these two values.
         */
        const val MODE_PROD: String = "production"
        const val MODE_DEV: String = "development"

        const val STATUS_DOWNLOAD_SUCCESS = "success"
        const val STATUS_DOWNLOAD_ERROR = "error"
        /**
         * The gateway settings come in dev and prod pairs.
         */
        const val PAYTM_DEV_MID = "YOUR_PAYTM_DEV_MID"
        const val PAYTM_PROD_MID = "YOUR_PAYTM_PROD_MID"
        const val PAYTM_DEV_WEBSITE = "APPSTAGING"
        const val PAYTM_PROD_WEBSITE = "YOUR_PAYTM_PROD_WEBSITE"
        /**
         * Each callback ends in an empty ORDER_ID parameter, so the full address for order 123 is
         * this prefix followed by 123.
         */
        const val PAYTM_DEV_CALLBACK_URL = "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID="
        const val PAYTM_PROD_CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="

        /**
         * The legacy name and the current name refer to two separate database files.
         */
        const val LEGACY_DATABASE_NAME = "_ionicstorage"
        const val DATABASE_NAME = "telnerio.db"

        const val EXPECTED_SIGNATURE = "hl8pP/Qbx71soPJIYthGKph1PCY="
    }
}
