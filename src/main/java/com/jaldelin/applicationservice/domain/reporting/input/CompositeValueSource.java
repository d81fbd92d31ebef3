/*
 * Combines an ordered list of value sources into one value and records two facts about them at
 * construction. hasOperators is set if any ticket, volatile or dynamic property path contains one
 * of * + - /. hasDynamicSource is set if any source is a DynamicTicketProperty. Both are computed
 * once, even though setDynamicDestinations later changes the dynamic sources. getValueOrDefault
 * evaluates every source and returns the first non-null result.
 */
package com.jaldelin.applicationservice.domain.reporting.input;

import app.core.util.MiscUtilsKt;
import app.ticket.BindingDescriptor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeValueSource implements Serializable {
    /**
     * Holds the list as passed in, without copying it, so the flags reflect its contents only as
     * they were during construction.
     */
    private final List<ValueSource> valueSources;
    private final boolean hasOperators;
    private final boolean hasDynamicSource;
    private List<BindingDescriptor> translations;

    public CompositeValueSource(List<? extends ValueSource> valueSources) {
        Intrinsics.checkNotNullParameter(valueSources, "valueSources");
        this.valueSources = (List)valueSources;
        // An empty list leaves the labelled block through break, so containsOperator stays false
        // without scanning.
        boolean isCollection = valueSources instanceof Collection;
        boolean containsOperator = false;
        checkOperators: {
            if (isCollection) {
                if (valueSources.isEmpty()) {
                    break checkOperators;
                }

            }

            Iterator<? extends ValueSource> sourceIterator = valueSources.iterator();

            while(sourceIterator.hasNext()) {
                ValueSource source = sourceIterator.next();
                String path;
                // Only these three source types have a path; any other source is scanned as an
                // empty string, which never matches.
                if (source instanceof VolatileProperty) {
                    path = ((VolatileProperty)source).getPath();
                } else if (source instanceof TicketProperty) {
                    path = ((TicketProperty)source).getPath();
                } else if (source instanceof DynamicTicketProperty) {
                    path = ((DynamicTicketProperty)source).getPath();
                } else {
                    path = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
                }

                // A path holding an arithmetic operator counts as an operator source.
                if ((new kotlin.text.Regex("[*+\\-/]")).containsMatchIn((CharSequence)path)) {
                    // Any of the four characters anywhere in a path counts, so a path like
                    // total-tax matches through its hyphen and ends the scan at that source.
                    containsOperator = true;
                    break;
                }
            }
        }

        this.hasOperators = containsOperator;
        isCollection = this.valueSources instanceof Collection;
        boolean containsDynamic;
        // Uses the same empty-list shortcut as above; otherwise the first DynamicTicketProperty
        // found sets the flag and ends the loop.
        if (isCollection && this.valueSources.isEmpty()) {
            containsDynamic = false;
        } else {
            Iterator<ValueSource> dynamicIterator = this.valueSources.iterator();
            containsDynamic = false;

            while(dynamicIterator.hasNext()) {
                if (dynamicIterator.next() instanceof DynamicTicketProperty) {
                    containsDynamic = true;
                    break;
                }
            }
        }

        this.hasDynamicSource = containsDynamic;
        // Starts empty until setTranslations replaces it.
        this.translations = CollectionsKt.emptyList();
    }

    public boolean isDynamicSource() {
        return this.hasDynamicSource;
    }

    public boolean hasOperatorSources() {
        return this.hasOperators;
    }

    // Every source is evaluated; the first non-null value wins.
    public Object getValueOrDefault(Object defaultValue) {
        Iterable<ValueSource> sources = this.valueSources;
        Collection<Object> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sources, 10));
        Iterator<ValueSource> sourceIterator = sources.iterator();

        while(sourceIterator.hasNext()) {
            ValueSource source = sourceIterator.next();
            values.add(source.getValue());
        }

        Iterator<Object> valueIterator = values.iterator();
        Object firstValue = null;

        while(valueIterator.hasNext()) {
            Object value = valueIterator.next();
            if (value != null) {
                firstValue = value;
                break;
            }
        }

        // An empty list or all-null results return defaultValue, which may itself be null. For
        // example, sources yielding null, 5 and 7 return 5.
        return firstValue != null ? firstValue : defaultValue;
    }

    /**
     * Returns the held list itself, so changes made through it affect later evaluation but not the
     * flags set in the constructor.
     */
    public List<ValueSource> getValueSources() {
        return this.valueSources;
    }

    /**
     * Points every DynamicTicketProperty in the list at the given destination, changing the prefix
     * of its full path; other sources are skipped. A null destination throws before any source is
     * changed.
     */
    public void setDynamicDestinations(String dynamicDestination) {
        Intrinsics.checkNotNullParameter(dynamicDestination, "dynamicDestination");
        Iterator<ValueSource> sourceIterator = this.valueSources.iterator();

        while(sourceIterator.hasNext()) {
            ValueSource element = sourceIterator.next();
            DynamicTicketProperty valueSource;
            if (element instanceof DynamicTicketProperty) {
                valueSource = (DynamicTicketProperty)element;
            } else {
                valueSource = null;
            }

            if (valueSource == null) {
                continue;
            }

            valueSource.setDynamicDestination(dynamicDestination);
        }
    }

    /**
     * Replaces the stored list outright; null is rejected by the check below.
     */
    public void setTranslations(List<BindingDescriptor> translations) {
        Intrinsics.checkNotNullParameter(translations, "<set-?>");
        this.translations = translations;
    }
}
