package com.jaldelin.applicationservice.sync.synchelper

/**
 * When each sync service uploads; [state] as in [InboundSyncOrderEnum] (1..100 regular pass,
 * 101..200 silent pass, above 200 never). A ticket's notes, signature, billing exceptions, parts
 * and times go up before the ticket's own state change; files and logs go in the silent pass.
 */
enum class OutboundSyncOrderEnum(val state: Int) {
    TextNoteService(1),
    SignatureService(2),
    BillingExceptionService(3),
    PartSyncService(4),
    TicketTimelogService(5),
    TicketInfoService(6),
    TicketApplicationService(7),
    PendingTicketService(8),
    DayApplicationService(9),
    NotificationService(10),
    VanStockService(11),
    AppInfoService(12),
    MonitoringService(13),
    AttachmentService(101),
    LogSyncService(102),
    IGNORED(1000)
}
