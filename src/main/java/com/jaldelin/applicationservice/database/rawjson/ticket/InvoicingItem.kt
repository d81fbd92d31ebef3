package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

/**
 * Invoicing item model.
 */
data class InvoicingItem(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("invoiceObjectConstant")
    var invoiceObjectConstant: Constant? = null,

    @SerializedName("paidInvoiceId")
    var paidInvoiceId: String? = null,

    @SerializedName("chargedInvoiceId")
    var chargedInvoiceId: String? = null,

    @SerializedName("contractNumber")
    var contractNumber: String? = null,

    @SerializedName("cuser")
    var cuser: String? = null,

    @SerializedName("invoicingExceptions")
    var invoicingExceptions: List<InvoiceException> = listOf(),

    @SerializedName("chargeable")
    var chargeable: Boolean = false,

    @SerializedName("paid")
    var paid: Boolean = false,

    @SerializedName("charged")
    var charged: Boolean = false,

    @SerializedName("payable")
    var payable: Boolean = false
)
