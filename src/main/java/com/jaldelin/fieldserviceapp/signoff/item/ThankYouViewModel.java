package com.jaldelin.fieldserviceapp.signoff.item;

import com.jaldelin.fieldserviceapp.signoff.BaseSignOffViewModel;
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel;

import javax.inject.Inject;

/**
 * Last sign-off page, shown once the signature is taken: the ticket is signed off, so the flow can
 * only be left (cancel stays enabled) and there is no next step (refresh is disabled).
 */
public final class ThankYouViewModel extends BaseSignOffViewModel {

    @Inject
    public ThankYouViewModel(final SignOffSharedViewModel sharedViewModel) {
        super(sharedViewModel);
    }

    @Override
    public boolean isSignOffAllowed() {
        return true;
    }

    @Override
    public boolean isCloseAllowed() {
        return false;
    }
}
