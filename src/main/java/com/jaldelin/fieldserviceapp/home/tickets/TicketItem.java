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

import domain.core.app.model.ticket.Ticket;

import f.z.c.n;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One ticket row. The click callback may be null, and then tapping the row does nothing.
 */
public final class TicketItem extends BindableItem<ItemDetailBindingBase> {
	private final Ticket ticket;
	private final Function1<Ticket, f.t> onItemClick;

	public TicketItem(Ticket item, Function1<? super Ticket, f.t> onItemClick) {
		super();
		n.h(item, "item");
		this.ticket = item;
		this.onItemClick = (Function1<Ticket, f.t>) onItemClick;
	}

	private static final void showContactPopup(List items, View view) {
		n.h(items, "$items");
		PopupUtils.PopupFactory popups = PopupUtils.popups;
		n.g(view, "it");
		// The chosen entry and popup are handed to ClipboardCopyAction, which dials the number and
		// closes the popup.
		popups.showSelectionPopup(items, view, ClipboardCopyAction.INSTANCE);
	}

	private static final void notifyClicked(TicketItem item, View view) {
		n.h(item, "this$0");
		Function1<Ticket, f.t> listener = item.onItemClick;
		if (listener != null) {
			listener.invoke(item.ticket);
		}
	}

	private static final void copyCniToClipboard(ItemDetailBindingBase viewBinding, View view) {
		n.h(viewBinding, "$viewBinding");
		// With no view or context, the method returns without copying anything.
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

		// Copies the text currently shown in labelSix rather than reading a ticket field.
		String clipboardData = viewBinding.labelSix.getText().toString();
		String successMessage = applicationContext.getString(R.string.notification_ticket_cni_copied, clipboardData);
		n.g(successMessage, "applicationContext.getSt\u2026ni_copied, clipboardData)");
		ClipboardUtilsKt.copyToClipboard(applicationContext, clipboardData, null, successMessage, 2, null);
	}

	private static final void showEscalationToast(TicketItem item, View view) {
		n.h(item, "this$0");
		// The escalation reason is formatted into the message, and 1 is Toast.LENGTH_LONG.
		Toast.makeText(view.getContext(),
				view.getContext().getString(R.string.ticket_item_marked_escalation_toast, item.ticket.getEscalationReason()), 1).show();
	}

	private static final void showVipToast(View view) {
		Toast.makeText(view.getContext(), R.string.ticket_item_marked_vip_toast, 1).show();
	}

	// Contact chips are only offered when at least one phone number is valid.
	private final List<SelectableMenuItem> buildContactChips(String customerName, String phone1, String phone2) {
		// The name entry is built with different flags from the phone entries.
		SelectableMenuItem nameItem = new SelectableMenuItem(customerName, false, true);
		String normalisedPhone1 = PhoneUtilsKt.normalizePhoneNumber(phone1);
		String normalisedPhone2 = PhoneUtilsKt.normalizePhoneNumber(phone2);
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

		// With no valid number the list is empty, and t() then hides the contact button.
		if (phone1Item == null && phone2Item == null) {
			return f.u.p.i();
		}
		// With only one valid number, the other phone entry is still null here.
		return f.u.p.m(new SelectableMenuItem[]{nameItem, phone1Item, phone2Item});
	}

	public final Ticket getTicket() {
		return this.ticket;
	}

	// Items count as equal when every displayed ticket field matches.
	@Override
	public boolean equals(Object other) {
		// Equality covers the shown ticket fields, so any visible change makes two items unequal.
		if (this == other) {
			return true;
		}
		Class otherClass = other == null ? null : other.getClass();
		if (!n.c(TicketItem.class, otherClass)) {
			return false;
		}
		TicketItem otherItem;
		if (other instanceof TicketItem) {
			otherItem = (TicketItem) other;
		} else {
			otherItem = null;
		}
		Ticket otherTicket = null;
		if (otherItem != null) {
			otherTicket = otherItem.ticket;
		}
		if (otherTicket == null) {
			return false;
		}
		return n.c(this.ticket.getTicketNumber(), otherTicket.getTicketNumber())
				&& this.ticket.isClosed() == otherTicket.isClosed()
				&& this.ticket.isVip() == otherTicket.isVip()
				&& this.ticket.getPriority() == otherTicket.getPriority()
				&& n.c(this.ticket.getStatus(), otherTicket.getStatus())
				&& this.ticket.getScheduledTime() == otherTicket.getScheduledTime()
				&& n.c(this.ticket.getTitle(), otherTicket.getTitle())
				&& n.c(this.ticket.getAddress(), otherTicket.getAddress())
				&& n.c(this.ticket.getDescription(), otherTicket.getDescription())
				&& n.c(this.ticket.getLocation(), otherTicket.getLocation())
				&& this.ticket.isOverdue() == otherTicket.isOverdue()
				&& this.ticket.isEscalated() == otherTicket.isEscalated()
				&& n.c(this.ticket.getEscalationReason(), otherTicket.getEscalationReason())
				&& this.ticket.getGroupColor() == otherTicket.getGroupColor()
				&& n.c(this.ticket.getGroupName(), otherTicket.getGroupName())
				&& n.c(this.ticket.getDueDate(), otherTicket.getDueDate());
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
		Ticket otherTicket = null;
		if (otherItem != null) {
			otherTicket = otherItem.ticket;
		}
		if (otherTicket == null) {
			return false;
		}
		// Matches items by ticket id alone, so an item with the same id but changed fields still
		// counts as the same row.
		return this.ticket.getTicketId() == otherTicket.getTicketId();
	}

	@Override
	public void bind(ItemDetailBindingBase viewBinding, int position) {
		n.h(viewBinding, "viewBinding");
		viewBinding.setItemModel(this.ticket);
		// Closed tickets are bound disabled, and their row, label and contact button get no click
		// listeners.
		boolean enabled = !this.ticket.isClosed();
		viewBinding.labelSix.setSelected(true);
		viewBinding.A().setEnabled(enabled);
		viewBinding.detailsLayout.setEnabled(enabled);
		viewBinding.rootLayout.setClickable(enabled);
		List<SelectableMenuItem> menuItems =
				this.buildContactChips(this.getTicket().getCustomerName(), this.getTicket().getPhoneNumber(),
						this.getTicket().getSecondaryPhoneNumber());
		if (menuItems.isEmpty()) {
			// 8 is View.GONE and 0 is View.VISIBLE.
			viewBinding.closeButton.setVisibility(8);
		} else {
			viewBinding.closeButton.setVisibility(0);
			viewBinding.closeButton.setClickable(enabled);
			if (enabled) {
				viewBinding.closeButton.setOnClickListener(view -> showContactPopup(menuItems, view));
			}
		}

		if (enabled) {
			viewBinding.rootLayout.setOnClickListener(view -> notifyClicked(this, view));
			viewBinding.labelSix.setOnClickListener(view -> copyCniToClipboard(viewBinding, view));
		}

		// The escalation and VIP icons respond even on closed tickets.
		viewBinding.iconTwo.setOnClickListener(view -> showEscalationToast(this, view));
		viewBinding.iconFour.setOnClickListener(view -> showVipToast(view));
	}

	@Override
	public int getLayout() {
		return R.layout.item_ticket;
	}
}
