/*
 * Auto-complete field that works like a drop-down picker: a click, or gaining focus, shows the
 * suggestion list, and filtering needs no typed characters.
 */
package com.jaldelin.fieldserviceapp.custom;

import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public static final class Companion {

        private Companion() {}

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    public java.util.Map<Integer, android.view.View> viewCache = new java.util.LinkedHashMap<>();

    public CustomAutoCompleteTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(v -> showDropDown());
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true lets filtering start at any text length, empty included, so the whole
        // list can appear before any typing.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, final android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null) {
            // Filters with the MiscUtilsKt.empty value first, so the drop-down is built from that
            // filter before it is shown.
            performFiltering(app.core.util.MiscUtilsKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE), 0);
            showDropDown();
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The selected state follows an empty field; null text leaves the field unselected.
        setSelected(text != null && text.length() == 0);
    }

    @Override
    public <T extends android.widget.ListAdapter & android.widget.Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);

        int size = adapter == null
                ? 0
                : adapter.getCount();

        // A list of fewer than 20 entries, or a null adapter counted as 0, stops focus from
        // opening the soft keyboard. Nothing here turns it back on, so a larger adapter set later
        // still has it off.
        if (size < 20)
            setShowSoftInputOnFocus(false);
    }
}
