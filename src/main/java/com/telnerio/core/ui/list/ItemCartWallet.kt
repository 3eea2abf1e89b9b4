/*
 * Renders the cart's wallet checkbox and one line of balance text, and reports each tap to the
 * caller's listener with the box's new state. When the wallet is in use, the text shows the
 * applied-amount message; otherwise it shows the available-balance message.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemCartWalletBinding

class ItemCartWallet(
    val context: Context?,
    private val isWalletUsed: Boolean,
    private val walletBalance: String,
    private val appliedWalletAmount: String,
    private val walletClickedListener: OnWalletClickedListener
) : BaseBindableItem<ItemCartWalletBinding>() {
    override fun bind(viewBinding: ItemCartWalletBinding, position: Int) {
        // The balance is compared as text, so only the exact string "0.0" disables the box; "0" or
        // "0.00" leave it enabled.
        viewBinding.chkUseWallet.isEnabled = walletBalance != "0.0"
        viewBinding.chkUseWallet.isChecked = isWalletUsed

        if (isWalletUsed) {
            viewBinding.tvWalletBalance.text =
                context?.getString(R.string.wallet_applied_message, appliedWalletAmount)
        } else {
            viewBinding.tvWalletBalance.text =
                context?.getString(R.string.available_wallet_balance, walletBalance)
        }

        viewBinding.chkUseWallet.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so isChecked here is the state
            // after the tap.
            walletClickedListener.onWalletClicked(viewBinding.chkUseWallet.isChecked)
        }
    }

    override fun initializeViewBinding(view: View): ItemCartWalletBinding {
        return ItemCartWalletBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_cart_wallet
    }

    interface OnWalletClickedListener {
        fun onWalletClicked(isChecked: Boolean)
    }
}
