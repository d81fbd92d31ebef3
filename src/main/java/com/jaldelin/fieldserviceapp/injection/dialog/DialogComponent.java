/*
 * Declares nine injection entry points, each taking an already-built dialog and filling its
 * injected members; DaggerDialogComponent supplies the implementation.
 */
package com.jaldelin.fieldserviceapp.injection.dialog;

import com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPartDialog;
import com.jaldelin.fieldserviceapp.home.parts.PartDetailsDialog;
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportDialog;
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.PartReturnDialog;
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.FileNoteDialog;
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TextNoteDialog;
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogFragment;
import com.jaldelin.fieldserviceapp.home.appinfo.AgreementDialog;
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent;
import com.jaldelin.presentation.component.DependentComponent;

import dagger.Component;

/**
 * Both dependencies must be given to the implementation's Builder before build() succeeds; every
 * service the dialogs need comes from AppComponent accessor methods.
 */
@Component(
		dependencies = {
				DependentComponent.class,
				AppComponent.class
		}
)
public interface DialogComponent extends DependentComponent {

	void injectHomeListFragment(PartDetailsDialog fragment);

	void injectPartsFragment(ChangeLogDialogFragment fragment);

	void injectHomeFragment(NotConfirmedPartDialog fragment);

	void injectPartsManagementFragment(PartReturnDialog fragment);

	void injectTicketDetailsFragment(RescheduleDialog fragment);

	void injectTicketDetailsActivity(TextNoteDialog activity);

	// Unlike the other dialogs, ReturnedPartReportDialog receives an image loader as well as its
	// view model factory.
	void injectHomeViewModel(ReturnedPartReportDialog viewModel);

	void injectTicketDetailsPresenter(FileNoteDialog presenter);

	void injectAgreementDialog(AgreementDialog dialog);
}
