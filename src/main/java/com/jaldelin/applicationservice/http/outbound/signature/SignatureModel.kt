/*
 * Pairs a ticket assignment with raw signature bytes, overriding equality and hashing so two
 * models match when their assignments are equal and their byte contents are identical.
 */
package com.jaldelin.applicationservice.http.outbound.signature

import app.ticket.TicketAssignment

data class SignatureModel(
        val assignment: TicketAssignment,
        val signatureByteArray: ByteArray
) {
    // The signature bytes are compared by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignatureModel

        if (assignment != other.assignment) return false
        if (!signatureByteArray.contentEquals(other.signatureByteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assignment.hashCode()
        // The content hash is mixed in with the factor 31, so models that are equal by equals also
        // hash alike.
        result = 31 * result + signatureByteArray.contentHashCode()
        return result
    }
}
