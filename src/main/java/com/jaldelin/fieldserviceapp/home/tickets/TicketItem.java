/*
 * Renders one ticket assignment as a Groupie bindable row. bind pushes the ticket into the data
 * binding, disables interaction for closed tickets and wires the clicks. The row calls the
 * supplied onItemClick, the label copies its text to the clipboard, and the contact button opens a
 * popup of the customer's name and valid phone numbers. Two icons show the escalation and VIP
 * toasts. isSameAs matches rows by ticket id while equals compares the displayed fields, so
 * adapter diffs can tell a changed row from a different one.
 */
package com.jaldelin.fieldserviceapp.home.tickets;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem;
import com.jaldelin.fieldserviceapp.databinding.ItemDetailBindingBase;
import com.jaldelin.fieldserviceapp.util.ClipboardUtilsKt;
import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;
import com.jaldelin.fieldserviceapp.util.PopupUtils;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import app.ticket.TicketAssignment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TicketItem extends BindableItem<ItemDetailBindingBase> {
	private final TicketAssignment ticket;
	/**
	 * May be null; notifyClicked then does nothing.
	 */
	private final Function1<TicketAssignment, kotlin.Unit> onItemClick;

	public TicketItem(TicketAssignment item, Function1<? super TicketAssignment, kotlin.Unit> onItemClick) {
		super();
		Intrinsics.checkNotNullParameter(item, "item");
		this.ticket = item;
		this.onItemClick = (Function1<TicketAssignment, kotlin.Unit>) onItemClick;
	}

	/**
	 * Anchors the selection popup on the tapped button; ClipboardCopyAction.INSTANCE receives the
	 * chosen entry and the popup.
	 */
	private static final void showContactPopup(List items, View view) {
		Intrinsics.checkNotNullParameter(items, "$items");
		PopupUtils.PopupFactory popups = PopupUtils.popups;
		Intrinsics.checkNotNullExpressionValue(view, "it");
		popups.showSelectionPopup(items, view, ClipboardCopyAction.INSTANCE);
	}

	private static final void notifyClicked(TicketItem item, View view) {
		Intrinsics.checkNotNullParameter(item, "this$0");
		Function1<TicketAssignment, kotlin.Unit> listener = item.onItemClick;
		if (listener != null) {
			listener.invoke(item.ticket);
		}
	}

	/**
	 * Uses the application context of the tapped view and returns silently if the view or its
	 * context is null. The copied text is the label's current text, which is also formatted into
	 * the confirmation message.
	 */
	private static final void copyCniToClipboard(ItemDetailBindingBase viewBinding, View view) {
		Intrinsics.checkNotNullParameter(viewBinding, "$viewBinding");
		Context applicationContext = null;
		if (view != null) {
			Context context = view.getContext();
			if (context != null) {
				applicationContext = context.getApplicationContext();
			}
		}
		if (applicationContext == null) {
			return;
		}

		String clipboardData = viewBinding.labelSix.getText().toString();
		String successMessage = applicationContext.getString(R.string.notification_ticket_cni_copied, clipboardData);
		Intrinsics.checkNotNullExpressionValue(successMessage, "applicationContext.getSt\u2026ni_copied, clipboardData)");
		ClipboardUtilsKt.copyToClipboard(applicationContext, clipboardData, clipboardData, successMessage);
	}

	private static final void showEscalationToast(TicketItem item, View view) {
		Intrinsics.checkNotNullParameter(item, "this$0");
		// A duration of 1 is Toast.LENGTH_LONG; the message includes the ticket's escalation
		// reason.
		Toast.makeText(view.getContext(),
				view.getContext().getString(R.string.ticket_item_marked_escalation_toast, item.ticket.getEscalationReason()), 1).show();
	}

	private static final void showVipToast(View view) {
		// Also shown for the long Toast duration.
		Toast.makeText(view.getContext(), R.string.ticket_item_marked_vip_toast, 1).show();
	}

	// Contact chips are only offered when at least one phone number is valid.
	private final List<SelectableMenuItem> buildContactChips(String customerName, String phone1, String phone2) {
		// The name entry is always built, but it survives only when at least one phone entry does.
		SelectableMenuItem nameItem = new SelectableMenuItem(customerName, false, true);
		String normalisedPhone1 = PhoneUtilsKt.normalizePhoneNumber(phone1);
		String normalisedPhone2 = PhoneUtilsKt.normalizePhoneNumber(phone2);
		// Each number is normalised before it is validated, and the normalised form is what the
		// popup shows.
		boolean phone1Valid = PhoneUtilsKt.isValidPhoneNumber(normalisedPhone1);
		SelectableMenuItem phone2Item = null;
		SelectableMenuItem phone1Item;
		if (phone1Valid) {
			phone1Item = new SelectableMenuItem(normalisedPhone1, true);
		} else {
			phone1Item = null;
		}

		if (PhoneUtilsKt.isValidPhoneNumber(normalisedPhone2)) {
			phone2Item = new SelectableMenuItem(normalisedPhone2, true);
		}

		// When both numbers are invalid the result is an empty list, which makes bind hide the
		// contact button.
		if (phone1Item == null && phone2Item == null) {
			return kotlin.collections.CollectionsKt.emptyList();
		}
		// listOfNotNull drops whichever phone entry is null; with only phone2 valid, the result is
		// the name followed by phone2.
		return kotlin.collections.CollectionsKt.listOfNotNull(new SelectableMenuItem[]{nameItem, phone1Item, phone2Item});
	}

	public final TicketAssignment getTicket() {
		return this.ticket;
	}

	// Items count as equal when every displayed ticket field matches.
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		Class otherClass = other == null ? null : other.getClass();
		if (!Intrinsics.areEqual(TicketItem.class, otherClass)) {
			return false;
		}
		TicketItem otherItem;
		if (other instanceof TicketItem) {
			otherItem = (TicketItem) other;
		} else {
			otherItem = null;
		}
		TicketAssignment otherTicket = null;
		if (otherItem != null) {
			otherTicket = otherItem.ticket;
		}
		if (otherTicket == null) {
			return false;
		}
		// The ticket id is not compared here: isSameAs covers identity, and this comparison covers
		// the visible content.
		return Intrinsics.areEqual(this.ticket.getTicketNumber(), otherTicket.getTicketNumber())
				&& this.ticket.isClosed() == otherTicket.isClosed()
				&& this.ticket.isVip() == otherTicket.isVip()
				&& Intrinsics.areEqual(this.ticket.getPriority(), otherTicket.getPriority())
				&& this.ticket.getStatus2() == otherTicket.getStatus2()
				&& Intrinsics.areEqual(this.ticket.getAppointmentStart(), otherTicket.getAppointmentStart())
				&& Intrinsics.areEqual(this.ticket.getHeaderText(), otherTicket.getHeaderText())
				&& Intrinsics.areEqual(this.ticket.getFullAddress(), otherTicket.getFullAddress())
				&& Intrinsics.areEqual(this.ticket.getDescription(), otherTicket.getDescription())
				&& Intrinsics.areEqual(this.ticket.getCity(), otherTicket.getCity())
				&& this.ticket.isOverdue() == otherTicket.isOverdue()
				&& this.ticket.isEscalated() == otherTicket.isEscalated()
				&& Intrinsics.areEqual(this.ticket.getEscalationReason(), otherTicket.getEscalationReason())
				&& this.ticket.getColorValue() == otherTicket.getColorValue()
				&& Intrinsics.areEqual(this.ticket.getLabel(), otherTicket.getLabel())
				&& Intrinsics.areEqual(this.ticket.getAppointmentEnd(), otherTicket.getAppointmentEnd());
	}

	@Override
	public int hashCode() {
		return this.ticket.hashCode();
	}

	@Override
	public boolean isSameAs(Item<?> other) {
		TicketItem otherItem;
		if (other instanceof TicketItem) {
			otherItem = (TicketItem) other;
		} else {
			otherItem = null;
		}
		TicketAssignment otherTicket = null;
		if (otherItem != null) {
			otherTicket = otherItem.ticket;
		}
		if (otherTicket == null) {
			return false;
		}
		// Rows count as the same item when their ticket ids match, even if displayed fields
		// differ; equals then decides whether the row redraws.
		return this.ticket.getTicketId() == otherTicket.getTicketId();
	}

	@Override
	public void bind(ItemDetailBindingBase viewBinding, int position) {
		Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
		viewBinding.setItemModel(this.ticket);
		// A closed ticket disables the root and the details area and makes the row unclickable.
		boolean enabled = !this.ticket.isClosed();
		viewBinding.labelSix.setSelected(true);
		viewBinding.getRoot().setEnabled(enabled);
		viewBinding.detailsLayout.setEnabled(enabled);
		viewBinding.rootLayout.setClickable(enabled);
		List<SelectableMenuItem> menuItems =
				this.buildContactChips(this.getTicket().getFullName(), this.getTicket().getPhone1(),
						this.getTicket().getPhone2());
		if (menuItems.isEmpty()) {
			// 8 is View.GONE, so the button takes no space when there is no valid number; the 0
			// below is View.VISIBLE.
			viewBinding.closeButton.setVisibility(8);
		} else {
			viewBinding.closeButton.setVisibility(0);
			viewBinding.closeButton.setClickable(enabled);
			// For a closed ticket the button stays visible but unclickable, and no new listener is
			// attached.
			if (enabled) {
				viewBinding.closeButton.setOnClickListener(view -> showContactPopup(menuItems, view));
			}
		}

		if (enabled) {
			viewBinding.rootLayout.setOnClickListener(view -> notifyClicked(this, view));
			viewBinding.labelSix.setOnClickListener(view -> copyCniToClipboard(viewBinding, view));
		} else {
			// Clears the copy listener, so a recycled view that showed an open ticket does not
			// copy text for a closed one.
			viewBinding.labelSix.setOnClickListener(null);
		}

		// The escalation and VIP icons respond whether or not the ticket is closed.
		viewBinding.iconTwo.setOnClickListener(view -> showEscalationToast(this, view));
		viewBinding.iconFour.setOnClickListener(view -> showVipToast(view));
	}

	@Override
	public int getLayout() {
		return R.layout.item_ticket;
	}
}
