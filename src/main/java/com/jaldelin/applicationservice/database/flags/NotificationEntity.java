/*
 * Holds one Notifications row as ten values: an id, six nullable strings, an Active integer and
 * two flags. The values are set only through the constructors, since the class has no setters. The
 * DAO binds the getters into SQL and rebuilds instances from cursor rows, and the mapper converts
 * instances to and from NotificationData. equals and hashCode cover all ten fields, so two
 * instances read from the same row are equal and hash alike.
 */
package com.jaldelin.applicationservice.database.flags;

import app.core.util.MiscUtilsKt;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Objects;

public final class NotificationEntity implements DbEntity {
    /**
     * An id of 0 marks a row that is not yet stored; the DAO's insert turns 0 into NULL so that
     * SQLite assigns an id.
     */
    private long id;
    private String displayFrom;
    private String displayTo;
    private String name;
    private String displayText;
    private String category;
    private String author;
    /**
     * Kept as an integer to match its column; the mapper converts it to and from a boolean.
     */
    private int active;
    /**
     * Stored as 1 or 0 in the table and read back as true for any nonzero value.
     */
    private boolean isRead;
    private boolean isRemoved;

    public NotificationEntity(
            long id,
            String displayFrom,
            String displayTo,
            String name,
            String displayText,
            String category,
            String author,
            int active,
            boolean isRead,
            boolean isRemoved
    ) {
        this.id = id;
        this.displayFrom = displayFrom;
        this.displayTo = displayTo;
        this.name = name;
        this.displayText = displayText;
        this.category = category;
        this.author = author;
        this.active = active;
        this.isRead = isRead;
        this.isRemoved = isRemoved;
    }

    public long getId() {
        return id;
    }
    public String getDisplayFrom() {
        return displayFrom;
    }
    public String getDisplayTo() {
        return displayTo;
    }
    public String getName() {
        return name;
    }
    public String getDisplayText() {
        return displayText;
    }
    public String getCategory() {
        return category;
    }
    public String getAuthor() {
        return author;
    }
    public int getActive() {
        return active;
    }
    public boolean isRead() {
        return isRead;
    }
    public boolean isRemoved() {
        return isRemoved;
    }

    /**
     * Builds an instance with id 0, MiscUtilsKt's empty value for every text field, active 0 and
     * both flags false, so inserting it creates a new row.
     */
    public NotificationEntity() {
        this(0,
             MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
             MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
             MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
             MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
             MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
             MiscUtilsKt.empty(StringCompanionObject.INSTANCE),
             0,
             false,
             false);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check lets a comparison with itself skip the field-by-field checks.
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(other instanceof NotificationEntity)) {
            return false;
        }

        NotificationEntity entity = (NotificationEntity) other;
        // Objects.equals treats two nulls as equal, so a null text field matches only another
        // null.
        if (id != entity.id) {
            return false;
        } else if (!Objects.equals(displayFrom, entity.displayFrom)) {
            return false;
        } else if (!Objects.equals(displayTo, entity.displayTo)) {
            return false;
        } else if (!Objects.equals(name, entity.name)) {
            return false;
        } else if (!Objects.equals(displayText, entity.displayText)) {
            return false;
        } else if (!Objects.equals(category, entity.category)) {
            return false;
        } else if (!Objects.equals(author, entity.author)) {
            return false;
        }
        else if (active != entity.active) {
            return false;
        }
        else if (isRead != entity.isRead) {
            return false;
        }
        else return isRemoved == entity.isRemoved;
    }

    @Override
    public int hashCode() {
        // Combines every field that equals compares, using the multiplier 31, with null strings
        // counting as 0 and flags as 1 or 0. Equal instances therefore always produce equal
        // hashes.
        int result = Long.hashCode(id);
        result = 31 * result + (displayFrom == null ? 0 : displayFrom.hashCode());
        result = 31 * result + (displayTo == null ? 0 : displayTo.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (displayText == null ? 0 : displayText.hashCode());
        result = 31 * result + (category == null ? 0 : category.hashCode());
        result = 31 * result + (author == null ? 0 : author.hashCode());
        result = 31 * result + active;
        result = 31 * result + (isRead ? 1 : 0);
        result = 31 * result + (isRemoved ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output includes every field's contents, text included, under the label
        // NotificationDb.
        return "NotificationDb("
                + "id=" + id + ", "
                + "displayFrom=" + displayFrom + ", "
                + "displayTo=" + displayTo + ", "
                + "name=" + name + ", "
                + "displayText=" + displayText + ", "
                + "category=" + category + ", "
                + "author=" + author + ", "
                + "active=" + active + ", "
                + "isRead=" + isRead + ", "
                + "isRemoved=" + isRemoved + ')';
    }
}
