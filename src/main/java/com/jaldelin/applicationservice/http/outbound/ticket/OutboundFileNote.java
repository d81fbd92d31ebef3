/*
 * Outbound payload for a file attached to a ticket note. Gson writes the file under the JSON name
 * "resource" through FileSerializer, which converts paths with the Companion helpers. fileName is
 * taken once, at construction, from the file's last path segment. id is the only mutable field and
 * is set after construction.
 */
package com.jaldelin.applicationservice.http.outbound.ticket;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public final class OutboundFileNote {

    public static final Companion Companion = new Companion();

    @JsonAdapter(FileSerializer.class)
    @SerializedName("resource")
    private final File file;

    private final String fileName;

    private Long id;

    private final String ticketId;

    public OutboundFileNote(String ticketId, File file) {
        this.ticketId = ticketId;
        this.file = file;
        // getName returns the last path segment, so "/a/b.png" gives "b.png"; a File with an empty
        // path gives an empty name.
        String name = file.getName();
        this.fileName = name;
    }

    public final File getFile() {
        return this.file;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public static final class Companion {
        private Companion() {
        }

        public final File stringToFile(String path) {
            return new File(path);
        }

        /**
         * A relative path is resolved against the process's working directory, so the serialized
         * path is always absolute.
         */
        public final String fileToString(File file) {
            String absolutePath = file.getAbsolutePath();
            return absolutePath;
        }
    }
}
