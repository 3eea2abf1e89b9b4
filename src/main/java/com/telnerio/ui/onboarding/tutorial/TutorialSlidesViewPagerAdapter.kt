/*
 * Supplies the tutorial pages to a ViewPager and builds each page view on demand from the enum
 * constant at that position. The inflated root view doubles as the page key, so adding, removing
 * and matching a page all work on that same view object.
 */
package com.telnerio.ui.onboarding.tutorial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import `in`.dravitra.TelneRio.databinding.TutorialSlidesPageBinding

class TutorialSlidesViewPagerAdapter(private val mContext: Context) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Position indexes the enum directly and runs from 0 to getCount() - 1, so position 2 maps
        // to THREE.
        val page = TutorialSlidesPage.values()[position]

        // attachToRoot is false because the view is added to the container explicitly below.
        val binding =
            TutorialSlidesPageBinding.inflate(LayoutInflater.from(mContext), collection, false)

        binding.run {
            tutorialSlideImage.setImageResource(page.imageResId)
            tutorialSlidePageHeading.setText(page.headingResId)
            tutorialSlidePageDescription.setText(page.descriptionResId)
        }

        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return TutorialSlidesPage.values().size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
