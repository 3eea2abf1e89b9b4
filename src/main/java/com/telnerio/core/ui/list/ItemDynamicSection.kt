/*
 * Builds a strip of section tabs from a result's section list. Bind creates one Button per section
 * inside showSection and highlights the first; a click reports its index to the listener, then
 * restyles every button so only the clicked one looks selected. Selection finds buttons by child
 * position, so showSection's children must stay in the same order as the section list.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.telnerio.api.model.mocktests.result.Section

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemDynamicSectionBinding

class ItemDynamicSection(
    val context: Context,
    val section: List<Section>?,
    val sectionButtonListner: OnSectionButtonListener
) : BaseBindableItem<ItemDynamicSectionBinding>() {
    override fun initializeViewBinding(view: View): ItemDynamicSectionBinding {
        return ItemDynamicSectionBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_dynamic_section
    }

    override fun bind(viewBinding: ItemDynamicSectionBinding, position: Int) {

        var iterator: Iterator<Section>? = null
        var buttonIndex = 0
        section?.let {
            iterator = it.iterator()
        }
        // The strip is shown only for two or more sections; with one section or none, bind leaves
        // the views as they were.
        if (section != null && iterator != null && section.size > 1) {
            viewBinding.svShowSection.visibility = View.VISIBLE
            // Clearing first keeps child positions equal to section indices, which getChildAt
            // relies on in the select and unselect helpers.
            viewBinding.showSection.removeAllViews()
            while (iterator!!.hasNext()) {
                val trendingItem: Section = iterator!!.next()

                val button = Button(context).apply {
                    // buttonIndex is passed by value here, so each listener keeps the index its
                    // button was built with.
                    setOnClickListener(getOnClickDoSomething(buttonIndex, viewBinding))
                    id = buttonIndex

                    text = trendingItem.testSectionName

                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        height = 100
                        // LayoutParams has no setPadding, so this call resolves to the enclosing
                        // Button and pads its text, while setMargins applies to the params.
                        setPadding(16,0,16,0)
                        setMargins(4,0,6,0)
                    }
                }

                viewBinding.showSection.addView(button)

                // Index 0 starts with the filled, selected style and the rest with the outlined
                // style; with three sections, buttons 1 and 2 start outlined.
                if(buttonIndex != 0) {
                    button.setTextColor(Color.parseColor("#55bbea"))
                    button.setBackgroundResource(R.drawable.button_border_blue)
                } else {
                    button.setBackgroundResource(R.drawable.corner_rounded_blue_background)
                    button.setTextColor(Color.WHITE)
                }
                buttonIndex++
            }

        }
    }

    private fun getOnClickDoSomething(index: Int, view: ItemDynamicSectionBinding): View.OnClickListener {
        return View.OnClickListener {
            sectionButtonListner.onButtonClicked(index)
            // The listener is told first and the styles change afterwards; tapping index 2 of
            // three outlines buttons 0 to 2 and then fills button 2.
            setSectionColor(index, view)
        }
    }

    private fun setSectionColor(index: Int, view: ItemDynamicSectionBinding) {
        try {
            resetAllSectionButtons(view)
            //Selecting required section button
            selectSectionButtonAt(index,view)
        }catch (e: Exception) {
        }
    }

    private fun resetAllSectionButtons(view: ItemDynamicSectionBinding) {
        try {
            section?.let {
                for(index in 0 until section.size) {
                    unselectSectionButtonAt(index, view)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun selectSectionButtonAt(index:Int, view: ItemDynamicSectionBinding){
        val button = view.showSection.getChildAt(index) as Button
        button.setBackgroundResource(R.drawable.corner_rounded_blue_background)
        button.setTextColor(Color.WHITE)
    }

    private fun unselectSectionButtonAt(index:Int, view: ItemDynamicSectionBinding){
        val button = view.showSection.getChildAt(index) as Button
        button.setBackgroundResource(R.drawable.button_border_blue)
        button.setTextColor(Color.parseColor("#55bbea"))
    }

    interface OnSectionButtonListener {
        fun onButtonClicked(sectionIndex: Int)
    }
}
