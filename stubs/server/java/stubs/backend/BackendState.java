/*
 * Part of the stand-in backend server (see BackendServer): the in-memory state of the ticket,
 * document, notification, device, parts, carrier and van-stock services the app talks to. It
 * starts from the data file (stubs/server/data.json) and keeps everything the app posts, so later
 * reads answer from it.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendState {
    /**
     * Date-times as the backend writes them, with the offset in its basic form, e.g.
     * 2026-12-16T09:00:00+0100: the app's pattern (ZZZZZ) reads it on a device (ICU) and on the
     * JVM the tests run on, whose SimpleDateFormat does not read the +01:00 form.
     */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    /** A ticket of the ticket service: its raw JSON and what hangs off it. */
    static final class Ticket {
        final long id;
        final String engineerId;
        /** Day it is dispatched for; null for tickets created by a quick report. */
        final LocalDate day;
        final LocalTime from;
        final LocalTime to;
        final long formId;
        final JsonArray dataProviders;
        JsonObject raw;
        final JsonArray history;
        final JsonArray deviceHistory;
        final JsonArray reportingParts;
        final List<JsonObject> notes = new ArrayList<>();
        final List<JsonObject> reports = new ArrayList<>();
        final List<JsonObject> appStatus = new ArrayList<>();
        long version = System.currentTimeMillis();

        Ticket(long id, String engineerId, LocalDate day, LocalTime from, LocalTime to, long formId,
               JsonArray dataProviders, JsonObject raw, JsonArray history, JsonArray deviceHistory,
               JsonArray reportingParts) {
            this.id = id;
            this.engineerId = engineerId;
            this.day = day;
            this.from = from;
            this.to = to;
            this.formId = formId;
            this.dataProviders = dataProviders;
            this.raw = raw;
            this.history = history;
            this.deviceHistory = deviceHistory;
            this.reportingParts = reportingParts;
        }

        String dispatchedFrom() {
            return day == null ? null : format(day.atTime(from));
        }

        String dispatchedTo() {
            return day == null ? null : format(day.atTime(to));
        }

        String projectName() {
            JsonObject project = obj(raw, "project");
            return project == null || !project.has("name") ? null : project.get("name").getAsString();
        }
    }

    /** A document of the document service (note files and signatures). */
    static final class Document {
        final JsonObject meta;
        final String contentType;
        final byte[] data;

        Document(JsonObject meta, String contentType, byte[] data) {
            this.meta = meta;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final JsonObject data;
    final Map<Long, Ticket> tickets = new LinkedHashMap<>();
    final Map<Long, JsonObject> forms = new LinkedHashMap<>();
    final Map<Long, JsonObject> dataProviders = new LinkedHashMap<>();
    final Map<Long, JsonObject> quickReporting = new LinkedHashMap<>();
    final Map<Long, Document> documents = new LinkedHashMap<>();
    final Map<Long, JsonObject> notifications = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> monitoring = new LinkedHashMap<>();
    final List<JsonObject> parts = new ArrayList<>();
    final List<JsonObject> carriers = new ArrayList<>();
    final Map<String, List<JsonObject>> vanStock = new LinkedHashMap<>();
    final List<JsonObject> usedSpares = new ArrayList<>();
    final List<JsonElement> logs = new ArrayList<>();
    final JsonArray billingExceptionReasons;
    private long nextId = 900000;

    BackendState(JsonObject data) {
        this.data = data;
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("forms")) {
            forms.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("dataProviders")) {
            dataProviders.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("quickReporting")) {
            quickReporting.put(e.getAsJsonObject().get("projectId").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject raw = t.getAsJsonObject("raw").deepCopy();
            Ticket ticket = new Ticket(raw.get("id").getAsLong(), t.get("engineerId").getAsString(),
                    today.plusDays(t.get("dayOffset").getAsLong()), LocalTime.parse(t.get("from").getAsString()),
                    LocalTime.parse(t.get("to").getAsString()), t.get("formId").getAsLong(),
                    t.getAsJsonArray("dataProviders"), raw, t.getAsJsonArray("history"),
                    t.getAsJsonArray("deviceHistory"), t.getAsJsonArray("reportingParts"));
            raw.addProperty("engineerId", Long.parseLong(ticket.engineerId));
            // the appointment carries the dispatch window of the ticket's day
            JsonObject appointment = raw.getAsJsonArray("interventions").get(0).getAsJsonObject()
                    .getAsJsonArray("appointments").get(0).getAsJsonObject();
            appointment.addProperty("dispatchedFrom", ticket.dispatchedFrom());
            appointment.addProperty("dispatchedTo", ticket.dispatchedTo());
            appointment.addProperty("fixedFrom", ticket.dispatchedFrom());
            appointment.addProperty("fixedTo", ticket.dispatchedTo());
            appointment.addProperty("engineerId", Long.parseLong(ticket.engineerId));
            tickets.put(ticket.id, ticket);
        }
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("displayFrom", format(today.plusDays(n.remove("displayFromDays").getAsLong()).atStartOfDay()));
            n.addProperty("displayTo", format(today.plusDays(n.remove("displayToDays").getAsLong()).atStartOfDay()));
            n.addProperty("isRead", false);
            notifications.put(n.get("id").getAsLong(), n);
        }
        for (JsonElement e : data.getAsJsonArray("parts")) {
            parts.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : data.getAsJsonArray("carriers")) {
            carriers.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("vanStock").entrySet()) {
            List<JsonObject> entries = new ArrayList<>();
            for (JsonElement entry : e.getValue().getAsJsonArray()) {
                entries.add(entry.getAsJsonObject().deepCopy());
            }
            vanStock.put(e.getKey(), entries);
        }
        billingExceptionReasons = data.getAsJsonArray("billingExceptionReasons");
        // documents held for tickets: their metadata, with the file's type and text taken out
        for (JsonElement e : data.has("documents") ? data.getAsJsonArray("documents") : new JsonArray()) {
            JsonObject meta = e.getAsJsonObject().deepCopy();
            String type = meta.remove("contentType").getAsString();
            byte[] content = meta.remove("content").getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            documents.put(meta.get("id").getAsLong(), new Document(meta, type, content));
        }
    }

    synchronized long nextId() {
        return ++nextId;
    }

    static String format(java.time.LocalDateTime time) {
        return ZonedDateTime.of(time, ZoneId.systemDefault()).format(DATE_TIME);
    }

    static String now() {
        return ZonedDateTime.now().withNano(0).format(DATE_TIME);
    }

    static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray created = new JsonArray();
            parent.add(key, created);
            return created;
        }
        return e.getAsJsonArray();
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    /** Tickets of an engineer dispatched between the two days (either may be null: open). */
    synchronized List<Ticket> dispatched(String engineerId, LocalDate start, LocalDate end) {
        List<Ticket> result = new ArrayList<>();
        for (Ticket t : tickets.values()) {
            if (t.day != null && t.engineerId.equals(engineerId)
                    && (start == null || !t.day.isBefore(start)) && (end == null || !t.day.isAfter(end))) {
                result.add(t);
            }
        }
        result.sort((a, b) -> a.day.atTime(a.from).compareTo(b.day.atTime(b.from)));
        return result;
    }

    synchronized List<JsonObject> partsOf(String engineerId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject p : parts) {
            if (engineerId.equals(string(p, "engineerId"))) {
                result.add(p);
            }
        }
        return result;
    }

    synchronized JsonObject carrier(long id) {
        for (JsonObject c : carriers) {
            if (c.get("carrierId").getAsLong() == id) {
                return c;
            }
        }
        return null;
    }

    synchronized List<JsonObject> vanStockOf(String engineerId) {
        return vanStock.getOrDefault(engineerId, Collections.emptyList());
    }
}
