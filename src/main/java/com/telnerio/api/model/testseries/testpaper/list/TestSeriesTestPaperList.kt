package com.telnerio.api.model.testseries.testpaper.list

import com.squareup.moshi.JsonClass

/**
 * No key is read: any JSON object decodes to it and it encodes as {}.
 */
@JsonClass(generateAdapter = true)
class TestSeriesTestPaperList
