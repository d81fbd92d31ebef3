/*
 * Resolves which data-binding class to build for a view inflated from one of this app's 117
 * layouts. It turns the resource layout id into a dense local id from 1 to 117, picks one of three
 * factory methods by (id - 1) / 50, and checks the root view's tag against the exact tag strings
 * expected for that layout and orientation. A known layout whose view has no tag throws
 * RuntimeException, a tag that matches none of the expected strings throws
 * IllegalArgumentException, and an unknown layout id yields null. The reverse lookup turns a tag
 * string back into the resource layout id, and a one-entry table maps binding id 0 to "_all".
 * Three other mappers are returned as dependencies.
 */
package com.jaldelin.fieldserviceapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldelin.fieldserviceapp.databinding.ArchiveItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.AttachmentNoteItemBinding;
import com.jaldelin.fieldserviceapp.databinding.AttachmentThumbnailBinding;
import com.jaldelin.fieldserviceapp.databinding.BarcodeScannerBinding2;
import com.jaldelin.fieldserviceapp.databinding.BillingExceptionBinding;
import com.jaldelin.fieldserviceapp.databinding.BillingExceptionBinding2;
import com.jaldelin.fieldserviceapp.databinding.ButtonTextBinding;
import com.jaldelin.fieldserviceapp.databinding.ChangeLogBinding;
import com.jaldelin.fieldserviceapp.databinding.ChangeLogItemBinding;
import com.jaldelin.fieldserviceapp.databinding.ChipGroupBinding2;
import com.jaldelin.fieldserviceapp.databinding.ClickableItemBinding;
import com.jaldelin.fieldserviceapp.databinding.CompletedTicketsBinding;
import com.jaldelin.fieldserviceapp.databinding.ContactUsFragmentBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.CountBadgeBinding;
import com.jaldelin.fieldserviceapp.databinding.CountTextBinding;
import com.jaldelin.fieldserviceapp.databinding.DayOverviewBinding;
import com.jaldelin.fieldserviceapp.databinding.DialogAgreementBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.DialogNoteBinding;
import com.jaldelin.fieldserviceapp.databinding.FragmentArchiveWeekBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.FragmentFieldMapBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.FragmentRateSignOffBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.FragmentTicketDetailsDiagnoseBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.GuidelineItemBinding;
import com.jaldelin.fieldserviceapp.databinding.HomeBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.HomeListBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.HomeOverviewBinding;
import com.jaldelin.fieldserviceapp.databinding.ImageButtonBinding;
import com.jaldelin.fieldserviceapp.databinding.ImageCaptureBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.InfoItemBinding2;
import com.jaldelin.fieldserviceapp.databinding.ItemBinding;
import com.jaldelin.fieldserviceapp.databinding.ItemCountBinding;
import com.jaldelin.fieldserviceapp.databinding.ItemsListBinding;
import com.jaldelin.fieldserviceapp.databinding.ListBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.LogEntryItemBinding;
import com.jaldelin.fieldserviceapp.databinding.LogItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.LogViewerBinding;
import com.jaldelin.fieldserviceapp.databinding.MainActivityBinding2;
import com.jaldelin.fieldserviceapp.databinding.ManagementBinding;
import com.jaldelin.fieldserviceapp.databinding.ManagementItemBinding;
import com.jaldelin.fieldserviceapp.databinding.NoteDialogBinding;
import com.jaldelin.fieldserviceapp.databinding.NoteItemBinding2;
import com.jaldelin.fieldserviceapp.databinding.NoteItemBinding4;
import com.jaldelin.fieldserviceapp.databinding.NoteItemBinding5;
import com.jaldelin.fieldserviceapp.databinding.NotificationItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PairTextBinding2;
import com.jaldelin.fieldserviceapp.databinding.PartCarrierBinding;
import com.jaldelin.fieldserviceapp.databinding.PartCheckBoxBinding;
import com.jaldelin.fieldserviceapp.databinding.PartDetailItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartItemBinding;
import com.jaldelin.fieldserviceapp.databinding.PartItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartItemReceivedBinding;
import com.jaldelin.fieldserviceapp.databinding.PartItemReceivedUsageBinding;
import com.jaldelin.fieldserviceapp.databinding.PartItemTextBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartLeftBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartManagementItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartReceivedItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartReturnBinding;
import com.jaldelin.fieldserviceapp.databinding.PartReturnBinding2;
import com.jaldelin.fieldserviceapp.databinding.PartReturnBinding3;
import com.jaldelin.fieldserviceapp.databinding.PartReturnBinding4;
import com.jaldelin.fieldserviceapp.databinding.PartReturnInfoBinding2;
import com.jaldelin.fieldserviceapp.databinding.PartTextBinding;
import com.jaldelin.fieldserviceapp.databinding.PartTextBinding2;
import com.jaldelin.fieldserviceapp.databinding.PartsDetailsBinding;
import com.jaldelin.fieldserviceapp.databinding.PartsDialogBinding;
import com.jaldelin.fieldserviceapp.databinding.PartsFragmentBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartsListBinding2;
import com.jaldelin.fieldserviceapp.databinding.PartsManagementBinding;
import com.jaldelin.fieldserviceapp.databinding.PartsManagementBinding3;
import com.jaldelin.fieldserviceapp.databinding.PartsManagementListBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.PartsPromptBinding;
import com.jaldelin.fieldserviceapp.databinding.PendingTicketsBinding;
import com.jaldelin.fieldserviceapp.databinding.PickedFileItemBinding;
import com.jaldelin.fieldserviceapp.databinding.RadioGroupBinding;
import com.jaldelin.fieldserviceapp.databinding.RecyclerBinding;
import com.jaldelin.fieldserviceapp.databinding.ReportBinding;
import com.jaldelin.fieldserviceapp.databinding.ReportingGroupsBinding;
import com.jaldelin.fieldserviceapp.databinding.RequestDialogBinding;
import com.jaldelin.fieldserviceapp.databinding.RescheduleRequestDialogBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.ServiceReportFragmentBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.SettingsBinding;
import com.jaldelin.fieldserviceapp.databinding.SettingsBinding2;
import com.jaldelin.fieldserviceapp.databinding.SettingsMainFragmentBinding;
import com.jaldelin.fieldserviceapp.databinding.SignInBinding;
import com.jaldelin.fieldserviceapp.databinding.SignInBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.SignOffBinding;
import com.jaldelin.fieldserviceapp.databinding.SignOffItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.SignOffUsedPartsBinding;
import com.jaldelin.fieldserviceapp.databinding.SignatureFragmentBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.SignaturePadBinding;
import com.jaldelin.fieldserviceapp.databinding.SingleTextBinding;
import com.jaldelin.fieldserviceapp.databinding.SplashBinding2;
import com.jaldelin.fieldserviceapp.databinding.SyncInfoBinding;
import com.jaldelin.fieldserviceapp.databinding.SyncSettingsItemBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.TextItemBinding;
import com.jaldelin.fieldserviceapp.databinding.TextLabelValueBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketAttachmentsBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketCountBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBaseItemBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding3;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsButtonsBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsOverviewBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsRecyclerBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsViewPagerBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketItemBinding;
import com.jaldelin.fieldserviceapp.databinding.TicketItemBinding2;
import com.jaldelin.fieldserviceapp.databinding.TicketStatusBinding;
import com.jaldelin.fieldserviceapp.databinding.UndoPartBinding;
import com.jaldelin.fieldserviceapp.databinding.UsedPartArticleBinding;
import com.jaldelin.fieldserviceapp.databinding.UsedPartItemBinding;
import com.jaldelin.fieldserviceapp.databinding.UsedPartStatusBinding;
import com.jaldelin.fieldserviceapp.databinding.UsedPartsBinding;
import com.jaldelin.fieldserviceapp.databinding.VanStockBinding;
import com.jaldelin.fieldserviceapp.databinding.VanStockBinding2;
import com.jaldelin.fieldserviceapp.databinding.VanStockBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.VanStockEntryBindingImpl;
import com.jaldelin.fieldserviceapp.databinding.VanStockPartBinding2;
import com.jaldelin.fieldserviceapp.databinding.WebViewBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, so every method's result depends on its arguments and those tables
 * alone, never on instance state. INTERNAL_LAYOUT_ID_LOOKUP is filled when the class is
 * initialized; the two nested lookup classes are filled the first time their tables are touched. A
 * layout is resolved here only when four things agree: a constant below, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the factory method whose 50-id block holds that constant,
 * and a tag entry in InnerLayoutIdLookup. If the constant or the put is absent, getDataBinder
 * returns null; if the tag entry is absent, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of these layouts" through its localizedLayoutId > 0 test, so
   * a layout given id 0 could never be resolved.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 1;

  /**
   * Ids follow the alphabetical order of the layout file names with no gaps from 1 to 117. The
   * grouping arithmetic in getDataBinder needs each id to fall in exactly one 50-wide block, and
   * the case lists of the three factory methods are cut at the same boundaries.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  /**
   * activity_sign_in has a default and a landscape variant, and both share this single local id.
   * The view's tag, not the id, decides which binding class is built.
   */
  private static final int LAYOUT_ACTIVITYSIGNIN = 3;

  private static final int LAYOUT_ACTIVITYSIGNOFFREPORTING = 4;

  private static final int LAYOUT_ACTIVITYSIGNATURE = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_DIALOGAGREEMENT = 7;

  private static final int LAYOUT_DIALOGCHANGELOGS = 8;

  private static final int LAYOUT_DIALOGNOTCONFIRMEDPART = 9;

  private static final int LAYOUT_DIALOGPARTDETAILS = 10;

  private static final int LAYOUT_DIALOGRESCHEDULEREQUEST = 11;

  private static final int LAYOUT_DIALOGRETURNPART = 12;

  private static final int LAYOUT_DIALOGRETURNEDPARTREPORT = 13;

  private static final int LAYOUT_DIALOGTICKETDETAILSFILENOTE = 14;

  private static final int LAYOUT_DIALOGTICKETDETAILSTEXTNOTE = 15;

  private static final int LAYOUT_FRAGMENTARCHIVEINFOS = 16;

  private static final int LAYOUT_FRAGMENTARCHIVEPARTS = 17;

  private static final int LAYOUT_FRAGMENTARCHIVETICKETS = 18;

  private static final int LAYOUT_FRAGMENTARCHIVEVIEWPAGER = 19;

  private static final int LAYOUT_FRAGMENTARCHIVEWEEK = 20;

  private static final int LAYOUT_FRAGMENTCHANGELOG = 21;

  private static final int LAYOUT_FRAGMENTCHEATMENU = 22;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 23;

  private static final int LAYOUT_FRAGMENTFIELDMAP = 24;

  private static final int LAYOUT_FRAGMENTHOMEOVERVIEW = 25;

  private static final int LAYOUT_FRAGMENTINDELIVERYPARTS = 26;

  private static final int LAYOUT_FRAGMENTINFOS = 27;

  private static final int LAYOUT_FRAGMENTLOGVIEWER = 28;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 29;

  private static final int LAYOUT_FRAGMENTPARTMANAGEMENT = 30;

  private static final int LAYOUT_FRAGMENTPARTS = 31;

  private static final int LAYOUT_FRAGMENTQUICKREPORT = 32;

  private static final int LAYOUT_FRAGMENTRATESIGNOFF = 33;

  private static final int LAYOUT_FRAGMENTRECEIVEDPARTS = 34;

  private static final int LAYOUT_FRAGMENTREPORTING = 35;

  private static final int LAYOUT_FRAGMENTSENTOUTPARTS = 36;

  private static final int LAYOUT_FRAGMENTSERVICEREPORT = 37;

  private static final int LAYOUT_FRAGMENTSETTINGSMAIN = 38;

  private static final int LAYOUT_FRAGMENTSETTINGSVIEWPAGER = 39;

  private static final int LAYOUT_FRAGMENTSYNCHRONIZATION = 40;

  private static final int LAYOUT_FRAGMENTSYSTEMINFO = 41;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 42;

  private static final int LAYOUT_FRAGMENTTICKETATTACHMENTS = 43;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSBASE = 44;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSCONTACT = 45;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSDIAGNOSE = 46;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSINFO = 47;

  /**
   * fragment_ticket_details_overview also exists in a default and a landscape variant under this
   * one id, but unlike activity_sign_in both variants build the same class.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILSOVERVIEW = 48;

  private static final int LAYOUT_FRAGMENTTICKETDETAILSPARTS = 49;

  /**
   * Id 50 is the last id of block 0, because (50 - 1) / 50 = 0. This layout is therefore the final
   * case in createLayoutBindingGroup1.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILSTAGS = 50;

  /**
   * Id 51 opens block 1, because (51 - 1) / 50 = 1, so fragment_ticket_view_pager is handled by
   * createLayoutBindingGroup2. It is also the third layout with a landscape variant, and its two
   * variants build different classes.
   */
  private static final int LAYOUT_FRAGMENTTICKETVIEWPAGER = 51;

  private static final int LAYOUT_FRAGMENTTICKETS = 52;

  private static final int LAYOUT_FRAGMENTUSEDPARTSSIGNOFF = 53;

  private static final int LAYOUT_FRAGMENTVANSTOCK = 54;

  private static final int LAYOUT_FRAGMENTWEB = 55;

  private static final int LAYOUT_ITEMADDATTACHMENTNOTE = 56;

  private static final int LAYOUT_ITEMARCHIVEWEEK = 57;

  private static final int LAYOUT_ITEMATTACHMENT = 58;

  private static final int LAYOUT_ITEMBILLINGEXCEPTION = 59;

  private static final int LAYOUT_ITEMBILLINGEXCEPTIONFORM = 60;

  private static final int LAYOUT_ITEMCHANGELOG = 61;

  private static final int LAYOUT_ITEMCONFIRMEDPART = 62;

  private static final int LAYOUT_ITEMCONTACTUS = 63;

  private static final int LAYOUT_ITEMCONTAINERHEADER = 64;

  private static final int LAYOUT_ITEMCUSTOMMENU = 65;

  private static final int LAYOUT_ITEMDELIVEREDPART = 66;

  private static final int LAYOUT_ITEMGROUPCHECKBOXRETURNEDLATER = 67;

  private static final int LAYOUT_ITEMINFO = 68;

  private static final int LAYOUT_ITEMINFOS = 69;

  private static final int LAYOUT_ITEMLOG = 70;

  private static final int LAYOUT_ITEMLOGCONTENT = 71;

  private static final int LAYOUT_ITEMMAINSETTINGS = 72;

  private static final int LAYOUT_ITEMMENUACTIONVIEWLAYOUT = 73;

  private static final int LAYOUT_ITEMNOTIFICATION = 74;

  private static final int LAYOUT_ITEMNOTIFICATIONHEADER = 75;

  private static final int LAYOUT_ITEMPART = 76;

  private static final int LAYOUT_ITEMPARTCONTAINERHEADER = 77;

  private static final int LAYOUT_ITEMPARTHEADER = 78;

  private static final int LAYOUT_ITEMPARTRECEIVED = 79;

  private static final int LAYOUT_ITEMPARTRETURNEDBUTTON = 80;

  private static final int LAYOUT_ITEMPARTRETURNEDDETAIL = 81;

  private static final int LAYOUT_ITEMPENDINGTICKET = 82;

  private static final int LAYOUT_ITEMRECEIVEDPART = 83;

  private static final int LAYOUT_ITEMREPORTDELAY = 84;

  private static final int LAYOUT_ITEMREPORTINGGROUPRADIOGROUPPARTSRETURNEDLATER = 85;

  private static final int LAYOUT_ITEMREPORTINGGROUPTITLE = 86;

  private static final int LAYOUT_ITEMRETURNPARTNUMERICSCANNER = 87;

  private static final int LAYOUT_ITEMRETURNPARTPHOTO = 88;

  private static final int LAYOUT_ITEMRETURNPARTPLAINTEXT = 89;

  private static final int LAYOUT_ITEMRETURNPARTSIGNATURECOLLAPSED = 90;

  private static final int LAYOUT_ITEMRETURNPARTTEXTSCANNER = 91;

  private static final int LAYOUT_ITEMSENDFEEDBACK = 92;

  private static final int LAYOUT_ITEMSENDSTATUSUPDATE = 93;

  private static final int LAYOUT_ITEMSENTOUTPART = 94;

  private static final int LAYOUT_ITEMSERVICEREPORT = 95;

  private static final int LAYOUT_ITEMSYNC = 96;

  private static final int LAYOUT_ITEMSYSTEMINFO = 97;

  private static final int LAYOUT_ITEMTABLAYOUT = 98;

  private static final int LAYOUT_ITEMTICKET = 99;

  /**
   * Id 100 is the last of block 1, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMTICKETDETAILSBASE = 100;

  /**
   * Id 101 opens block 2, the last and only partly filled block. createLayoutBindingGroup3 covers
   * ids 101 to 117.
   */
  private static final int LAYOUT_ITEMTICKETDETAILSDOCNOTE = 101;

  private static final int LAYOUT_ITEMTICKETDETAILSIMAGENOTE = 102;

  private static final int LAYOUT_ITEMTICKETDETAILSOVERVIEW = 103;

  private static final int LAYOUT_ITEMTICKETDETAILSTEXTNOTE = 104;

  private static final int LAYOUT_ITEMUSEDPARTINFO = 105;

  private static final int LAYOUT_ITEMUSEDSPAREINFO = 106;

  private static final int LAYOUT_ITEMVANSTOCKCOMPATIBLEMODEL = 107;

  private static final int LAYOUT_ITEMVANSTOCKELEMENT = 108;

  private static final int LAYOUT_ITEMVANSTOCKELEMENTDESCRIPTION = 109;

  private static final int LAYOUT_ITEMVANSTOCKPART = 110;

  private static final int LAYOUT_ITEMVANSTOCKSELECTABLEPART = 111;

  private static final int LAYOUT_MAPITEMTICKETCONTAINER = 112;

  private static final int LAYOUT_PARTREMINDERFRIENDLYDIALOG = 113;

  private static final int LAYOUT_PARTREMINDERPRIORITYDIALOG = 114;

  private static final int LAYOUT_PARTREPORTIMAGEITEM = 115;

  private static final int LAYOUT_PARTREPORTTEXTITEM = 116;

  /**
   * 117 is the highest local id and also the number of layouts, which is why it is the initial
   * capacity of INTERNAL_LAYOUT_ID_LOOKUP. An id from 151 up would compute block 3, which has no
   * case in getDataBinder's switch, so such a layout would silently resolve to null.
   */
  private static final int LAYOUT_PARTREPORTUNDOITEM = 117;

  /**
   * Maps R.layout resource ids to the compact local ids above. SparseIntArray stores int keys
   * without boxing and finds them by binary search over its sorted keys. The table is written only
   * in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each layout gets exactly one entry here. Landscape variants need no entry of their own,
    // because R.layout holds one id per layout name whatever resource folder the file sits in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // This one entry covers both the layout and layout-land versions of activity_sign_in; the two
    // are told apart later by the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_off_reporting, LAYOUT_ACTIVITYSIGNOFFREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_logs, LAYOUT_DIALOGCHANGELOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_confirmed_part, LAYOUT_DIALOGNOTCONFIRMEDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_details, LAYOUT_DIALOGPARTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reschedule_request, LAYOUT_DIALOGRESCHEDULEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_return_part, LAYOUT_DIALOGRETURNPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_returned_part_report, LAYOUT_DIALOGRETURNEDPARTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ticket_details_file_note, LAYOUT_DIALOGTICKETDETAILSFILENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ticket_details_text_note, LAYOUT_DIALOGTICKETDETAILSTEXTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_infos, LAYOUT_FRAGMENTARCHIVEINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_parts, LAYOUT_FRAGMENTARCHIVEPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_tickets, LAYOUT_FRAGMENTARCHIVETICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_view_pager, LAYOUT_FRAGMENTARCHIVEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_week, LAYOUT_FRAGMENTARCHIVEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_log, LAYOUT_FRAGMENTCHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cheat_menu, LAYOUT_FRAGMENTCHEATMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_field_map, LAYOUT_FRAGMENTFIELDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_overview, LAYOUT_FRAGMENTHOMEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_delivery_parts, LAYOUT_FRAGMENTINDELIVERYPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_infos, LAYOUT_FRAGMENTINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_viewer, LAYOUT_FRAGMENTLOGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_part_management, LAYOUT_FRAGMENTPARTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parts, LAYOUT_FRAGMENTPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_report, LAYOUT_FRAGMENTQUICKREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_sign_off, LAYOUT_FRAGMENTRATESIGNOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_received_parts, LAYOUT_FRAGMENTRECEIVEDPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reporting, LAYOUT_FRAGMENTREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sent_out_parts, LAYOUT_FRAGMENTSENTOUTPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_report, LAYOUT_FRAGMENTSERVICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_main, LAYOUT_FRAGMENTSETTINGSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_view_pager, LAYOUT_FRAGMENTSETTINGSVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_synchronization, LAYOUT_FRAGMENTSYNCHRONIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_info, LAYOUT_FRAGMENTSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thank_you, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_attachments, LAYOUT_FRAGMENTTICKETATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_base, LAYOUT_FRAGMENTTICKETDETAILSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_contact, LAYOUT_FRAGMENTTICKETDETAILSCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_diagnose, LAYOUT_FRAGMENTTICKETDETAILSDIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_info, LAYOUT_FRAGMENTTICKETDETAILSINFO);
    // Covers both folders of fragment_ticket_details_overview with a single key, for the same
    // reason as activity_sign_in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_overview, LAYOUT_FRAGMENTTICKETDETAILSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_parts, LAYOUT_FRAGMENTTICKETDETAILSPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details_tags, LAYOUT_FRAGMENTTICKETDETAILSTAGS);
    // Covers both folders of fragment_ticket_view_pager; it is the first layout routed to the
    // second factory method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_view_pager, LAYOUT_FRAGMENTTICKETVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_used_parts_sign_off, LAYOUT_FRAGMENTUSEDPARTSSIGNOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_van_stock, LAYOUT_FRAGMENTVANSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_attachment_note, LAYOUT_ITEMADDATTACHMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_week, LAYOUT_ITEMARCHIVEWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_exception, LAYOUT_ITEMBILLINGEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_exception_form, LAYOUT_ITEMBILLINGEXCEPTIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_log, LAYOUT_ITEMCHANGELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirmed_part, LAYOUT_ITEMCONFIRMEDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_us, LAYOUT_ITEMCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_header, LAYOUT_ITEMCONTAINERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_menu, LAYOUT_ITEMCUSTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivered_part, LAYOUT_ITEMDELIVEREDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_checkbox_returned_later, LAYOUT_ITEMGROUPCHECKBOXRETURNEDLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info, LAYOUT_ITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_infos, LAYOUT_ITEMINFOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_content, LAYOUT_ITEMLOGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_settings, LAYOUT_ITEMMAINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_action_view_layout, LAYOUT_ITEMMENUACTIONVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, LAYOUT_ITEMNOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part, LAYOUT_ITEMPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_container_header, LAYOUT_ITEMPARTCONTAINERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_header, LAYOUT_ITEMPARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_received, LAYOUT_ITEMPARTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_returned_button, LAYOUT_ITEMPARTRETURNEDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_part_returned_detail, LAYOUT_ITEMPARTRETURNEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_ticket, LAYOUT_ITEMPENDINGTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_part, LAYOUT_ITEMRECEIVEDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_delay, LAYOUT_ITEMREPORTDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reporting_group_radiogroup_parts_returned_later, LAYOUT_ITEMREPORTINGGROUPRADIOGROUPPARTSRETURNEDLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reporting_group_title, LAYOUT_ITEMREPORTINGGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_part_numeric_scanner, LAYOUT_ITEMRETURNPARTNUMERICSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_part_photo, LAYOUT_ITEMRETURNPARTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_part_plain_text, LAYOUT_ITEMRETURNPARTPLAINTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_part_signature_collapsed, LAYOUT_ITEMRETURNPARTSIGNATURECOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_return_part_text_scanner, LAYOUT_ITEMRETURNPARTTEXTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_feedback, LAYOUT_ITEMSENDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_status_update, LAYOUT_ITEMSENDSTATUSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sent_out_part, LAYOUT_ITEMSENTOUTPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_report, LAYOUT_ITEMSERVICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sync, LAYOUT_ITEMSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_info, LAYOUT_ITEMSYSTEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_layout, LAYOUT_ITEMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_details_base, LAYOUT_ITEMTICKETDETAILSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_details_doc_note, LAYOUT_ITEMTICKETDETAILSDOCNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_details_image_note, LAYOUT_ITEMTICKETDETAILSIMAGENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_details_overview, LAYOUT_ITEMTICKETDETAILSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_details_text_note, LAYOUT_ITEMTICKETDETAILSTEXTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_used_part_info, LAYOUT_ITEMUSEDPARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_used_spare_info, LAYOUT_ITEMUSEDSPAREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_van_stock_compatible_model, LAYOUT_ITEMVANSTOCKCOMPATIBLEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_van_stock_element, LAYOUT_ITEMVANSTOCKELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_van_stock_element_description, LAYOUT_ITEMVANSTOCKELEMENTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_van_stock_part, LAYOUT_ITEMVANSTOCKPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_van_stock_selectable_part, LAYOUT_ITEMVANSTOCKSELECTABLEPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_item_ticket_container, LAYOUT_MAPITEMTICKETCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_reminder_friendly_dialog, LAYOUT_PARTREMINDERFRIENDLYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_reminder_priority_dialog, LAYOUT_PARTREMINDERPRIORITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_report_image_item, LAYOUT_PARTREPORTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_report_text_item, LAYOUT_PARTREPORTTEXTITEM);
    // After this last put the table holds 117 keys, one for each constant, with values 1 to 117
    // each used once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_report_undo_item, LAYOUT_PARTREPORTUNDOITEM);
  }

  /**
   * Returns the mappers of three other modules, so that layouts and binding ids that this class
   * answers with null or 0 can be resolved by them. The order of the list is the order of the add
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call. The capacity of 3 matches the
    // three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper of the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper shipped with the com.github.gcacace.signaturepad library.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    // Mapper of the com.jaldelin.presentation module, whose layouts are not among the 117 handled
    // here.
    result.add(new com.jaldelin.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in four steps. It translates layoutId to a local id,
   * requires a non-null tag on the view, picks the factory for the local id's 50-id block, and
   * lets that factory compare the tag with its expected strings. An unknown layout id gives null
   * instead of an exception, so "not a layout of this mapper" stays separate from "this mapper's
   * layout with a bad tag".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, which covers every id not put in the
    // static block, including resource ids of other modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 117 pass this test; the 0 from a miss skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the resource folder and layout name, such as
      // layout/activity_main_0. It is the only thing that separates a landscape variant from the
      // default one, since both share layoutId.
      final Object tag = view.getTag();
      // For a known layout with no tag, the method throws RuntimeException before any block is
      // chosen. A wrong but present tag throws IllegalArgumentException inside the factory
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per factory method
      int groupId = (localizedLayoutId - 1) / 50;
      // Example: LAYOUT_ITEMTICKET is 99, so (99 - 1) / 50 = 1 and createLayoutBindingGroup2 runs;
      // LAYOUT_ITEMTICKETDETAILSDOCNOTE is 101, so (101 - 1) / 50 = 2 and
      // createLayoutBindingGroup3 runs. Integer division puts the block edges between 50 and 51
      // and between 100 and 101.
      switch(groupId) {
        case  0: {
          return createLayoutBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return createLayoutBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return createLayoutBindingGroup3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unknown layout ids. Local ids stored in the table run from 1 to 117, so the
    // block number for a known id is always 0, 1 or 2, and each of those has a case.
    return null;
  }

  /**
   * Handles local ids 1 to 50: the activities, the dialogs and the fragments from
   * fragment_archive_infos to fragment_ticket_details_tags. Each case returns a new binding when
   * the tag equals an expected string, and otherwise throws IllegalArgumentException that names
   * the layout and echoes the received tag.
   */
  private final ViewDataBinding createLayoutBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local id. Passing an R.layout value here instead would match no case
    // and return null.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYBARCODESCANNER: {
        // The literal is on the left of equals, so a tag that is not a String, or is a different
        // string, just fails the test and reaches the throw. getDataBinder has already rejected a
        // null tag before this point.
        if ("layout/activity_barcode_scanner_0".equals(tag)) {
          return new BarcodeScannerBinding2(component, view);
        }
        // The message includes the received tag, so a view whose tag names another layout or
        // another folder shows up directly in the exception text.
        throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
      }
      // activity_main builds MainActivityBinding2; no other case in this mapper builds a class for
      // this layout.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Two tags are accepted for this layout, and they build different classes: the default
      // folder builds SignInBinding and layout-land builds SignInBindingImpl. At most one of the
      // two tests can be true for a given tag, so the order of the checks does not change the
      // result.
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        // The -land part of the tag comes from the resource folder. Without this branch a
        // landscape sign-in view would reach the throw below.
        if ("layout-land/activity_sign_in_0".equals(tag)) {
          return new SignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      // activity_sign_off_reporting builds SignOffBinding. The similarly named
      // SignOffItemBindingImpl belongs to fragment_thank_you, and SignOffUsedPartsBinding belongs
      // to fragment_used_parts_sign_off.
      case  LAYOUT_ACTIVITYSIGNOFFREPORTING: {
        if ("layout/activity_sign_off_reporting_0".equals(tag)) {
          return new SignOffBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_off_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNATURE: {
        if ("layout/activity_signature_0".equals(tag)) {
          // The binding class name does not follow the layout name here: activity_signature yields
          // SignatureFragmentBindingImpl. The same holds for many cases below. Go by this mapping,
          // not by the names, when locating the class for a layout.
          return new SignatureFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // dialog_agreement builds DialogAgreementBindingImpl. The tag must end in _0 like every
      // other tag this mapper accepts.
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      // Three change-log layouts map to three unrelated class names: dialog_change_logs builds
      // ChangeLogBinding here, fragment_change_log builds ChangeLogItemBinding, and
      // item_change_log builds TextItemBinding.
      case  LAYOUT_DIALOGCHANGELOGS: {
        if ("layout/dialog_change_logs_0".equals(tag)) {
          return new ChangeLogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_logs is invalid. Received: " + tag);
      }
      // dialog_not_confirmed_part builds RequestDialogBinding. The reschedule dialog just below
      // builds a separate class, RescheduleRequestDialogBindingImpl.
      case  LAYOUT_DIALOGNOTCONFIRMEDPART: {
        if ("layout/dialog_not_confirmed_part_0".equals(tag)) {
          return new RequestDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_confirmed_part is invalid. Received: " + tag);
      }
      // dialog_part_details builds PartItemBindingImpl, while item_part (local id 76) builds
      // PartItemBinding. The two class names differ only by suffix, yet they bind different
      // layouts.
      case  LAYOUT_DIALOGPARTDETAILS: {
        if ("layout/dialog_part_details_0".equals(tag)) {
          return new PartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_part_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESCHEDULEREQUEST: {
        if ("layout/dialog_reschedule_request_0".equals(tag)) {
          return new RescheduleRequestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reschedule_request is invalid. Received: " + tag);
      }
      // dialog_return_part builds PartReturnBinding3. The other three PartReturnBinding classes
      // bind item layouts: the text scanner builds PartReturnBinding, the numeric scanner
      // PartReturnBinding2, and the plain text item PartReturnBinding4.
      case  LAYOUT_DIALOGRETURNPART: {
        if ("layout/dialog_return_part_0".equals(tag)) {
          return new PartReturnBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_part is invalid. Received: " + tag);
      }
      // dialog_returned_part_report builds ReportBinding, while the rows of that report use
      // AttachmentThumbnailBinding, TextLabelValueBinding and UndoPartBinding in the last factory
      // method.
      case  LAYOUT_DIALOGRETURNEDPARTREPORT: {
        if ("layout/dialog_returned_part_report_0".equals(tag)) {
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_returned_part_report is invalid. Received: " + tag);
      }
      // The file-note dialog builds NoteDialogBinding and the text-note dialog below builds
      // DialogNoteBinding. The two names hold the same words in swapped order, so a mix-up between
      // them is easy to miss.
      case  LAYOUT_DIALOGTICKETDETAILSFILENOTE: {
        if ("layout/dialog_ticket_details_file_note_0".equals(tag)) {
          return new NoteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticket_details_file_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTICKETDETAILSTEXTNOTE: {
        if ("layout/dialog_ticket_details_text_note_0".equals(tag)) {
          return new DialogNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ticket_details_text_note is invalid. Received: " + tag);
      }
      // fragment_archive_infos builds HomeBindingImpl, and fragment_archive_tickets builds
      // HomeListBindingImpl. The home overview fragment has its own class, HomeOverviewBinding.
      case  LAYOUT_FRAGMENTARCHIVEINFOS: {
        if ("layout/fragment_archive_infos_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_infos is invalid. Received: " + tag);
      }
      // fragment_archive_parts builds UsedPartsBinding. The used-part item rows use
      // UsedPartItemBinding and UsedPartArticleBinding instead.
      case  LAYOUT_FRAGMENTARCHIVEPARTS: {
        if ("layout/fragment_archive_parts_0".equals(tag)) {
          return new UsedPartsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_parts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARCHIVETICKETS: {
        if ("layout/fragment_archive_tickets_0".equals(tag)) {
          return new HomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_tickets is invalid. Received: " + tag);
      }
      // fragment_archive_view_pager builds DayOverviewBinding, and fragment_archive_week just
      // below builds FragmentArchiveWeekBindingImpl.
      case  LAYOUT_FRAGMENTARCHIVEVIEWPAGER: {
        if ("layout/fragment_archive_view_pager_0".equals(tag)) {
          return new DayOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARCHIVEWEEK: {
        if ("layout/fragment_archive_week_0".equals(tag)) {
          return new FragmentArchiveWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archive_week is invalid. Received: " + tag);
      }
      // fragment_change_log builds ChangeLogItemBinding, a class for the whole fragment layout
      // despite "Item" in its name.
      case  LAYOUT_FRAGMENTCHANGELOG: {
        if ("layout/fragment_change_log_0".equals(tag)) {
          return new ChangeLogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_log is invalid. Received: " + tag);
      }
      // fragment_cheat_menu builds SettingsBinding2. SettingsBinding belongs to
      // fragment_settings_view_pager, and SettingsMainFragmentBinding to fragment_settings_main.
      case  LAYOUT_FRAGMENTCHEATMENU: {
        if ("layout/fragment_cheat_menu_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cheat_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new ContactUsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDMAP: {
        if ("layout/fragment_field_map_0".equals(tag)) {
          return new FragmentFieldMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEOVERVIEW: {
        if ("layout/fragment_home_overview_0".equals(tag)) {
          return new HomeOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_overview is invalid. Received: " + tag);
      }
      // fragment_in_delivery_parts builds ManagementBinding. ManagementItemBinding belongs to
      // item_part_container_header, in the second factory method.
      case  LAYOUT_FRAGMENTINDELIVERYPARTS: {
        if ("layout/fragment_in_delivery_parts_0".equals(tag)) {
          return new ManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_delivery_parts is invalid. Received: " + tag);
      }
      // fragment_infos builds ItemsListBinding, while its item layouts item_info and item_infos
      // build InfoItemBinding2 and TicketStatusBinding.
      case  LAYOUT_FRAGMENTINFOS: {
        if ("layout/fragment_infos_0".equals(tag)) {
          return new ItemsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_infos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGVIEWER: {
        if ("layout/fragment_log_viewer_0".equals(tag)) {
          return new LogViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_log_viewer is invalid. Received: " + tag);
      }
      // fragment_notifications builds ListBindingImpl. Its row layouts build
      // PartDetailItemBindingImpl for item_notification and NotificationItemBindingImpl for
      // item_notification_header.
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      // Three parts-management fragments map to three classes: fragment_part_management builds
      // PartsManagementBinding, fragment_received_parts builds PartsManagementBinding3, and
      // fragment_sent_out_parts builds PartsManagementListBindingImpl.
      case  LAYOUT_FRAGMENTPARTMANAGEMENT: {
        if ("layout/fragment_part_management_0".equals(tag)) {
          return new PartsManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_part_management is invalid. Received: " + tag);
      }
      // fragment_parts builds PartsFragmentBindingImpl, while fragment_ticket_details_parts builds
      // PartsListBinding2.
      case  LAYOUT_FRAGMENTPARTS: {
        if ("layout/fragment_parts_0".equals(tag)) {
          return new PartsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parts is invalid. Received: " + tag);
      }
      // fragment_quick_report builds PendingTicketsBinding, and fragment_tickets, in the next
      // factory method, builds CompletedTicketsBinding.
      case  LAYOUT_FRAGMENTQUICKREPORT: {
        if ("layout/fragment_quick_report_0".equals(tag)) {
          return new PendingTicketsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATESIGNOFF: {
        if ("layout/fragment_rate_sign_off_0".equals(tag)) {
          return new FragmentRateSignOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rate_sign_off is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIVEDPARTS: {
        if ("layout/fragment_received_parts_0".equals(tag)) {
          return new PartsManagementBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_received_parts is invalid. Received: " + tag);
      }
      // fragment_reporting builds ReportingGroupsBinding. Its group rows use RadioGroupBinding,
      // ButtonTextBinding and PartLeftBindingImpl in the second factory method.
      case  LAYOUT_FRAGMENTREPORTING: {
        if ("layout/fragment_reporting_0".equals(tag)) {
          return new ReportingGroupsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reporting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENTOUTPARTS: {
        if ("layout/fragment_sent_out_parts_0".equals(tag)) {
          return new PartsManagementListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sent_out_parts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEREPORT: {
        if ("layout/fragment_service_report_0".equals(tag)) {
          return new ServiceReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSMAIN: {
        if ("layout/fragment_settings_main_0".equals(tag)) {
          return new SettingsMainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSVIEWPAGER: {
        if ("layout/fragment_settings_view_pager_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNCHRONIZATION: {
        if ("layout/fragment_synchronization_0".equals(tag)) {
          return new SyncInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_synchronization is invalid. Received: " + tag);
      }
      // fragment_system_info builds RecyclerBinding, and its row layout item_system_info builds
      // CountBadgeBinding.
      case  LAYOUT_FRAGMENTSYSTEMINFO: {
        if ("layout/fragment_system_info_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
      }
      // fragment_thank_you builds SignOffItemBindingImpl. That class is not used by the sign-off
      // activity, which builds SignOffBinding.
      case  LAYOUT_FRAGMENTTHANKYOU: {
        if ("layout/fragment_thank_you_0".equals(tag)) {
          return new SignOffItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETATTACHMENTS: {
        if ("layout/fragment_ticket_attachments_0".equals(tag)) {
          return new TicketAttachmentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_attachments is invalid. Received: " + tag);
      }
      // fragment_ticket_details_base builds TicketDetailsRecyclerBinding, and
      // item_ticket_details_base, at local id 100, builds TicketDetailsBaseItemBinding.
      case  LAYOUT_FRAGMENTTICKETDETAILSBASE: {
        if ("layout/fragment_ticket_details_base_0".equals(tag)) {
          return new TicketDetailsRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_base is invalid. Received: " + tag);
      }
      // fragment_ticket_details_contact builds TicketDetailsBinding3, while TicketDetailsBinding
      // is built only for the landscape fragment_ticket_view_pager.
      case  LAYOUT_FRAGMENTTICKETDETAILSCONTACT: {
        if ("layout/fragment_ticket_details_contact_0".equals(tag)) {
          return new TicketDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETDETAILSDIAGNOSE: {
        if ("layout/fragment_ticket_details_diagnose_0".equals(tag)) {
          return new FragmentTicketDetailsDiagnoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_diagnose is invalid. Received: " + tag);
      }
      // fragment_ticket_details_info builds TicketDetailsButtonsBinding.
      // fragment_ticket_details_diagnose, just above, builds
      // FragmentTicketDetailsDiagnoseBindingImpl.
      case  LAYOUT_FRAGMENTTICKETDETAILSINFO: {
        if ("layout/fragment_ticket_details_info_0".equals(tag)) {
          return new TicketDetailsButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_info is invalid. Received: " + tag);
      }
      // Both folders of this layout are accepted and both build TicketDetailsOverviewBinding. The
      // landscape tag is tested first, but since the results are the same, the order does not
      // matter.
      case  LAYOUT_FRAGMENTTICKETDETAILSOVERVIEW: {
        if ("layout-land/fragment_ticket_details_overview_0".equals(tag)) {
          return new TicketDetailsOverviewBinding(component, view);
        }
        if ("layout/fragment_ticket_details_overview_0".equals(tag)) {
          return new TicketDetailsOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETDETAILSPARTS: {
        if ("layout/fragment_ticket_details_parts_0".equals(tag)) {
          return new PartsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_parts is invalid. Received: " + tag);
      }
      // Last case of block 0 (local id 50). fragment_ticket_details_tags builds ChipGroupBinding2.
      case  LAYOUT_FRAGMENTTICKETDETAILSTAGS: {
        if ("layout/fragment_ticket_details_tags_0".equals(tag)) {
          return new ChipGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details_tags is invalid. Received: " + tag);
      }
    }
    // Reached only if this method gets an id outside 1 to 50. getDataBinder sends it only that
    // range, so from that caller every path either builds a binding or throws.
    return null;
  }

  /**
   * Handles local ids 51 to 100: the remaining fragments from fragment_ticket_view_pager and the
   * item layouts up to item_ticket_details_base. Tag checks and failures work as in
   * createLayoutBindingGroup1.
   */
  private final ViewDataBinding createLayoutBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The default folder builds TicketDetailsViewPagerBinding and layout-land builds
      // TicketDetailsBinding. Like activity_sign_in, the class depends on orientation, so any code
      // that handles this binding must cope with either class.
      case  LAYOUT_FRAGMENTTICKETVIEWPAGER: {
        if ("layout/fragment_ticket_view_pager_0".equals(tag)) {
          return new TicketDetailsViewPagerBinding(component, view);
        }
        if ("layout-land/fragment_ticket_view_pager_0".equals(tag)) {
          return new TicketDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_view_pager is invalid. Received: " + tag);
      }
      // fragment_tickets builds CompletedTicketsBinding. The ticket rows use TicketItemBinding for
      // item_pending_ticket and TicketItemBinding2 for item_ticket.
      case  LAYOUT_FRAGMENTTICKETS: {
        if ("layout/fragment_tickets_0".equals(tag)) {
          return new CompletedTicketsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
      }
      // fragment_used_parts_sign_off builds SignOffUsedPartsBinding; it is the only case that
      // builds that class.
      case  LAYOUT_FRAGMENTUSEDPARTSSIGNOFF: {
        if ("layout/fragment_used_parts_sign_off_0".equals(tag)) {
          return new SignOffUsedPartsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_used_parts_sign_off is invalid. Received: " + tag);
      }
      // fragment_van_stock builds VanStockBindingImpl. The related item layouts build
      // VanStockBinding for item_van_stock_element, VanStockBinding2 for the selectable part,
      // VanStockPartBinding2 for the part, and VanStockEntryBindingImpl for the element
      // description.
      case  LAYOUT_FRAGMENTVANSTOCK: {
        if ("layout/fragment_van_stock_0".equals(tag)) {
          return new VanStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_van_stock is invalid. Received: " + tag);
      }
      // fragment_web builds WebViewBinding2; this is the last fragment layout, and every case
      // after it is an item layout.
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      // item_add_attachment_note builds ImageButtonBinding, and item_attachment below builds
      // AttachmentNoteItemBinding. The class whose name mentions notes belongs to the plain
      // attachment item.
      case  LAYOUT_ITEMADDATTACHMENTNOTE: {
        if ("layout/item_add_attachment_note_0".equals(tag)) {
          return new ImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_attachment_note is invalid. Received: " + tag);
      }
      // item_archive_week builds ArchiveItemBindingImpl, which differs from
      // FragmentArchiveWeekBindingImpl for the fragment of the same name.
      case  LAYOUT_ITEMARCHIVEWEEK: {
        if ("layout/item_archive_week_0".equals(tag)) {
          return new ArchiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_archive_week is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENT: {
        if ("layout/item_attachment_0".equals(tag)) {
          return new AttachmentNoteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
      }
      // item_billing_exception builds BillingExceptionBinding, and item_billing_exception_form
      // below builds BillingExceptionBinding2.
      case  LAYOUT_ITEMBILLINGEXCEPTION: {
        if ("layout/item_billing_exception_0".equals(tag)) {
          return new BillingExceptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLINGEXCEPTIONFORM: {
        if ("layout/item_billing_exception_form_0".equals(tag)) {
          return new BillingExceptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_exception_form is invalid. Received: " + tag);
      }
      // item_change_log builds TextItemBinding.
      case  LAYOUT_ITEMCHANGELOG: {
        if ("layout/item_change_log_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_log is invalid. Received: " + tag);
      }
      // item_confirmed_part builds PartManagementItemBindingImpl.
      case  LAYOUT_ITEMCONFIRMEDPART: {
        if ("layout/item_confirmed_part_0".equals(tag)) {
          return new PartManagementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirmed_part is invalid. Received: " + tag);
      }
      // item_contact_us builds PickedFileItemBinding. The fragment of the same name builds
      // ContactUsFragmentBindingImpl in the first factory method.
      case  LAYOUT_ITEMCONTACTUS: {
        if ("layout/item_contact_us_0".equals(tag)) {
          return new PickedFileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_us is invalid. Received: " + tag);
      }
      // item_container_header builds ItemBinding, while item_part_container_header builds
      // ManagementItemBinding.
      case  LAYOUT_ITEMCONTAINERHEADER: {
        if ("layout/item_container_header_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_container_header is invalid. Received: " + tag);
      }
      // item_custom_menu builds ClickableItemBinding.
      case  LAYOUT_ITEMCUSTOMMENU: {
        if ("layout/item_custom_menu_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_menu is invalid. Received: " + tag);
      }
      // Three received-part layouts map to three easily confused classes: item_delivered_part
      // builds PartItemReceivedBinding, item_part_received builds PartItemReceivedUsageBinding,
      // and item_received_part builds PartReceivedItemBindingImpl.
      case  LAYOUT_ITEMDELIVEREDPART: {
        if ("layout/item_delivered_part_0".equals(tag)) {
          return new PartItemReceivedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivered_part is invalid. Received: " + tag);
      }
      // item_group_checkbox_returned_later builds PartLeftBindingImpl.
      case  LAYOUT_ITEMGROUPCHECKBOXRETURNEDLATER: {
        if ("layout/item_group_checkbox_returned_later_0".equals(tag)) {
          return new PartLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_checkbox_returned_later is invalid. Received: " + tag);
      }
      // item_info builds InfoItemBinding2 and item_infos builds TicketStatusBinding. The two
      // layout names differ by one letter but bind different classes.
      case  LAYOUT_ITEMINFO: {
        if ("layout/item_info_0".equals(tag)) {
          return new InfoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOS: {
        if ("layout/item_infos_0".equals(tag)) {
          return new TicketStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_infos is invalid. Received: " + tag);
      }
      // item_log builds LogItemBindingImpl and item_log_content builds LogEntryItemBinding; the
      // fragment that hosts them builds LogViewerBinding.
      case  LAYOUT_ITEMLOG: {
        if ("layout/item_log_0".equals(tag)) {
          return new LogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGCONTENT: {
        if ("layout/item_log_content_0".equals(tag)) {
          return new LogEntryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log_content is invalid. Received: " + tag);
      }
      // Three count-like classes are spread over unrelated layouts: item_main_settings builds
      // CountTextBinding, item_menu_action_view_layout builds TicketCountBinding, and
      // item_tab_layout builds ItemCountBinding.
      case  LAYOUT_ITEMMAINSETTINGS: {
        if ("layout/item_main_settings_0".equals(tag)) {
          return new CountTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUACTIONVIEWLAYOUT: {
        if ("layout/item_menu_action_view_layout_0".equals(tag)) {
          return new TicketCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_action_view_layout is invalid. Received: " + tag);
      }
      // item_notification builds PartDetailItemBindingImpl, whereas NotificationItemBindingImpl
      // goes to item_notification_header on the next case.
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new PartDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONHEADER: {
        if ("layout/item_notification_header_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_header is invalid. Received: " + tag);
      }
      // item_part builds PartItemBinding; the dialog_part_details layout builds
      // PartItemBindingImpl instead.
      case  LAYOUT_ITEMPART: {
        if ("layout/item_part_0".equals(tag)) {
          return new PartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_part is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTCONTAINERHEADER: {
        if ("layout/item_part_container_header_0".equals(tag)) {
          return new ManagementItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_part_container_header is invalid. Received: " + tag);
      }
      // item_part_header builds PartsDetailsBinding.
      case  LAYOUT_ITEMPARTHEADER: {
        if ("layout/item_part_header_0".equals(tag)) {
          return new PartsDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_part_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTRECEIVED: {
        if ("layout/item_part_received_0".equals(tag)) {
          return new PartItemReceivedUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_part_received is invalid. Received: " + tag);
      }
      // item_part_returned_button builds UsedPartStatusBinding, and item_part_returned_detail
      // below builds PartReturnInfoBinding2.
      case  LAYOUT_ITEMPARTRETURNEDBUTTON: {
        if ("layout/item_part_returned_button_0".equals(tag)) {
          return new UsedPartStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_part_returned_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTRETURNEDDETAIL: {
        if ("layout/item_part_returned_detail_0".equals(tag)) {
          return new PartReturnInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_part_returned_detail is invalid. Received: " + tag);
      }
      // item_pending_ticket builds TicketItemBinding, while item_ticket builds TicketItemBinding2.
      case  LAYOUT_ITEMPENDINGTICKET: {
        if ("layout/item_pending_ticket_0".equals(tag)) {
          return new TicketItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVEDPART: {
        if ("layout/item_received_part_0".equals(tag)) {
          return new PartReceivedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_received_part is invalid. Received: " + tag);
      }
      // item_report_delay builds PartItemTextBindingImpl.
      case  LAYOUT_ITEMREPORTDELAY: {
        if ("layout/item_report_delay_0".equals(tag)) {
          return new PartItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_delay is invalid. Received: " + tag);
      }
      // The longest layout name in the table. Its tag has to match in full, including the _0
      // ending, to build RadioGroupBinding.
      case  LAYOUT_ITEMREPORTINGGROUPRADIOGROUPPARTSRETURNEDLATER: {
        if ("layout/item_reporting_group_radiogroup_parts_returned_later_0".equals(tag)) {
          return new RadioGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reporting_group_radiogroup_parts_returned_later is invalid. Received: " + tag);
      }
      // item_reporting_group_title builds ButtonTextBinding.
      case  LAYOUT_ITEMREPORTINGGROUPTITLE: {
        if ("layout/item_reporting_group_title_0".equals(tag)) {
          return new ButtonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reporting_group_title is invalid. Received: " + tag);
      }
      // The return-part item layouts from here to the text scanner build PartReturnBinding2,
      // ImageCaptureBindingImpl, PartReturnBinding4, SignaturePadBinding and PartReturnBinding.
      // Their numeric suffixes do not follow the order of the layouts.
      case  LAYOUT_ITEMRETURNPARTNUMERICSCANNER: {
        if ("layout/item_return_part_numeric_scanner_0".equals(tag)) {
          return new PartReturnBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_part_numeric_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNPARTPHOTO: {
        if ("layout/item_return_part_photo_0".equals(tag)) {
          return new ImageCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_part_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNPARTPLAINTEXT: {
        if ("layout/item_return_part_plain_text_0".equals(tag)) {
          return new PartReturnBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_part_plain_text is invalid. Received: " + tag);
      }
      // item_return_part_signature_collapsed builds SignaturePadBinding, a class of this app's
      // databinding package and not of the signature pad library listed in collectDependencies.
      case  LAYOUT_ITEMRETURNPARTSIGNATURECOLLAPSED: {
        if ("layout/item_return_part_signature_collapsed_0".equals(tag)) {
          return new SignaturePadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_part_signature_collapsed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRETURNPARTTEXTSCANNER: {
        if ("layout/item_return_part_text_scanner_0".equals(tag)) {
          return new PartReturnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_return_part_text_scanner is invalid. Received: " + tag);
      }
      // item_send_feedback builds PartTextBinding, and item_send_status_update below builds
      // PartTextBinding2.
      case  LAYOUT_ITEMSENDFEEDBACK: {
        if ("layout/item_send_feedback_0".equals(tag)) {
          return new PartTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_send_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSENDSTATUSUPDATE: {
        if ("layout/item_send_status_update_0".equals(tag)) {
          return new PartTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_send_status_update is invalid. Received: " + tag);
      }
      // item_sent_out_part builds PartCarrierBinding.
      case  LAYOUT_ITEMSENTOUTPART: {
        if ("layout/item_sent_out_part_0".equals(tag)) {
          return new PartCarrierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_out_part is invalid. Received: " + tag);
      }
      // item_service_report builds PairTextBinding2, while the service report fragment builds
      // ServiceReportFragmentBindingImpl.
      case  LAYOUT_ITEMSERVICEREPORT: {
        if ("layout/item_service_report_0".equals(tag)) {
          return new PairTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_report is invalid. Received: " + tag);
      }
      // item_sync builds SyncSettingsItemBindingImpl, and the synchronization fragment builds
      // SyncInfoBinding.
      case  LAYOUT_ITEMSYNC: {
        if ("layout/item_sync_0".equals(tag)) {
          return new SyncSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMINFO: {
        if ("layout/item_system_info_0".equals(tag)) {
          return new CountBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABLAYOUT: {
        if ("layout/item_tab_layout_0".equals(tag)) {
          return new ItemCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_layout is invalid. Received: " + tag);
      }
      // item_ticket builds TicketItemBinding2.
      case  LAYOUT_ITEMTICKET: {
        if ("layout/item_ticket_0".equals(tag)) {
          return new TicketItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
      }
      // Last case of block 1 (local id 100). item_ticket_details_base builds
      // TicketDetailsBaseItemBinding.
      case  LAYOUT_ITEMTICKETDETAILSBASE: {
        if ("layout/item_ticket_details_base_0".equals(tag)) {
          return new TicketDetailsBaseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_base is invalid. Received: " + tag);
      }
    }
    // As in the first factory method, this is reached only for an id outside this block's range of
    // 51 to 100.
    return null;
  }

  /**
   * Handles local ids 101 to 117: the remaining item layouts, the map container, and the part
   * reminder and part report layouts. It has only 17 cases because the last block is not full. Tag
   * checks and failures work as in the other two factory methods.
   */
  private final ViewDataBinding createLayoutBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The three ticket-detail note items build NoteItemBinding4 for the doc note,
      // NoteItemBinding5 for the image note and NoteItemBinding2 for the text note. The suffixes
      // do not follow the order of the layouts.
      case  LAYOUT_ITEMTICKETDETAILSDOCNOTE: {
        if ("layout/item_ticket_details_doc_note_0".equals(tag)) {
          return new NoteItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_doc_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSIMAGENOTE: {
        if ("layout/item_ticket_details_image_note_0".equals(tag)) {
          return new NoteItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_image_note is invalid. Received: " + tag);
      }
      // item_ticket_details_overview builds GuidelineItemBinding.
      case  LAYOUT_ITEMTICKETDETAILSOVERVIEW: {
        if ("layout/item_ticket_details_overview_0".equals(tag)) {
          return new GuidelineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETDETAILSTEXTNOTE: {
        if ("layout/item_ticket_details_text_note_0".equals(tag)) {
          return new NoteItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_details_text_note is invalid. Received: " + tag);
      }
      // item_used_part_info builds UsedPartItemBinding, and item_used_spare_info below builds
      // UsedPartArticleBinding.
      case  LAYOUT_ITEMUSEDPARTINFO: {
        if ("layout/item_used_part_info_0".equals(tag)) {
          return new UsedPartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_part_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSEDSPAREINFO: {
        if ("layout/item_used_spare_info_0".equals(tag)) {
          return new UsedPartArticleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_spare_info is invalid. Received: " + tag);
      }
      // item_van_stock_compatible_model builds SingleTextBinding.
      case  LAYOUT_ITEMVANSTOCKCOMPATIBLEMODEL: {
        if ("layout/item_van_stock_compatible_model_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_van_stock_compatible_model is invalid. Received: " + tag);
      }
      // item_van_stock_element builds VanStockBinding, the class without a suffix, and the
      // description row below builds VanStockEntryBindingImpl.
      case  LAYOUT_ITEMVANSTOCKELEMENT: {
        if ("layout/item_van_stock_element_0".equals(tag)) {
          return new VanStockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_van_stock_element is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVANSTOCKELEMENTDESCRIPTION: {
        if ("layout/item_van_stock_element_description_0".equals(tag)) {
          return new VanStockEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_van_stock_element_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVANSTOCKPART: {
        if ("layout/item_van_stock_part_0".equals(tag)) {
          return new VanStockPartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_van_stock_part is invalid. Received: " + tag);
      }
      // item_van_stock_selectable_part builds VanStockBinding2, not VanStockPartBinding2, which
      // belongs to item_van_stock_part.
      case  LAYOUT_ITEMVANSTOCKSELECTABLEPART: {
        if ("layout/item_van_stock_selectable_part_0".equals(tag)) {
          return new VanStockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_van_stock_selectable_part is invalid. Received: " + tag);
      }
      // map_item_ticket_container builds PartCheckBoxBinding; it is the only layout here whose
      // name starts with map_.
      case  LAYOUT_MAPITEMTICKETCONTAINER: {
        if ("layout/map_item_ticket_container_0".equals(tag)) {
          return new PartCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_item_ticket_container is invalid. Received: " + tag);
      }
      // The two part reminder dialogs build PartsDialogBinding for the friendly variant and
      // PartsPromptBinding for the priority variant.
      case  LAYOUT_PARTREMINDERFRIENDLYDIALOG: {
        if ("layout/part_reminder_friendly_dialog_0".equals(tag)) {
          return new PartsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_reminder_friendly_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTREMINDERPRIORITYDIALOG: {
        if ("layout/part_reminder_priority_dialog_0".equals(tag)) {
          return new PartsPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_reminder_priority_dialog is invalid. Received: " + tag);
      }
      // The three part report item layouts, ids 115 to 117, build AttachmentThumbnailBinding,
      // TextLabelValueBinding and UndoPartBinding.
      case  LAYOUT_PARTREPORTIMAGEITEM: {
        if ("layout/part_report_image_item_0".equals(tag)) {
          return new AttachmentThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_report_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTREPORTTEXTITEM: {
        if ("layout/part_report_text_item_0".equals(tag)) {
          return new TextLabelValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_report_text_item is invalid. Received: " + tag);
      }
      // Local id 117 is the final case of the whole mapping.
      case  LAYOUT_PARTREPORTUNDOITEM: {
        if ("layout/part_report_undo_item_0".equals(tag)) {
          return new UndoPartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_report_undo_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 117, which getDataBinder never sends here.
    return null;
  }

  /**
   * Version of getDataBinder for a layout whose root is several views. A null or empty array gives
   * null. For a known layoutId, it requires the first view to carry a tag and throws
   * RuntimeException if it does not. In every other case it returns null, because no layout of
   * this mapper is resolved through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes first so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown ids and for known ids whose first view has a tag alike, so the caller
    // cannot tell the two apart from the result.
    return null;
  }

  /**
   * Reverse of the tag check: it turns a tag string such as layout/item_sync_0 into its R.layout
   * id. Null and unknown tags both give 0, the same "not found" value SparseIntArray uses. For
   * example, both the default and land tags of activity_sign_in give R.layout.activity_sign_in.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the HashMap is touched, so InnerLayoutIdLookup is not initialized
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map, so this table
    // costs nothing until a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value from the map is unboxed here; the null test beforehand keeps an unknown tag
    // from causing a NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding id to its name through InnerBrLookup. The only known id is 0, giving
   * "_all"; SparseArray.get returns null for any other id, and this method passes that null on.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested class so that its table is built only when convertBrIdToString first reads sKeys,
   * following Java's rule that a class is initialized on first use of its static field.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Binding id 0 is the only id this mapper names.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested class whose static block fills the tag table on first use from getLayoutId, separately
   * from the loading of the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 120 entries: one tag for each of the 117 layouts, plus a second, landscape tag for
     * activity_sign_in, fragment_ticket_details_overview and fragment_ticket_view_pager.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Every key has the form folder/name_0, exactly as the factory methods compare it, so a tag
      // accepted there also resolves here. The one exception would be a key that differs from the
      // string tested in its case.
      sKeys.put("layout/activity_barcode_scanner_0", R.layout.activity_barcode_scanner);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      // Second key for activity_sign_in. Both keys map to the same resource id, even though the
      // factory method builds a different class for each.
      sKeys.put("layout-land/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_off_reporting_0", R.layout.activity_sign_off_reporting);
      sKeys.put("layout/activity_signature_0", R.layout.activity_signature);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_change_logs_0", R.layout.dialog_change_logs);
      sKeys.put("layout/dialog_not_confirmed_part_0", R.layout.dialog_not_confirmed_part);
      sKeys.put("layout/dialog_part_details_0", R.layout.dialog_part_details);
      sKeys.put("layout/dialog_reschedule_request_0", R.layout.dialog_reschedule_request);
      sKeys.put("layout/dialog_return_part_0", R.layout.dialog_return_part);
      sKeys.put("layout/dialog_returned_part_report_0", R.layout.dialog_returned_part_report);
      sKeys.put("layout/dialog_ticket_details_file_note_0", R.layout.dialog_ticket_details_file_note);
      sKeys.put("layout/dialog_ticket_details_text_note_0", R.layout.dialog_ticket_details_text_note);
      sKeys.put("layout/fragment_archive_infos_0", R.layout.fragment_archive_infos);
      sKeys.put("layout/fragment_archive_parts_0", R.layout.fragment_archive_parts);
      sKeys.put("layout/fragment_archive_tickets_0", R.layout.fragment_archive_tickets);
      sKeys.put("layout/fragment_archive_view_pager_0", R.layout.fragment_archive_view_pager);
      sKeys.put("layout/fragment_archive_week_0", R.layout.fragment_archive_week);
      sKeys.put("layout/fragment_change_log_0", R.layout.fragment_change_log);
      sKeys.put("layout/fragment_cheat_menu_0", R.layout.fragment_cheat_menu);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_field_map_0", R.layout.fragment_field_map);
      sKeys.put("layout/fragment_home_overview_0", R.layout.fragment_home_overview);
      sKeys.put("layout/fragment_in_delivery_parts_0", R.layout.fragment_in_delivery_parts);
      sKeys.put("layout/fragment_infos_0", R.layout.fragment_infos);
      sKeys.put("layout/fragment_log_viewer_0", R.layout.fragment_log_viewer);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_part_management_0", R.layout.fragment_part_management);
      sKeys.put("layout/fragment_parts_0", R.layout.fragment_parts);
      sKeys.put("layout/fragment_quick_report_0", R.layout.fragment_quick_report);
      sKeys.put("layout/fragment_rate_sign_off_0", R.layout.fragment_rate_sign_off);
      sKeys.put("layout/fragment_received_parts_0", R.layout.fragment_received_parts);
      sKeys.put("layout/fragment_reporting_0", R.layout.fragment_reporting);
      sKeys.put("layout/fragment_sent_out_parts_0", R.layout.fragment_sent_out_parts);
      sKeys.put("layout/fragment_service_report_0", R.layout.fragment_service_report);
      sKeys.put("layout/fragment_settings_main_0", R.layout.fragment_settings_main);
      sKeys.put("layout/fragment_settings_view_pager_0", R.layout.fragment_settings_view_pager);
      sKeys.put("layout/fragment_synchronization_0", R.layout.fragment_synchronization);
      sKeys.put("layout/fragment_system_info_0", R.layout.fragment_system_info);
      sKeys.put("layout/fragment_thank_you_0", R.layout.fragment_thank_you);
      sKeys.put("layout/fragment_ticket_attachments_0", R.layout.fragment_ticket_attachments);
      sKeys.put("layout/fragment_ticket_details_base_0", R.layout.fragment_ticket_details_base);
      sKeys.put("layout/fragment_ticket_details_contact_0", R.layout.fragment_ticket_details_contact);
      sKeys.put("layout/fragment_ticket_details_diagnose_0", R.layout.fragment_ticket_details_diagnose);
      sKeys.put("layout/fragment_ticket_details_info_0", R.layout.fragment_ticket_details_info);
      // Landscape key for fragment_ticket_details_overview; it maps to the same resource id as the
      // default key on the next line.
      sKeys.put("layout-land/fragment_ticket_details_overview_0", R.layout.fragment_ticket_details_overview);
      sKeys.put("layout/fragment_ticket_details_overview_0", R.layout.fragment_ticket_details_overview);
      sKeys.put("layout/fragment_ticket_details_parts_0", R.layout.fragment_ticket_details_parts);
      sKeys.put("layout/fragment_ticket_details_tags_0", R.layout.fragment_ticket_details_tags);
      sKeys.put("layout/fragment_ticket_view_pager_0", R.layout.fragment_ticket_view_pager);
      // Landscape key for fragment_ticket_view_pager; it sits after the default key, the reverse
      // of the order used for fragment_ticket_details_overview, which makes no difference to a
      // HashMap.
      sKeys.put("layout-land/fragment_ticket_view_pager_0", R.layout.fragment_ticket_view_pager);
      sKeys.put("layout/fragment_tickets_0", R.layout.fragment_tickets);
      sKeys.put("layout/fragment_used_parts_sign_off_0", R.layout.fragment_used_parts_sign_off);
      sKeys.put("layout/fragment_van_stock_0", R.layout.fragment_van_stock);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/item_add_attachment_note_0", R.layout.item_add_attachment_note);
      sKeys.put("layout/item_archive_week_0", R.layout.item_archive_week);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_billing_exception_0", R.layout.item_billing_exception);
      sKeys.put("layout/item_billing_exception_form_0", R.layout.item_billing_exception_form);
      sKeys.put("layout/item_change_log_0", R.layout.item_change_log);
      sKeys.put("layout/item_confirmed_part_0", R.layout.item_confirmed_part);
      sKeys.put("layout/item_contact_us_0", R.layout.item_contact_us);
      sKeys.put("layout/item_container_header_0", R.layout.item_container_header);
      sKeys.put("layout/item_custom_menu_0", R.layout.item_custom_menu);
      sKeys.put("layout/item_delivered_part_0", R.layout.item_delivered_part);
      sKeys.put("layout/item_group_checkbox_returned_later_0", R.layout.item_group_checkbox_returned_later);
      sKeys.put("layout/item_info_0", R.layout.item_info);
      sKeys.put("layout/item_infos_0", R.layout.item_infos);
      sKeys.put("layout/item_log_0", R.layout.item_log);
      sKeys.put("layout/item_log_content_0", R.layout.item_log_content);
      sKeys.put("layout/item_main_settings_0", R.layout.item_main_settings);
      sKeys.put("layout/item_menu_action_view_layout_0", R.layout.item_menu_action_view_layout);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
      sKeys.put("layout/item_part_0", R.layout.item_part);
      sKeys.put("layout/item_part_container_header_0", R.layout.item_part_container_header);
      sKeys.put("layout/item_part_header_0", R.layout.item_part_header);
      sKeys.put("layout/item_part_received_0", R.layout.item_part_received);
      sKeys.put("layout/item_part_returned_button_0", R.layout.item_part_returned_button);
      sKeys.put("layout/item_part_returned_detail_0", R.layout.item_part_returned_detail);
      sKeys.put("layout/item_pending_ticket_0", R.layout.item_pending_ticket);
      sKeys.put("layout/item_received_part_0", R.layout.item_received_part);
      sKeys.put("layout/item_report_delay_0", R.layout.item_report_delay);
      sKeys.put("layout/item_reporting_group_radiogroup_parts_returned_later_0", R.layout.item_reporting_group_radiogroup_parts_returned_later);
      sKeys.put("layout/item_reporting_group_title_0", R.layout.item_reporting_group_title);
      sKeys.put("layout/item_return_part_numeric_scanner_0", R.layout.item_return_part_numeric_scanner);
      sKeys.put("layout/item_return_part_photo_0", R.layout.item_return_part_photo);
      sKeys.put("layout/item_return_part_plain_text_0", R.layout.item_return_part_plain_text);
      sKeys.put("layout/item_return_part_signature_collapsed_0", R.layout.item_return_part_signature_collapsed);
      sKeys.put("layout/item_return_part_text_scanner_0", R.layout.item_return_part_text_scanner);
      sKeys.put("layout/item_send_feedback_0", R.layout.item_send_feedback);
      sKeys.put("layout/item_send_status_update_0", R.layout.item_send_status_update);
      sKeys.put("layout/item_sent_out_part_0", R.layout.item_sent_out_part);
      sKeys.put("layout/item_service_report_0", R.layout.item_service_report);
      sKeys.put("layout/item_sync_0", R.layout.item_sync);
      sKeys.put("layout/item_system_info_0", R.layout.item_system_info);
      sKeys.put("layout/item_tab_layout_0", R.layout.item_tab_layout);
      sKeys.put("layout/item_ticket_0", R.layout.item_ticket);
      sKeys.put("layout/item_ticket_details_base_0", R.layout.item_ticket_details_base);
      sKeys.put("layout/item_ticket_details_doc_note_0", R.layout.item_ticket_details_doc_note);
      sKeys.put("layout/item_ticket_details_image_note_0", R.layout.item_ticket_details_image_note);
      sKeys.put("layout/item_ticket_details_overview_0", R.layout.item_ticket_details_overview);
      sKeys.put("layout/item_ticket_details_text_note_0", R.layout.item_ticket_details_text_note);
      sKeys.put("layout/item_used_part_info_0", R.layout.item_used_part_info);
      sKeys.put("layout/item_used_spare_info_0", R.layout.item_used_spare_info);
      sKeys.put("layout/item_van_stock_compatible_model_0", R.layout.item_van_stock_compatible_model);
      sKeys.put("layout/item_van_stock_element_0", R.layout.item_van_stock_element);
      sKeys.put("layout/item_van_stock_element_description_0", R.layout.item_van_stock_element_description);
      sKeys.put("layout/item_van_stock_part_0", R.layout.item_van_stock_part);
      sKeys.put("layout/item_van_stock_selectable_part_0", R.layout.item_van_stock_selectable_part);
      sKeys.put("layout/map_item_ticket_container_0", R.layout.map_item_ticket_container);
      sKeys.put("layout/part_reminder_friendly_dialog_0", R.layout.part_reminder_friendly_dialog);
      sKeys.put("layout/part_reminder_priority_dialog_0", R.layout.part_reminder_priority_dialog);
      sKeys.put("layout/part_report_image_item_0", R.layout.part_report_image_item);
      sKeys.put("layout/part_report_text_item_0", R.layout.part_report_text_item);
      // The last of the 120 entries. After this block, sKeys is only read, through getLayoutId.
      sKeys.put("layout/part_report_undo_item_0", R.layout.part_report_undo_item);
    }
  }
}
