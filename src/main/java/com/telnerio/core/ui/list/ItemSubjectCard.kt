/*
 * Groupie list item that renders a subject card: a header background chosen by theme, one
 * checkbox-styled text row per entry in subscriptionList, a logo, and a subscribe button. The row
 * list is rebuilt on every bind. The logo comes from imageUrl when it has text, otherwise from
 * imageResourceId. The subscribe click hands this whole item back through OnButtonClickListener,
 * so the receiver can read id and the other constructor values.
 */
package com.telnerio.core.ui.list

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telnerio.AppPreferences
import com.telnerio.core.ui.DataBindingAdapters
import com.telnerio.core.ui.customViews.CustomTextViewRegular
import com.xwray.groupie.viewbinding.BindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemSubjectCardBinding

class ItemSubjectCard(
    val context: Context?,
    val id: String,
    val imageUrl:String?,
    val imageResourceId: Int,
    val subscriptionList: List<String>,
    val buttonClickListener: OnButtonClickListener
) : BindableItem<ItemSubjectCardBinding>(){


    override fun bind(viewBinding: ItemSubjectCardBinding, position: Int) {
        // Picks the header from the app's dark mode preference first; the system night-mode check
        // at the end of bind can replace this choice.
        if (!AppPreferences.darkMode){
            viewBinding.layoutSubjectHeader.setBackgroundResource(R.drawable.ic_header)
        } else {
            viewBinding.layoutSubjectHeader.setBackgroundResource(R.drawable.ic_header_dark)
        }


        subscriptionList.iterator().apply {
            // Clears rows left by an earlier bind of this recycled view, so afterwards the list
            // holds exactly subscriptionList.size rows; an empty list leaves it empty.
            viewBinding.dynamicList.removeAllViews()

            while (hasNext()){
                val subscription = next()

                //create new item
                val textView = CustomTextViewRegular(viewBinding.dynamicList.context).apply {
                    text = subscription
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Text color is set only when a context was passed; with null the row keeps
                    // the view's default color.
                    this@ItemSubjectCard.context?.let {
                        setTextColor(ContextCompat.getColor(it, R.color.black_87))
                    }
                }

                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outline_check_box, 0, 0, 0);
                val textViewLayoutParams = textView.layoutParams as LinearLayout.LayoutParams
                // setMargins takes pixels, so this gives a 6 px gap above each row.
                textViewLayoutParams.setMargins(0,6,0,0)

                //add item to list
                viewBinding.dynamicList.addView(textView)
            }
        }
        // A null or blank URL falls back to the bundled drawable resource.
        if (imageUrl != null && imageUrl.isNotBlank()){
            DataBindingAdapters.setImageUrl(viewBinding.logo,imageUrl)
        } else {
            DataBindingAdapters.setImageResourceId(viewBinding.logo,imageResourceId)
        }
        viewBinding.btnSubscribe.setOnClickListener {
           buttonClickListener.onSubscribedButtonClicked(this)
        }
        // Runs last, so a system night mode of yes or no replaces the header picked from the
        // preference; an undefined mode or a null context leaves that earlier choice in place.
        context?.resources?.configuration?.let { config ->
            when(config.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)){
                Configuration.UI_MODE_NIGHT_YES ->{
                    viewBinding.layoutSubjectHeader.setBackgroundResource(R.drawable.ic_header_dark)
                }
                Configuration.UI_MODE_NIGHT_NO ->{
                    viewBinding.layoutSubjectHeader.setBackgroundResource(R.drawable.ic_header)
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemSubjectCardBinding {
        return ItemSubjectCardBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_subject_card

    interface OnButtonClickListener {
        fun onSubscribedButtonClicked(data: ItemSubjectCard)
    }
}
