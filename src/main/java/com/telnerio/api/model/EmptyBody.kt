package com.telnerio.api.model

import com.squareup.moshi.JsonClass

/**
 * Request body with no fields. No key is read: any JSON object decodes to it and it encodes as
 * {}.
 */
@JsonClass(generateAdapter = true)
class EmptyBody
