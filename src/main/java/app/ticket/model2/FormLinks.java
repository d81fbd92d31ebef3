/*
 * Holds the self, translations and dataModel links of a form, compared and hashed field by field;
 * dataModel has no getter and is reached only through equals, hashCode and toString.
 */
package app.ticket.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FormLinks {
    @SerializedName("self")
    private Link self;

    @SerializedName("translations")
    private Link translations;

    @SerializedName("dataModel")
    private Link dataModel;

    public final Link getSelf() {
        return this.self;
    }

    public final Link getTranslations() {
        return this.translations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FormLinks)) {
            return false;
        } else {
            FormLinks formLinks = (FormLinks)other;
            // Link does not override equals, so plain Link fields match only when they are the
            // same instance or both null, and two separately parsed forms compare unequal.
            if (!Intrinsics.areEqual(this.self, formLinks.self)) {
                return false;
            } else if (!Intrinsics.areEqual(this.translations, formLinks.translations)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.dataModel, formLinks.dataModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // All three links must be non-null, or this throws NullPointerException.
        return (this.self.hashCode() * 31 + this.translations.hashCode()) * 31 + this.dataModel.hashCode();
    }

    @Override
    public String toString() {
        return "FormLinks(self=" + this.self + ", translations=" + this.translations + ", dataModel=" + this.dataModel + ")";
    }
}
