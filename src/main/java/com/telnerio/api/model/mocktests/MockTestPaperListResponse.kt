/*
 * Holds a category's full name, id and name, a required integer category_id, and an optional
 * DataList list under the JSON key "data".
 */
package com.telnerio.api.model.mocktests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MockTestPaperListResponse(
  @Json(name = "category_full_name") val categoryFullName: String,
  @Json(name = "category_id") val categoryId: Int,
  @Json(name = "data") val dataList: List<DataList>?,
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String
)
