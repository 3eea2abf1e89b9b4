package com.telnerio.api.model.order

import com.squareup.moshi.JsonClass

/**
 * No key is read: any JSON object decodes to it and it encodes as {}.
 */
@JsonClass(generateAdapter = true)
class OrderVerificationResponse
