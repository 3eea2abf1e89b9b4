/*
 * Builds the home dashboard as one 12-column grid of Groupie sections, fills those sections from
 * DashBoardViewModel LiveData, and routes taps to other screens. onCreateView adds the section
 * slots to the adapter in a fixed order, and that order is the on-screen order. onViewCreated then
 * attaches observers and starts loads. Subject cards come from the API on a fresh login and from a
 * local database cache otherwise, and each API result is written back to that cache. A
 * SharedPreferences listener and a MenuProvider share the captured optionsMenu to keep toolbar
 * badges current. onCreate handles the notification prompt and the FCM token, and a bound
 * custom-tabs service opens an authenticated web page.
 */
package com.telnerio.ui.home

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.model.featured.FeaturedItem
import com.telnerio.api.model.home.RemoveCourseRequest
import com.telnerio.api.model.home.TeacherClassDetail
import com.telnerio.api.model.home.TeacherClassList
import com.telnerio.api.model.studentsubjects.StudentSubjects
import com.telnerio.api.model.teachersubjects.TeacherSubjects
import com.telnerio.apputil.CacheEntity
import com.telnerio.core.Util
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.item.CardItem
import com.telnerio.core.ui.list.ChangeClassCardItem
import com.telnerio.core.ui.list.ItemHomeScreen
import com.telnerio.core.ui.list.ItemListHeader
import com.telnerio.core.ui.list.ItemVerticalImageText
import com.telnerio.core.ui.list.RemoveClassCardItem
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.ui.list.SkeletonHeader
import com.telnerio.core.ui.list.SkeletonItemLinearImageText
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.core.utils.navigateByType
import com.telnerio.core.utils.navigateByTypeWithData
import com.telnerio.core.utils.navigateToProfile
import com.telnerio.core.utils.navigateToReportCard
import com.telnerio.core.utils.navigateToTeacherSubjectReportCard
import com.telnerio.core.utils.setCartCount
import com.telnerio.core.utils.setContactCount
import com.telnerio.core.utils.setNotificationCount
import com.telnerio.ui.contactus.ContactUsActivity
import com.telnerio.ui.notification.NotificationActivity
import com.telnerio.ui.profile.extrasubject.moduleselection.ModuleSelectionActivity
import com.telnerio.ui.settings.SettingsActivity
import com.telnerio.ui.shop.cart.CartActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.activityModel

/**
 * Each Section field below is a fixed slot inside groupAdapter. The section methods replace a
 * slot's contents with Section.update rather than adding new groups, so an observer that runs
 * again swaps its content in place and the dashboard order stays the same.
 */
class DashBoardFragment : BaseFragment() {

    /**
     * Supplies every LiveData observed in this fragment and receives all fetch, course-removal and
     * token-update calls. It is obtained through the activityModel delegate.
     */
    internal val model: DashBoardViewModel by activityModel()
    /**
     * Assigned only in menuProvider.onCreateMenu. While it is null, the preference listener
     * returns early, so count changes made before the toolbar menu exists are skipped and are
     * picked up by onPrepareMenu instead.
     */
    private var optionsMenu: Menu? = null
    /**
     * Holds every dashboard section as a group. Click handling and the span count are configured
     * in onCreateView.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val mySubscriptionHeaderSection = Section()
    private val teacherResourcesSection = Section()
    private val teacherAddCourseSection = Section()
    private val userSubjectCardSection = Section()
    private val teacherWorkFromHomeSection = Section()
    private val myContentSection = Section()
    private val miscellaneousSection = Section()
    private val featuredSection = Section()
    /**
     * Set to true when the custom-tab session reports a relationship validation result through the
     * callback built in openExamin8.
     */
    private var isCustomTabVisible: Boolean = false
    /**
     * Replaced with a new connection object on every openExamin8 call, just before binding. onStop
     * and openExamin8 read it only while isServiceBound is true, and that flag can only be true
     * after this lateinit has been assigned.
     */
    private lateinit var mConnection: CustomTabsServiceConnection
    /**
     * Session created from the connected custom-tabs client. It is reset to null whenever the
     * service is unbound.
     */
    private var mSession: CustomTabsSession? = null
    /**
     * Holds the return value of bindCustomTabsService, so it is true only after a successful bind
     * that has not yet been undone by onStop or a later openExamin8.
     */
    private var isServiceBound: Boolean = false
    /**
     * Page that the custom tab launches. The launch parses this string again at launch time, while
     * tg_URL below keeps the value parsed at construction.
     */
    private var tgURLString: String = "https://app.examin8.com"
    /**
     * Parsed once when the fragment is constructed. It is used only as the origin passed to
     * validateRelationship, so changing tgURLString afterwards would not update it.
     */
    private val tg_URL: Uri = Uri.parse(tgURLString)
    /**
     * Built in onCreateView from groupAdapter.spanCount, so the grid column count and the adapter
     * span count always agree.
     */
    private var layoutManager: GridLayoutManager? = null
    /**
     * Rebuilt by the teacher subject observer. While it is null, a teacher's result button shows
     * the loading snackbar instead of opening the report.
     */
    var classList: TeacherClassList? = null
    /**
     * Filled from AppPreferences.userClassCategory only when student subjects arrive. Until then,
     * a student's result button also falls through to the loading snackbar.
     */
    private var studentSubjectId:Int?= null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Slot for the single ItemHomeScreen header card, which sits first in the adapter.
     */
    private val userInfoSection = Section()

