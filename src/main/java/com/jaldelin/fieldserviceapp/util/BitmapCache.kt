/*
 * Two-level cache: a put writes to an in-memory LRU and, once a directory is set, a PNG file; a
 * get tries memory, then disk, and puts a disk hit back into memory. Before initDiskCache runs,
 * both calls work on memory alone.
 */
package com.jaldelin.fieldserviceapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

/**
 * Decoded thumbnails by key (the image path): in memory, and on disk under the cache directory
 * once [initDiskCache] has run, so they outlive the process.
 */
object BitmapCache {
    /**
     * Capacity is in KiB: an eighth of the heap limit, e.g. a maxMemory of 256 MiB gives 32768
     * KiB.
     */
    private val memoryCache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        // Entries are sized in KiB to match the capacity unit above.
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    /**
     * Volatile, so a directory set by initDiskCache on one thread is seen by cache calls on other
     * threads.
     */
    @Volatile
    private var diskCacheDir: File? = null

    fun initDiskCache(context: Context) {
        diskCacheDir = File(context.cacheDir, "thumbnails").apply { mkdirs() }
    }

    fun cacheBitmap(key: String, bitmap: Bitmap) {
        memoryCache.put(key, bitmap)
        val file = diskFile(key) ?: return
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun getBitmap(key: String): Bitmap? {
        memoryCache.get(key)?.let { return it }
        // A missing file is a miss; a file that fails to decode also yields null and is not
        // cached.
        val file = diskFile(key)?.takeIf { it.exists() } ?: return null
        return BitmapFactory.decodeFile(file.path)?.also { memoryCache.put(key, it) }
    }

    private fun diskFile(key: String): File? =
        diskCacheDir?.let { dir ->
            val digest = MessageDigest.getInstance("SHA-1").digest(key.toByteArray())
            // Each of the 20 SHA-1 bytes becomes two hex characters, so any key maps to a flat
            // 40-character file name.
            File(dir, digest.joinToString("") { "%02x".format(it) } + ".png")
        }
}
