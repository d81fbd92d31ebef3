/*
 * Holds one Templates row, made of a required id, optional JSON content and an optional
 * translation list, with value equality over all three fields.
 */
package com.jaldelin.applicationservice.database.template;

import com.jaldelin.applicationservice.database.mapping.DbEntity;
import com.jaldelin.applicationservice.domain.reporting.Translation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A template as stored in the Templates table.
 */
public final class TemplateDb implements DbEntity {
    /**
     * Never null, because the constructor rejects a null id; hashCode relies on this.
     */
    private String id;

    private String content;

    private List<Translation> translations;

	public String getId() {
        return this.id;
    }

    /**
     * checkNotNullParameter throws on a null id, while content and translations may be null.
     */
    public TemplateDb(String id, String content, List<Translation> translations) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.content = content;
        this.translations = translations;
    }

	public String getContent() {
        return this.content;
    }

	public List<Translation> getTranslations() {
        return this.translations;
    }

    /**
     * Supplies an empty id with null content and translations, which keeps the id non-null.
     */
    public TemplateDb() {
        this("", null, null);
    }

    /**
     * Two rows are equal only when id, content and translations are all equal, with null matching
     * null.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TemplateDb)) {
            return false;
        } else {
            final TemplateDb it = (TemplateDb) other;
            if (!Intrinsics.areEqual(this.id, it.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, it.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.translations, it.translations)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and treats null as 0, so equal objects hash the
        // same; id needs no null check because the constructor forbids null.
        int result = this.id.hashCode();
        result = result * 31 + (this.content == null ? 0 : this.content.hashCode());
        result = result * 31 + (this.translations == null ? 0 : this.translations.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TemplateDb(id=" + this.id + ", content=" + this.content + ", translations=" + this.translations + ')';
    }
}
