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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.R;

import app.deviceinfo.SystemInfoItem;
import com.jaldelin.applicationservice.database.logs.LogInfo;
import app.deviceinfo.SystemInfoType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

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
    };

    static View inflate(int layout) {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        return inflater.inflate(layout, parent, false);
    }

    static <T extends ViewDataBinding> T bind(View root, Class<T> type) throws Exception {
        return type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
    }

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        for (Object[] row : LAYOUTS) {
            Class<? extends ViewDataBinding> type = (Class<? extends ViewDataBinding>) row[2];
            View root = inflate((Integer) row[0]);
            // the mapper picks the binding class by the root's tag
            assertEquals(type.getSimpleName(), row[1], root.getTag());
            ViewDataBinding binding = bind(root, type);
            for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        assertNotNull(type.getSimpleName() + "." + f.getName(), f.get(binding));
                    }
                }
            }
            if (row.length > 3) {
                assertTrue(type.getSimpleName(), binding.setVariable((Integer) row[3], row[4]));
            }
            binding.executePendingBindings();
            assertFalse(type.getSimpleName(), binding.hasPendingBindings());
        }
    }

    @Test
    public void boundValuesShowInTheirViews() throws Exception {
        String label = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        PairTextBinding2 pair = bind(inflate(R.layout.item_service_report), PairTextBinding2.class);
        pair.setViewModel(new Pair<>(R.string.app_name, "rows"));
        pair.executePendingBindings();
        assertEquals(label, pair.keyText.getText().toString());
        assertEquals("rows", pair.valueText.getText().toString());

        CountBadgeBinding badge = bind(inflate(R.layout.item_system_info), CountBadgeBinding.class);
        SystemInfoItem item = new SystemInfoItem(SystemInfoType.AppVersion, R.string.app_name, "1.2.3");
        badge.setBadge(item);
        badge.executePendingBindings();
        assertEquals(label, badge.descriptionText.getText().toString());
        assertEquals("1.2.3", badge.valueText.getText().toString());
        // a new value shows only after the variable is set again and the bindings run
        item.setValue("1.2.4");
        badge.setBadge(item);
        assertTrue(badge.hasPendingBindings());
        badge.executePendingBindings();
        assertEquals("1.2.4", badge.valueText.getText().toString());

        SingleTextBinding model = bind(inflate(R.layout.item_van_stock_compatible_model), SingleTextBinding.class);
        assertTrue(model.setVariable(14, "Model X"));
        model.executePendingBindings();
        assertEquals("Model X", model.valueText.getText().toString());
    }

    @Test
    public void logRowShowsTypeTagDateAndId() throws Exception {
        LogItemBindingImpl log = bind(inflate(R.layout.item_log), LogItemBindingImpl.class);
        log.setViewModel(new LogInfo(12L, "2026-12-16 01:20", 4, "Sync", null, null, null));
        log.executePendingBindings();
        assertEquals("[4] Sync 2026-12-16 01:20 #12", log.label.getText().toString());
    }

    @Test
    public void pickedFileShowsTheLastSegmentOfItsUri() throws Exception {
        PickedFileItemBinding file = bind(inflate(R.layout.item_contact_us), PickedFileItemBinding.class);
        file.setImageUri(Uri.parse("content://com.jaldelin.fieldserviceapp.provider/files/photos/meter.jpg"));
        file.executePendingBindings();
        assertEquals("meter.jpg", file.attachmentNameText.getText().toString());
        // no uri, no name
        file.setImageUri(null);
        file.executePendingBindings();
        assertEquals("", file.attachmentNameText.getText().toString());
    }
}
