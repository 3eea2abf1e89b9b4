/*
 * Shows contact channels from the ContactUS value loaded by ContactUsViewModel. onCreate sets up
 * the toolbar, starts the load and observes messages. When a value arrives, each channel with data
 * gets a click handler that launches another app through an Intent, and each channel without data
 * is hidden. Any menu item acts as back.
 */
package com.telnerio.ui.contactus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.telnerio.api.model.contact_us.ContactUS
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityContactUsBinding

class ContactUsActivity : BaseActivity() {

  lateinit var binding: ActivityContactUsBinding

  private val viewModel by lazy {
    ViewModelProvider(this, ViewModelFactory(this.applicationContext))
      .get(ContactUsViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityContactUsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar.root)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = getString(R.string.contact_us_label)

    viewModel.getMessages()

    viewModel.messages.observe(this) { us: ContactUS ->
      if (!us.MobileText.isNullOrBlank())
        binding.notice.text =
          HtmlCompat.fromHtml(us.MobileText, HtmlCompat.FROM_HTML_MODE_COMPACT)
      else binding.notice.visibility = View.GONE

      // SENDTO with a bare mailto: lets only email apps answer, and EXTRA_EMAIL takes an array of
      // recipients.
      if (us.email.emailId != null) binding.email.setOnClickListener {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
          data = Uri.parse("mailto:")
          putExtra(Intent.EXTRA_EMAIL, arrayOf(us.email.emailId))
          if (us.email.subject != null) putExtra(Intent.EXTRA_SUBJECT, us.email.subject)
        }
        startActivity(Intent.createChooser(emailIntent, "Choose Mail"))

      } else binding.email.visibility = View.GONE

      if (us.whatsApp.isEnable && us.whatsApp.whatsAppNumber != null)
        binding.whatsapp.setOnClickListener {
          val whatsappIntent = Intent(Intent.ACTION_VIEW)
          whatsappIntent.data = Uri.parse(
            "whatsapp://send/?phone=${us.whatsApp.whatsAppNumber}&text=${Uri.encode(us.whatsApp.message)}&type=phone_number"
          )

          startActivity(Intent.createChooser(whatsappIntent, ""))
        } else binding.whatsapp.visibility = View.GONE

      if (!us.phone.phoneNumber.isNullOrBlank())
        binding.call.setOnClickListener {
          val callIntent = Intent(Intent.ACTION_DIAL)
          // A plus is prefixed, so 15551234567 becomes tel:+15551234567; ACTION_DIAL only fills in
          // the dialer, so no call permission is needed.
          callIntent.data = Uri.parse("tel:+${us.phone.phoneNumber}")
          startActivity(callIntent)
        } else binding.call.visibility = View.GONE
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.home_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The tapped item is not checked, so the up arrow and every home_menu entry close this screen
    // the same way back does.
    onBackPressedDispatcher.onBackPressed()
    return true
  }
}
