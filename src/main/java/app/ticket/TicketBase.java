/*
 * Holds the mutable state shared by ticket types: a number, customer, subject, status, a completed
 * flag, the last-modified time and three lists of data providers and bindings. The constructor
 * sets only lastModified and starts the three lists empty. The strings stay null until their
 * setters run. matches compares two tickets on four of these fields.
 */
package app.ticket;

import java.util.Calendar;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class TicketBase
{
    private boolean completed;
    private List<DataProviderHeader> dataProviders;
    private String customer;
    private Calendar lastModified;
    private List<BindingDescriptor> bindings;
    private List<BindingDescriptor> extraBindings;
    private String status;
    private String subject;
    private String ticketNr;
    
    public TicketBase(Calendar lastModified) {
        super();
        this.lastModified = lastModified;
        // Kotlin's emptyList returns a read-only empty list, so callers should swap in a new list
        // through the setters rather than add to what the getter returns.
        dataProviders = CollectionsKt.emptyList();
        bindings = CollectionsKt.emptyList();
        extraBindings = CollectionsKt.emptyList();
    }
    
    public final boolean getCompleted() {
        return this.completed;
    }
    
    public final List<DataProviderHeader> getDataProviders() {
        return this.dataProviders;
    }
    
    public final String getCustomer() {
        return this.customer;
    }
    
    public final String getSubject() {
        return this.subject;
    }
    
    public final List<BindingDescriptor> getBindings() {
        return this.bindings;
    }
    
    public final Calendar getLastModified() {
        return this.lastModified;
    }
    
    public final List<BindingDescriptor> getExtraBindings() {
        return this.extraBindings;
    }
    
    public final String getStatus() {
        return this.status;
    }
    
    public final String getTicketNr() {
        return this.ticketNr;
    }
    
    /**
     * Compares only ticketNr, customer, subject and status, null-safely. completed, lastModified
     * and the lists are ignored, so tickets that differ only in those still match.
     */
    public final boolean matches(TicketBase other) {
        return Intrinsics.areEqual(this.ticketNr, other.ticketNr) && Intrinsics.areEqual(this.customer, other.customer) && Intrinsics.areEqual(this.subject, other.subject) && Intrinsics.areEqual(this.status, other.status);
    }
    
    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }
    
    /**
     * Stores the given list as is, with no copy and no null check, so a null argument replaces the
     * empty default.
     */
    public final void setDataProviders(List<DataProviderHeader> list) {
        this.dataProviders = list;
    }
    
    public final void setCustomer(String customer) {
        this.customer = customer;
    }
    
    public final void setSubject(String subject) {
        this.subject = subject;
    }
    
    public final void setBindings(List<BindingDescriptor> list) {
        this.bindings = list;
    }
    
    public final void setExtraBindings(List<BindingDescriptor> list) {
        this.extraBindings = list;
    }
    
    public final void setStatus(String status) {
        this.status = status;
    }
    
    public final void setTicketNr(String ticketNr) {
        this.ticketNr = ticketNr;
    }

    /**
     * Within this class the name Intrinsics resolves to this nested helper, which forwards to
     * Kotlin's null-safe equality.
     */
    private static final class Intrinsics {
        private Intrinsics() {
        }

        static boolean areEqual(Object first, Object second) {
            return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
        }
    }
}
