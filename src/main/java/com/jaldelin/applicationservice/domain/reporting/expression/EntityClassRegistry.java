/*
 * Maps twelve fully qualified entity type names to the local classes registered for them, and uses
 * that table to turn reporting configuration into schema CreationConfig records. buildDestinations
 * exposes each registered class's TypeDefinition keyed by canonical name. toTicketRecord resolves
 * a config's type through the same table and converts its default values with toItemRecords. The
 * table is built when the class is initialised, so every registered class's fields are read by
 * reflection at that point.
 */
package com.jaldelin.applicationservice.domain.reporting.expression;

import app.schema.model.CreationConfig;
import app.schema.model.CreationConfigValue;
import app.schema.model.TypeDefinition;

import com.jaldelin.applicationservice.database.rawjson.ticket.AppointmentsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.CallLogsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.Category;
import com.jaldelin.applicationservice.database.rawjson.ticket.ChecklistItemValue;
import com.jaldelin.applicationservice.database.rawjson.ticket.ChecklistLogsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;
import com.jaldelin.applicationservice.database.rawjson.ticket.DeviceAccessory;
import com.jaldelin.applicationservice.database.rawjson.ticket.Diagnose;
import com.jaldelin.applicationservice.database.rawjson.ticket.DurationsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.InterventionsItem;
import com.jaldelin.applicationservice.database.rawjson.ticket.Location;
import com.jaldelin.applicationservice.domain.reporting.config.DefaultValue;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EntityClassRegistry {
    /**
     * Keys are the type names that ObjectCreationConfig carries; each value wraps the local class
     * whose canonical name replaces that type name in a CreationConfig.
     */
    private static final Map<String, ClassInfoWithTypeDefinition> registeredClasses = MapsKt.mapOf(TuplesKt.to("com.jaldelin.ticket.data.entities.ChecklistLog", new ClassInfoWithTypeDefinition(ChecklistLogsItem.class)), TuplesKt.to("com.jaldelin.formbuilder.data.entities.ChecklistItemValue", new ClassInfoWithTypeDefinition(ChecklistItemValue.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.Duration", new ClassInfoWithTypeDefinition(DurationsItem.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.Accessory", new ClassInfoWithTypeDefinition(DeviceAccessory.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.Intervention", new ClassInfoWithTypeDefinition(InterventionsItem.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.Diagnose", new ClassInfoWithTypeDefinition(Diagnose.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.CallLog", new ClassInfoWithTypeDefinition(CallLogsItem.class)), TuplesKt.to("com.jaldelin.constant.data.entities.Constant", new ClassInfoWithTypeDefinition(Constant.class)), TuplesKt.to("com.jaldelin.constant.data.entities.Category", new ClassInfoWithTypeDefinition(Category.class)), TuplesKt.to("com.jaldelin.address.data.entities.Location", new ClassInfoWithTypeDefinition(Location.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.Appointment", new ClassInfoWithTypeDefinition(AppointmentsItem.class)), TuplesKt.to("com.jaldelin.ticket.data.entities.Info", new ClassInfoWithTypeDefinition(InfoItem.class)));

    /**
     * Re-keys the registry by each class's canonical name rather than by the registered type name.
     * For example, the entry for the Duration entity name appears under DurationsItem's canonical
     * name. A new map is built on every call, and two type names mapped to the same class would
     * collapse into one entry.
     */
    public static final Map<String, TypeDefinition> buildDestinations() {
        Iterable<ClassInfoWithTypeDefinition> classInfos = registeredClasses.values();
        // The capacity comes from the entry count via mapCapacity and is never below 16.
        Map destinations = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(classInfos, 10)), 16));
        Iterator<ClassInfoWithTypeDefinition> classIterator = classInfos.iterator();

        while(classIterator.hasNext()) {
            ClassInfoWithTypeDefinition classInfo = classIterator.next();
            Pair pair = TuplesKt.to(classInfo.getCanonicalName(), classInfo.getTypeDefinition());
            destinations.put(pair.getFirst(), pair.getSecond());
        }

        return destinations;
    }

    /**
     * Looks up a config's type and returns the registered class's canonical name. The destination
     * is used only in the error message. An unregistered type throws IllegalStateException naming
     * both values.
     */
    private static final String resolveClassName(String type, String destination) {
        ClassInfoWithTypeDefinition classInfo = registeredClasses.get(type);
        if (classInfo == null) {
            throw new IllegalStateException(type + " with destination: " + destination + " is not registered");
        } else {
            return classInfo.getCanonicalName();
        }
    }

    /**
     * Builds a CreationConfig from the resolved class name, the destination, the object condition
     * and the converted default values. Arguments are evaluated left to right, so an unregistered
     * type throws before any default value is converted.
     */
    public static final CreationConfig toTicketRecord(ObjectCreationConfig config) {
        // A null config throws here, before any registry lookup.
        Intrinsics.checkNotNullParameter(config, "<this>");
        return new CreationConfig(resolveClassName(config.getType(), config.getDestination()), config.getDestination(), config.getObjectCondition(), toItemRecords(config.getDefaultValues()));
    }

    /**
     * Copies destination, value source and value into a CreationConfigValue field for field, with
     * no checks on their contents.
     */
    public static final CreationConfigValue toItemRecord(DefaultValue defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "<this>");
        return new CreationConfigValue(defaultValue.getDestination(), defaultValue.getValueSource(), defaultValue.getValue());
    }

    /**
     * Converts each default value in list order into a new list; an empty input gives an empty
     * list.
     */
    public static final List<CreationConfigValue> toItemRecords(List<DefaultValue> defaultValues) {
        Intrinsics.checkNotNullParameter(defaultValues, "<this>");

        ArrayList<CreationConfigValue> records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defaultValues, 10));
        Iterator<DefaultValue> valueIterator = defaultValues.iterator();

        while(valueIterator.hasNext()) {
            records.add(toItemRecord(valueIterator.next()));
        }

        return records;
    }
}
