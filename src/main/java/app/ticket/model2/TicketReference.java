/*
 * Short ticket reference read from JSON: a numeric ticket id, a "cni" number and optional links.
 * Primitive fields stay 0 when their key is absent.
 */
package app.ticket.model2;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings("unused")
public final class TicketReference {

	@Nullable
	@SerializedName("_links")
	private TicketLinks links;

	@SerializedName("ticketId")
	private long ticketId;

	/**
	 * No getter exposes this value.
	 */
	@SerializedName("cni")
	private long cni;

	@Nullable
	public TicketLinks getLinks() {
		return links;
	}

	public long getTicketId() {
		return ticketId;
	}

}