    /**
     * Handed to the ItemHomeScreen card in setUserInfoSection, which calls back here for its two
     * buttons.
     */
    private val buttonClickListener = object : ItemHomeScreen.OnButtonClickListener {
        override fun onResultButtonClicked(item: ItemHomeScreen) {
            // The branch is chosen from the card's own isTeacher flag, not from AppPreferences at
            // click time. A teacher without classList, or a student without studentSubjectId, ends
            // up in the else branch.
            if (item.isTeacher && classList !=null){
                classList?.let {
                    navigateToTeacherSubjectReportCard(context,it)
                }
            }else if (!item.isTeacher && studentSubjectId !=null){
                studentSubjectId?.let {
                        navigateToReportCard(context, it)
                }
            }else{
                // Requires the host activity to be DashboardActivity. The cast gives access to its
                // coordinator layout so the snackbar can anchor there.
                val coordinatorLayout = (activity as DashboardActivity).binding.coordinatorLayoutDashboard
                createErrorSnackbar(coordinatorLayout, "Loading..... Please try again")
            }
        }

        override fun onClassDetailButtonClicked() {
            navigateToProfile(context)
        }
    }

    /**
     * Asks for confirmation before removing an extra course. Only the positive button calls
     * removeExtraCourse with the card's id; the negative button passes a null listener, so it just
     * closes the dialog. The list refresh after removal is driven by observeExtraCourseRemoved.
     */
    private val clickRemoveClassListener = object :RemoveClassCardItem.OnBtnClick{
        override fun onRemoveBtnClick(item: RemoveClassCardItem) {
            AlertDialog.Builder(activity)
                .setTitle("")
                .setMessage(getString(R.string.remove_confirmation))
                .setPositiveButton(getString(R.string.yes)){ _, _ ->
                    model.removeExtraCourse(RemoveCourseRequest(item.id))

                }
                .setNegativeButton(getString(R.string.no), null)
                .create()
                .show()
        }

    }

    /**
     * Registers the badge listener, which is unregistered in onDestroy. The rest of the method
     * decides whether to refresh the FCM token and whether to show the notification prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, so it stays registered for the fragment's whole lifetime, including
        // periods when no view or menu exists. The null check on optionsMenu in the listener
        // covers those periods.
        AppPreferences.registerListener(onSharedPrefChangeListener)

        firebaseAnalytics = Firebase.analytics

        val token = AppPreferences.firebaseToken
        // A non-blank stored token is refreshed once Util.isDateExpired reports its timestamp past
        // 30. The refresh runs only while the app's notifications are enabled. A blank token,
        // which is what the dialog's No button stores, is never refreshed here.
        if (!token.isNullOrBlank() && Util.isDateExpired(AppPreferences.tokenTimestamp, 30)) {
            val notificationManager = NotificationManagerCompat.from(requireContext())
            val areNotificationEnable = notificationManager.areNotificationsEnabled()
            if (areNotificationEnable) {
                updateFCMToken()
            }
        }

        // A null token means the prompt has never been answered. When the permission is missing,
        // the dialog is shown directly. When the permission is granted, the else branch shows it
        // only if notifications are enabled. After No stores an empty string, the token is no
        // longer null, so neither branch prompts again.
        if (AppPreferences.firebaseToken == null && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showNotificationEnableDialog()

        } else {
            if (AppPreferences.firebaseToken == null) {
                val notificationManager = NotificationManagerCompat.from(requireContext())
                val areNotificationEnable = notificationManager.areNotificationsEnabled()
                if (areNotificationEnable) {
                    showNotificationEnableDialog()
                }
            }
        }
    }

    /**
     * Wires the adapter to the list. The order of the groupAdapter.add calls is the top-to-bottom
     * order of the dashboard.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Single click listener for the whole adapter. onItemClickListener dispatches on the
        // item's class.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        // Twelve columns. The GridLayoutManager below is built with this same count and takes each
        // item's width from groupAdapter.spanSizeLookup.
        groupAdapter.spanCount = 12
        groupAdapter.add(userInfoSection)
        groupAdapter.add(mySubscriptionHeaderSection)
        groupAdapter.add(teacherResourcesSection)
        groupAdapter.add(teacherAddCourseSection)
        groupAdapter.add(userSubjectCardSection)
        // Five skeleton rows under a skeleton header fill the subject slot until a subject
        // observer replaces them with real cards.
        setSkeletonSubjectCard()
        groupAdapter.add(teacherWorkFromHomeSection)
        groupAdapter.add(myContentSection)
        groupAdapter.add(miscellaneousSection)
        groupAdapter.add(featuredSection)
        val binding = FragmentSingleListBinding.inflate(inflater)
        // Inflate the layout for this fragment
        layoutManager = GridLayoutManager(context, groupAdapter.spanCount)

        // spanSizeLookup lets each Groupie item report its own span, so a header can take a full
        // row while cards share one.
        layoutManager!!.spanSizeLookup = groupAdapter.spanSizeLookup
        binding.list.layoutManager = layoutManager
        binding.list.adapter = groupAdapter

        //set the white color background for existing list
        context?.run {
            // Runs only while a context is attached, so the context!! inside refers to that same
            // non-null context.
            binding.list.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.white
                )
            )
        }

        // Add divider
        val decorator = getDividerDecorator()
        // getDividerDecorator returns null without a context, and then no decoration is added. The
        // decoration is transparent, so it only adds spacing between rows.
        if (decorator != null) {
            binding.list.addItemDecoration(decorator)
        }

        return binding.root
    }

    /**************************************************************************************************************
     * Loads the subject cards (from the API on a fresh login, otherwise from cache) and the other dashboard sections
     **************************************************************************************************************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cache writer and the API-failure fallback are attached before any subject fetch
        // starts. This ensures an API result is stored and an API failure falls back to the cache.
        super.onViewCreated(view, savedInstanceState)
        observeDataToBeCached()
        observeSubjectAPIFailure()
        if (AppPreferences.isTeacher) {
            observeTeacherSubjectSection()
            // freshLogin is cleared as soon as the fetch starts, so every later view creation
            // reads the cache first. The cache path still calls the API when nothing is cached or
            // when parsing fails.
            if(AppPreferences.freshLogin){
                model.fetchTeacherSubjects()
                AppPreferences.freshLogin = false
            }else{
                getTeacherSubjectsFromCache(true)
            }
        } else {
            observeStudentSubjectSection()
            if(AppPreferences.freshLogin){
                model.fetchStudentSubjects()
                AppPreferences.freshLogin = false
            }else{
                getStudentSubjectFromCache(true)
            }
        }
        observeFeatureBoxFiltered()
        // Featured content is fetched on every view creation. It is not cached, unlike the subject
        // lists.
        model.fetchFeaturedBoxFiltered()
        setUserInfoSection()
        setMyContentSection()
        addMiscellaneousSection()
        // These three calls refresh values read elsewhere, such as the badge counts and the
        // subscription flag observed in setSubscriptionHeaderSection.
        model.getNotificationUnreadCount()
        model.getCartStatus()
        model.getActiveSubscriptionInfo()
        setSubscriptionHeaderSection()
        observeExtraCourseRemoved()
        // Tied to viewLifecycleOwner, so the toolbar items are removed when the view is destroyed
        // and added again with the next view.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
    }

    /**
     * Swaps the header slot between two items. A true value shows SubscriptionHeaderItem; false or
     * null shows UnlockPremiumItem.
     */
    private fun setSubscriptionHeaderSection() {
        model.hasUserActivePackageBundleSubscription.observe(viewLifecycleOwner) {
            val newItems = mutableListOf<Section>()

            val section = Section()
            if (it == true) {
                section.add(SubscriptionHeaderItem())
            } else {
                section.add(UnlockPremiumItem())

            }

            newItems.add(section)
            mySubscriptionHeaderSection.update(newItems)
        }
    }

