/*
 * Builds the settings screen as one RecyclerView driven by a Groupie adapter with three sections:
 * profile details and controls, "My Section" with orders, and an "Other" section with external
 * links, the app version and account deletion. The sections are attached to the adapter in
 * onCreateView and filled from AppPreferences in onViewCreated. The notification switch asks for
 * POST_NOTIFICATIONS on Android 13 and later, or checks the system setting on older versions, then
 * sends the FCM token to SettingViewModel; switching it off sends an empty token. Account deletion
 * runs fetchProfile, then the profile observer opens a confirmation dialog, then deactivateUser,
 * then the userDeleted observer leaves the screen. Logout also ends in goToLoginScreen, after a
 * Google sign-out when a Google account is signed in.
 */
package com.telnerio.ui.settings

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.telnerio.AppPreferences
import com.telnerio.core.constants.AppConstants
import com.telnerio.core.ui.BaseFragment
import com.telnerio.core.ui.list.ItemButtonLogout
import com.telnerio.core.ui.list.ItemDeleteAccount
import com.telnerio.core.ui.list.ItemLinearImageText
import com.telnerio.core.ui.list.ItemLinearText
import com.telnerio.core.ui.list.ItemLinearTextLink
import com.telnerio.core.ui.list.ItemLinearTextLinkExternal
import com.telnerio.core.ui.list.ItemListHeaderBorderless
import com.telnerio.core.ui.list.ItemProfileImageText
import com.telnerio.core.ui.list.ItemProfileImageTextLink
import com.telnerio.core.ui.list.ItemSwitchButtonText
import com.telnerio.core.ui.list.ItemSwitchNotification
import com.telnerio.core.ui.list.SeparatorDecoration
import com.telnerio.core.utils.createErrorSnackbar
import com.telnerio.ui.onboarding.tutorial.TutorialSlidesActivity
import com.telnerio.ui.authentication.password.ChangePasswordActivity
import com.telnerio.ui.profile.ProfileActivity
import com.telnerio.ui.shop.orders.MyOrdersActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.FragmentSingleListBinding
import unnamed.activityModel
import java.util.Locale

/**
 * The host activity is cast to SettingsActivity in several places, so this fragment only works
 * inside that activity; any other host throws ClassCastException.
 */
class SettingsFragment : BaseFragment() {

    /**
     * Supplies the profile and userDeleted streams observed below, and the fetchProfile,
     * deactivateUser and updateFCMToken calls.
     */
    private val model: SettingViewModel by activityModel()
    /**
     * Set in onCreate and used only by logout, which runs after the view exists.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * The three sections below are added to this adapter in onCreateView in declaration order, so
     * the screen shows profile, then My Section, then Other; their contents are swapped later with
     * update.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val profileInfoSection = Section()
    private val mySection = Section()
    private val otherSection = Section()
    private var _binding: FragmentSingleListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !!.
     */
    private val binding get() = _binding!!
    private lateinit var handler: Handler
    /**
     * Holds the latest delayed switch reset so that the snackbar's OPEN action can cancel it
     * through handler.removeCallbacks.
     */
    private lateinit var runnable: Runnable
    /**
     * The notification switch waiting on the permission dialog; the launcher callback clears it
     * after reading it.
     */
    private var pendingNotificationSwitch: CompoundButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client is built once per fragment instance from the web client ID and email options
        // and is only used to sign out.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity as SettingsActivity, gso)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.add(profileInfoSection)
        groupAdapter.add(mySection)
        groupAdapter.add(otherSection)

        _binding = FragmentSingleListBinding.inflate(inflater)
        binding.list.adapter = groupAdapter
        // The decorator is null when the fragment has no context; its transparent colour with a
        // 16f margin adds spacing rather than a visible line.
        getDividerDecorator()?.let { binding.list.addItemDecoration(it) }
        // Bound to the main looper so the delayed switch reset runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setProfileInfoSection()
        setSection()
        setOtherSection()
        // Each profile emission is treated as the answer to the delete request: it hides the
        // spinner and shows the confirmation dialog with the server's deleteMessage.
        model.profile.observe(viewLifecycleOwner) {
            binding.llProgressBar.root.visibility = View.GONE
            showDeleteDialog(it.deleteMessage)
        }

