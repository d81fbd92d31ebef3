package com.jaldelin.fieldserviceapp.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * Puts data on the clipboard under label and, when text is given, tells the user so in a toast.
 */
fun Context.copyToClipboard(label: String, data: String = label, text: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(label, data))
    if (text != null) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
