package com.jaldelin.fieldserviceapp.util

import android.content.Context
import app.ticket.TicketAssignment
import com.jaldelin.fieldserviceapp.R

/**
 * Titles of the ticket's action menu: add the appointment to the calendar, and write to the
 * contact when the ticket has a mail address. The screen matches the chosen item by its title.
 */
fun getMenuOptions(ticket: TicketAssignment, context: Context): List<String> =
    listOfNotNull(
        context.getString(R.string.menu_option_add),
        ticket.getEmail()?.takeIf { it.isNotBlank() }?.let { context.getString(R.string.menu_option_email) }
    )
