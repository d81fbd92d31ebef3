/*
 * Describes one row of the Spares table for Room: each field is a column, and these column names
 * are the ones SpareDaoImpl writes into its SQL and reads from its cursor. Within this class,
 * values are set only through the constructors and read through getters. equals, hashCode and
 * toString cover all eleven fields, id included, so an unsaved copy with id 0 does not equal the
 * same spare once it has a generated id.
 */
package com.jaldelin.applicationservice.database.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "Spares")
public final class SpareDb implements DbEntity {
  /**
   * autoGenerate, together with the DAO's nullif(?, 0), makes 0 mean the row is not yet stored.
   * Inserting such a row lets SQLite choose the id.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "Id")
  private long id;

  @ColumnInfo(name = "ArticleNr")
  private String articleNr;

  /**
   * Holds the available flag as an int. SpareMapper converts it with NumberUtils in both
   * directions, and Confirmed works the same way.
   */
  @ColumnInfo(name = "Available")
  private int available;

  @ColumnInfo(name = "Call")
  private String call;

  @ColumnInfo(name = "Confirmed")
  private int confirmed;

  @ColumnInfo(name = "Description")
  private String description;

  @ColumnInfo(name = "EntryIdent")
  private String entryIdent;

  @ColumnInfo(name = "InCarLocation")
  private String inCarLocation;

  /**
   * Stored as one string column. SpareDaoImpl converts the list with StringListConverter when
   * binding and when reading.
   */
  @ColumnInfo(name = "Models")
  private List<String> models;

  @ColumnInfo(name = "Project")
  private String project;

  @ColumnInfo(name = "Typ")
  private String typ;

  /**
   * SpareDaoImpl and SpareMapper both call this with positional arguments. Reordering the
   * parameters, the String ones above all, would mix up columns without a compile error.
   */
  public SpareDb(final long id, final String articleNr, final int available, final String call,
      final int confirmed, final String description, final String entryIdent, final String inCarLocation,
      final List<String> models, final String project, final String typ) {
    this.id = id;
    this.articleNr = articleNr;
    this.available = available;
    this.call = call;
    this.confirmed = confirmed;
    this.description = description;
    this.entryIdent = entryIdent;
    this.inCarLocation = inCarLocation;
    this.models = models;
    this.project = project;
    this.typ = typ;
  }

  public final String getArticleNr() {
    return articleNr;
  }

  public final int getAvailable() {
    return available;
  }

  public final String getCall() {
    return call;
  }

  public final int getConfirmed() {
    return confirmed;
  }

  public final String getDescription() {
    return description;
  }

  public final String getEntryIdent() {
    return entryIdent;
  }

  public final long getId() {
    return id;
  }

  public final String getInCarLocation() {
    return inCarLocation;
  }

  public final List<String> getModels() {
    return models;
  }

  public final String getProject() {
    return project;
  }

  public final String getTyp() {
    return typ;
  }

  /**
   * Sets id 0, both ints to 0 and every reference to null, so the object counts as not yet
   * inserted.
   */
  public SpareDb() {
    this(0L, null, 0, null, 0, null, null, null, null, null, null);
  }

  /**
   * Compares every field. References go through Intrinsics.areEqual, which treats two nulls as
   * equal, and models uses the list's own equals.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SpareDb)) {
      return false;
    }
    SpareDb that = (SpareDb) other;
    if (id != that.id) {
      return false;
    }
    if (!Intrinsics.areEqual(articleNr, that.articleNr)) {
      return false;
    }
    if (available != that.available) {
      return false;
    }
    if (!Intrinsics.areEqual(call, that.call)) {
      return false;
    }
    if (confirmed != that.confirmed) {
      return false;
    }
    if (!Intrinsics.areEqual(description, that.description)) {
      return false;
    }
    if (!Intrinsics.areEqual(entryIdent, that.entryIdent)) {
      return false;
    }
    if (!Intrinsics.areEqual(inCarLocation, that.inCarLocation)) {
      return false;
    }
    if (!Intrinsics.areEqual(models, that.models)) {
      return false;
    }
    if (!Intrinsics.areEqual(project, that.project)) {
      return false;
    }
    if (!Intrinsics.areEqual(typ, that.typ)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields equals compares, in order, with multiplier 31. new SpareDb() hashes
    // to 0 because every term is 0.
    int result = Long.hashCode(id);
    result = result * 31 + (articleNr == null ? 0 : articleNr.hashCode());
    result = result * 31 + available;
    result = result * 31 + (call == null ? 0 : call.hashCode());
    result = result * 31 + confirmed;
    result = result * 31 + (description == null ? 0 : description.hashCode());
    result = result * 31 + (entryIdent == null ? 0 : entryIdent.hashCode());
    result = result * 31 + (inCarLocation == null ? 0 : inCarLocation.hashCode());
    result = result * 31 + (models == null ? 0 : models.hashCode());
    result = result * 31 + (project == null ? 0 : project.hashCode());
    result = result * 31 + (typ == null ? 0 : typ.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "SpareDb(id=" + id + ", articleNr=" + articleNr + ", available=" + available + ", call=" + call
        + ", confirmed=" + confirmed + ", description=" + description + ", entryIdent=" + entryIdent
        + ", inCarLocation=" + inCarLocation + ", models=" + models + ", project=" + project + ", typ=" + typ + ")";
  }
}
