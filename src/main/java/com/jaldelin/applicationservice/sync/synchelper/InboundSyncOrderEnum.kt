package com.jaldelin.applicationservice.sync.synchelper

/**
 * When each sync service downloads. SynchronizeService runs the services by ascending [state]:
 * 1..100 in the regular pass, 101..200 only in the silent pass that follows it, above 200 never.
 * Server data the others build on comes first (app info, tickets, their parts), bulky files and
 * logs go to the silent pass.
 */
enum class InboundSyncOrderEnum(val state: Int) {
    AppInfoService(1),
    TicketApplicationService(2),
    PendingTicketService(3),
    TicketInfoService(4),
    PartSyncService(5),
    BillingExceptionService(6),
    DayApplicationService(7),
    TextNoteService(8),
    SignatureService(9),
    TicketTimelogService(10),
    NotificationService(11),
    VanStockService(12),
    MonitoringService(13),
    AttachmentService(101),
    LogSyncService(102),
    IGNORED(1000)
}
