/*
 * Data binding adapters that let layouts set an ImageView's image through Glide, either from a URL
 * string or from a drawable resource id. Both skip loading when the value is null, empty or zero,
 * or when the view's context fails isAvailable().
 */
package com.telnerio.core.ui

import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.telnerio.core.utils.isAvailable

object DataBindingAdapters {
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun setImageUrl(imageView: ImageView, imageUrl: String?) {
        if (imageUrl != null && !TextUtils.isEmpty(imageUrl) &&
            imageView.context.isAvailable()
        )
            Glide.with(imageView.context)
                .load(imageUrl)
                .into(imageView)
    }

    @BindingAdapter("imageResourceId")
    @JvmStatic
    fun setImageResourceId(imageView: ImageView, imageResourceId: Number?) {
        if (imageResourceId != null && imageResourceId != 0 && imageView.context.isAvailable())
            Glide.with(imageView.context)
                .load("")
                .placeholder(imageResourceId.toInt())
                .into(imageView)
    }
}
