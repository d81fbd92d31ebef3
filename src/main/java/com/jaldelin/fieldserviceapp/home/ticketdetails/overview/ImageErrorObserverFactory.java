/*
 * Shows an error notification for the note image chooser whenever the LiveData it observes emits.
 * INSTANCE is a no-argument Kotlin function that TicketOverviewFragment passes to a lazy delegate,
 * so invoke runs once per fragment and its Observer is bound to the view model's noteSaved
 * LiveData.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.overview;

import androidx.lifecycle.Observer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

final class ImageErrorObserverFactory extends Lambda<Observer<Boolean>> implements Function0<Observer<Boolean>> {
    /**
     * One shared instance is enough because the factory keeps no state; each invoke call still
     * builds a new Observer.
     */
    public final static ImageErrorObserverFactory INSTANCE = new ImageErrorObserverFactory();

    ImageErrorObserverFactory() {
        super(0);
    }

    @Override
    public final Observer<Boolean> invoke() {
        // The emitted Boolean is passed along but never inspected, so every emission, true or
        // false, posts the notification.
        return bool -> showImageChooserError(bool);
    }

    private static final void showImageChooserError(Boolean bool) {
        // Posting to the default EventBus leaves it to whichever subscriber is registered for
        // NotificationMessage to display the error.
        EventBus.getDefault().post(new NotificationMessage(R.string.notification_note_image_chooser_error, NotificationType.ERROR, null, 4, null));
    }
}
