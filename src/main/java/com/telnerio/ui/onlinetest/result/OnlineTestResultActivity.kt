/*
 * Runs the online test result screen: it reads the test paper id from the launching intent, adds
 * the result fragment to the container on first creation, and passes view model errors to
 * Util.errorHandler with the coordinator layout. The activity and its fragment use the same
 * OnlineTestResultViewModel, so the attempt the fragment loads also decides where back navigation
 * goes.
 */
package com.telnerio.ui.onlinetest.result

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.ui.onlinetest.list.OnlineTestListActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityOnlineTestResultBinding

class OnlineTestResultActivity : BaseActivity() {

    private lateinit var binding: ActivityOnlineTestResultBinding
    /**
     * Lazy, so the provider is built only after the activity has a context; the fragment asks for
     * the model with this activity as owner and gets this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext)).get(OnlineTestResultViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 and above use the typed overload; older versions use a safe cast, so a missing or
        // non-Int extra gives null.
        val testpaperId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("testpaperId", Int::class.javaObjectType)
        } else {
            intent.getSerializableExtra("testpaperId") as? Int
        }

        observerModelUpdate()

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment. The intent must carry an Int under "testpaperId", or the !! throws.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, OnlineTestResultFragment.newInstance(testpaperId!!))
                .commit()
        }
    }



    private fun observerModelUpdate() {
        viewModel.error.observe(this) { error ->
            Util.errorHandler(error, binding.coordinatorLayoutOnlineTestResult)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Once an attempt has loaded, back opens the test list for the attempt's category with
        // CLEAR_TOP. Before loading, or after an error, normal back handling applies.
        if (viewModel.attempt.value != null) {
            // forced back navigation to test list
            val intent = Intent(this, OnlineTestListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("categoryId", viewModel.attempt.value?.category)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

}
