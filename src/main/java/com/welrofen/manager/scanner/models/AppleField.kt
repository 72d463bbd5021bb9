/*
 * One labelled key/value entry read by Gson; since every parameter has a default, missing keys
 * stay empty strings.
 */
package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppleField(
    @SerializedName("key") val key: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("value") val value: String = "",
)
