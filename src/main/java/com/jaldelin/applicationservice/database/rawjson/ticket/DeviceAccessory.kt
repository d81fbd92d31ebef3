package com.jaldelin.applicationservice.database.rawjson.ticket

/**
 * Ersatzteile und Device
 */
data class DeviceAccessory(

    var id: Long? = null,
    var type: String? = null,
    var model: String? = null,
    var serial: String? = null,
    var assetTag: String? = null,
    var hostname: String? = null,
    var mac: String? = null,
    var os: String? = null,
    var note: String? = null,
    var assignedTo: String? = null,
    var capacity: String? = null,
    var imei: String? = null,
    var location: String? = null,
    var manufacturer: String? = null,
    var storage: String? = null,
    var version: String? = null,

    var category: Constant? = null,
    var subCategory: Constant? = null,

    override var serialVersionUID: Long? = 5387671493962327271L,
    override var _uuid: String? = null,
    override var _pos: Int? = 0,
) : TicketEntity
