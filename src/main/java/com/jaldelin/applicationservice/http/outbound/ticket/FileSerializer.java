/*
 * Gson adapter that writes a File as a JSON object whose single "path" member holds the file's
 * absolute path, and reads such an object back into a File. When writing, a trailing "_file" is
 * stripped, so "/d/a_file" is written as "/d/a"; reading does not add it back. A missing or
 * JSON-null element reads as a File with an empty path rather than null.
 */
package com.jaldelin.applicationservice.http.outbound.ticket;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonParseException;

import kotlin.text.StringsKt;

import java.io.File;
import java.lang.reflect.Type;

public final class FileSerializer implements JsonSerializer<File>, JsonDeserializer<File> {
    @Override
    public File deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null && !json.isJsonNull()) {
            // Anything other than an object with a "path" member, such as a bare string, is
            // rejected with JsonParseException.
            if (!json.isJsonObject() || !json.getAsJsonObject().has("path")) {
                throw new JsonParseException("Invalid JSON for File: " + json);
            }
            return OutboundFileNote.Companion.stringToFile(json.getAsJsonObject().get("path").getAsString());
        }
        return new File("");
    }

    @Override
    public JsonElement serialize(File src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        String path = OutboundFileNote.Companion.fileToString(src);
        // The suffix check is case-sensitive (ignoreCase is false), so "/d/a_FILE" is written
        // unchanged.
        if (StringsKt.endsWith(path, "_file", false)) {
            jsonObject.addProperty("path", StringsKt.removeSuffix(path, "_file"));
        } else {
            jsonObject.addProperty("path", path);
        }
        return jsonObject;
    }
}