        // Fires after deactivateUser succeeds and sends the user out through the same path as
        // logout.
        model.userDeleted.observe(viewLifecycleOwner){
            binding.llProgressBar.root.visibility = View.GONE
            goToLoginScreen()
        }
    }

    private fun getDividerDecorator(): SeparatorDecoration? {
        return context?.let {
            SeparatorDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .setMargin(16f)
                .build()
        }
    }

    /**
     * The rows go into one nested Section, and update replaces everything in profileInfoSection,
     * so calling this again does not duplicate rows.
     */
    private fun setProfileInfoSection() {
        val profileInfoItems = mutableListOf<Group>()
        val profileGroup = Section()

        //UpperCase first character : firstName & lastName
        var firstName = AppPreferences.firstName.toString()
        if (firstName.isNotEmpty()) {
            // Capitalises only a lowercase first character, for example "abc" becomes "Abc"; "Abc"
            // and "1bc" stay as they are.
            firstName = firstName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }
        var lastName = AppPreferences.lastName.toString()
        if (lastName.isNotEmpty()) {
            lastName = lastName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

        // When both names are empty, the header shows a single space.
        val fullName = "$firstName $lastName"
        profileGroup.add(ItemProfileImageTextLink(fullName, "Edit Profile", R.drawable.ic_person_black_24dp, onClickChageProfileListner))

        // Optional rows appear only when their preference is non-empty, and in the order of these
        // checks: phone, user type, email, password, class.
        if (!AppPreferences.phoneNumber.isNullOrEmpty()) {
            val phoneNumber = AppPreferences.phoneNumber.toString()
            profileGroup.add(ItemProfileImageText(phoneNumber, R.drawable.ic_call_black_24dp))
        }

        if (!AppPreferences.userType.isNullOrEmpty()) {
            val userType = AppPreferences.userType.toString()
            profileGroup.add(ItemProfileImageText(userType, R.drawable.ic_label_black_24dp))
        }
        if (!AppPreferences.email.isNullOrEmpty()) {
            val email = AppPreferences.email.toString()
            profileGroup.add(ItemProfileImageText(email, R.drawable.ic_email_black_24dp))
            // The password row is tied to the email and shows a fixed mask instead of any stored
            // value.
            profileGroup.add(ItemProfileImageTextLink("******", "Change password", R.drawable.ic_lock_black_24dp, onClickChagePasswordListner))
        }

        if (!AppPreferences.userClass.isNullOrEmpty()) {
            val userClass = AppPreferences.userClass.toString()
            profileGroup.add(ItemProfileImageTextLink(userClass, "Change", R.drawable.ic_school_black_24dp, onClickChageProfileListner))
        }
        profileGroup.add(ItemSwitchButtonText(context, "Dark Mode", R.drawable.ic_dark_mode, onCheckedListener))

        profileGroup.add(
            ItemSwitchNotification(
                context,
                "Notification",
                R.drawable.notifications_icon,
                onNotificationClickListener
            )
        )

        profileGroup.add(ItemButtonLogout("Logout", onLogoutClickListener))
        profileInfoItems.add(profileGroup)
        profileInfoSection.update(profileInfoItems)
    }

    /**
     * The local mySection shadows the field; this.mySection is the one attached to the adapter.
     */
    private fun setSection() {
        val myItems = mutableListOf<Group>()
        val mySection = Section()
        mySection.setHeader(ItemListHeaderBorderless("My Section"))
        mySection.add(
            ItemLinearTextLink(
                0,
                "My Orders",
                AppConstants.TYPE_MY_ORDERS
            )
        )

        myItems.add(mySection)
        this.mySection.update(myItems)
    }

    private fun setOtherSection() {
        val otherItems = mutableListOf<Group>()
        val otherSection = Section()
        otherSection.setHeader(ItemListHeaderBorderless("Other"))
        otherSection.add(ItemLinearTextLinkExternal("Privacy Policy", AppConstants.URL_PRIVACY_POLICY))
        otherSection.add(ItemLinearTextLinkExternal("Refund Policy", AppConstants.URL_REFUND_POLICY))
        otherSection.add(ItemLinearTextLinkExternal("Terms & Conditions", AppConstants.URL_TOS))
        otherSection.add(ItemLinearTextLinkExternal("About Us", AppConstants.URL_ABOUT_US))
        otherSection.add(ItemLinearTextLinkExternal("Contact Us", AppConstants.URL_CONTACT_US))
        otherSection.add(ItemLinearText("App Version: ${getVersionInfo()}"))
        // This click only starts fetchProfile and shows the spinner; the dialog waits for the
        // profile observer.
        otherSection.add(ItemDeleteAccount(
            onClickListener = {
                model.fetchProfile()
                binding.llProgressBar.root.visibility = View.VISIBLE
            }
        ))
        otherItems.add(otherSection)
        this.otherSection.update(otherItems)
    }

    private val onLogoutClickListener = View.OnClickListener {
        logout()
    }

    /**
     * Only these three item types are handled here; headers, switches and profile rows use their
     * own listeners, and clicks on them do nothing in this block.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        when (item) {
            is ItemLinearTextLink -> {
                onItemLinearTextClickListner(item.fragmentType)
            }
            is ItemLinearImageText -> {
                onItemLinearTextClickListner(item.fragmentType)
            }
            is ItemLinearTextLinkExternal -> {
                openExternalUrl(item.url)
            }
        }
    }

    private val onClickChageProfileListner = View.OnClickListener {
        openProfile()
    }

    private val onClickChagePasswordListner = View.OnClickListener {
        startActivity(Intent(context, ChangePasswordActivity::class.java))
    }

    /**
     * setDefaultNightMode alone does not restyle the open activity, so applyDayNight is called on
     * its delegate to apply the mode at once; the choice is then stored in
     * AppPreferences.darkMode.
     */
    private val onCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            (activity as SettingsActivity).delegate.applyDayNight()
            AppPreferences.darkMode = true
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            (activity as SettingsActivity).delegate.applyDayNight()
            AppPreferences.darkMode = false
        }
    }

    /**
     * On Android 13+: if permission is already granted, the token is sent; if it was denied before
     * and a rationale applies, a snackbar shows and the switch flips back after 3000 ms unless
     * OPEN is tapped; otherwise the system dialog opens. Below Android 13 there is no runtime
     * permission, so the app-level notification setting decides.
     */
    private val onNotificationClickListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val permission = Manifest.permission.POST_NOTIFICATIONS
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    updateFCMToken()
                } else {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        showSnackbar()
                        runnable = Runnable {
                            buttonView.isChecked = false
                        }
                        handler.postDelayed(runnable, 3000)
                    } else {
                        pendingNotificationSwitch = buttonView
                        pushNotificationPermissionLauncher.launch(permission)
                    }
                }
            } else {
                if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                    updateFCMToken()
                } else {
                    showSnackbar()
                    runnable = Runnable {
                        buttonView.isChecked = false
                    }
                    handler.postDelayed(runnable, 3000)
                }
            }
        } else {
            // Switching off sends an empty string in place of a token.
            model.updateFCMToken("")
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val pushNotificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                updateFCMToken()
            } else {
                // On denial the switch goes back to off; the safe call skips this if no switch was
                // stored.
                pendingNotificationSwitch?.isChecked = false
            }
            pendingNotificationSwitch = null
        }

    /**
     * Only the orders and logout types lead anywhere; any other type string is ignored.
     */
    private fun onItemLinearTextClickListner(type: String) {
        if (type == AppConstants.TYPE_MY_ORDERS) {
            startActivity(Intent(context, MyOrdersActivity::class.java))
        } else if (type == AppConstants.TYPE_LOGOUT) {
            logout()
        }
    }

    /**
     * "No" only closes the dialog. "Yes" goes straight to the login path when no Google account is
     * signed in; otherwise it waits for signOut to complete, and if the call throws it still
     * leaves the screen.
     */
    private fun logout() {
        AlertDialog.Builder(requireActivity())
            .setTitle("Logout")
            .setMessage("Are you sure you want to logout?")
            .setPositiveButton(
                getString(R.string.yes),
                DialogInterface.OnClickListener { _, _ ->
                    if (GoogleSignIn.getLastSignedInAccount(activity as SettingsActivity) == null) {
                        goToLoginScreen()
                    } else {
                        try {
                            mGoogleSignInClient.signOut().addOnCompleteListener(
                                activity as SettingsActivity
                            ) { goToLoginScreen() }

                        } catch (_: Exception) {
                            goToLoginScreen()
                        }
                    }
                })
            .setNegativeButton(getString(R.string.no), null)
            .create()
            .show()
    }

    /**
     * Preferences are reset before the tutorial starts, and finishAffinity closes this activity
     * and those below it in the task so Back cannot return to signed-in screens.
     */
    private fun goToLoginScreen() {
        AppPreferences.reset()
        val intent = Intent(context, TutorialSlidesActivity::class.java)
        startActivity(intent)
        (activity as SettingsActivity).finishAffinity()
    }

    private fun openProfile() {
        val profileIntent = Intent(context, ProfileActivity::class.java)
        startActivity(profileIntent)
    }

    /**
     * The catch covers the case where no installed app can open the URL; the error snackbar is
     * attached to the activity's layout.
     */
    private fun openExternalUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            createErrorSnackbar(
                (activity as SettingsActivity).binding.constraintLayoutSettings,
                "Unable to open external link"
            )
        }
    }

    /**
     * Returns an empty string when the fragment is detached or the lookup throws; the exception
     * goes to Crashlytics instead of the UI.
     */
    private fun getVersionInfo(): String {
        var versionInfo = ""

        try {
            val packageInfo: PackageInfo? =
                context?.let { it.packageManager?.getPackageInfo(it.packageName, 0) }
            versionInfo = packageInfo?.versionName ?: ""
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return versionInfo
    }

    /**
     * A failed token fetch is dropped without feedback, and the switch stays on.
     */
    private fun updateFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful)
                return@OnCompleteListener
            model.updateFCMToken(task.result)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    private fun showSnackbar() {
        val snackbar = Snackbar.make(binding.fragmentSingleList, "Please allow notification permission form setting", Snackbar.LENGTH_LONG)
        // OPEN cancels the pending switch reset, so the switch stays on; it requests the token now
        // and opens this app's system details page in a new task.
        snackbar.setAction("OPEN") {
            handler.removeCallbacks(runnable)
            updateFCMToken()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                data = uri
            }
            startActivity(intent)
        }
        snackbar.show()
    }

    /**
     * The server message is shown as legacy-mode HTML. Cancel only closes the dialog, and Delete
     * is enabled only while the text field holds non-blank text.
     */
    private fun showDeleteDialog(message: String){
        val dialog = Dialog(requireContext()).apply {
            setContentView(R.layout.delete_dialog_layout)
            create()
            findViewById<TextView>(R.id.tv_message).text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                this.dismiss()
            }
        }

        val btnDelete = dialog.findViewById<Button>(R.id.btn_delete).apply {
            setOnClickListener {
                dialog.dismiss()
                // The spinner stays visible until the userDeleted observer hides it.
                binding.llProgressBar.root.visibility = View.VISIBLE
                model.deactivateUser()
            }
        }

        dialog.findViewById<EditText>(R.id.edit_text).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    btnDelete.isEnabled = !s.isNullOrBlank()
                }
            })
        }
        dialog.show()
    }
}
