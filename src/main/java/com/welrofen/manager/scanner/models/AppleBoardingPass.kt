package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import u5.c_2

/**
 * Field groups default to null, not empty lists, so callers must null-check each; transitType
 * defaults to empty.
 */
@Keep
data class AppleBoardingPass(
    @c_2("transitType") val transitType: String = "",
    @c_2("headerFields") val headerFields: List<AppleField>? = null,
    @c_2("primaryFields") val primaryFields: List<AppleField>? = null,
    @c_2("secondaryFields") val secondaryFields: List<AppleField>? = null,
    @c_2("auxiliaryFields") val auxiliaryFields: List<AppleField>? = null,
    @c_2("backFields") val backFields: List<AppleField>? = null,
)
