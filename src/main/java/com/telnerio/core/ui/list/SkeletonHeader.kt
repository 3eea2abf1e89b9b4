/*
 * A static placeholder header, shown while content loads, whose layout alone draws the skeleton
 * shape.
 */
package com.telnerio.core.ui.list

import android.view.View
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.SkeletonHeaderBinding

class SkeletonHeader : BaseBindableItem<SkeletonHeaderBinding>() {
    override fun getLayout(): Int {
        return R.layout.skeleton_header
    }

    /**
     * There is no data to bind, so this stays empty.
     */
    override fun bind(viewBinding: SkeletonHeaderBinding, position: Int) {

    }

    override fun initializeViewBinding(view: View): SkeletonHeaderBinding {
        return SkeletonHeaderBinding.bind(view)
    }
}
