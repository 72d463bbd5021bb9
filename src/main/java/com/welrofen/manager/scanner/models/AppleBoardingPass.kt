/*
 * A boarding-pass section made of a transit type and five nullable AppleField lists, read by Gson.
 */
package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the generated no-arg constructor, and any key
 * missing from the JSON keeps its default here.
 */
@Keep
data class AppleBoardingPass(
    @SerializedName("transitType") val transitType: String = "",
    @SerializedName("headerFields") val headerFields: List<AppleField>? = null,
    @SerializedName("primaryFields") val primaryFields: List<AppleField>? = null,
    @SerializedName("secondaryFields") val secondaryFields: List<AppleField>? = null,
    @SerializedName("auxiliaryFields") val auxiliaryFields: List<AppleField>? = null,
    @SerializedName("backFields") val backFields: List<AppleField>? = null,
)
