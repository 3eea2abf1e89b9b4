/*
 * Lists the tutorial pages in display order, each pairing an image with a heading and a
 * description string resource. The adapter treats constant order as page position and the number
 * of constants as the page count.
 */
package com.telnerio.ui.onboarding.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `in`.dravitra.TelneRio.R

enum class TutorialSlidesPage(
    @DrawableRes val imageResId: Int,
    @StringRes val headingResId: Int,
    @StringRes val descriptionResId: Int
) {
    ONE(R.drawable.logo, R.string.tutorial_slide_1_heading, R.string.tutorial_slide_1_description),
    TWO(
        R.drawable.bookshelf,
        R.string.tutorial_slide_2_heading,
        R.string.tutorial_slide_2_description
    ),
    THREE(
        R.drawable.homework_old,
        R.string.tutorial_slide_3_heading,
        R.string.tutorial_slide_3_description
    )
}
