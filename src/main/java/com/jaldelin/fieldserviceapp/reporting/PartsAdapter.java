/*
 * Groupie adapter that turns a mixed list of reporting model objects into nested Sections of view
 * items and wires each item to the callbacks given to the constructor. setData sends
 * ReportingGroup objects down buildPartItem, wrapPartGroup, buildPartGroup, buildItemGroup and
 * createRowAdapter, nesting one Section per level. Every other object goes through the type
 * dispatch in createViewHolder. The isReadOnly supplier is read while rows are built and is also
 * handed to each header. Each setData call rebuilds the whole tree and hands it to update.
 */
package com.jaldelin.fieldserviceapp.reporting;

import android.view.View;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks;
import com.jaldelin.fieldserviceapp.home.parts.management.items.PartReturnedButtonItem;
import com.jaldelin.fieldserviceapp.home.parts.management.items.ReceivedPartItem;
import com.jaldelin.fieldserviceapp.home.parts.management.items.ReturnedLaterCheckboxItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItemViewModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionsFormItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentitem.AttachmentItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper;
import com.jaldelin.fieldserviceapp.reporting.model.GroupPartsItem;
import com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite;
import com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem;
import com.jaldelin.fieldserviceapp.reporting.model.ReportControls;
import com.jaldelin.fieldserviceapp.reporting.model.ReportingNode;
import com.jaldelin.fieldserviceapp.reporting.model.ReportingRowItem;
import com.jaldelin.fieldserviceapp.reporting.model.VanStockPartsGroup;
import com.jaldelin.fieldserviceapp.reporting.adapter.CheckBoxItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.ChecklistItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.ControlsItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.DatePickerItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.DurationPickerItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.ErrorItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.RadioGroupItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.SpinnerItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.TextInputItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.TextItem;
import com.jaldelin.fieldserviceapp.reporting.adapter.TimeSpanItem;
import com.jaldelin.fieldserviceapp.form.field.CheckboxField;
import com.jaldelin.fieldserviceapp.form.field.DateField;
import com.jaldelin.fieldserviceapp.form.field.DecimalField;
import com.jaldelin.fieldserviceapp.form.field.DurationField;
import com.jaldelin.fieldserviceapp.form.field.FormField;
import com.jaldelin.fieldserviceapp.form.field.LongField;
import com.jaldelin.fieldserviceapp.form.field.NumericField;
import com.jaldelin.fieldserviceapp.form.field.SelectField;
import com.jaldelin.fieldserviceapp.form.field.StringField;
import com.jaldelin.fieldserviceapp.form.field.TextField;
import com.jaldelin.fieldserviceapp.form.field.TimeField;
import com.jaldelin.fieldserviceapp.form.field.ValueField;
import com.jaldelin.fieldserviceapp.reporting.group.ReportingGroup;
import com.jaldelin.fieldserviceapp.reporting.group.ToggleListenerHolder;
import com.jaldelin.fieldserviceapp.reporting.row.ReportingRow;
import com.jaldelin.fieldserviceapp.reporting.row.RequestIfPartsLeftOnSite;
import com.jaldelin.fieldserviceapp.reporting.row.TitleItem;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Section;

