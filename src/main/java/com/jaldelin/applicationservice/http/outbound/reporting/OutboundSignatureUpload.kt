/*
 * Holds one signature document upload as a flat record for Gson, where every JSON key matches its
 * Kotlin property name, including the uppercase CNI key.
 */
package com.jaldelin.applicationservice.http.outbound.reporting

import com.google.gson.annotations.SerializedName

/**
 * All nine properties are non-null and have no defaults, so callers must supply every value.
 */
data class OutboundSignatureUpload (
    @SerializedName("projectId")
    val projectId: String,

    @SerializedName("CNI")
    val CNI: String,

    @SerializedName("documentType")
    val documentType: String,

    @SerializedName("content")
    val content: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("fileType")
    val fileType: String,

    @SerializedName("mimeType")
    val mimeType: String,

    @SerializedName("unixtimestamputc")
    val unixtimestamputc: Long,

    @SerializedName("ticketId")
    val ticketId: Long
)
