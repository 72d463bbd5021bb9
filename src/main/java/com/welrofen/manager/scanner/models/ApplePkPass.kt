/*
 * A top-level pass record that Gson fills from JSON, nesting AppleBarcode entries and an optional
 * AppleBoardingPass under the keys given by SerializedName.
 */
package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePkPass(
    @SerializedName("description") val description: String,
    @SerializedName("formatVersion") val formatVersion: Int,
    @SerializedName("organizationName") val organizationName: String,
    @SerializedName("passTypeIdentifier") val passTypeIdentifier: String,
    @SerializedName("serialNumber") val serialNumber: String,
    @SerializedName("teamIdentifier") val teamIdentifier: String,

    @SerializedName("webServiceURL") val webServiceURL: String?,
    @SerializedName("authenticationToken") val authenticationToken: String?,

    @SerializedName("relevantDate") val relevantDate: String?,

    @SerializedName("foregroundColor") val foregroundColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("labelColor") val labelColor: String?,

    @SerializedName("logoText") val logoText: String?,

    @SerializedName("barcode") val barcode: AppleBarcode?,
    @SerializedName("barcodes") val barcodes: List<AppleBarcode>?,

    @SerializedName("boardingPass") val boardingPass: AppleBoardingPass?,
)
