package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import u5.c_2

/**
 * All three properties are non-null and default to empty strings.
 */
@Keep
data class AppleField(
    @c_2("key") val key: String = "",
    @c_2("label") val label: String = "",
    @c_2("value") val value: String = "",
)
