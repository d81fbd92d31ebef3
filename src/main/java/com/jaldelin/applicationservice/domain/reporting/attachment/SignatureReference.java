package com.jaldelin.applicationservice.domain.reporting.attachment;

/**
 *
 * A signature reference to an embedded signature.
 *
 * See also: {@link FileReference}
 */
public final class SignatureReference extends FileReference
{

    /**
     * Constructor for a single signature reference.
     *
     * @param path The path to the signature as defined in the report template json.
     * @param type The type.
     */
    public SignatureReference(final String path, final String type)
    {
        // Adds no state; the class itself is what marks the entry as a signature.
        super(path, type);
    }

}
