package com.jaldelin.applicationservice.http.api;

import app.ticket.model.TokenResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded calls to token and logout, both resolved relative to the base URL.
 */
public interface KeycloakApi
{
    @FormUrlEncoded
    @POST("token")
    Object login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType,
            @Field("totp") String totp,
            @Field("client_id") String clientId,
            @Field("scope") String scope,
            Continuation<? super Response<TokenResponse>> continuation
    );

    @FormUrlEncoded
    @POST("token")
    Object refreshToken(
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("scope") String scope,
            Continuation<? super Response<TokenResponse>> continuation
    );

    @FormUrlEncoded
    @POST("logout")
    Object logout(
            @Field("refresh_token") String refreshToken,
            @Field("client_id") String clientId,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * Helpers for calls that leave out arguments: each mask bit marks one parameter by position,
     * counted from zero, that takes its default.
     */
    static final class Defaults
    {
        public static Object login(KeycloakApi receiver, String username, String password, String grantType, String totp, String clientId, String scope, Continuation continuation, int mask, Object handler)
        {
            // Bit 0x4 is the third parameter, grantType; when it is set, grantType becomes
            // password.
            if ((mask & 0x4) != 0)
            {
                grantType = "password";
            }

            // Bit 0x20 is the sixth parameter, scope, which defaults to offline_access.
            if ((mask & 0x20) != 0)
            {
                scope = "offline_access";
            }

            // A non-null handler always throws; otherwise the call is forwarded to receiver.login.
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            else
            {
                return receiver.login(username, password, grantType, totp, clientId, scope, continuation);
            }
        }

        public static Object refreshToken(KeycloakApi receiver, String refreshToken, String grantType, String clientId, String scope, Continuation continuation, int mask, Object handler)
        {
            // Positions differ from login: here 0x2 is grantType and 0x8 is scope.
            if ((mask & 0x2) != 0)
            {
                grantType = "refresh_token";
            }

            if ((mask & 0x8) != 0)
            {
                scope = "offline_access";
            }

            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshToken");
            }
            else
            {
                return receiver.refreshToken(refreshToken, grantType, clientId, scope, continuation);
            }
        }
    }
}
