package com.jaldelin.applicationservice.domain.reporting.attachment;

/**
 *
 * An image reference to an embedded image.
 *
 * See also: {@link FileReference}
 */
public final class ImageReference extends FileReference
{

    /**
     * Constructor for a single image reference.
     *
     * @param path The path to the image as defined in the report template json.
     * @param type The type
     */
    public ImageReference(final String path, final String type)
    {
        // Path and type go unchanged to FileReference; nothing image-specific is checked here.
        super(path, type);
    }

}