    /**
     * Try to get teacher subjects from the local cache
     **/

    private fun getTeacherSubjectsFromCache(shouldTryLiveApi: Boolean) {
        // Reads the cache row on Dispatchers.IO, then parses it and publishes the result on Main,
        // because LiveData.value may only be set on the main thread. shouldTryLiveApi controls
        // whether a missing or broken cache falls back to the API.
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val database = (requireActivity().application as CbseGuideApplication).database
                // This key must match the one written in observeDataToBeCached. Only the first
                // returned row is used.
                val cacheData = database.cacheDao().getCacheByKey("TeacherSubjectKey")
                withContext(Dispatchers.Main) {
                    val cachedJson = cacheData.firstOrNull()?.value
                    if (cachedJson != null) {
                        try {
                            val moshi = Moshi.Builder().build()
                            val type = Types.newParameterizedType(List::class.java, TeacherSubjects::class.java)
                            val subjectTeacherJsonAdapter: JsonAdapter<List<TeacherSubjects>> = moshi.adapter(type)
                            // Setting the value triggers the observer in
                            // observeTeacherSubjectSection, which rebuilds the cards. A null parse
                            // result leaves the current cards in place.
                            subjectTeacherJsonAdapter.fromJson(cachedJson)?.let { model.teacherSubjects.value = it }
                        } catch (e: Exception) {
                            // shouldTryLiveApi is false when this method is called after an API
                            // failure. That stops fetch, failure and cache read from feeding each
                            // other in a loop.
                            if (shouldTryLiveApi) {
                                model.fetchTeacherSubjects()
                            }
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } else if (shouldTryLiveApi) {
                        // An empty cache on a non-fresh login reaches this branch, so the first
                        // load after a cache clear still hits the API.
                        model.fetchTeacherSubjects()
                    }
                }
            }

        } catch (e: Exception) {
            if(shouldTryLiveApi){
                model.fetchTeacherSubjects()
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Try to get student subjects from the local cache
     **/

    private fun getStudentSubjectFromCache(shouldTryLiveApi: Boolean) {
        // Student counterpart of getTeacherSubjectsFromCache: same thread switching and the same
        // fallback rules, using the StudentSubjectKey row and model.studentSubjects.
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val database = (requireActivity().application as CbseGuideApplication).database
                val cacheData =
                    database.cacheDao().getCacheByKey("StudentSubjectKey")
                withContext(Dispatchers.Main) {
                    val cachedJson = cacheData.firstOrNull()?.value
                    if (cachedJson != null) {
                        try {
                            val moshi = Moshi.Builder().build()
                            val type = Types.newParameterizedType(List::class.java, StudentSubjects::class.java)
                            val subjectStudentJsonAdapter: JsonAdapter<List<StudentSubjects>> = moshi.adapter(type)
                            // Publishing here fires observeStudentSubjectSection, which also sets
                            // studentSubjectId for the result button.
                            subjectStudentJsonAdapter.fromJson(cachedJson)?.let { model.studentSubjects.value = it }
                        } catch (e: Exception) {
                            if (shouldTryLiveApi) {
                                // This fetch is skipped when the method was called from the
                                // failure observer, for the same loop-avoidance reason as the
                                // teacher path.
                                model.fetchStudentSubjects()
                            }
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } else if (shouldTryLiveApi) {
                        model.fetchStudentSubjects()
                    }
                }
            }
        } catch (e: Exception) {
            if (shouldTryLiveApi) {
                model.fetchStudentSubjects()
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Save the response of teacher subjects and student subjects to cache
     **/
    private fun observeDataToBeCached() {

        // Serialises every teacher list the model emits for caching and stores it under the key
        // the cache reader uses. The insert runs on Dispatchers.IO, off the main thread.
        model.cacheTeacherSubjects.observe(viewLifecycleOwner){
            try {
                val moshi = Moshi.Builder().build()
                // MutableList::class.java and List::class.java are both java.util.List, so this
                // type matches the one getTeacherSubjectsFromCache parses with.
                val type =
                    Types.newParameterizedType(
                        MutableList::class.java,
                        TeacherSubjects::class.java
                    )
                val subjectTeacherJsonAdapter: JsonAdapter<List<TeacherSubjects>> =
                    moshi.adapter(type)
                val teacherSubjectJson = subjectTeacherJsonAdapter.toJson(it)
                val cacheEntity = CacheEntity("TeacherSubjectKey", teacherSubjectJson)
                // The database is resolved on the main thread while the activity is known to be
                // attached; only the insert itself moves to IO.
                val database = (requireActivity().application as CbseGuideApplication).database
                lifecycleScope.launch(Dispatchers.IO) {
                    database.cacheDao().insertCacheEntity(cacheEntity)
                }
            } catch (e: Exception) {
                // Serialisation errors are recorded to Crashlytics and otherwise ignored, so the
                // UI still shows the subjects even when caching them fails.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }


        // Student counterpart of the teacher writer, stored under StudentSubjectKey.
        model.cacheStudentSubjects.observe(viewLifecycleOwner){
            try {
                val moshi = Moshi.Builder().build()
                val type =
                    Types.newParameterizedType(
                        MutableList::class.java,
                        StudentSubjects::class.java
                    )
                val subjectStudentJsonAdapter: JsonAdapter<List<StudentSubjects>> =
                    moshi.adapter(type)
                val studentSubjectJson = subjectStudentJsonAdapter.toJson(it)
                val cacheEntity = CacheEntity("StudentSubjectKey", studentSubjectJson)
                val database = (requireActivity().application as CbseGuideApplication).database
                lifecycleScope.launch(Dispatchers.IO) {
                    database.cacheDao().insertCacheEntity(cacheEntity)

                }
            } catch (e: Exception) {

                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Falls back to cached subjects with shouldTryLiveApi false when a fetch reports failure. Both
     * observers are attached whatever the role, but only the role's own fetch is started in
     * onViewCreated.
     */
    private fun observeSubjectAPIFailure() {

        model.studentSubjectsApiFailed.observe(viewLifecycleOwner){
            if (it == true){
                getStudentSubjectFromCache(false)
            }
        }

        // A false or null value is ignored, so clearing the failure flag in the model does not
        // reload from the cache.
        model.teacherSubjectsApiFalied.observe(viewLifecycleOwner){
            if (it == true){
                getTeacherSubjectsFromCache(false)
            }
        }
    }

    /*
    * Unregister the SharedPreferences listener registered in onCreate
    */

    override fun onDestroy() {
        // Unregistering here, rather than in onDestroyView, matches the registration in onCreate.
        AppPreferences.unregisterListener(onSharedPrefChangeListener)
        super.onDestroy()

    }

    /**
     * Open the page for a clicked item
     **/

    private fun openPage(data: Int, type: String,extraData:Int) {
        // Passes the clicked row's id, type and extraData straight to navigateByTypeWithData.
        // Resource rows use extraData to carry their parent subject's id.
        navigateByTypeWithData(context, data, type,extraData)
    }

    /**
     * Routes card taps by type. The auto-login type opens the custom tab, external links open
     * through an ACTION_VIEW intent, and every other type goes to navigateByType with extraData.
     * The url argument is read only for external links.
     */
    private fun onClickCardItem(type: String, url: String, extraData: Int) {
        if (type == AppConstants.TYPE_EXAMIN8_AUTO_LOGIN){
            openExamin8()
        }else if (type == AppConstants.TYPE_EXTERNAL_LINK){
            openExternalUrl(url)
        }else{
            navigateByType(context, type,extraData)
        }

    }

     /**
      * Builds the single header card with an empty title. The role is read from AppPreferences at
      * build time, so a role change while the view exists is not reflected until the next view
      * creation.
      */
     private fun setUserInfoSection() {
         val newItems = mutableListOf<Section>()
         val section = Section()
         section.add(
             ItemHomeScreen(
                 context,
                 "",
                 null,
                 null,
                 isTeacher = AppPreferences.isTeacher,
                 buttonClickListener
             )
         )
         newItems.add(section)
         userInfoSection.update(newItems)
     }

    /**
     * One SkeletonHeader and five SkeletonItemLinearImageText rows stand in for subject cards.
     * They are replaced as soon as either subject observer calls update on the same slot.
     */
    private fun setSkeletonSubjectCard() {
        val newItems = mutableListOf<Section>()
        val section = Section()
        section.add(
            SkeletonHeader()
        )
        section.add(
            SkeletonItemLinearImageText()
        )
        section.add(
            SkeletonItemLinearImageText()
        )
        section.add(
            SkeletonItemLinearImageText()
        )
        section.add(
            SkeletonItemLinearImageText()
        )
        section.add(
            SkeletonItemLinearImageText()
        )

        newItems.add(section)
        userSubjectCardSection.update(newItems)
    }

    /**
     * Static content with two cards under a header. The strings are resolved with getString, which
     * needs an attached context, so this runs only from onViewCreated.
     */
    private fun setMyContentSection() {
        val newItems = mutableListOf<Section>()
        val section = Section()
        val headerMyContent = getString(R.string.my_content)
        section.setHeader(ItemListHeader(headerMyContent))

        section.add(
            CardItem(
                getString(R.string.premium_membership),
                "",
                R.drawable.premium,
                AppConstants.TYPE_MY_ORDERS, "", 5
            )
        )
        section.add(
            CardItem(
                getString(R.string.offline_content),
                "",
                R.drawable.offline, AppConstants.TYPE_OFFLINE_CONTENT, "", 2
            )
        )

        newItems.add(section)
        myContentSection.update(newItems)

    }

    /**
     * Static list of seven cards. Only the buy-subscription card also receives
     * AppPreferences.userClassCategory, read once when this section is built.
     */
    private fun addMiscellaneousSection() {
        val newItems = mutableListOf<Section>()
        val section = Section()
        val headerMisc = getString(R.string.miscellaneous)
        section.setHeader(ItemListHeader(headerMisc))

        section.add(
            CardItem(
                getString(R.string.news_update),
                "",
                R.drawable.news,
                AppConstants.TYPE_NEWS_UPDATE, "", 5
            )
        )
        section.add(
            CardItem(
                getString(R.string.contact_us),
                "",
                R.drawable.contact, AppConstants.TYPE_CONTACT_US, "", 0
            )
        )
        section.add(
            CardItem(
                getString(R.string.buy_subscription),
                "",
                R.drawable.wallet,
                AppConstants.TYPE_BUY_SUBSCRIPTION, "", 2,
                AppPreferences.userClassCategory
            )
        )
        section.add(
            CardItem(
                getString(R.string.my_subscription),
                "",
                R.drawable.homework,
                AppConstants.TYPE_MY_SUBSCRIPTION, "", 3
            )
        )
        section.add(
            CardItem(
                getString(R.string.refer_and_earn),
                "",
                R.drawable.ic_reply_all_blue_24dp,
                AppConstants.TYPE_REFER_EARN, "", 4
            )
        )
        section.add(
            CardItem(
                getString(R.string.wallet),
                "",
                R.drawable.wallet,
                AppConstants.TYPE_WALLET, "", 1
            )
        )
        section.add(
            CardItem(
                getString(R.string.homework_help),
                "",
                R.drawable.homework,
                AppConstants.TYPE_HOMEWORK_HELP, "", 5
            )
        )

        newItems.add(section)
        miscellaneousSection.update(newItems)

    }

    /**
     * One emission can fill two slots: teacher resources, for teachers only, and the featured
     * slot, from the list that matches the user's role. An empty or null list skips update, so the
     * slot keeps whatever it showed before.
     */
    private fun observeFeatureBoxFiltered() {
        model.featuredBoxFiltered.observe(viewLifecycleOwner) { featuredBoxFiltered ->
            //if user is teacher show resource to grid view
            if (AppPreferences.isTeacher) {
                featuredBoxFiltered.teacherResource?.let { teacherResource ->
                    if (teacherResource.isNotEmpty()) {
                        val newItems = mutableListOf<Section>()
                        val section = Section()
                        val headerForResource = getString(R.string.resources)
                        section.setHeader(ItemListHeader(headerForResource))
                        var index = 0
                        // index cycles 0, 1, 2 and is advanced only for visible items. For visible
                        // items A, B, C, D the values are 0, 3, 2, 0 in turn. A hidden item
                        // between A and B does not advance the index, so B still gets 3.
                        val spanCountTeacherResource = arrayOf(0, 3, 2)
                        // This fixed first card uses TYPE_EXAMIN8_AUTO_LOGIN, which
                        // onClickCardItem routes to openExamin8 instead of opening its url.
                        section.add(CardItem("Test Generator", "https://media-telnerio.s3.amazonaws.com/images/category/app/tg_test_generator.png", 0, AppConstants.TYPE_EXAMIN8_AUTO_LOGIN, "", 1))

                        for (item in teacherResource) {
                            // Hidden resources are skipped entirely, and the cycle position is
                            // left unchanged for the next visible item.
                            if (item.hideInApp.not()) {
                                section.add(
                                    CardItem(
                                        item.title,
                                        item.imageMobile2,
                                        0,
                                        AppConstants.TYPE_EXTERNAL_LINK,
                                        item.url,
                                        spanCountTeacherResource[index % 3]
                                    )
                                )
                                // span counts repeat in groups of three
                                if (index < 2) {
                                    index++
                                } else {
                                    index = 0
                                }
                            }
                        }

                        newItems.add(section)
                        teacherResourcesSection.update(newItems)
                    }
                }
            }
            //if user is teacher show featured teacher to grid view else if user is parent show featured_parent else show featured_student to grid view
            val featuredItems: List<FeaturedItem>? = if (AppPreferences.isTeacher) {
                featuredBoxFiltered.featuredTeacher
            } else if (AppPreferences.isParent) {
                featuredBoxFiltered.featuredParent
            } else {
                featuredBoxFiltered.featuredStudent
            }
            featuredItems?.let { safeFeaturedItem ->
                if (safeFeaturedItem.isNotEmpty()) {
                    val newItems = mutableListOf<Section>()
                    val section = Section()
                    val headerForFeatured = getString(R.string.featured)
                    section.setHeader(ItemListHeader(headerForFeatured))
                    var index = 0
                    // index cycles 0 to 3, so featured items take 2, 1, 3, 0 and then repeat. For
                    // example, the fifth item gets 2 again and the sixth gets 1.
                    val spanCountFeatured = arrayOf(2, 1, 3, 0)
                    for (item in safeFeaturedItem) {
                        section.add(
                            CardItem(
                                item.title,
                                item.imageMobile2,
                                0,
                                AppConstants.TYPE_EXTERNAL_LINK,
                                item.url,
                                spanCountFeatured[index % 4]
                            )
                        )
                        // span counts repeat in groups of four
                        if (index < 3) {
                            index++
                        } else {
                            index = 0
                        }
                    }
                    newItems.add(section)
                    featuredSection.update(newItems)
                }
            }
        }
    }


    /**
     * Listen to teacher Subject card that shows on ui
     * Will have different card according to teacher subjects and response
     **/
    private fun observeTeacherSubjectSection() {
        // Rebuilds the whole subject slot as one Section. For each subject it adds a header, its
        // resources, optional test-series, challenge and mock-test rows, child subjects, and
        // finally an add/remove row.
        model.teacherSubjects.observe(viewLifecycleOwner) { teacherSubjectList ->
            val newItems = mutableListOf<Section>()
            val classes = mutableListOf<TeacherClassDetail>()
            val section = Section()
            for (item in teacherSubjectList) {
                section.add(ItemListHeader(item.name))
                classes.add(TeacherClassDetail(item.id, item.fullName))
                // classList is reassigned after each subject with the growing classes list, so
                // after the loop it covers every subject's id and fullName. An empty list never
                // enters the loop, so classList keeps its previous value.
                classList = TeacherClassList(classes)
                // Null entries are dropped. Each resource row carries item.id as extraData, so
                // openPage receives both the resource id and its parent subject.
                item.resources?.filterNotNull()?.forEach { resource ->
                    section.add(
                        ItemVerticalImageText(
                            resource.id,
                            resource.name,
                            resource.logoMobile2,
                            0,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_CONTENT_TYPE,
                            item.id
                        )
                    )
                }
                // The test-series, challenge and mock-test rows use the subject's own id, so
                // openPage receives item.id together with the row's type.
                if (item.showTestSeries) {
                    section.add(
                        ItemVerticalImageText(
                            item.id,
                            getString(R.string.test_series),
                            "",
                            R.drawable.dt_mcq,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_TEST_SERIES
                        )
                    )
                }
                if (item.showChallenge) {
                    section.add(
                        ItemVerticalImageText(
                            item.id,
                            getString(R.string.challenge),
                            "https://media-telnerio.s3.amazonaws.com/images/direct/arm-wrestling.png",
                            0,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_CHALLENGE
                        )
                    )
                }

                if (item.hasMockQuiz) {
                    section.add(
                        ItemVerticalImageText(
                            item.id,
                            getString(R.string.mock_tests),
                            "",
                            R.drawable.ic_mock_test,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_MOCK_TESTS
                        )
                    )
                }

                // Child subject rows use the child's id with TYPE_SUBJECT, so a tap opens that
                // child rather than the parent subject.
                item.children?.filterNotNull()?.forEach { children ->
                    section.add(
                        ItemVerticalImageText(
                            children.id,
                            children.name,
                            children.mobileLogo2,
                            0,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_SUBJECT
                        )
                    )
                }
                // Every teacher subject ends with this row, whatever its other flags.
                val addRemoveSubject = getString(R.string.add_remove_subject)
                section.add(
                    ItemVerticalImageText(
                        item.id,
                        addRemoveSubject,
                        "",
                        R.drawable.add_item,
                        R.drawable.arrow_blue,
                        AppConstants.TYPE_ADD_REMOVE_SUBJECT_TEACHER
                    )
                )
            }
            // All subjects share a single Section, and this update replaces the skeleton rows or
            // the previous list.
            newItems.add(section)
            userSubjectCardSection.update(newItems)
        }

    }

    /**
     * Used by the trailing ChangeClassCardItem in the student list to open
     * ModuleSelectionActivity.
     */
    private var onAdditionalCourseListener = View.OnClickListener{
        startActivity(Intent(context, ModuleSelectionActivity::class.java))
    }

    /**
     * Listen to student Subject card that shows on ui
     * Will have different card according to student subjects and response
     **/
    private fun observeStudentSubjectSection() {
        // Mirrors the teacher builder, except that each subject starts with a removable
        // RemoveClassCardItem instead of a header, and the student list ends with an Add
        // Additional Courses card.
        model.studentSubjects.observe(viewLifecycleOwner) { studentSubjectList ->
            // The report card behind the result button is the student's class.
            studentSubjectId = AppPreferences.userClassCategory
            val newItems = mutableListOf<Section>()
            val section = Section()
            for (item in studentSubjectList) {
                // The remove button on this card goes through clickRemoveClassListener, which
                // confirms before calling removeExtraCourse with item.id.
                section.add(
                    RemoveClassCardItem(item.id,item.fullName,"Remove",clickRemoveClassListener))
               item.resources?.forEach { resource ->
                    section.add(
                        ItemVerticalImageText(
                            resource.id,
                            resource.name,
                            resource.logoMobile2,
                            0,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_CONTENT_TYPE,
                            item.id,
                        )
                    )
                }
                if (item.showTestSeries) {
                    section.add(
                        ItemVerticalImageText(
                            item.id,
                            getString(R.string.test_series),
                            "",
                            R.drawable.dt_mcq,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_TEST_SERIES,
                        )
                    )
                }
                if (item.showChallenge) {
                    section.add(
                        ItemVerticalImageText(
                            item.id,
                            getString(R.string.challenge),
                            "https://media-telnerio.s3.amazonaws.com/images/direct/arm-wrestling.png",
                            0,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_CHALLENGE,
                        )
                    )
                }
                if (item.hasMockQuiz) {
                    section.add(
                        ItemVerticalImageText(
                            item.id,
                            getString(R.string.mock_tests),
                            "",
                            R.drawable.ic_mock_test,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_MOCK_TESTS,
                        )
                    )
                }
                item.children?.filterNotNull()?.forEach { children ->
                    section.add(
                        ItemVerticalImageText(
                            children.id,
                            children.name,
                            children.mobileLogo2,
                            0,
                            R.drawable.arrow_blue,
                            AppConstants.TYPE_SUBJECT,
                            )
                    )
                }
               // Regular subjects get TYPE_ADD_REMOVE_SUBJECT_STUDENT and extra subjects get
               // TYPE_ADD_REMOVE_EXTRA_SUBJECT_STUDENT. The label is the same, but navigation
               // differs by the kind of subject.
               if (item.isExtraSubject.not()){
                   val addRemoveSubject = getString(R.string.add_remove_subject)
                   section.add(
                       ItemVerticalImageText(
                           item.id,
                           addRemoveSubject,
                           "",
                           R.drawable.add_item,
                           R.drawable.arrow_blue,
                           AppConstants.TYPE_ADD_REMOVE_SUBJECT_STUDENT
                       )
                   )
               }else{
                   val addRemoveSubject = getString(R.string.add_remove_subject)
                   section.add(
                       ItemVerticalImageText(
                           item.id,
                           addRemoveSubject,
                           "",
                           R.drawable.add_item,
                           R.drawable.arrow_blue,
                           AppConstants.TYPE_ADD_REMOVE_EXTRA_SUBJECT_STUDENT
                       )
                   )
               }
            }
            // Appended after the loop, so it also appears when the student has no subjects.
            section.add(ChangeClassCardItem("Add Additional Courses","ADD",onAdditionalCourseListener))
            newItems.add(section)
            userSubjectCardSection.update(newItems)
        }
    }

    /**
     * Any emission, whatever its value, starts a student refetch. Teachers ignore it; removal
     * cards are only built in the student list.
     */
    private fun observeExtraCourseRemoved(){
        model.isCourseRemoved.observe(viewLifecycleOwner) { _ ->
                if (!AppPreferences.isTeacher){
                    model.fetchStudentSubjects()
                }
        }
    }

    /**
     * Returns null when no context is attached. The divider is transparent, so it only adds
     * spacing, with a 16f margin.
     */
    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }
    /*************************************************************************************************
     * Provide listeners for click events for each list item
     *************************************************************************************************/
    private val onItemClickListener = OnItemClickListener { item, _ ->

        when (item) {
            is ItemVerticalImageText -> {
                // Items other than these two classes, such as headers, skeletons and the home
                // card, fall through the when and do nothing.
                openPage(item.id, item.fragmentType, item.extraData)
            }
            is CardItem -> {
                // CardItem carries its own type, url and extraData; onClickCardItem decides among
                // the custom tab, the browser and in-app navigation.
                onClickCardItem(item.fragmentType, item.externalUrl, item.extraData)
            }
        }
    }

    /**
     * startActivity throws when no activity can handle the URL. The catch records the error and
     * shows a snackbar instead of letting it crash the screen.
     */
    private fun openExternalUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)

            val coordinatorLayout =
                (activity as DashboardActivity).binding.coordinatorLayoutDashboard
            // This uses the same DashboardActivity cast as the result button, so it shares that
            // host requirement.
            createErrorSnackbar(coordinatorLayout, "Unable to open external link")
        }
    }

    /**
     * Called from onPrepareMenu to write all three counts at once. After that, the preference
     * listener updates each badge individually as its count changes.
     */
    private fun updateCounterBadge(menu: Menu) {

        setContactCount(context, AppPreferences.inboxUnreadCount.toString(), menu)
        setNotificationCount(context, AppPreferences.notificationUnreadCount.toString(), menu)
        setCartCount(context, AppPreferences.cartItemCount.toString(), menu)

    }

    /**
     * The dialog is not cancelable, so it can only close through one of its two buttons. Both
     * buttons are looked up with safe calls, so a layout missing either id leaves that button
     * without a listener.
     */
    private fun showNotificationEnableDialog() {
        val notificationDialog = Dialog(requireContext(), R.style.CustomDialog)
        notificationDialog.setContentView(R.layout.layout_notification_dialog)
        notificationDialog.setCancelable(false)
        notificationDialog.create()

        val btnYesEnable = notificationDialog.findViewById<Button>(R.id.btn_Yes_enable)
        btnYesEnable?.apply {
            setOnClickListener {

                // On Android 13 (TIRAMISU) and later, POST_NOTIFICATIONS is a runtime permission,
                // so the token refresh waits for the launcher result. Older versions refresh the
                // token straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pushNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    updateFCMToken()
                }
                notificationDialog.dismiss()
            }
        }

        val btnNoNotEnable = notificationDialog.findViewById<Button>(R.id.btn_no_notEnable)
        btnNoNotEnable?.apply {

            setOnClickListener {
                // An empty string marks the prompt as declined. onCreate prompts only for a null
                // token and refreshes only a non-blank one, so this user is not asked again.
                AppPreferences.firebaseToken = ""
                notificationDialog.dismiss()
            }

        }
        notificationDialog.show()

    }

    /**
     * Asks FirebaseMessaging for the current token. A failed task returns without doing anything;
     * a successful result is passed to model.updateFCMToken.
     */
    private fun updateFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val newToken = task.result
            model.updateFCMToken(newToken)
        }
    }

    /*
    * Listener to listen counter value of Cart Item, Inbox Unread and Notification Unread
    * It will update counter badge on toolbar
    */
    private val onSharedPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (optionsMenu == null || key == null) return@OnSharedPreferenceChangeListener
            // Each count key redraws only its own badge, and other keys fall through. The
            // optionsMenu!! calls come after the null check above.
            when (key) {
                AppConstants.PREFS_CART_ITEM_COUNT -> {
                    setCartCount(context, AppPreferences.cartItemCount.toString(), optionsMenu!!)
                }
                AppConstants.PREFS_INBOX_UNREAD_COUNT -> {
                    setContactCount(
                        context,
                        AppPreferences.inboxUnreadCount.toString(),
                        optionsMenu!!
                    )
                }
                AppConstants.PREFS_NOTIFICATION_UNREAD_COUNT -> {
                    setNotificationCount(
                        context,
                        AppPreferences.notificationUnreadCount.toString(),
                        optionsMenu!!
                    )
                }
            }

        }


    /*
    * Menu Provider(for Menu in Toolbar) - Cart, Contact, Notification & Profile Item Click Listener
    */
    private val menuProvider = object : MenuProvider {
        // Stores the menu so the preference listener can redraw badges later, without waiting for
        // another onPrepareMenu.
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            optionsMenu = menu
            menuInflater.inflate(R.menu.dashboard_menu, menu)
        }

        // Writes all three counts each time the menu is prepared, which covers changes made while
        // optionsMenu was still null.
        override fun onPrepareMenu(menu: Menu) {
            updateCounterBadge(menu)
            super.onPrepareMenu(menu)
        }

        // Returns true for the four handled items. Returning false lets other menu providers or
        // the activity handle anything else.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menuCart -> {
                    startActivity(Intent(requireContext(), CartActivity::class.java))
                    true
                }
                R.id.menuContact -> {
                    startActivity(Intent(requireContext(), ContactUsActivity::class.java))
                    true
                }
                R.id.menuNotification -> {
                    startActivity(Intent(requireContext(), NotificationActivity::class.java))
                    true
                }
                R.id.menuProfile -> {
                    startActivity(Intent(requireContext(), SettingsActivity::class.java))
                    true
                }
                else -> false
            }

        }
    }
    /**
     * Registered as a field initializer, before the fragment starts, which
     * registerForActivityResult requires. A denial does nothing and leaves the token null, so the
     * next onCreate prompts again.
     */
    private val pushNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                updateFCMToken()
            }
        }

    override fun onStop() {
        super.onStop()
        // isServiceBound only becomes true after openExamin8 has assigned mConnection and bound
        // it, so the lateinit is always initialised here. Clearing the flag stops a later onStop
        // from unbinding a second time.
        if (isServiceBound) {
            requireActivity().unbindService(mConnection)
            isServiceBound = false
            mSession = null
        }
    }

    /**
     * Header bundle for the custom tab's request, in the form "Token" followed by
     * AppPreferences.token. A null token is inserted by the string template as the text null.
     */
    private fun getAuthHeaderBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("Authorization", "Token ${AppPreferences.token}")
        return bundle
    }

    /**
     * Binds a custom-tabs service and launches the page only from the connection callback, so
     * nothing opens until a service has connected. When no suitable package is found, the method
     * returns without opening anything or showing an error.
     */
    private fun openExamin8() {
        val callback: CustomTabsCallback = object : CustomTabsCallback() {
            override fun onRelationshipValidationResult(
                relation: Int,
                requestedOrigin: Uri,
                result: Boolean,
                extras: Bundle?
            ) {

                isCustomTabVisible = true
            }
        }
        // Unbinds an earlier connection before mConnection is replaced, so repeated taps do not
        // leave the old binding behind.
        if (isServiceBound) {
            requireActivity().unbindService(mConnection)
            isServiceBound = false
            mSession = null
        }
        mConnection = object : CustomTabsServiceConnection() {
            override fun onServiceDisconnected(componentName: ComponentName) {
            }

            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                // The session is created, warmed up and asked to validate tg_URL before launching.
                // The validation result arrives later through callback and only sets
                // isCustomTabVisible.
                mSession = client.newSession(callback)
                client.warmup(0L)
                mSession?.validateRelationship(CustomTabsService.RELATION_USE_AS_ORIGIN, tg_URL, null)
                val intent = CustomTabsIntent.Builder(mSession)
                    .setShowTitle(true)
                    .build()
                // Headers passed in the com.android.browser.headers extra as a Bundle are attached
                // by the browser to the request for the launched URL.
                intent.intent.putExtra("com.android.browser.headers", getAuthHeaderBundle())
                intent.launchUrl(requireContext(), Uri.parse(tgURLString))
            }
        }
        // Chrome packages that may host the custom tab
        val packages = listOf(
            "com.google.android.apps.chrome", "com.chrome.canary",
            "com.chrome.dev", "com.chrome.beta", "com.android.chrome"
        )
        // With ignoreDefault set to false, the default browser is tried ahead of the listed
        // packages, and the first package offering a custom-tabs service is returned. Null means
        // no package qualifies.
        val packageNameToUse = CustomTabsClient.getPackageName(
            requireContext(),
            packages,
            false
        )
        packageNameToUse?.let {
            // isServiceBound keeps whether the bind succeeded. onStop and the next openExamin8
            // check it before unbinding mConnection.
            isServiceBound = CustomTabsClient.bindCustomTabsService(
                requireContext(),
                packageNameToUse,
                mConnection
            )
        }
    }
}
