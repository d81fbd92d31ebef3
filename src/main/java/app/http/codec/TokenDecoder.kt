/*
 * Turns the middle, dot-separated segment of a JWT access token into a KeycloakToken.
 * parseAccessToken splits the token, decodeBase64Url maps the URL-safe alphabet back to standard
 * Base64 and restores the padding, and Gson then reads the resulting UTF-8 JSON.
 */
package app.http.codec

import android.util.Base64
import com.google.gson.Gson
import app.auth.model.KeycloakToken
import app.core.util.MiscUtilsKt
import java.io.UnsupportedEncodingException
import javax.inject.Inject

/**
 * Decodes the payload of a JWT access token into a KeycloakToken.
 * The payload part is Base64-Url decoded after restoring its padding.
 */
class TokenDecoder @Inject constructor(private val gson: Gson) {

    private fun decodeBase64Url(s: String): String = try {
        val padded = s.replace('_', '/').replace('-', '+').let { base ->
            when (base.length % 4) {
                // A segment of length 6 gives 6 % 4 = 2, so two '=' are appended; lengths
                // divisible by four stay unchanged.
                2 -> "$base=="; 3 -> "$base="; else -> base
            }
        }
        val raw = Base64.decode(padded, Base64.DEFAULT)
        String(raw, Charsets.UTF_8)
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace(); MiscUtilsKt.empty(String)
    }

    fun parseAccessToken(accessToken: String): KeycloakToken? {
        val parts = accessToken.split(regex = "\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A token without a payload segment yields null instead of throwing.
        if (parts.size < 2) return null
        val json = decodeBase64Url(parts[1])
        return gson.fromJson(json, KeycloakToken::class.java)
    }

    companion object {
    }
}
