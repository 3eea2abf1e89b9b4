/*
 * Sends the three typed fields to ChangePasswordViewModel and reacts to its two LiveData results.
 * The button is disabled while a request runs and only re-enabled by one of those results, so a
 * second request cannot start while the first is still running.
 */
package com.telnerio.ui.authentication.password

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.telnerio.api.model.password.ChangePasswordRequest
import com.telnerio.core.Util
import com.telnerio.core.ui.BaseActivity
import com.telnerio.core.ui.ViewModelFactory
import com.telnerio.core.utils.createSuccessSnackbar

import `in`.dravitra.TelneRio.databinding.FragmentChangePasswordBinding

/**
 * Opened from Settings. The server checks the old password and that the new one and its
 * confirmation match; its answer is shown here.
 */
class ChangePasswordActivity : BaseActivity() {

    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * Created on first use. ViewModelProvider returns the same instance after a configuration
     * change, so a request still running keeps its result.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))
            .get(ChangePasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnChangePassword.setOnClickListener {
            // Stays disabled until passwordChanged or error reports back.
            binding.btnChangePassword.isEnabled = false
            viewModel.changePassword(
                ChangePasswordRequest(
                    oldPassword = binding.oldPassword.text.toString(),
                    newPassword = binding.password.text.toString(),
                    confirmPassword = binding.confirmPassword.text.toString()
                )
            )
        }

        viewModel.passwordChanged.observe(this) {
            binding.btnChangePassword.isEnabled = true
            // On success all three fields are emptied, so no password stays on screen.
            binding.oldPassword.text.clear()
            binding.password.text.clear()
            binding.confirmPassword.text.clear()
            binding.root.createSuccessSnackbar("Password changed successfully")
        }

        viewModel.error.observe(this) {
            binding.btnChangePassword.isEnabled = true
            // On failure the fields are kept so the user can correct them and try again.
            Util.errorHandler(it, binding.root)
        }
    }
}
