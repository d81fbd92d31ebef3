/*
 * Declares one injection method per ticket details fragment type. Calling a method fills that
 * fragment's view model from a graph built out of the two dependency components. Each method takes
 * a distinct fragment type and returns nothing, so the fragment passed in is updated in place.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks;

import com.jaldelin.fieldserviceapp.CompressorModule;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.contact.TicketContactFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose.DiagnoseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.info.InfoFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketOverviewFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.tags.TagsFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.ticketdetailsbase.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.component.LifecycleComponent;

import dagger.Component;

/**
 * Both listed components must be given to the builder before build(), and CompressorModule
 * contributes the compressor binding. Extending LifecycleComponent obliges every implementation to
 * expose getLifecycleOwner().
 */
@Component(
    dependencies = {
        LifecycleComponent.class,
        AppComponent.class
    }, modules = {
        CompressorModule.class
    }
)
public interface TicketDetailsComponent extends LifecycleComponent {
    void injectAttachment(DiagnoseFragment diagnoseFragment);

    void injectSharedViewModel(TicketDetailsFragment fragment);

    void injectTicketDetailsBase(TicketDetailsBaseFragment ticketDetailsBaseFragment);

    void injectParts(InfoFragment infoFragment);

    void injectDateTime(TicketOverviewFragment ticketOverviewFragment);

    // Takes the parts fragment, which the implementation binds to the parts view model factory.
    void injectNavigation(TicketDetailsPartsFragment ticketDetailsFragment);

    void injectTicketInfo(AttachmentsFragment attachmentsFragment);

    void injectVanStock(TicketContactFragment ticketContactFragment);

    // In the implementation shown, TagsFragment is served by the same overview factory that
    // injectDateTime uses.
    void injectLog(TagsFragment tagsFragment);
}
