/*
 * Three suspend Retrofit calls that post form fields: a password login that also carries a
 * one-time code, an exchange of a refresh token for new tokens, and a logout. Both token calls
 * return a TokenResponse, and both default their scope to offline_access.
 */
package com.jaldelin.applicationservice.http.api

import app.ticket.model.TokenResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Form-encoded calls to token and logout, both resolved relative to the base URL.
 */
interface KeycloakApi {
    /**
     * totp and clientId have no defaults but come after the defaulted grantType, so a caller that
     * leaves grantType out has to pass them as named arguments.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun login(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("grant_type") grantType: String = "password",
            @Field("totp") totp: String,
            @Field("client_id") clientId: String,
            @Field("scope") scope: String = "offline_access"
    ): Response<TokenResponse>

    /**
     * Sends only the refresh token, with the refresh_token grant type by default; clientId must
     * still be passed.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
            @Field("refresh_token") refreshToken: String,
            @Field("grant_type") grantType: String = "refresh_token",
            @Field("client_id") clientId: String,
            @Field("scope") scope: String = "offline_access"
    ): Response<TokenResponse>

    /**
     * Sends the refresh token together with the client id; any response body is dropped.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(
            @Field("refresh_token") refreshToken: String,
            @Field("client_id") clientId: String
    ): Response<Unit>
}
