package com.jaldelin.fieldserviceapp.util

import android.telephony.PhoneNumberUtils

/**
 * Keeps the digits and a leading plus of a phone number as entered, dropping spaces, dashes,
 * slashes and brackets; null stays null.
 */
fun normalizePhoneNumber(phoneNumber: String?): String? =
    phoneNumber?.let { PhoneNumberUtils.normalizeNumber(it) }

/**
 * A number can be dialled when it is not empty and holds only dialable characters.
 */
fun isValidPhoneNumber(phoneNumber: String?): Boolean =
    !phoneNumber.isNullOrEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)

/**
 * Reports that the user touched an input (the signature pad); nothing in the app listens for it.
 */
fun notifyInteraction() {
}
