package com.jaldelin.fieldserviceapp.util

/**
 * The first [length] characters of [text] when [condition] holds, otherwise [text] unchanged.
 */
fun truncateIf(text: String, condition: Boolean, length: Int): String =
    if (condition) text.take(length) else text
