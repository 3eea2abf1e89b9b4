/*
 * Horizontal bar of section buttons for a test series result, one button per SectionsItem, with
 * one button drawn as selected. bind rebuilds the buttons in list order, so each child's index in
 * showSection equals its section index, and the first button starts selected. A tap reports the
 * index through OnSectionButtonListener and then repaints the bar. Every button is set to the
 * unselected style, then the tapped one to the selected style. The repaint reads buttons from the
 * binding captured at bind time.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.telnerio.api.model.testseries.testpaper.result.SectionsItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemTestSeriesDynamicSectionBinding

class ItemTestSeriesDynamicSection(
    val context: Context,
    val section: List<SectionsItem>?,
    val sectionButtonListner: OnSectionButtonListener
) : BaseBindableItem<ItemTestSeriesDynamicSectionBinding>() {

    override fun bind(viewBinding: ItemTestSeriesDynamicSectionBinding, position: Int) {
        val sectionIterator = section?.iterator()
        // The section bar is shown only for two or more sections; otherwise this bind hides
        // and clears it.
        if (section != null && sectionIterator != null && section.size > 1){
            viewBinding.svShowSection.visibility = View.VISIBLE
            // Clears buttons from an earlier bind so that indices restart at zero.
            viewBinding.showSection.removeAllViews()
            var count = 0;
            while (sectionIterator.hasNext()) {
                val section = sectionIterator.next()
                //create new item
                val button = Button(context).apply {
                    // count is passed by value, so each listener keeps the index current when its
                    // button is built; for three sections the listeners carry 0, 1 and 2.
                    setOnClickListener(getOnClickDoSomething(count,viewBinding))
                    id = count
                    text = section.testSectionName
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Height, padding and margins here are raw pixel values.
                    layoutParams.height = 100

                    // Set padding for the button
                    val paddingInPixels = 16
                    setPadding(paddingInPixels, 0, paddingInPixels, 0)

                    // Set margin for the button
                    val marginParams = layoutParams as LinearLayout.LayoutParams
                    marginParams.setMargins(4, 0, 6, 0)
                }
                //add item to list
                viewBinding.showSection.addView(button)
                // Only index 0 starts selected, matching the state before any tap.
                if (count != 0) {
                    //------Unselected Button------//
                    button.setTextColor(Color.parseColor("#55bbea"))
                    button.setBackgroundResource(R.drawable.button_border_blue)
                }
                else{
                    //------Selected Button------//
                    button.setBackgroundResource(R.drawable.corner_rounded_blue_background)
                    button.setTextColor(Color.WHITE)
                }
                count++

            }
        } else {
            viewBinding.svShowSection.visibility = View.GONE
            viewBinding.showSection.removeAllViews()
        }
    }

    //Onclick Function for section Button
    private fun getOnClickDoSomething(section: Int,view: ItemTestSeriesDynamicSectionBinding): View.OnClickListener {
        return View.OnClickListener { v ->
            sectionButtonListner.onButtonClicked(section)
            setSectionColor(section,view)
        }
    }

    /*----------------------Functions to select and unselect section button----------------------*/
    private fun setSectionColor(section: Int,view: ItemTestSeriesDynamicSectionBinding) {
        // Any exception from the repaint is caught and dropped, leaving the buttons in whatever
        // style they had reached.
        try {
            resetAllSectionButtons(view)
            selectSectionButtonAt(section,view)
        } catch (e: Exception) {
        }
    }

    private fun resetAllSectionButtons(view: ItemTestSeriesDynamicSectionBinding) {
        try {
            if (section != null) {
                // Loops over section.size, relying on bind having added one button per section in
                // the same order.
                for (i in 0 until section.size) {
                    unselectSectionButtonAt(i,view)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun selectSectionButtonAt(index: Int,view: ItemTestSeriesDynamicSectionBinding) {
        // getChildAt works by position, so this takes the child at index to be the button for that
        // section.
        val button: Button = view.showSection.getChildAt(index) as Button
        button.setBackgroundResource(R.drawable.corner_rounded_blue_background);
        button.setTextColor(Color.WHITE);
    }

    private fun unselectSectionButtonAt(index: Int,view: ItemTestSeriesDynamicSectionBinding) {
        val button: Button = view.showSection.getChildAt(index) as Button
        button.setBackgroundResource(R.drawable.button_border_blue);
        button.setTextColor(Color.parseColor("#55bbea"));
    }

    override fun initializeViewBinding(view: View) = ItemTestSeriesDynamicSectionBinding.bind(view)

    override fun getLayout() = R.layout.item_test_series_dynamic_section

    //Interface for section button click
    interface OnSectionButtonListener {
        fun onButtonClicked(index: Int)
    }

}
