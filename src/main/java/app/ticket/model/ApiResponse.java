/*
 * Gson envelope that maps responseStatus, message and a generic data payload; only the payload is
 * exposed, through getData().
 */
package app.ticket.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("responseStatus")
    private String status;
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public final T getData() {
        return data;
    }
}
