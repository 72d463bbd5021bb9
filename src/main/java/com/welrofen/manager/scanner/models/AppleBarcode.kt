/*
 * Holds one barcode entry read by Gson, with each JSON key fixed by SerializedName.
 */
package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only altText is declared nullable; the other three fields are non-null strings.
 */
@Keep
data class AppleBarcode(
    @SerializedName("format") val format: String,
    @SerializedName("message") val message: String,
    @SerializedName("messageEncoding") val messageEncoding: String,
    @SerializedName("altText") val altText: String?,
)
