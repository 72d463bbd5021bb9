package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import u5.c_2

/**
 * Only altText may be null; format, message and messageEncoding are non-null.
 */
@Keep
data class AppleBarcode(
    @c_2("format") val format: String,
    @c_2("message") val message: String,
    @c_2("messageEncoding") val messageEncoding: String,
    @c_2("altText") val altText: String?,
)
