/*
 * Holds a category's full name, id and name, plus an optional list of DataList entries under the
 * JSON key "data".
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MockTestPaperListByCategoryResponse(
  @Json(name = "category_full_name") val categoryFullName: String,
  @Json(name = "data") val dataList: List<DataList>?,
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String
)
