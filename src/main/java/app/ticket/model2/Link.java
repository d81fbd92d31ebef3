/*
 * Base link type with a single href, which keeps its initial value when the JSON has no href key.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("href")
    private String href = "";

    public final String getHref() {
        return this.href;
    }
}
