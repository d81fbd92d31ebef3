/*
 * Holds one device record read from ticket JSON through Gson, with each property bound to the JSON
 * key named in its annotation. Nested objects such as the manufacturer, the constants, replace,
 * swap and accessories map to their own types. Warranty and manufacture dates stay as raw strings,
 * with no parsing here.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor for
 * Gson to use. Keys missing from the JSON then keep these defaults: most fields read as null,
 * wrongSerialProvided reads as false and accessories as an empty list. Properties are var, so they
 * can be changed after parsing, and equality and copy cover every field.
 */
data class Device(

    @SerializedName("note")
    var note: String? = null,

    @SerializedName("cuser")
    var cuser: String? = null,

    @SerializedName("inWarranty")
    var inWarranty: Boolean? = null,

    @SerializedName("assetTag")
    var assetTag: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("warrantyStart")
    var warrantyStart: String? = null,

    @SerializedName("mac")
    var mac: String? = null,

    @SerializedName("manufacturer")
    var manufacturer: Manufacturer? = null,

    @SerializedName("warrantyEnd")
    var warrantyEnd: String? = null,

    @SerializedName("hostname")
    var hostname: String? = null,

    @SerializedName("subCategoryConstant")
    var subCategoryConstant: Constant? = null,

    @SerializedName("supplier")
    var supplier: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("serialProvided")
    var serialProvided: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("barcode")
    var barcode: String? = null,

    @SerializedName("manufactured")
    var manufactured: String? = null,

    @SerializedName("warrantyEndExt")
    var warrantyEndExt: String? = null,

    @SerializedName("os")
    var os: String? = null,

    @SerializedName("findTicketQuery")
    var findTicketQuery: String? = null,

    @SerializedName("ownerConstant")
    var ownerConstant: Constant? = null,

    @SerializedName("categoryConstant")
    var categoryConstant: Constant? = null,

    @SerializedName("purchased")
    var purchased: Boolean? = null,

    @SerializedName("serial")
    var serial: String? = null,

    @SerializedName("bundleTag")
    var bundleTag: String? = null,

    @SerializedName("warrantyType")
    var warrantyType: String? = null,

    @SerializedName("wrongSerialProvided")
    var wrongSerialProvided: Boolean = false,

    @SerializedName("replace")
    var replace: Replace? = null,

    @SerializedName("swap")
    var swap: Swap? = null,

    @SerializedName("accessories")
    var accessories: List<DeviceAccessory> = listOf()
)
