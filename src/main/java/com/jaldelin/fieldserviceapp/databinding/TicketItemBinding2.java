/*
 * Fills a ticket card from a TicketAssignment. The card gets texts for subtitle, address, device
 * model, schedule, description and a formatted title, plus escalation and VIP icons. Its
 * backgrounds are chosen by overdue and night state, its parts line is colored by whether all
 * parts are assigned, and closed tickets are dimmed. setItemModel, or setVariable with id 8,
 * stores the model, marks flag 0x1 and requests a rebind. executeBindings reads every value once
 * from a local copy, derives drawables, colors, alpha and strings, then writes them all in one
 * block. The model is not registered as observable, so its own changes show only after it is set
 * again or invalidateAll runs.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.part.model.Part2;
import app.ticket.TicketAssignment;

import com.jaldelin.fieldserviceapp.R;

import java.util.List;

public class TicketItemBinding2 extends ItemDetailBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    
            static {
                // Untagged views found by id. They take slots 15 and 16 and are passed to the base
                // class, but nothing here binds them.
                sViewsWithIds.put(R.id.imageView_ticketItem_address_icon, 15);
                sViewsWithIds.put(R.id.imageView_ticketItem_settings, 16);
            }
            // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;

    /**
            * Instantiates a new TicketItemBinding2.
             *
             * @param bindingComponent  the binding component (or null)
             * @param root              the root view
             */
    public TicketItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indexes 0 to 16: tagged views at 0 to 14 and the two id-mapped views at 15 and
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TicketItemBinding2 (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, since nothing in the model is observed. Each array index
        // must match the base constructor's parameter position, or a view is cast or stored as the
        // wrong one.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconTwo.setTag(null);
        this.iconFour.setTag(null);
        // The root view at index 0 is held here as rootLayout5; the base's rootLayout is a
        // different view.
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.detailsLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass recomputes and writes every
                // property.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is this binding's only variable id; any other id returns false.
        if (8 == variableId) {
            setItemModel((TicketAssignment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable TicketAssignment ItemModel) {
        // There is no updateRegistration call, which matches the empty onFieldChange: this binding
        // never reacts to changes inside the model.
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setItemModel during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model.
        TicketAssignment itemModel = this.itemModel;
        float itemModelAlpha = 0.0f;
        java.lang.String itemModelAddress = null;
        Drawable copyIconDrawable = null;
        java.lang.String ticketTitle = null;
        java.lang.String itemModelReplacedDevice = null;
        int itemModelColor = 0;
        Drawable escalationDrawable = null;
        Drawable vipDrawable = null;
        java.lang.String assignedPartsString = null;
        int ticketTitleTextColor = 0;
        int assignedPartsTextColor = 0;
        java.lang.String itemModelDetails = null;
        Drawable topContainerBackground = null;
        java.lang.String itemModelSubtitle = null;
        java.lang.String itemModelDescription = null;
        Drawable contentBackground = null;

        // Every derived value below is computed only when the model was set or everything was
        // invalidated. Otherwise all locals keep their defaults, and the write block is skipped
        // under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean itemModelVip = false;
                boolean itemModelInactive = false;
                java.lang.Long itemModelTicketId = null;
                java.lang.String itemModelTitleDetail = null;
                boolean itemModelDueParts = false;
                boolean itemModelNight = false;
                List<Part2> itemModelUsedItems = null;
                java.lang.String itemModelTicketType = null;
                boolean itemModelEscalation = false;
                int itemModelUsedItemsCount = 0;
                java.lang.String itemModelAssignedPartsText = null;
                boolean allPartsAssigned = false;

                // With a null model every boolean stays false, and every string and the ticket id
                // stay null. The card then gets day backgrounds, no VIP or escalation icon, full
                // alpha, color 0 for the divider, and 0 for both parts counts.
                if (itemModel != null) {
                    // read itemModel.vip
                    itemModelVip = itemModel.isVip();
                    // read itemModel.inactive
                    itemModelInactive = itemModel.isClosed();
                    // read itemModel.address
                    itemModelAddress = itemModel.getFullAddress();
                    // read itemModel.description
                    itemModelDescription = itemModel.getDescription();
                    // read itemModel.ticketId
                    itemModelTicketId = itemModel.getTicketId();
                    // read itemModel.subtitle
                    itemModelSubtitle = itemModel.getSubtitle();
                    // read itemModel.titleDetail
                    itemModelTitleDetail = itemModel.getCne();
                    // read itemModel.dueParts
                    itemModelDueParts = itemModel.isOverdue();
                    // read itemModel.night
                    itemModelNight = itemModel.isNightTime();
                    // read itemModel.replacedDevice
                    itemModelReplacedDevice = itemModel.getDeviceModel();
                    // read itemModel.color
                    itemModelColor = itemModel.getColorValue();
                    // read itemModel.usedItemsCount
                    itemModelUsedItemsCount = itemModel.getTotalCount();
                    // read itemModel.details
                    itemModelDetails = itemModel.getScheduleSummary();
                    // read itemModel.usedItems
                    itemModelUsedItems = itemModel.getUsedItems();
                    // read itemModel.ticketType
                    itemModelTicketType = itemModel.getCategoryText();
                    // read itemModel.assignedPartsText
                    itemModelAssignedPartsText = itemModel.getCountLabel();
                    // read itemModel.escalation
                    itemModelEscalation = itemModel.hasEscalation();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemModelVip) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemModelInactive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemModelDueParts) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemModelNight) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemModelEscalation) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read itemModel.vip ? @drawable/ic_vip_24 : null
                vipDrawable = ((itemModelVip) ? (AppCompatResources.getDrawable(iconFour.getContext(), R.drawable.ic_vip_24)) : (null));
                // read itemModel.inactive ? 0.5f : 1.0f
                itemModelAlpha = ((itemModelInactive) ? (0.5f) : (1.0f));
                // read itemModel.dueParts ? @drawable/ripple_on_light_gray_stripped : @drawable/ripple_on_light_gray
                contentBackground = ((itemModelDueParts) ? (AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.ripple_on_light_gray_stripped)) : (AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.ripple_on_light_gray)));
                // read itemModel.night ? @drawable/selector_night_ticket_top_container : @drawable/day_ticket_top_container_bg
                topContainerBackground = AppCompatResources.getDrawable(detailsLayout.getContext(), ((itemModelNight) ? (R.drawable.selector_night_ticket_top_container) : (R.drawable.day_ticket_top_container_bg)));
                // read itemModel.night ? @drawable/ic_copy_night_12dp : @drawable/ic_copy_12dp
                copyIconDrawable = ((itemModelNight) ? (AppCompatResources.getDrawable(labelSix.getContext(), R.drawable.ic_copy_night_12dp)) : (AppCompatResources.getDrawable(labelSix.getContext(), R.drawable.ic_copy_12dp)));
                // read itemModel.night ? @color/white : @color/defaultTextColor
                ticketTitleTextColor = ((itemModelNight) ? (getColorFromResource(labelSix, R.color.white)) : (getColorFromResource(labelSix, R.color.defaultTextColor)));
                // The title uses the all_ticket_title_sds format with three arguments in this
                // order: getCategoryText(), getTicketId() as a Long, and getCne(). The
                // assigned_parts prefix is read next, and getCountLabel() is appended to it.
                Resources resources = labelSix.getResources();
                // read @string/all_ticket_title_sds
                ticketTitle = resources.getString(R.string.all_ticket_title_sds, itemModelTicketType, itemModelTicketId, itemModelTitleDetail);
                // read (@string/assigned_parts) + (itemModel.assignedPartsText)
                assignedPartsString = (labelOne.getResources().getString(R.string.assigned_parts)) + (itemModelAssignedPartsText);
                // read itemModel.escalation ? @drawable/ic_escalation_24 : null
                escalationDrawable = ((itemModelEscalation) ? (AppCompatResources.getDrawable(iconTwo.getContext(), R.drawable.ic_escalation_24)) : (null));
                // read (itemModel.usedItems.size()) == (itemModel.usedItemsCount)
                allPartsAssigned = ((itemModelUsedItems != null) ? (itemModelUsedItems.size()) : (0)) == (itemModelUsedItemsCount);
                // allPartsAssigned compares the used-item list's size, counting a null list as 0,
                // with getTotalCount(). For example, 3 items and a total of 3 give true and the
                // default text color; 2 items and a total of 3 give false and red.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(allPartsAssigned) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read allPartsAssigned ? @color/defaultTextColor : @color/red
                assignedPartsTextColor = getColorFromResource(labelOne, ((allPartsAssigned) ? (R.color.defaultTextColor) : (R.color.red)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // Closed tickets get alpha 0.5 and others 1.0, applied to the close button, both
                // containers and the divider. These calls are made only on API 11 or later.
                this.closeButton.setAlpha(itemModelAlpha);
                this.rootLayout.setAlpha(itemModelAlpha);
                this.detailsLayout.setAlpha(itemModelAlpha);
                this.divider.setAlpha(itemModelAlpha);
            }
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, contentBackground);
            // A null drawable clears the icon, so a ticket without escalation or VIP shows no icon
            // in that spot.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconTwo, escalationDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconFour, vipDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, assignedPartsString);
            // Red unless all parts are assigned, as computed above.
            this.labelOne.setTextColor(assignedPartsTextColor);
            // Subtitle, address, device model, schedule summary and description go straight to
            // their labels; a null value leaves that label empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, itemModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, itemModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, itemModelReplacedDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, itemModelDetails);
            // Night tickets get the night copy icon and white title text; day tickets get the
            // regular icon and defaultTextColor.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.labelSix, copyIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, ticketTitle);
            this.labelSix.setTextColor(ticketTitleTextColor);
            // This adapter receives the whole model, which may be null, instead of a derived
            // value, and decides the state text itself.
            com.jaldelin.fieldserviceapp.util.BindingAdaptersKt.setAssignmentStateText(this.labelSeven, itemModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelEight, itemModelDescription);
            // Night selects the night top-container selector; otherwise the day background is
            // used.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailsLayout, topContainerBackground);
            // The divider becomes a solid ColorDrawable from getColorValue(); a null model gives
            // 0, a fully transparent color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemModelColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
