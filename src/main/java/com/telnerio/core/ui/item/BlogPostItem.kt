/*
 * Binds a blog post's title and description into the item_blog_post layout, and no divider is
 * drawn after it.
 */
package com.telnerio.core.ui.item

import android.view.View

import androidx.core.text.HtmlCompat

import com.telnerio.core.ui.list.BaseBindableItem

import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ItemBlogPostBinding

class BlogPostItem(
    val title: String,
    val description: String,
    val url: String,
    val featuredImage:String?
) : BaseBindableItem<ItemBlogPostBinding>() {
    override fun bind(viewBinding: ItemBlogPostBinding, position: Int) {
        viewBinding.tvBlogTitle.text = title
        viewBinding.tvBlogDesc.text = description
        // The description is parsed as HTML in legacy mode and reduced to plain text, so its tags
        // are removed and their styling is lost.
        viewBinding.tvBlogDesc.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }

    override fun initializeViewBinding(view: View): ItemBlogPostBinding =
        ItemBlogPostBinding.bind(view)

    override fun getLayout() = R.layout.item_blog_post

    override fun shouldDrawDivider(): Boolean = false

}
