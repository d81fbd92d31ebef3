package com.jaldelin.fieldserviceapp.home.ticketdetails.info;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoType;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TicketActionsBinding;
import com.jaldelin.fieldserviceapp.home.infos.InfoItemModel;
import com.jaldelin.fieldserviceapp.home.infos.TicketInfoItem;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment;
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent;
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage;
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType;

import app.ticket.TicketInfo;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieViewHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the ticket's info items in one list section and opens a request dialog for each action
 * button. A confirmed dialog result posts a notification on the default EventBus.
 */
public final class InfoFragment extends TicketDetailsBaseFragment<TicketActionsBinding, TicketDetailsInfoViewModel> {
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  // Posts the "sent" notification for the given type once the dialog reports success
  private final Function1<Boolean, Unit> createNotificationCallback(InfoType type) {
    // The dialog calls this with its outcome. A false result posts nothing, so only confirmed
    // requests produce a notification.
    return confirmed -> {
      if (confirmed) {
        access$postNotification(this, new NotificationMessage(access$messageIdFor(this, type), NotificationType.INFO, null, 4, null));
      }
      return Unit.INSTANCE;
    };
  }

  /**
   * Null emissions are ignored, so the list keeps whatever it last showed.
   */
  private void onTicketLoaded(TicketInfo ticketInfo) {
    if (ticketInfo != null) {
      this.bindInfoItems(ticketInfo);
    }
  }

  private void onFeedbackClick(View view) {
    this.showInfoDialog(InfoType.EngineerFeedBackInfo);
  }

  private void onDelayClick(View view) {
    this.showInfoDialog(InfoType.EngineerDelayInfo);
  }

  private void onStatusUpdateClick(View view) {
    this.showInfoDialog(InfoType.StatusUpdateInfo);
  }

  /**
   * Returns whether the message was posted. A message carrying the sentinel id that messageIdFor
   * gives unmapped types is dropped, so those types show nothing.
   */
  private boolean postNotification(@NotNull NotificationMessage message) {
    int messageId = message.getMessageId();
    boolean posted;
    // 5843562 marks a message that must not be shown
    if (messageId != (int) 5843562L) {
      EventBus.getDefault().post(message);
      posted = true;
    } else {
      posted = false;
    }

    return posted;
  }

  /**
   * The type goes into the arguments as a Serializable and the ticket id as a long. The result
   * callback is set on the instance before show.
   */
  private final void showInfoDialog(InfoType type) {
    RescheduleDialog dlg = new RescheduleDialog();
    Bundle args = new Bundle();
    args.putSerializable("DialogType", type);
    args.putLong("TicketId", ((TicketDetailsInfoViewModel)this.viewModel).getTicketId());
    dlg.setArguments(args);
    dlg.setOnConfirmed(this.createNotificationCallback(type));
    dlg.show2(this.getFragmentManager());
  }

  /**
   * Rebuilds the whole list on each emission. A null info list leaves the section holding only the
   * TicketInfoItem it was created with. Each item's click is forwarded to the view model.
   */
  private final void bindInfoItems(TicketInfo ticketInfo) {
    Section section = new Section(new TicketInfoItem(ticketInfo, null, 2, null));
    Iterable<InfoItem> infos = ticketInfo.getTicketInfos();
    if (infos != null) {
      for (InfoItem item : infos) {
        section.add(new InfoItemModel(item, (InfoItem clicked) -> {
          ((TicketDetailsInfoViewModel) access$getViewModel(this)).removeInfoItem(clicked);
          return Unit.INSTANCE;
        }));
      }
    }

    // The adapter always receives exactly one section. Nothing is set while the binding holder is
    // null.
    List<Section> items = CollectionsKt.listOf(section);
    GroupAdapter<GroupieViewHolder> adapter = this.getBindingHolder();
    if (adapter != null) {
      adapter.update(items);
    }

  }

  public static final int access$messageIdFor(InfoFragment $this, InfoType type) {
    return $this.messageIdFor(type);
  }

  public static final ViewModel access$getViewModel(InfoFragment $this) {
    return $this.viewModel;
  }

  public static final boolean access$postNotification(InfoFragment $this, NotificationMessage message) {
    return $this.postNotification(message);
  }

  /**
   * Maps each action type to its "sent" text. Any other type gets the sentinel, which
   * postNotification refuses to post.
   */
  private final int messageIdFor(InfoType type) {
    int resourceId;
    switch (type) {
      case EngineerFeedBackInfo:
        resourceId = R.string.notification_feedback_sent;
        break;
      case EngineerDelayInfo:
        resourceId = R.string.delay_report_sent;
        break;
      case StatusUpdateInfo:
        resourceId = R.string.notification_update_message;
        break;
      default:
        // no notification for other types
        resourceId = (int)5843562L;
    }

    return resourceId;
  }

  @NotNull
  @Override
  public Class<TicketDetailsInfoViewModel> getViewModelClass() {
    return TicketDetailsInfoViewModel.class;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_ticket_details_info;
  }

  @Override
  protected int getBindingVariable() {
    return 33;
  }

  /**
   * Button order does not follow the enum: first is delay, second is feedback, third is status
   * update. Observing with the view lifecycle owner stops delivery once the view is destroyed.
   */
  @Override
  protected void onViewCreated(@Nullable View view) {
    super.onViewCreated(view);
    ((TicketActionsBinding)this.binding).list.setAdapter(this.getBindingHolder());
    ((TicketDetailsInfoViewModel)this.viewModel).getInfoLiveData().observe(this.getViewLifecycleOwner(), this::onTicketLoaded);
    ((TicketActionsBinding)this.binding).secondButton.setOnClickListener(this::onFeedbackClick);
    ((TicketActionsBinding)this.binding).firstButton.setOnClickListener(this::onDelayClick);
    ((TicketActionsBinding)this.binding).thirdButton.setOnClickListener(this::onStatusUpdateClick);
  }

  @Override
  public void inject(@Nullable TicketDetailsComponent component) {
    if (component != null) {
      component.injectParts(this);
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  public InfoFragment() {
  }

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }
}
