/*
 * Mutable, nullable properties that every ticket entity implementation carries: serialVersionUID,
 * _uuid and _pos.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

interface TicketEntity {

	var serialVersionUID: Long?

	var _uuid: String?

	var _pos: Int?

}
