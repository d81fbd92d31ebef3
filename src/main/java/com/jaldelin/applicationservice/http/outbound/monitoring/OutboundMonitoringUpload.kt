/*
 * Holds one device monitoring report, serialized by Gson under each SerializedName key. It covers
 * the location and its timestamp, location permission and provider flags, an optional ticket id
 * and status, OS version, battery level, acknowledgment and connection quality.
 */
package com.jaldelin.applicationservice.http.outbound.monitoring

import com.google.gson.annotations.SerializedName

/**
 * Only ticketId, ticketFSAStatus and osVersion are nullable, so every other field must be supplied
 * when a report is constructed.
 */
data class OutboundMonitoringUpload(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("locationTimestamp")
    val locationTimestamp: String,

    @SerializedName("isLocationGranted")
    val isLocationGranted: Boolean,

    @SerializedName("isBackgroundLocationEnabled")
    val isBackgroundLocationEnabled: Boolean,

    @SerializedName("isGPSLocationEnabled")
    val isGPSLocationEnabled: Boolean,

    @SerializedName("isNetworkLocationEnabled")
    val isNetworkLocationEnabled: Boolean,

    @SerializedName("ticketId")
    val ticketId: Long?,

    @SerializedName("ticketFSAStatus")
    val ticketFSAStatus: String?,

    @SerializedName("osVersion")
    val osVersion: String?,

    @SerializedName("batteryLevel")
    val batteryLevel: String,

    @SerializedName("acknowledgment")
    val acknowledgment: Boolean,

    @SerializedName("connectionQuality")
    val connectionQuality: String

)
