/*
 * Checks each generated data binding against the layout it is paired with. The inflated root must
 * carry the tag the binding expects, every view field must be found, the binding must accept its
 * variable where one is given, and pending bindings must run to completion. LAYOUTS lists the
 * pairs, inflate builds a detached themed root, and bind calls the binding's
 * (DataBindingComponent, View) constructor by reflection. The other tests set real values and read
 * the bound views for text, visibility, colour and file names.
 */
package com.jaldelin.fieldserviceapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

import app.deviceinfo.SystemInfoItem;
import app.deviceinfo.SystemInfoType;
import app.part.model.Part2;
import app.ticket.TicketInfo;
import app.ticket.UploadStatus;
import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.database.logs.LogInfo;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus;
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData;
import com.jaldelin.fieldserviceapp.custom.menu.SelectableMenuItem;
import com.jaldelin.fieldserviceapp.home.WeekDayData;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding in the build over the layout it is paired with (the app's mapper is not in the build
 * yet, so the binding is constructed over the inflated view as the mapper would do it).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each row holds the layout resource, the tag its inflated root must carry, and the binding
     * class. Rows with five entries add a variable id and a value that setVariable must accept.
     * note() serves three note layouts and carrierField() two return part layouts.
     */
    static final Object[][] LAYOUTS = {
            {R.layout.item_report_delay, "layout/item_report_delay_0", PartItemTextBindingImpl.class},
            {R.layout.fragment_ticket_details_tags, "layout/fragment_ticket_details_tags_0", ChipGroupBinding2.class},
            {R.layout.part_report_image_item, "layout/part_report_image_item_0", AttachmentThumbnailBinding.class},
            {R.layout.item_add_attachment_note, "layout/item_add_attachment_note_0", ImageButtonBinding.class},
            {R.layout.item_part_header, "layout/item_part_header_0", PartsDetailsBinding.class},
            {R.layout.item_send_feedback, "layout/item_send_feedback_0", PartTextBinding.class},
            {R.layout.item_send_status_update, "layout/item_send_status_update_0", PartTextBinding2.class},
            {R.layout.part_reminder_friendly_dialog, "layout/part_reminder_friendly_dialog_0", PartsDialogBinding.class},
            {R.layout.part_reminder_priority_dialog, "layout/part_reminder_priority_dialog_0", PartsPromptBinding.class},
            {R.layout.part_report_text_item, "layout/part_report_text_item_0", TextLabelValueBinding.class},
            {R.layout.part_report_undo_item, "layout/part_report_undo_item_0", UndoPartBinding.class},
            {R.layout.item_change_log, "layout/item_change_log_0", TextItemBinding.class},
            {R.layout.item_service_report, "layout/item_service_report_0", PairTextBinding2.class,
                    63, new Pair<>(R.string.app_name, "rows")},
            {R.layout.item_system_info, "layout/item_system_info_0", CountBadgeBinding.class,
                    74, new SystemInfoItem(SystemInfoType.AppVersion, R.string.app_name, "1.2.3")},
            {R.layout.item_contact_us, "layout/item_contact_us_0", PickedFileItemBinding.class},
            {R.layout.item_van_stock_compatible_model, "layout/item_van_stock_compatible_model_0", SingleTextBinding.class},
            {R.layout.item_log, "layout/item_log_0", LogItemBindingImpl.class},
            {R.layout.item_attachment, "layout/item_attachment_0", AttachmentNoteItemBinding.class, 9, note()},
            {R.layout.item_custom_menu, "layout/item_custom_menu_0", ClickableItemBinding.class,
                    40, new SelectableMenuItem("Sort", true, true)},
            {R.layout.item_return_part_photo, "layout/item_return_part_photo_0", ImageCaptureBindingImpl.class, 47, carrierField()},
            {R.layout.item_info, "layout/item_info_0", InfoItemBinding2.class, 30, new InfoItem()},
            {R.layout.item_container_header, "layout/item_container_header_0", ItemBinding.class,
                    31, new WeekDayData<>(Calendar.getInstance(), Collections.emptyList())},
            {R.layout.item_ticket_details_text_note, "layout/item_ticket_details_text_note_0", NoteItemBinding2.class, 77, note()},
            {R.layout.item_ticket_details_doc_note, "layout/item_ticket_details_doc_note_0", NoteItemBinding4.class, 21, note()},
            {R.layout.item_sent_out_part, "layout/item_sent_out_part_0", PartCarrierBinding.class, 48, new Part2(new JsonObject())},
            {R.layout.item_return_part_plain_text, "layout/item_return_part_plain_text_0", PartReturnBinding4.class, 42, carrierField()},
            {R.layout.item_infos, "layout/item_infos_0", TicketStatusBinding.class,
                    32, new TicketInfo(7L, 8L, false, Collections.emptyList())},
    };

    /**
     * A file note whose name ends in "_file"; the attachment row shows it without that suffix.
     */
    static NoteItem note() {
        return new NoteItem(5L, 0L, UploadStatus.ENQUEUED, "Engineer", NoteType.FileNote, "meter reading.pdf_file", "reading");
    }

    /**
     * Carrier field data shared by the two return part rows, built fresh on each call.
     */
    static CarrierFieldData carrierField() {
        return new CarrierFieldData(3L, true, 1, "text", true, null, "Tracking code", "", null);
    }

    /**
     * The app theme is applied so theme attributes in the layouts resolve. Inflating against a
     * FrameLayout parent with attachToRoot false gives the root layout params without attaching
     * it.
     */
    static View inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        return inflater.inflate(layout, parent, false);
    }

    /**
     * The component is passed as null, and the binding is built over the already inflated root, as
     * the mapper would.
     */
    static <T extends ViewDataBinding> T bind(View root, Class<T> type) throws Exception {
        return type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
    }

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        for (Object[] row : LAYOUTS) {
            // An unchecked cast from the row. A wrong class in LAYOUTS fails at getConstructor or
            // at the tag check.
            Class<? extends ViewDataBinding> type = (Class<? extends ViewDataBinding>) row[2];
            View root = inflate((Integer) row[0]);
            // the mapper picks the binding class by the root's tag
            assertEquals(type.getSimpleName(), row[1], root.getTag());
            ViewDataBinding binding = bind(root, type);
            // Walks from the binding class up to ViewDataBinding, so view fields declared in a
            // generated base class are checked too. A null field means one of the binding's ids is
            // missing from the layout.
            for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        // Generated view fields may not be public, so access is opened before
                        // reading.
                        f.setAccessible(true);
                        assertNotNull(type.getSimpleName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
            // setVariable returns false for an id the binding does not declare, so true shows the
            // variable belongs to this binding.
            if (row.length > 3) {
                assertTrue(type.getSimpleName(), binding.setVariable((Integer) row[3], row[4]));
            }
            binding.executePendingBindings();
            // A binding that still reports pending work after executePendingBindings fails the
            // row.
            assertFalse(type.getSimpleName(), binding.hasPendingBindings());
        }
    }

    @Test
    public void boundValuesShowInTheirViews() throws Exception {
        String label = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        PairTextBinding2 pair = bind(inflate(R.layout.item_service_report), PairTextBinding2.class);
        // The key is a string resource id and the value is plain text; the binding resolves the id
        // to the app name.
        pair.setViewModel(new Pair<>(R.string.app_name, "rows"));
        pair.executePendingBindings();
        assertEquals(label, pair.keyText.getText().toString());
        assertEquals("rows", pair.valueText.getText().toString());

        CountBadgeBinding badge = bind(inflate(R.layout.item_system_info), CountBadgeBinding.class);
        // The same model as the row in LAYOUTS. The description is the resource string and the
        // value is the version text.
        SystemInfoItem item = new SystemInfoItem(SystemInfoType.AppVersion, R.string.app_name, "1.2.3");
        badge.setBadge(item);
        badge.executePendingBindings();
        assertEquals(label, badge.descriptionText.getText().toString());
        assertEquals("1.2.3", badge.valueText.getText().toString());
        // a new value shows only after the variable is set again and the bindings run
        item.setValue("1.2.4");
        badge.setBadge(item);
        // Setting the same object again marks the binding dirty, even though only a field inside
        // it changed.
        assertTrue(badge.hasPendingBindings());
        badge.executePendingBindings();
        assertEquals("1.2.4", badge.valueText.getText().toString());

        SingleTextBinding model = bind(inflate(R.layout.item_van_stock_compatible_model), SingleTextBinding.class);
        // Binds by variable id through setVariable, as the LAYOUTS rows do, rather than through a
        // typed setter.
        assertTrue(model.setVariable(14, "Model X"));
        model.executePendingBindings();
        assertEquals("Model X", model.valueText.getText().toString());
    }

    @Test
    public void logRowShowsTypeTagDateAndId() throws Exception {
        LogItemBindingImpl log = bind(inflate(R.layout.item_log), LogItemBindingImpl.class);
        log.setViewModel(new LogInfo(12L, "2026-12-16 01:20", 4, "Sync", null, null, null));
        log.executePendingBindings();
        // The label joins the level in brackets, the tag, the date and the id after a hash, in
        // that order.
        assertEquals("[4] Sync 2026-12-16 01:20 #12", log.label.getText().toString());
    }

    @Test
    public void dayHeaderShowsCountLabelAndColourOfItsDay() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        ItemBinding header = bind(inflate(R.layout.item_container_header), ItemBinding.class);
        WeekDayData<String> today = new WeekDayData<>(Calendar.getInstance(), Arrays.asList("a", "b", "c"));
        // Marked today with three items: the title uses the accent colour, the count reads 3 and
        // the value view is shown.
        today.setMarked(true);
        header.setViewModel(today);
        header.executePendingBindings();
        assertEquals(today.getLabel(), header.titleText.getText().toString());
        assertEquals("3", header.subtitleText.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent), header.titleText.getCurrentTextColor());
        assertEquals(View.VISIBLE, header.valueText.getVisibility());

        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DAY_OF_MONTH, -7);
        // A day a week back, unmarked and empty: count 0, a black subtitle and the value view
        // gone.
        header.setViewModel(new WeekDayData<String>(lastWeek, Collections.emptyList()));
        header.executePendingBindings();
        assertEquals("0", header.subtitleText.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.black), header.subtitleText.getCurrentTextColor());
        assertEquals(View.GONE, header.valueText.getVisibility());
    }

    @Test
    public void infoButtonShowsOnlyWhileTheInfoIsEnqueued() throws Exception {
        InfoItemBinding2 row = bind(inflate(R.layout.item_info), InfoItemBinding2.class);
        InfoItem enqueued = new InfoItem();
        // An enqueued info shows the info button, and its text ends with "(enqueued):", a line
        // break and the message.
        enqueued.setStatus(TicketInfoStatus.ENQUEUED);
        enqueued.setMessage("Gate code 4711");
        row.setInfoItem(enqueued);
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.infoButton.getVisibility());
        assertTrue(row.infoText.getText().toString(), row.infoText.getText().toString().endsWith("(enqueued):\nGate code 4711"));

        InfoItem synced = new InfoItem();
        synced.setStatus(TicketInfoStatus.SYNCHRONIZED);
        row.setInfoItem(synced);
        row.executePendingBindings();
        // Once the info is synchronized, the button is hidden.
        assertEquals(View.GONE, row.infoButton.getVisibility());
    }

    @Test
    public void attachmentRowDropsTheFileSuffixOfItsName() throws Exception {
        AttachmentNoteItemBinding row = bind(inflate(R.layout.item_attachment), AttachmentNoteItemBinding.class);
        NoteItem note = note();
        row.setItem(note);
        row.executePendingBindings();
        // The "_file" suffix is dropped from the file note's name, and the author and formatted
        // date show as the item gives them.
        assertEquals("meter reading.pdf", row.filenameText.getText().toString());
        assertEquals("Engineer", row.authorText.getText().toString());
        assertEquals(note.getFormattedDate(), row.formattedDateText.getText().toString());
        row.setItem(new NoteItem(6L, 0L, UploadStatus.NEW, "Engineer", NoteType.TextNote, "notes.txt", "text"));
        row.executePendingBindings();
        // A text note keeps its name as is, extension included.
        assertEquals("notes.txt", row.filenameText.getText().toString());
    }

    @Test
    public void pickedFileShowsTheLastSegmentOfItsUri() throws Exception {
        PickedFileItemBinding file = bind(inflate(R.layout.item_contact_us), PickedFileItemBinding.class);
        file.setImageUri(Uri.parse("content://com.jaldelin.fieldserviceapp.provider/files/photos/meter.jpg"));
        file.executePendingBindings();
        // Only the last path segment of the content URI is shown.
        assertEquals("meter.jpg", file.attachmentNameText.getText().toString());
        // no uri, no name
        file.setImageUri(null);
        file.executePendingBindings();
        // A null URI leaves the name empty rather than failing.
        assertEquals("", file.attachmentNameText.getText().toString());
    }
}
