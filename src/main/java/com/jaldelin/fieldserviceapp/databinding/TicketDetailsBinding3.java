package com.jaldelin.fieldserviceapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.custom.map.AssignmentsMapView;
import com.jaldelin.fieldserviceapp.home.ticketdetails.contact.ContactViewModel;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

/**
 * Class that binds the ticket contact details layout to the {@link ContactViewModel}.
 */
public class TicketDetailsBinding3 extends AssignmentsMapBinding
{

    //region Variables

    /**
     * The includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The values of the included views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The dirty flags of the binding.
     */
    private long dirtyFlags = -1;

    /**
     * The scrollView.
     */
    private final NestedScrollView scrollView;
    //endregion

    //region Initializers

    static
    {
        // Slots 14 to 24 are filled by these ids; the constructor casts them to the labels, action
        // buttons, map, recenter button and guideline. Slot 0 is the root scroll view.
        sViewsWithIds.put(R.id.tv_ticket_details_contact_phone_one_label, 14);
        sViewsWithIds.put(R.id.btn_ticket_details_contact_phone_one, 15);
        sViewsWithIds.put(R.id.tv_ticket_details_contact_phone_two_label, 16);
        sViewsWithIds.put(R.id.btn_ticket_details_contact_phone_two, 17);
        sViewsWithIds.put(R.id.tv_ticket_details_contact_mail_one_label, 18);
        sViewsWithIds.put(R.id.btn_ticket_details_contact_mail_one, 19);
        sViewsWithIds.put(R.id.tv_ticket_details_contact_mail_two_label, 20);
        sViewsWithIds.put(R.id.btn_ticket_details_contact_mail_two, 21);
        sViewsWithIds.put(R.id.map, 22);
        sViewsWithIds.put(R.id.button_recenter, 23);
        sViewsWithIds.put(R.id.guideline, 24);
    }

    /**
     * Default Constructor initialising the superclass constructor.
     *
     * @param e2 The used {@link DataBindingComponent} to anchor the {@link TicketDetailsBinding3}
     * @param view The view that will be bound to
     */
    public TicketDetailsBinding3(DataBindingComponent e2, View view) {
        // 25 slots, indices 0 to 24, so the highest id slot above must stay below 25.
        this(e2, view, mapBindings(e2, view, 25, sIncludes, sViewsWithIds));
    }

    //endregion

    //region Inherited Methods

    /**
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears every bit.
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8000 is the full-invalidation bit, one above the fifteen field bits 0x1 to 0x4000.
            // Replacing instead of OR-ing loses nothing, because every guard in executeBindings
            // includes 0x8000.
            this.dirtyFlags = 32768;
        }

        this.requestRebind();
    }

    /**
     * @see ViewDataBinding#onFieldChange(int, Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id N sets bit 1 << N in its handler; for example, id 9 sets 0x200 and
        // id 14 sets 0x4000. Id 12 is the view model; the others are the LiveData registered in
        // executeBindings.
        switch(localFieldId) {
            case 0:
                return this.onChangeTicketNumber((LiveData)object, fieldId);
            case 1:
                return this.onChangeCustomerName((LiveData)object, fieldId);
            case 2:
                return this.onChangeFlagOne((LiveData)object, fieldId);
            case 3:
                return this.onChangeStatusText((LiveData)object, fieldId);
            case 4:
                return this.onChangeSiteText((LiveData)object, fieldId);
            case 5:
                return this.onChangeAddressText((LiveData)object, fieldId);
            case 6:
                return this.onChangeDateText((LiveData)object, fieldId);
            case 7:
                return this.onChangeTimeText((LiveData)object, fieldId);
            case 8:
                return this.onChangeFlagTwo((LiveData)object, fieldId);
            case 9:
                return this.onChangeFlagThree((LiveData)object, fieldId);
            case 10:
                return this.onChangeFlagFour((LiveData)object, fieldId);
            case 11:
                return this.onChangeFlagFive((LiveData)object, fieldId);
            case 12:
                return this.onChangeDetailsModel((ContactViewModel) object, fieldId);
            case 13:
                return this.onChangeNoteText((LiveData)object, fieldId);
            case 14:
                return this.onChangeFlagSix((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * @see ViewDataBinding#setVariable(int, Object)
     */
    @Override
    public boolean setVariable(int i, Object obj)
    {

        boolean z = false;

        // Only variable id 16 is handled; any other id returns false.
        if (16 == i)
        {
            this.setDetailsModel((ContactViewModel) obj);
            z = true;
        }

        return z;
    }

