/*
 * Request body naming an object by numeric id and type string, mapped to snake_case JSON keys.
 */
package com.telnerio.api.model.homeworkhelp.report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportRequest(
        @Json(name = "object_id") val objectId: Int,
        @Json(name = "object_type") val objectType: String
)
