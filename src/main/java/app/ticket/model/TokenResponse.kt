package app.ticket.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the token endpoint's answer (password and refresh grants): the tokens the session
 * stores.
 */
data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String
)
