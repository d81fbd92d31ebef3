/*
 * Gives a file's length in whole kilobytes, rounded down by integer division: 2047 bytes give
 * "1KB".
 */
package app.files

import java.io.File

fun File.getSizeInKb(): String = "${length() / 1024}KB"
