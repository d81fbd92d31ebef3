package com.jaldelin.applicationservice.domain.reporting.attachment;

/**
 *
 * Holds information about a document in a report template json.
 *
 * See also: {@link FileReference}
 */
public final class DocumentReference extends FileReference
{
    /**
     * Constructor for document reference.
     *
     * @param path The path to the document as defined in the report template json.
     * @param type The type
     */
    public DocumentReference(final String path,
                             final String type)
    {
        // Adds no state; the subclass alone marks the entry as a document rather than an image or
        // signature.
        super(path, type);
    }
}
