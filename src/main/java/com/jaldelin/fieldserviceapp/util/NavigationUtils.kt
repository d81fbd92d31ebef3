package com.jaldelin.fieldserviceapp.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts turn-by-turn navigation to the given coordinates, or shows them on a map when no
 * navigation app is installed; nothing happens when neither is.
 */
fun openNavigation(context: Context, latitude: Double, longitude: Double) {
    val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
    val map = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
    val intent = listOf(navigation, map).firstOrNull { it.resolveActivity(context.packageManager) != null } ?: return
    context.startActivity(intent)
}
