/*
 * A static skeleton row for a linear image-and-text list, used as a loading placeholder. Its
 * appearance comes entirely from the layout.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.SkeletonItemLinearImageTextBinding

class SkeletonItemLinearImageText : BaseBindableItem<SkeletonItemLinearImageTextBinding>() {

    override fun getLayout(): Int {
        return R.layout.skeleton_item_linear_image_text
    }

    /**
     * The placeholder carries no data, so binding does nothing.
     */
    override fun bind(viewBinding: SkeletonItemLinearImageTextBinding, position: Int) {

    }

    override fun initializeViewBinding(view: View): SkeletonItemLinearImageTextBinding {
        return SkeletonItemLinearImageTextBinding.bind(view)
    }
}
