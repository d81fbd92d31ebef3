/*
 * Top-level ticket document read from JSON: ticket type, data providers, form and ticket header.
 * getItemsByClass flattens every data provider's input and output bindings into BindingDescriptors
 * tagged with that provider's config id, grouped under two class keys. getCalendar turns the "v"
 * query parameter of the ticket's self link into a Calendar. hashCode dereferences all four
 * fields, so it relies on each of them being present in the JSON.
 */
package app.ticket.model2;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import app.ticket.BindingDescriptor;

@SuppressWarnings("unused")
public final class TicketContainer {

	@SuppressWarnings("unused")
	public static final Companion companion = new Companion();

	@NonNull
	@SerializedName("type")
	private TicketType type;

	@NonNull
	@SerializedName("dataproviders")
	private List<DataProviderHeader> dataProviders;

	@NonNull
	@SerializedName("form")
	private FormHeader form;

	@NonNull
	@SerializedName("ticket")
	private TicketHeader ticket;

	/**
	 * Inputs go under CompositeValueSource.class and outputs under FileReference.class. Both keys
	 * are always in the map, even when a list is empty, and descriptors keep the order of the
	 * providers and their bindings.
	 */
	@NonNull
	public Map<Class<?>, List<BindingDescriptor>> getItemsByClass() {
		List<BindingDescriptor> inputs = new ArrayList<>();
		List<BindingDescriptor> outputs = new ArrayList<>();
		for (DataProviderHeader dataProvider : this.dataProviders) {
			inputs.addAll(dataProvider.getInputs()
									  .stream()
									  .map(binding -> {
										  // A binding with a null path produces null, and the
										  // filter below drops it, so only bindings with a path
										  // become descriptors.
										  String resolvedBinding = binding.getPath();
										  return resolvedBinding != null
												 ? new BindingDescriptor(binding.getType(), resolvedBinding, dataProvider.getDataProviderConfigId())
												 : null;
									  })
									  .filter(Objects::nonNull)
									  .collect(Collectors.toList()));
			outputs.addAll(
					dataProvider.getOutputs()
								.stream()
								.map(binding -> {
									String resolvedBinding = binding.getPath();
									return resolvedBinding != null
										   ? new BindingDescriptor(binding.getType(), resolvedBinding, dataProvider.getDataProviderConfigId())
										   : null;
								})
								.filter(Objects::nonNull)
								.collect(Collectors.toList()));
		}
		// A provider with config id 7 and inputs at paths "a" and null yields one input descriptor
		// (type, "a", 7).
		Map<Class<?>, List<BindingDescriptor>> inputsOutputs = MapsKt.mapOf(kotlin.TuplesKt.to(CompositeValueSource.class, inputs),
																	kotlin.TuplesKt.to(FileReference.class, outputs));
		return inputsOutputs;
	}

	@NonNull
	public List<DataProviderHeader> getDataProviders() {
		return dataProviders;
	}

	@NonNull
	public FormHeader getForm() {
		return form;
	}

	@NonNull
	public Calendar getCalendar() {
		// Reads the self link href, for example ".../tickets/5?v=1700000000000", whose "v" value
		// is epoch milliseconds.
		String calendarUri = ticket.getLinks().getSelf().getHref();
		String versionString = Uri.parse(calendarUri).getQueryParameter("v");
		// A "v" value that is not a number makes Long.parseLong throw NumberFormatException.
		Long timestamp = versionString == null ? null : Long.parseLong(versionString);
		// Without a "v" parameter the calendar keeps the current time from Calendar.getInstance().
		Calendar result = Calendar.getInstance();
		if (timestamp != null) {
			result.setTime(new Date(timestamp));
		}
		return result;
	}

	@NonNull
	public TicketHeader getTicket() {
		return ticket;
	}

	@SuppressWarnings("NullableProblems")
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof TicketContainer)) return false;

		final TicketContainer that = (TicketContainer) other;

		// type is an enum, so identity comparison is enough.
		if (this.type != that.type) return false;
		if (!Objects.equals(this.dataProviders, that.dataProviders)) return false;
		if (!Objects.equals(this.form, that.form)) return false;
		if (!Objects.equals(this.ticket, that.ticket)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = type.hashCode();
		result = 31 * result + dataProviders.hashCode();
		result = 31 * result + form.hashCode();
		result = 31 * result + ticket.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "TicketContainer(" +
			   "type=" + type +
			   ", dataProviders=" + dataProviders +
			   ", form=" + form +
			   ", ticket=" + ticket +
			   ')';
	}

	public static final class Companion {

	}
}
