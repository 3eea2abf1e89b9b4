package com.telnerio.api.model

import com.squareup.moshi.JsonClass

/**
 * A reply whose content is not read. No key is read: any JSON object decodes to it and it
 * encodes as {}.
 */
@JsonClass(generateAdapter = true)
class EmptyResponse
