package app.core.util

/**
 * Does nothing; marks a call site that deliberately ignores its input.
 */
fun noOp() = Unit
