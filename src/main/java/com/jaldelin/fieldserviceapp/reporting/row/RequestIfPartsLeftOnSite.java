/*
 * Groupie list item showing a yes/no radio group for a GroupPartsLeftOnSite model. bind binds the
 * model, pre-checks a button from the stored decision, then installs a listener that maps the
 * checked button id to true or false and passes it to the answer callback. unbind removes that
 * listener before the view is reused. Equality covers both the model and the callback.
 */
package com.jaldelin.fieldserviceapp.reporting.row;

import android.widget.RadioGroup;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.RadioSettingsBinding;
import com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite;

import com.xwray.groupie.Item;
import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class RequestIfPartsLeftOnSite extends BindableItem<RadioSettingsBinding> {

    private final GroupPartsLeftOnSite item;
    private final Function1<Boolean, Unit> answerCallback;

    public RequestIfPartsLeftOnSite(GroupPartsLeftOnSite item, Function1<? super Boolean, Unit> answer) {
        this.item = item;
        this.answerCallback = (Function1<Boolean, Unit>) answer;
    }

    public final GroupPartsLeftOnSite getItem() {
        return this.item;
    }

    @Override
    public void bind(final RadioSettingsBinding viewBinding, int position) {
        viewBinding.setViewModel(this.getItem());
        // Pre-checking happens before the listener is set, so restoring a stored decision does not
        // feed it back into the callback.
        this.bindAnswer(viewBinding, this.getItem().isDecisionMade());

        viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                onRadioChecked(RequestIfPartsLeftOnSite.this, group, checkedId));
    }

    private static final void onRadioChecked(RequestIfPartsLeftOnSite owner, RadioGroup group, int checkedId) {
        // Ids other than the yes and no buttons are ignored, so the callback receives only true or
        // false.
        switch (checkedId) {
            case R.id.radioBtn_yes:
                owner.answerCallback.invoke(true);
                break;

            case R.id.radioBtn_no:
                owner.answerCallback.invoke(false);
                break;
        }
    }

    @Override
    public void unbind(GroupieViewHolder<RadioSettingsBinding> viewHolder) {
        // Cleared so a recycled view no longer reports to this item's callback.
        viewHolder.binding.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) null);
        super.unbind(viewHolder);
    }

    /**
     * A null decision leaves both buttons as they are; true checks secondRadio and false checks
     * firstRadio.
     */
    private void bindAnswer(RadioSettingsBinding viewBinding, Boolean answer) {
        if (answer == null) {
            return;
        } else if (answer.booleanValue()) {
            viewBinding.secondRadio.setChecked(true);
        } else {
            viewBinding.firstRadio.setChecked(true);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.item_reporting_group_radiogroup_parts_returned_later;
    }

    @Override
    public boolean isSameAs(Item<?> other) {
        // Any item with the same layout counts as the same entry, so all instances of this item
        // are treated as one slot.
        return other != null && other.getLayout() == this.getLayout();
    }

    @Override
    public String toString() {
        return "RequestIfPartsLeftOnSite(item=" + this.item + ", answer=" + this.answerCallback + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestIfPartsLeftOnSite)) {
            return false;
        } else {
            RequestIfPartsLeftOnSite otherItem = (RequestIfPartsLeftOnSite) other;
            return !Intrinsics.areEqual(this.item, otherItem.item) ? false : Intrinsics.areEqual(this.answerCallback, otherItem.answerCallback);
        }
    }

    @Override
    public int hashCode() {
        return this.item.hashCode() * 31 + this.answerCallback.hashCode();
    }
}
