package com.telnerio.core.ui.list.gridItems

/**
 * One grid cell: a title with an image from imageUrl, or from imageDrawable when the URL is empty.
 */
class GridModel(val title: String, val imageUrl: String?, val imageDrawable: Int)
