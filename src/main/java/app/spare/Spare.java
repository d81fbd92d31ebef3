/*
 * Holds one spare-part record that Gson fills from JSON, each field read from the key named in its
 * @SerializedName, and that the app handles as an AppInfoModel. The constructor sets all eleven
 * fields, and afterwards only available, confirmed and inCarLocation can change, through their
 * setters. equals, hashCode and toString all cover the same eleven fields in the same order. Two
 * records are therefore equal only when every field matches, and changing a mutable field also
 * changes the hash.
 */
package app.spare;

import app.update.AppInfoModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Spare implements AppInfoModel
{
    @SerializedName(value="id")
    private long id;
    @SerializedName(value="articleNr")
    private String articleNr;
    @SerializedName(value="available")
    private boolean available;
    @SerializedName(value="call")
    private String call;
    @SerializedName(value="confirmed")
    private boolean confirmed;
    @SerializedName(value="description")
    private String description;
    @SerializedName(value="entryIdent")
    private String entryIdent;
    @SerializedName(value="inCarLocation")
    private String inCarLocation;
    /**
     * Compared as a whole list through List.equals, so the same elements must appear in the same
     * order; a null list equals only another null list.
     */
    @SerializedName(value="models")
    private List<String> models;
    @SerializedName(value="project")
    private String project;
    @SerializedName(value="typ")
    private String typ;
    
    /**
     * Stores every argument as given. The models list is kept by reference, so later changes to
     * the caller's list show up in this record's equality, hash and text.
     */
    public Spare(long id, String articleNr, boolean available, String call, boolean confirmed, String description, String entryIdent, String inCarLocation, List<String> models, String project, String typ) {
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
        return this.articleNr;
    }
    
    public final boolean getAvailable() {
        return this.available;
    }
    
    public final String getCall() {
        return this.call;
    }
    
    public final boolean getConfirmed() {
        return this.confirmed;
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public final String getEntryIdent() {
        return this.entryIdent;
    }
    
    public final long getId() {
        return this.id;
    }
    
    public final String getInCarLocation() {
        return this.inCarLocation;
    }
    
    public final List<String> getModels() {
        return this.models;
    }
    
    public final String getProject() {
        return this.project;
    }
    
    public final String getTyp() {
        return this.typ;
    }
    
    /**
     * Both available and confirmed feed equals and hashCode. Changing either on a record already
     * held in a HashSet, or used as a HashMap key, leaves that entry filed under its old hash.
     */
    public final void setAvailable(boolean available) {
        this.available = available;
    }
    
    public final void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
    
    public final void setInCarLocation(String inCarLocation) {
        this.inCarLocation = inCarLocation;
    }
    
    /**
     * Compares id and the two flags by value and the other fields through Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals. It returns at the first
     * difference, so the order of checks affects only speed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Spare)) {
            return false;
        }
        Spare other = (Spare) o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleNr, other.articleNr)) {
            return false;
        }
        if (this.available != other.available) {
            return false;
        }
        if (!Intrinsics.areEqual(this.call, other.call)) {
            return false;
        }
        if (this.confirmed != other.confirmed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryIdent, other.entryIdent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inCarLocation, other.inCarLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.models, other.models)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.project, other.project)) {
            return false;
        }
        return Intrinsics.areEqual(this.typ, other.typ);
    }
    
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain: each step adds one field's hash and multiplies by
        // 31. For id = 5, Long.hashCode gives 5 and the chain starts at 155. A null string then
        // adds 0, true adds 1 and false adds 0.
        int result = Long.hashCode(this.id) * 31;
        result = (result + (this.articleNr == null ? 0 : this.articleNr.hashCode())) * 31;
        result = (result + (this.available ? 1 : 0)) * 31;
        result = (result + (this.call == null ? 0 : this.call.hashCode())) * 31;
        result = (result + (this.confirmed ? 1 : 0)) * 31;
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.entryIdent == null ? 0 : this.entryIdent.hashCode())) * 31;
        // models is hashed with a null check, like the strings around it, so a null list hashes
        // as 0.
        result = ((result + (this.inCarLocation == null ? 0 : this.inCarLocation.hashCode())) * 31 + (this.models == null ? 0 : this.models.hashCode())) * 31;
        result = (result + (this.project == null ? 0 : this.project.hashCode())) * 31;
        return result + (this.typ == null ? 0 : this.typ.hashCode());
    }
    
    /**
     * Prints every field with its name, the models list through its own toString, so a null field
     * shows as the text null.
     */
    @Override
    public String toString() {
        return "Spare(id=" + this.id + ", articleNr=" + this.articleNr + ", available=" + this.available + ", call=" + this.call + ", confirmed=" + this.confirmed + ", description=" + this.description + ", entryIdent=" + this.entryIdent + ", inCarLocation=" + this.inCarLocation + ", models=" + this.models + ", project=" + this.project + ", typ=" + this.typ + ")";
    }
}