import app.ticket.billing.BillingException;
import app.part.model.Part2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class PartsAdapter extends GroupAdapter<GroupieViewHolder> {
	/**
	 * Read each time error rows are built and passed to every ReportingRowItem header, so its
	 * current value decides read-only behavior rather than a constructor-time snapshot.
	 */
	private Function0<Boolean> isReadOnly;

	private final Function1<Part2, Unit> onPartUpdate;
	private final Function1<List<Carrier>, Unit> onPartReturn;
	private final Function1<NoteItem, Unit> onNoteClick;
	private final Function1<View, Unit> onAddFile;
	private final Function1<BillingException, Unit> onItemAction;
	private final Function1<Boolean, Unit> onAnswerRequest;
	private final Function1<ReportingNode, Unit> onAddNewItem;
	private final Function1<ReportingNode, Unit> onRemoveItem;
	private final Function1<TextCallback, Unit> onTextAction;

	private final Function0<Unit> onSaveClick;
	private final Function0<Unit> onScrollUp;

	/**
	 * The casts only drop the ? super wildcards so the callbacks can be stored with exact types; a
	 * callback written for a supertype still receives the narrower argument.
	 */
	public PartsAdapter(final Function1<? super ReportingNode, Unit> onAddNewItem,
						final Function1<? super ReportingNode, Unit> onRemoveItem,
						final Function0<Boolean> isReadOnly,
						final Function1<? super Part2, Unit> onPartUpdate,
						final Function1<? super List<Carrier>, Unit> onPartReturn,
						final Function1<? super TextCallback, Unit> onTextAction,
						final Function1<? super NoteItem, Unit> onNoteClick,
						final Function1<? super BillingException, Unit> onItemAction,
						final Function0<Unit> onSaveClick,
						final Function0<Unit> onScrollUp,
						final Function1<? super View, Unit> onAddFile,
						final Function1<? super Boolean, Unit> onAnswerRequest) {

		super();

		this.onAddNewItem = (Function1<ReportingNode, Unit>) onAddNewItem;
		this.onRemoveItem = (Function1<ReportingNode, Unit>) onRemoveItem;
		this.isReadOnly = isReadOnly;
		this.onPartUpdate = (Function1<Part2, Unit>) onPartUpdate;
		this.onPartReturn = (Function1<List<Carrier>, Unit>) (Function1) onPartReturn;
		this.onTextAction = (Function1<TextCallback, Unit>) onTextAction;
		this.onNoteClick = (Function1<NoteItem, Unit>) onNoteClick;
		this.onItemAction = (Function1<BillingException, Unit>) onItemAction;
		this.onSaveClick = onSaveClick;
		this.onScrollUp = onScrollUp;
		this.onAddFile = (Function1<View, Unit>) onAddFile;
		this.onAnswerRequest = (Function1<Boolean, Unit>) onAnswerRequest;
	}

	/**
	 * All ReportingGroup entries are placed before all other entries, whatever the input order.
	 * For example, input [title, group1, controls, inactive group2] gives rows [section for
	 * group1, TitleItem, ControlsItem]; ItemFilter drops group2.
	 */
	public final void setData(final List<? extends Object> data) {

		final ArrayList reportGroups = new ArrayList();
		final ArrayList items = new ArrayList();

		for (Object item : data) {

			if (item instanceof ReportingGroup) {
				reportGroups.add(item);
			} else {
				items.add(item);
			}
		}

		// The Pair only carries the two lists: first holds the report groups, second holds
		// everything else.
		final Pair partition = new Pair(reportGroups, items);
		final List groups = (List) partition.getFirst();
		final List extra = (List) partition.getSecond();

		final List rows = new ArrayList();

		// Local mapper so that the lazy sequence below can turn each active group into its
		// Section.
		final class PartRowMapper extends Lambda<Section> implements Function1<Object, Section> {
			@Override
			public final Section invoke(Object it) {
				return buildPartItem(PartsAdapter.this, (ReportingGroup) it);
			}

			PartRowMapper() {
				super(1);
			}
		}

		final PartRowMapper PartRowMapper = new PartRowMapper();

		// visible report groups first, each wrapped in its own section
		CollectionsKt.addAll(rows, SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(groups), ItemFilter.INSTANCE), PartRowMapper));

		// An unsupported item throws inside createViewHolder, so update(rows) is never reached for that
		// call.
		for (Object item : extra) {
			rows.add(createViewHolder(item));
		}

		// Groupie's update diffs the new top-level groups against the current ones and replaces
		// them.
		update(rows);
	}

	/**
	 * Wraps the section built for a reporting group into an enclosing section
	 */
	public static Section buildPartItem(final PartsAdapter adapter, final ReportingGroup item) {
		// Static bridge used by the mapper in setData; the work happens in wrapPartGroup.
		return adapter.wrapPartGroup(item);
	}

	/**
	 * The first matching instanceof wins. A type outside this list throws
	 * UnsupportedOperationException; a null item fails every check and then throws
	 * NullPointerException from item.getClass() while the message is built.
	 */
	private Group createViewHolder(final Object item) {
		Group adapter;

		if (item instanceof GroupTitleItem) {
			adapter = new TitleItem((GroupTitleItem) item);
		} else if (item instanceof GroupPartsLeftOnSite) {
			final class AnswerHandler extends Lambda implements Function1 {
				public final void handle(boolean answer) {
					onAnswerRequest.invoke(answer);
				}

				@Override
				public Object invoke(Object answer) {
					// A null Boolean passed to invoke is unboxed in the call to handle and throws
					// NullPointerException.
					handle((Boolean) answer);
					return Unit.INSTANCE;
				}

				AnswerHandler() {
					super(1);
				}
			}

			// The handler turns the row's boolean answer into a call to onAnswerRequest.
			adapter = new RequestIfPartsLeftOnSite((GroupPartsLeftOnSite) item, new AnswerHandler());
		} else if (item instanceof GroupPartsItem) {
			adapter = buildPartList((GroupPartsItem) item);
		} else if (item instanceof VanStockPartsGroup) {
			adapter = buildAttachmentList((VanStockPartsGroup) item);
		} else if (item instanceof NoteItem) {
			adapter = new AttachmentItem((NoteItem) item, onNoteClick);
		} else if (item instanceof BillingExceptionFormViewModel) {
			adapter = new BillingExceptionsFormItem((BillingExceptionFormViewModel) item);
		} else if (item instanceof BillingExceptionItemViewModel) {
			adapter = new BillingExceptionItem((BillingExceptionItemViewModel) item, onItemAction);
		} else {
			if (!(item instanceof ReportControls)) {
				throw new UnsupportedOperationException("No ViewHolder for this type " + item.getClass());
			}

			// Save, add-file and scroll-up clicks from the controls row go straight to the
			// constructor callbacks.
			adapter = new ControlsItem((ReportControls) item, onSaveClick, onAddFile, onScrollUp);
		}

		return adapter;
	}

	/**
	 * Checks run in this order and the first match wins, so a field type that extends a later one
	 * takes the earlier branch. NumericField and DecimalField both render as RadioGroupItem
	 * through their ValueField type. Any other field type falls back to ToggleListenerHolder
	 * instead of throwing, unlike createViewHolder.
	 */
	private Group createRowAdapter(final FormField<?> field) {
		Group adapter;

		if (field instanceof TextField) {
			adapter = new TextInputItem((TextField) field, onTextAction);
		} else if (field instanceof StringField) {
			adapter = new TextItem((StringField) field);
		} else if (field instanceof NumericField) {
			adapter = new RadioGroupItem((ValueField) field);
		} else if (field instanceof DecimalField) {
			adapter = new RadioGroupItem((ValueField) field);
		} else if (field instanceof DateField) {
			adapter = new DatePickerItem((DateField) field);
		} else if (field instanceof DurationField) {
			adapter = new DurationPickerItem((DurationField) field);
		} else if (field instanceof TimeField) {
			adapter = new TimeSpanItem((TimeField) field);
		} else if (field instanceof SelectField) {
			adapter = new SpinnerItem((SelectField) field);
		} else if (field instanceof LongField) {
			adapter = new ChecklistItem((LongField) field);
		} else if (field instanceof CheckboxField) {
			adapter = new CheckBoxItem((CheckboxField) field);
		} else {
			adapter = new ToggleListenerHolder();
		}

		return adapter;
	}

	private Section buildItemGroup(final ReportingRow row) {
		final Iterable fields = row.getChildren();

		// The resulting structure is a header item for the row, then one child Section per active
		// field holding its input item followed by its new error items.
		final Section group = new Section();

		final class AddSectionHandler extends Lambda implements Function1 {
			public final void handle(ReportingRow it) {
				// The handler ignores its argument and always reports the row captured by
				// buildItemGroup.
				PartsAdapter.this.onAddNewItem.invoke(row);
			}

			@Override
			public Object invoke(Object it) {
				handle((ReportingRow) it);
				return Unit.INSTANCE;
			}

			AddSectionHandler() {
				super(1);
			}
		}

		final class RemoveSectionHandler extends Lambda implements Function1 {
			public final void handle(ReportingRow it) {
				PartsAdapter.this.onRemoveItem.invoke(row);
			}

			@Override
			public Object invoke(Object it) {
				handle((ReportingRow) it);
				return Unit.INSTANCE;
			}

			RemoveSectionHandler() {
				super(1);
			}
		}

		group.setHeader(new ReportingRowItem<>(row, new AddSectionHandler(), new RemoveSectionHandler(), isReadOnly));
		// Shared by all fields of this row, so an error text shows only under the first field that
		// has it. For example, field A with errors [Required] and field B with [Required, Too
		// long] give Required under A and only Too long under B.
		ArrayList<String> seen = new ArrayList<>();

		for (FormField<?> field : (Iterable<FormField<?>>) fields) {
			// Inactive fields get neither an input item nor error items.
			if (field.isActive()) {
				Section rowItems = new Section();
				rowItems.add(createRowAdapter(field));
				addPartNames(rowItems, field, seen);
				group.add(rowItems);
			}
		}

		return group;
	}

	// adds each error once per row; errors already shown for an earlier field are skipped
	private void addPartNames(final Section group, final FormField<?> field, final List<String> seen) {
		// In read-only mode no errors are shown and seen stays empty.
		if (isReadOnly.invoke()) {
			return;
		}

		for (String name : field.getErrors()) {
			if (!seen.contains(name)) {
				group.add(new ErrorItem(name));
				seen.add(name);
			}
		}
	}

	private Section wrapPartGroup(final ReportingGroup item) {
		final Section group = new Section();
		// Adds one extra Section level around the group built by buildPartGroup.
		group.add(this.buildPartGroup(item));
		return group;
	}

	/**
	 * Header handlers report the whole ReportingGroup. Each active row then gets its own Section
	 * wrapping the row's Section from buildItemGroup, and inactive rows are skipped.
	 */
	private Section buildPartGroup(final ReportingGroup item) {
		Iterable rows = item.getChildren();
		Section group = new Section();
		final class AddPartHandler extends Lambda implements Function1 {
			public final void handle(ReportingGroup it) {
				PartsAdapter.this.onAddNewItem.invoke(item);
			}

			@Override
			public Object invoke(Object it) {
				handle((ReportingGroup) it);
				return Unit.INSTANCE;
			}

			AddPartHandler() {
				super(1);
			}
		}

		final class RemovePartHandler extends Lambda implements Function1 {

			public final void handle(ReportingGroup it) {
				PartsAdapter.this.onRemoveItem.invoke(item);
			}

			@Override
			public Object invoke(Object it) {
				handle((ReportingGroup) it);
				return Unit.INSTANCE;
			}

			RemovePartHandler() {
				super(1);
			}
		}

		group.setHeader(new ReportingRowItem<>(item, new AddPartHandler(), new RemovePartHandler(), isReadOnly));

		for (ReportingRow reportingRow : (Iterable<ReportingRow>) rows) {
			if (reportingRow.isActive()) {
				// The extra Section per row keeps each row's items in a group of their own under
				// the group header.
				Section row = new Section();
				row.add(this.buildItemGroup(reportingRow));
				group.add(row);
			}
		}

		return group;
	}

	private Section buildAttachmentList(final VanStockPartsGroup item) {
		Section group = new Section();

		// Adds one VanStockPartItem per wrapper, with no filtering; an empty parts list gives an
		// empty Section.
		for (VanStockPartWrapper part : item.getParts()) {
			group.add(new VanStockPartItem(part));
		}

		return group;
	}

	private Section buildPartList(final GroupPartsItem item) {
		Section group = new Section();

		// Each part adds up to three items, always in this order: received item, return-later
		// checkbox, return button. When isDecisionMade is null, all three helpers return early and
		// the Section stays empty.
		for (Part2 part : item.getParts()) {
			addPartUpdateItem(group, item, part);
			addPartUsageItem(group, item, part);
			addPartReturnItem(group, item, part);
		}

		return group;
	}

	private void addPartUpdateItem(final Section group, final GroupPartsItem item, final Part2 part) {
		Boolean decisionMade = item.isDecisionMade();
		// Added whenever a decision exists, whether it is true or false.
		if (decisionMade != null) {
			decisionMade.booleanValue();
			// ReceivedPartItem gets the group's read-only flag and reports changes through
			// onPartUpdate.
			group.add(new ReceivedPartItem(part, item.isReadOnly(), onPartUpdate));
		}
	}

	private void addPartUsageItem(final Section group, final GroupPartsItem item, final Part2 part) {
		Boolean decisionMade = item.isDecisionMade();
		if (decisionMade != null) {
			// The checkbox appears only when the decision is true and
			// PartStatusChecks.isReadyToReturn accepts the part.
			boolean showReturnLater = decisionMade.booleanValue() && PartStatusChecks.isReadyToReturn(part);
			if (showReturnLater) {
				group.add(new ReturnedLaterCheckboxItem(part, item.isReadOnly(), onPartUpdate));
			}
		}
	}

	private void addPartReturnItem(final Section group, final GroupPartsItem item, final Part2 part) {
		Boolean decisionMade = item.isDecisionMade();

		if (decisionMade == null) {
			return;
		}

		boolean isPartUsed = decisionMade;
		// Shown for both decision values while the part is unreviewed and has at least one
		// carrier. For example, decision false with an unreviewed part that has two carriers gives
		// the received item and this button but no checkbox.
		if (!part.isReviewed() && !part.getAvailableCarriers().isEmpty()) {
			group.add(new PartReturnedButtonItem(part, isPartUsed, item.isReadOnly(), onPartReturn));
		}
	}
}
