/*
 * Drives the app's custom views inside a Robolectric activity and checks their visible state and
 * listener calls. RatingView accepts values in range and reports only changes. EditableTextView
 * toggles between a preview group and an edit group, committing text only through OK.
 * SynchronizedBar swaps its label and icon state per sync state, and CustomAutoCompleteTextView
 * filters with an empty string on focus.
 */
package com.jaldelin.fieldserviceapp.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelin.fieldserviceapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through its lifecycle, so the views get a live, themed
        // context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void ratingViewKeepsTheChosenValueAndIgnoresOutOfRange() {
        RatingView view = new RatingView(activity, Robolectric.buildAttributeSet().build());
        List<Integer> reported = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        view.setOnRatingChangeListener(value -> { reported.add(value); return kotlin.Unit.INSTANCE; });
        // A new view has no rating, shown as -1.
        assertEquals(-1, view.getRating());

        view.setRating(8);
        view.setRating(11);
        // 11 and -1 are rejected and leave 8 in place. Setting 8 again reports nothing, so only
        // changes reach the listener.
        view.setRating(-1);
        view.setRating(8);
        assertEquals(8, view.getRating());
        // Clicking the child at index 3 sets rating 3 and reports it.
        view.getChildAt(3).performClick();

        assertEquals(3, view.getRating());
        assertEquals(Arrays.asList(8, 3), reported);
    }

    @Test
    public void editableTextViewSwitchesBetweenShowingAndEditing() {
        EditableTextView view = new EditableTextView(activity, null);
        List<EditableTextView.EditMode> modes = new ArrayList<>();
        List<String> committed = new ArrayList<>();
        view.setOnStateChangeListener(mode -> { modes.add(mode); return kotlin.Unit.INSTANCE; });
        view.setOnTextChangeListener(text -> { committed.add(text); return kotlin.Unit.INSTANCE; });
        // Set before entering edit mode, so the edit field gets "old" copied in.
        view.setText("old");
        TextView edit = view.findViewById(R.id.edit_text);

        // Tapping the text shows the edit group, hides the preview group and copies the text into
        // the edit field.
        view.findViewById(R.id.text_view).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.edit_group).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.preview_group).getVisibility());
        assertEquals("old", edit.getText().toString());

        // leaving edit mode through the preview button drops the edit
        edit.setText("dropped");
        // The preview button restores the preview and keeps "old", and the text listener is not
        // called.
        view.findViewById(R.id.preview_button).performClick();
        assertEquals("old", view.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.preview_group).getVisibility());

        view.findViewById(R.id.text_view).performClick();
        edit.setText("new");
        // OK commits "new", reports it once and returns to preview.
        view.findViewById(R.id.ok_button).performClick();

        assertEquals("new", view.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.edit_group).getVisibility());
        assertEquals(Arrays.asList("new"), committed);
        // Each switch reports its mode, for the dropped edit and the committed one alike.
        assertEquals(Arrays.asList(EditableTextView.EditMode.EDIT, EditableTextView.EditMode.PREVIEW,
                EditableTextView.EditMode.EDIT, EditableTextView.EditMode.PREVIEW), modes);
    }

    @Test
    public void synchronizedBarShowsTheSyncState() {
        // A new bar starts in the synchronized state.
        SynchronizedBar bar = new SynchronizedBar(activity, null);
        TextView label = (TextView) bar.findView(R.id.syncLabel);
        ImageView icon = (ImageView) bar.findView(R.id.syncIcon);
        assertEquals(activity.getString(R.string.sync_bar_synchronized), label.getText().toString());
        // The icon state is a drawable state attribute, checked through the drawable's state set.
        assertTrue(hasState(icon, R.attr.state_synchronized));

        bar.setSyncState(SynchronizedBar.SyncState.Synchronizing);
        assertEquals(activity.getString(R.string.sync_bar_synchronizing), label.getText().toString());
        assertTrue(hasState(icon, R.attr.state_synchronizing));
        assertFalse(hasState(icon, R.attr.state_synchronized));

        bar.setSyncState(SynchronizedBar.SyncState.Synchronized);
        assertEquals(activity.getString(R.string.sync_bar_synchronized), label.getText().toString());
        assertTrue(hasState(icon, R.attr.state_synchronized));
        assertFalse(hasState(icon, R.attr.state_synchronizing));
    }

    @Test
    public void autoCompleteFiltersWithEmptyTextOnFocus() throws InterruptedException {
        FrameLayout root = new FrameLayout(activity);
        CustomAutoCompleteTextView view = new CustomAutoCompleteTextView(activity, null);
        root.addView(view);
        // Attached to the activity's content so that requestFocus can give it focus.
        activity.setContentView(root);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("Alpha", "Beta", "Gamma"));
        view.setAdapter(adapter);
        // With three items, the view does not raise the soft keyboard on focus.
        assertFalse(view.getShowSoftInputOnFocus());
        // Even empty text meets the filter threshold.
        assertTrue(view.enoughToFilter());

        view.setText("Be");
        // Typing "Be" filters the three items down to Beta.
        awaitCount(adapter, 1);
        assertEquals("Beta", adapter.getItem(0));

        // focus filters with the empty string, whatever the field holds
        view.requestFocus();
        awaitCount(adapter, 3);
        // The field text is unchanged; only the filter ran with the empty string.
        assertEquals("Be", view.getText().toString());

        CustomAutoCompleteTextView large = new CustomAutoCompleteTextView(activity, null);
        List<String> many = new ArrayList<>();
        for (int i = 0; i < 20; i++) many.add("item " + i);
        large.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, many));
        // With twenty items, the soft keyboard is shown on focus.
        assertTrue(large.getShowSoftInputOnFocus());
    }

    /**
     * True if the attribute is in the drawable's current state set.
     */
    private static boolean hasState(ImageView icon, int attr) {
        for (int state : icon.getDrawable().getState()) {
            if (state == attr) return true;
        }
        return false;
    }

    // ArrayAdapter filters on a worker thread and publishes on the main looper
    private static void awaitCount(ArrayAdapter<String> adapter, int count) throws InterruptedException {
        // Up to 100 rounds of a 20 ms sleep and a main-looper idle, about 2 seconds. The assert
        // after the loop reports the count if it never matched.
        for (int i = 0; i < 100 && adapter.getCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, adapter.getCount());
    }
}
