package com.telnerio.core.ui.list

import android.content.Context
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.telnerio.api.model.challenge.ChallengeResult

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemChallenegeResultBinding

import unnamed.gone

class ItemChallengeResult(val context: Context, private val result: ChallengeResult, private val onclick: ClickListener) : BaseBindableItem<ItemChallenegeResultBinding>() {
    override fun bind(viewBinding: ItemChallenegeResultBinding, position: Int) {
        viewBinding.testName.text = result.challengeName
        viewBinding.testCode.text = "Code : ("+result.code+")"
        viewBinding.createdBy.text = "By "+result.createdBy
        viewBinding.validTill.text = "Valid till : "+result.valid_tll
        // Only tests that can be taken get the "Attempt" label and orange background; otherwise
        // the layout's own text and background are set back, as a recycled row may carry the others.
        if(result.canTakeTest){
            viewBinding.buttonResult.text = "Attempt"
            viewBinding.buttonResult.background = AppCompatResources.getDrawable(context, R.drawable.button_round_cornner_orange)
        } else {
            viewBinding.buttonResult.text = "Result"
            viewBinding.buttonResult.background = AppCompatResources.getDrawable(context, R.drawable.button_border_blue)
        }
        viewBinding.buttonResult.setOnClickListener {
            onclick.onResultClick(result)
        }
        // Share is hidden when canShowResult is true and made visible otherwise; its click
        // listener is attached in both cases.
        if(result.canShowResult) {
            viewBinding.buttonShare.gone()
        } else {
            viewBinding.buttonShare.visibility = View.VISIBLE
        }
        viewBinding.buttonShare.setOnClickListener {
            onclick.onShareClick(result)
        }
    }

    override fun initializeViewBinding(view: View): ItemChallenegeResultBinding {
        return ItemChallenegeResultBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_challenege_result
    }

    interface ClickListener{
        fun onResultClick(result: ChallengeResult)
        fun onShareClick(result: ChallengeResult)
    }
}
