/*
 * Abstract binding holder for an attachments list screen: an empty-state view, two buttons, two
 * guidelines, a RecyclerView and a title, with an AttachmentsViewModel field that this class never
 * assigns.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentsViewModel;

public abstract class TicketDetailsBinding2 extends ViewDataBinding {

    public final View emptyView;
    public final ImageView addNoteButton;
    public final AppCompatImageButton filterButton;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Null until a subclass sets it.
     */
    protected AttachmentsViewModel viewModel;

    protected TicketDetailsBinding2(Object bindingComponent, View root, int localFieldCount,
                                    View emptyView,
                                    ImageView previewImage,
                                    AppCompatImageButton attachButton,
                                    Guideline startGuide,
                                    Guideline endGuide,
                                    RecyclerView attachmentList,
                                    TextView titleText) {

        super(bindingComponent, root, localFieldCount);

        this.emptyView = emptyView;
        // Arguments are stored under different field names: previewImage becomes addNoteButton,
        // attachButton becomes filterButton and attachmentList becomes recyclerView, so callers
        // must pass them in these positions.
        this.addNoteButton = previewImage;
        this.filterButton = attachButton;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.recyclerView = attachmentList;
        this.titleText = titleText;
    }
}