    /**
     * Set the details model.
     *
     * @param ticketDetailsViewModel the details model
     */
    public void setDetailsModel(ContactViewModel ticketDetailsViewModel)
    {
        // Registers the model as local field 12, so its own notifications reach
        // onChangeDetailsModel.
        this.updateRegistration(12, ticketDetailsViewModel);

        viewModel = ticketDetailsViewModel;
        synchronized (this)
        {
            // 0x1000 is part of every guard, so a new model makes executeBindings re-read and
            // re-register all fourteen values.
            dirtyFlags |= 0x1000L;
        }

        // 16 matches the variable id handled in setVariable.
        notifyPropertyChanged(16);

        super.requestRebind();
    }

    /**
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The model is read once, so every block in this pass works on the same instance.
        ContactViewModel viewModel = this.viewModel;
        boolean mailOneVisible;
        String address;
        String coordinates;
        String mailOne;
        boolean additionalAddressVisible;
        boolean phoneTwoVisible;
        String phoneTwo;
        String additionalAddress;
        String mailTwo;
        String contactName;
        boolean iconVisible;
        boolean phoneOneVisible;
        boolean mailTwoVisible;
        String phoneOne;

        // 0xffff covers every bit this class sets, 0x1 to 0x8000.
        if ((0xffffL & dirtyFlags) != 0L) {
            // Worked guard: 0x9001 = 0x8000 (full invalidation) | 0x1000 (model set or changed) |
            // 0x1 (this LiveData changed). The blocks below follow the same scheme, each with its
            // own bit.
            if ((dirtyFlags & 0x9001L) != 0L) {
                LiveData<String> phoneTwoData = viewModel != null ? viewModel.getPhoneTwo() : null;
                // Re-registering on every read moves the observer to the current model's LiveData;
                // a null model registers null and drops the old observer.
                this.updateLiveDataRegistration(0, phoneTwoData);
                phoneTwo = phoneTwoData != null ? phoneTwoData.getValue() : null;
            } else {
                phoneTwo = null;
            }

            if ((dirtyFlags & 0x9002L) != 0L) {
                LiveData<String> contactNameData = viewModel != null ? viewModel.getContactName() : null;
                this.updateLiveDataRegistration(1, contactNameData);
                contactName = contactNameData != null ? contactNameData.getValue() : null;
            } else {
                contactName = null;
            }

            if ((dirtyFlags & 0x9004L) != 0L) {
                LiveData<Boolean> mailOneVisibleData = viewModel != null ? viewModel.getMailOneVisible() : null;
                this.updateLiveDataRegistration(2, mailOneVisibleData);
                mailOneVisible = ViewDataBinding.safeUnbox(mailOneVisibleData != null ? mailOneVisibleData.getValue() : null);
            } else {
                mailOneVisible = false;
            }

            if ((dirtyFlags & 0x9008L) != 0L) {
                LiveData<String> additionalAddressData = viewModel != null ? viewModel.getAdditionalAddress() : null;
                this.updateLiveDataRegistration(3, additionalAddressData);
                additionalAddress = additionalAddressData != null ? additionalAddressData.getValue() : null;
            } else {
                additionalAddress = null;
            }

            if ((dirtyFlags & 0x9010L) != 0L) {
                LiveData<String> phoneOneData = viewModel != null ? viewModel.getPhoneOne() : null;
                this.updateLiveDataRegistration(4, phoneOneData);
                phoneOne = phoneOneData != null ? phoneOneData.getValue() : null;
            } else {
                phoneOne = null;
            }

            if ((dirtyFlags & 0x9020L) != 0L) {
                LiveData<String> addressData = viewModel != null ? viewModel.getAddress() : null;
                this.updateLiveDataRegistration(5, addressData);
                address = addressData != null ? addressData.getValue() : null;
            } else {
                address = null;
            }

            if ((dirtyFlags & 0x9040L) != 0L) {
                LiveData<String> coordinatesData = viewModel != null ? viewModel.getCoordinates() : null;
                this.updateLiveDataRegistration(6, coordinatesData);
                coordinates = coordinatesData != null ? coordinatesData.getValue() : null;
            } else {
                coordinates = null;
            }

            if ((dirtyFlags & 0x9080L) != 0L) {
                LiveData<String> mailOneData = viewModel != null ? viewModel.getMailOne() : null;
                this.updateLiveDataRegistration(7, mailOneData);
                mailOne = mailOneData != null ? mailOneData.getValue() : null;
            } else {
                mailOne = null;
            }

            if ((dirtyFlags & 0x9100L) != 0L) {
                LiveData<Boolean> additionalAddressVisibleData = viewModel != null ? viewModel.getAdditionalAddressVisible() : null;
                this.updateLiveDataRegistration(8, additionalAddressVisibleData);
                additionalAddressVisible = ViewDataBinding.safeUnbox(additionalAddressVisibleData != null ? additionalAddressVisibleData.getValue() : null);
            } else {
                additionalAddressVisible = false;
            }

            // A null LiveData or a null value unboxes to false, so the icon is then shown.
            if ((dirtyFlags & 0x9200L) != 0L) {
                LiveData<Boolean> iconHiddenData = viewModel != null ? viewModel.getIconHidden() : null;
                this.updateLiveDataRegistration(9, iconHiddenData);
                // the icon is shown while the flag is not set
                iconVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(iconHiddenData != null ? iconHiddenData.getValue() : null));
            } else {
                iconVisible = false;
            }

            if ((dirtyFlags & 0x9400L) != 0L) {
                LiveData<Boolean> phoneTwoVisibleData = viewModel != null ? viewModel.getPhoneTwoVisible() : null;
                this.updateLiveDataRegistration(10, phoneTwoVisibleData);
                phoneTwoVisible = ViewDataBinding.safeUnbox(phoneTwoVisibleData != null ? phoneTwoVisibleData.getValue() : null);
            } else {
                phoneTwoVisible = false;
            }

            if ((dirtyFlags & 0x9800L) != 0L) {
                LiveData<Boolean> mailTwoVisibleData = viewModel != null ? viewModel.getMailTwoVisible() : null;
                this.updateLiveDataRegistration(11, mailTwoVisibleData);
                mailTwoVisible = ViewDataBinding.safeUnbox(mailTwoVisibleData != null ? mailTwoVisibleData.getValue() : null);
            } else {
                mailTwoVisible = false;
            }

            // Mail two is local field 13, so its guard is 0x8000 | 0x2000 | 0x1000 = 0xb000.
            if ((dirtyFlags & 0xb000L) != 0L) {
                LiveData<String> mailTwoData = viewModel != null ? viewModel.getMailTwo() : null;
                this.updateLiveDataRegistration(13, mailTwoData);
                mailTwo = mailTwoData != null ? mailTwoData.getValue() : null;
            } else {
                mailTwo = null;
            }

            // Phone-one visibility is local field 14, so its guard is 0x8000 | 0x4000 | 0x1000 =
            // 0xd000.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData<Boolean> phoneOneVisibleData = viewModel != null ? viewModel.getPhoneOneVisible() : null;
                this.updateLiveDataRegistration(14, phoneOneVisibleData);
                phoneOneVisible = ViewDataBinding.safeUnbox(phoneOneVisibleData != null ? phoneOneVisibleData.getValue() : null);
            } else {
                phoneOneVisible = false;
            }
        } else {
            // Reached only when no bit up to 0x8000 is set; every write below is then skipped too,
            // so these defaults never reach a view.
            mailTwoVisible = false;
            phoneOneVisible = false;
            phoneTwoVisible = false;
            additionalAddress = null;
            mailOneVisible = false;
            iconVisible = false;
            contactName = null;
            address = null;
            coordinates = null;
            mailOne = null;
            additionalAddressVisible = false;
            mailTwo = null;
            phoneOne = null;
            phoneTwo = null;
        }

        // Each view is written under the same mask its value was read under, so the null or false
        // default of a skipped read is never applied.
        if ((dirtyFlags & 0x9002L) != 0L)
        {
            TextViewBindingAdapter.setText(this.titleText, contactName);
        }

        if ((dirtyFlags & 0x9200L) != 0L)
        {
            BindingAdaptersKt.setVisible(this.iconImage, iconVisible);
        }

        if ((dirtyFlags & 0x9004L) != 0L)
        {
            BindingAdaptersKt.setVisible(this.detailsGroup, mailOneVisible);
        }

        if ((dirtyFlags & 0x9800L) != 0L)
        {
            BindingAdaptersKt.setVisible(this.routeGroup, mailTwoVisible);
        }

        if ((dirtyFlags & 0xd000L) != 0L)
        {
            BindingAdaptersKt.setVisible(this.mapOverlayGroup, phoneOneVisible);
        }

        if ((dirtyFlags & 0x9400L) != 0L)
        {
            BindingAdaptersKt.setVisible(this.emptyGroup, phoneTwoVisible);
        }

        // ticketIdText takes its visibility from bit 0x100 and its text from bit 0x8, so
        // either can update without the other.
        if ((dirtyFlags & 0x9100L) != 0L)
        {
            BindingAdaptersKt.setVisible(this.ticketIdText, additionalAddressVisible);
        }

        if ((dirtyFlags & 0x9008L) != 0L)
        {
            TextViewBindingAdapter.setText(this.ticketIdText, additionalAddress);
        }

        if ((dirtyFlags & 0x9020L) != 0L)
        {
            TextViewBindingAdapter.setText(this.customerText, address);
        }

        if ((dirtyFlags & 0x9040L) != 0L)
        {
            TextViewBindingAdapter.setText(this.addressText, coordinates);
        }

        if ((dirtyFlags & 0x9080L) != 0L)
        {
            TextViewBindingAdapter.setText(this.emailText, mailOne);
        }

        if ((dirtyFlags & 0xb000L) != 0L)
        {
            TextViewBindingAdapter.setText(this.dueText, mailTwo);
        }

        if ((dirtyFlags & 0x9010L) != 0L)
        {
            TextViewBindingAdapter.setText(this.priorityText, phoneOne);
        }

        if ((dirtyFlags & 0x9001L) != 0L)
        {
            TextViewBindingAdapter.setText(this.durationText, phoneTwo);
        }

    }

    //endregion

    //region Class Methods

    /**
     * Private Constructor.
     *
     * @param e2           The used {@link DataBindingComponent} to anchor the {@link TicketDetailsBinding3}
     * @param view         The view that will be bound to
     * @param objects         The Objects that will be bound to
     */
    private TicketDetailsBinding3(DataBindingComponent e2, View view, Object[] objects) {
        // The 15 is the number of observable local fields, ids 0 to 14 in onFieldChange.
        super(e2, view, 15,
                (AppCompatImageButton) objects[19],
                (AppCompatImageButton) objects[21],
                (AppCompatImageButton) objects[15],
                (AppCompatImageButton) objects[17],
                (ImageButton) objects[23],
                (AppCompatTextView) objects[1],
                (ImageView) objects[9],
                (Guideline) objects[24],
                (Group) objects[12],
                (Group) objects[13],
                (AssignmentsMapView) objects[22],
                (Group) objects[10],
                (Group) objects[11],
                (AppCompatTextView) objects[8],
                (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[18],
                (AppCompatTextView) objects[4],
                (AppCompatTextView) objects[20],
                (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[14],
                (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[16],
                (AppCompatTextView) objects[3]);

        // Everything stays dirty until invalidateAll below narrows the flags to 0x8000.
        dirtyFlags = -1;
        // Tags are cleared on the root and on the views written in executeBindings; the id-mapped
        // views are left alone.
        titleText.setTag(null);
        iconImage.setTag(null);
        detailsGroup.setTag(null);
        routeGroup.setTag(null);

        scrollView = (NestedScrollView) objects[0];
        scrollView.setTag(null);

        mapOverlayGroup.setTag(null);
        emptyGroup.setTag(null);
        ticketIdText.setTag(null);
        customerText.setTag(null);
        addressText.setTag(null);
        emailText.setTag(null);
        dueText.setTag(null);
        priorityText.setTag(null);
        durationText.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param ticketDetailsViewModel The {@link ContactViewModel}
     * @param changedValue           The value that was changed.
     * @return boolean true value is set, if dirty Bindings were updated successfully.
     */
    private boolean onChangeDetailsModel(ContactViewModel ticketDetailsViewModel, int changedValue)
    {
        // Only fieldId 0 sets bit 0x1000; other property ids return false and request no rebind.
        if (changedValue == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1000L;

                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param ticketNumber The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeTicketNumber(LiveData<String> ticketNumber, int changedValue)
    {
        // Fires for local field 0, the phone-two LiveData registered in executeBindings; bit 0x1
        // is tested only by the 0x9001 guards.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param customerName The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeCustomerName(LiveData<String> customerName, int changedValue)
    {
        // Local field 1, the contact-name LiveData; bit 0x2 feeds the 0x9002 guards.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param flagOne      The observed flag.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeFlagOne(LiveData<Boolean> flagOne, int changedValue)
    {
        // Local field 2, the mail-one visibility LiveData; bit 0x4, guard 0x9004.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param color        The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeStatusText(LiveData<String> color, int changedValue)
    {
        // Local field 3, the additional-address LiveData; bit 0x8, guard 0x9008.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param siteText     The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeSiteText(LiveData<String> siteText, int changedValue)
    {
        // Local field 4, the phone-one LiveData; bit 0x10, guard 0x9010.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param customerText  The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeAddressText(LiveData<String> customerText, int changedValue)
    {
        // Local field 5, the address LiveData; bit 0x20, guard 0x9020.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param dateText     The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeDateText(LiveData<String> dateText, int changedValue)
    {
        // Local field 6, the coordinates LiveData; bit 0x40, guard 0x9040.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param timeText     The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeTimeText(LiveData<String> timeText, int changedValue)
    {
        // Local field 7, the mail-one LiveData; bit 0x80, guard 0x9080.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param flagTwo      The observed flag.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeFlagTwo(LiveData<Boolean> flagTwo, int changedValue)
    {
        // Local field 8, the additional-address visibility LiveData; bit 0x100, guard 0x9100.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 256;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param flagThree    The observed flag.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeFlagThree(LiveData<Boolean> flagThree, int changedValue)
    {
        // Local field 9, the icon-hidden LiveData; bit 0x200, guard 0x9200.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param flagFour     The observed flag.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeFlagFour(LiveData<Boolean> flagFour, int changedValue)
    {
        // Local field 10, the phone-two visibility LiveData; bit 0x400, guard 0x9400.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param flagFive     The observed flag.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeFlagFive(LiveData<Boolean> flagFive, int changedValue) {
        // Local field 11, the mail-two visibility LiveData; bit 0x800, guard 0x9800.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param flagSix      The observed flag.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeFlagSix(LiveData<Boolean> flagSix, int changedValue)
    {
        // Local field 14, the phone-one visibility LiveData; bit 0x4000, guard 0xd000.
        if (changedValue == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by {@link #onFieldChange(int, Object, int)}.
     *
     * @param note         The observed data.
     * @param changedValue The value that was changed.
     * @return boolean true value is set if dirty Bindings were updated successfully.
     */
    private boolean onChangeNoteText(LiveData<String> note, int changedValue)
    {
        // Local field 13, the mail-two LiveData; bit 0x2000, guard 0xb000.
        if (changedValue == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x2000L;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    //endregion
}
