package com.jaldelin.fieldserviceapp.signoff.item;

import com.jaldelin.fieldserviceapp.signoff.BaseSignOffViewModel;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import javax.inject.Inject;

/**
 * Last sign-off page, shown once the signature is taken: the ticket is signed off, so sign-off is
 * no longer offered and the flow may be closed.
 */
public final class ThankYouViewModel extends BaseSignOffViewModel {

    @Inject
    public ThankYouViewModel(final SignOffSharedViewModel sharedViewModel) {
        super(sharedViewModel);
    }

    @Override
    public boolean isSignOffAllowed() {
        return false;
    }

    @Override
    public boolean isCloseAllowed() {
        return true;
    }
}
