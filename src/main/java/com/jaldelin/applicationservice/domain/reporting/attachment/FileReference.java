package com.jaldelin.applicationservice.domain.reporting.attachment;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An abstract data class to represent a reference to an embedded file in a
 * report template json. Aims to map between a path and a certain kind.
 * <p>
 * See also: {@link DocumentReference}, {@link ImageReference}, {@link SignatureReference}
 */
public abstract class FileReference implements Serializable
{
    /**
     * The serialized names fix the JSON keys, so renaming these fields does not change the
     * template format.
     */
    @SerializedName("path")
    private String path;

    @SerializedName("type")
    private String type;

    /**
     * Null is only flagged by annotations; nothing here rejects it at runtime.
     */
    public FileReference(@NonNull final String path,
                         @NonNull final String type)
    {
        this.path = path;
        this.type = type;
    }

    /**
     * The path to the file which is embedded in a report template json.
     *
     * @return The path of the file.
     */
    public final String getPath()
    {
        return path;
    }

    /**
     * Sets the type of the embedded file.
     *
     * @param type The kind.
     */
    public final void setType(@NonNull final String type)
    {
        // Type can change after construction, while path is fixed once set; this class has no
        // getter for type.
        this.type = type;
    }

}
