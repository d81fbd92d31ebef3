/*
 * Immutable value holding two ints, a title and an image. Equality and hashing use both fields, so
 * list lookups such as indexOf in the settings screen match items by value rather than by
 * identity.
 */
package com.jaldelin.fieldserviceapp.settings2;

public final class SettingsItem {

    private final int title;

    private final int image;

    public SettingsItem(int title, int image) {
        this.title = title;
        this.image = image;
    }

    public final int getImage() {
        return image;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsItem)) return false;

        SettingsItem item = (SettingsItem) o;

        if (title != item.title) return false;
        return image == item.image;
    }

    @Override
    public int hashCode() {
        int result = title;
        // Standard 31-based combination: title 3 and image 5 give 31 * 3 + 5 = 98.
        result = 31 * result + image;
        return result;
    }

    @Override
    public String toString() {
        return "SettingsItem(title=" + title + ", image=" + image + ")";
    }
}
