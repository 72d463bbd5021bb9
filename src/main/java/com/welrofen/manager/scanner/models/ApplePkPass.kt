package com.welrofen.manager.scanner.models

import androidx.annotation.Keep
import u5.c_2

/**
 * Both barcode and barcodes are nullable and either may be set, so readers check each. Only the
 * first six fields are non-null; no property has a default.
 */
@Keep
data class ApplePkPass(
    @c_2("description") val description: String,
    @c_2("formatVersion") val formatVersion: Int,
    @c_2("organizationName") val organizationName: String,
    @c_2("passTypeIdentifier") val passTypeIdentifier: String,
    @c_2("serialNumber") val serialNumber: String,
    @c_2("teamIdentifier") val teamIdentifier: String,

    @c_2("webServiceURL") val webServiceURL: String?,
    @c_2("authenticationToken") val authenticationToken: String?,

    @c_2("relevantDate") val relevantDate: String?,

    @c_2("foregroundColor") val foregroundColor: String?,
    @c_2("backgroundColor") val backgroundColor: String?,
    @c_2("labelColor") val labelColor: String?,

    @c_2("logoText") val logoText: String?,

    @c_2("barcode") val barcode: AppleBarcode?,
    @c_2("barcodes") val barcodes: List<AppleBarcode>?,

    @c_2("boardingPass") val boardingPass: AppleBoardingPass?,
)
