package com.jaldelin.applicationservice.domain.reporting.node;

import android.util.Log;

import com.jaldelin.applicationservice.database.rawjson.ticket.TicketEntity;
import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;
import com.jaldelin.applicationservice.domain.reporting.Translation;
import com.jaldelin.applicationservice.domain.reporting.Translator;
import com.jaldelin.applicationservice.domain.reporting.config.DefaultValue;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base type for report nodes that can be duplicated, one copy for each entity
 * resolved from the destination of their object creation config.
 */
public abstract class DuplicableReportNode implements Translator, Serializable {
    /**
     * Stateless holder; it has no members of its own.
     */
    public static final Companion companion = new Companion(null);

    private String text;

    private boolean active;

    public abstract boolean isEditable();

    /**
     * The child nodes.
     */
    public abstract List<? extends DuplicableReportNode> getChildren();

    public abstract Integer getLevel();

    public abstract void setLevel(Integer level);

    public abstract Integer getPosition();

    public abstract void setPosition(Integer position);

    public abstract String getName();

    public abstract String getUuid();

    public abstract void setUuid(String uuid);

    public abstract ObjectCreationConfig getConfig();

    public abstract void setConfig(ObjectCreationConfig config);



    public String getText() {
        return this.text;
    }

    public final boolean getActive() {
        return this.active;
    }

    /**
     * Creates a duplicate of this node for each entity resolved from the destination of its
     * ObjectCreationConfig, except the entity carrying this node's uuid.
     */
    public <T extends DuplicableReportNode> List<T> createDuplicates() {
        // No config or a non-duplicatable config yields an empty, mutable list, never null.
        ObjectCreationConfig conf = getConfig();
        if (conf == null) {
            return new ArrayList<>();
        }

        if (conf.isDuplicatable() == false) {
            return new ArrayList<>();
        }

        // create duplicates
        List<DuplicableReportNode> duplicates = new ArrayList<>();
        String objectIdent = conf.getDestination();
        // Only a mutable-list result produces duplicates; null or any other result gives an empty
        // list.
        Object res = ExpressionContext.INSTANCE.resolve(objectIdent, false);

        List<TicketEntity> values =  TypeIntrinsics.isMutableList(res)
                                        ? (List<TicketEntity>) res
                                        : null;

        if (values != null) {
            List<TicketEntity> otherEntities = new ArrayList<>();
            for (TicketEntity element : values) {
                // The entity carrying this node's uuid is skipped. If this node has no uuid, every
                // entity is dropped, so no duplicates are made.
                if (!Intrinsics.areEqual(element.get_uuid(), this.getUuid())
                        && (this.getUuid()) != null) {
                    otherEntities.add(element);
                }
            }

            // The index counts only the kept entities. With position 3 and three other entities,
            // the duplicates get positions 4, 5 and 6, all following the source's position.
            int duplicateIndex = 0;
            for (TicketEntity element : otherEntities) {
                duplicates.add(this.createDuplicate(element, duplicateIndex));
                duplicateIndex += 1;
            }
        }

        return (List<T>) duplicates;
    }

    /**
     * Creates one duplicate object from this duplicable object and
     * updates / modifies all configs accordingly.
     */
    private DuplicableReportNode createDuplicate(TicketEntity entity, int duplicateIndex) {
        // The deep copy keeps children and config from being shared with the source. The whole
        // subtree must therefore be Serializable, or the copy throws.
        DuplicableReportNode duplicate =
                SerializationUtil.deepCopy(this);

        if (duplicate != null) {

            // Re-set the values
            duplicate.setLevel(null);
            Integer position = this.getPosition();
            // A null source position leaves every duplicate without a position.
            duplicate.setPosition(position != null ?  position + duplicateIndex + 1 : null);
            duplicate.setUuid(entity.get_uuid());
            // The index is passed only when the entity has no uuid. The filter then swaps the uuid
            // comparison for the index instead of swapping uuids.
            duplicate.setConfig(configureDuplicate(duplicate, duplicate.getUuid() == null ? duplicateIndex : null));

            // Mask 3 means a null destination and force false. Children therefore receive the
            // object condition configureDuplicate has just set.
            setDynamicDest$default(duplicate, null, false, 3, null);
        }
        // Reached only when deepCopy returned null.
        if (duplicate == null){
            throw new IllegalStateException("Unable to create duplicate");
        }

        return duplicate;
    }

    /**
     * Builds a copy of the config whose `_uuid` default value and object condition refer to
     * this node's uuid, with this node's position added as `_pos` default value.
     */
    public ObjectCreationConfig buildUuidConfig() {

        String objName = this.getUuid();
        String workingObjIdent = objName == null ? null : objName;
        // Without a uuid there is nothing to point the config at, so the result is null.
        if (workingObjIdent == null) {
            return null;
        }

        ObjectCreationConfig conf = this.getConfig();

        DefaultValue wkObjIdentDefValue = null;
        if (conf != null) {
            for (DefaultValue defaultValue : conf.getDefaultValues()) {
                if (Intrinsics.areEqual(defaultValue.getDestination(), "_uuid")) {
                    wkObjIdentDefValue = defaultValue;
                    break;
                }
            }
        }

        // Requires a `_uuid` default value with a non-null value; otherwise the result is null.
        if (wkObjIdentDefValue == null || wkObjIdentDefValue.getValue() == null) {
            return  null;
        }

        int index = conf.getDefaultValues().indexOf(wkObjIdentDefValue);
        if (index != -1) {

            // local updated default values
            List<DefaultValue> updatedDefaultValues = CollectionsKt.toMutableList(conf.getDefaultValues());

            // set the uuid default value to this node's uuid
            DefaultValue updatedObjectCreationIdentDefaultValue =
                    DefaultValue.copy$default(wkObjIdentDefValue, null,
                            null,
                            "'" +objName +"'",
                            null, 11, null
                    );

            updatedDefaultValues.set(index, updatedObjectCreationIdentDefaultValue );


            //  add the position
            updatedDefaultValues.add(wkObjIdentDefValue.copy("_pos", null,
                            String.valueOf(this.getPosition()),
                            "NOT_STRING_2134"));


            String updatedObjCond =  conf.getObjectCondition();
            if (updatedObjCond != null) {
                // Occurrences in the object condition of a string derived from the old `_uuid`
                // value are replaced by this node's uuid.
                String sourceFunction =  StringsKt.dropLast(StringsKt.drop(wkObjIdentDefValue.getValue(), 1), 1);
                updatedObjCond = StringsKt.replace(updatedObjCond, sourceFunction, objName,  false);
            }
            // Mask 35 keeps the first, second and sixth properties of conf, so the false passed
            // here is ignored.
            ObjectCreationConfig updatedConf =  ObjectCreationConfig.copy$default(conf, null, null,
                    updatedObjCond,
                    objName,
                    updatedDefaultValues, false, 35, (Object) null);

            ExpressionContext.INSTANCE.evaluateConfig(updatedConf);
            return updatedConf;
        }


        return null;
    }

    /**
     * Points the config of the duplicate at the duplicate's uuid and its matching object condition.
     */
    private ObjectCreationConfig configureDuplicate(DuplicableReportNode duplicate, Integer duplicateIndex) {

        ObjectCreationConfig config = duplicate.getConfig();
        if (config != null) {
            config.setObjectIdent(duplicate.getUuid());
            // The config is the deep copy's, so its condition still holds the source uuid that
            // buildUuidFilter replaces. A null filter clears the condition.
            config.setObjectCondition(buildUuidFilter(duplicate, duplicateIndex));
        }
        return config;
    }

    /**
     * Calculates the matching filter for the createDuplicate(item, index)-method.
     */
    private String buildUuidFilter(DuplicableReportNode duplicate, Integer duplicateIndex) {
        String sourceObjIdent = this.getUuid();
        String duplicateObjIdent = duplicate.getUuid();

        ObjectCreationConfig config = duplicate.getConfig();
        String objCond = config == null ? null : config.getObjectCondition();

        String wkFilter = null;
        // With index 2, "_uuid=='a1' && x" becomes "2 && x". Only the exact quoted comparison is
        // matched.
        if (duplicateIndex != null) {
            if (objCond != null) {
                // replace the uuid comparison of the source by the duplicate index
                wkFilter = StringsKt.replace(objCond, "_uuid=='" + sourceObjIdent + "'", String.valueOf(duplicateIndex), false);
            }
        }
        else {
            // replace the source uuid by the uuid of the duplicate
            if (sourceObjIdent != null && duplicateObjIdent != null && objCond != null) {
                // Every occurrence of the source uuid is replaced, not only inside the `_uuid`
                // comparison.
                wkFilter = StringsKt.replace(objCond, sourceObjIdent, duplicateObjIdent, false);
            }
        }

        // Null when the condition or either uuid is missing.
        return wkFilter;
    }


    /**
     * Merges the children's maps in child order, so later children overwrite equal keys. A node
     * without children gives an empty map.
     */
    public Map<String, Object> toMap() {
        Iterable<? extends DuplicableReportNode> children = this.getChildren();
        List<Map<String, Object>> valueMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));


        for (DuplicableReportNode child : children) {
            valueMaps.add(child.toMap());
        }

        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<Map<String, Object>> iterator = valueMaps.iterator();

        while(iterator.hasNext()) {
            Map<String, Object> element = iterator.next();
            map.putAll(element);
        }

        return map;
    }



    /**
     * Passes a dynamic destination on to all children.
     *
     * @param destination passed on when forced, or when this node's config has no object condition.
     * @param force if set, the given destination is passed on instead of the object condition of this node's config.
     */
    public void setDynamicDest(String destination, boolean force) {


        String originalInjectDest;
        if (force) {
            originalInjectDest = destination;
        } else {
            ObjectCreationConfig config = this.getConfig();
            originalInjectDest = config == null ? null : config.getObjectCondition();
        }

        // Unless forced, this node's object condition takes precedence; the given destination is
        // used only when that condition is null.
        String dynamicDestObj = originalInjectDest == null ? destination : originalInjectDest;

        // pass on to the children
        for( DuplicableReportNode child:this.getChildren() ) {
            child.setDynamicDest(dynamicDestObj, force);
        }
    }

    /**
     * Default-argument bridge: bit 1 substitutes a null destination, bit 2 substitutes force
     * false.
     */
    public static void setDynamicDest$default(DuplicableReportNode node, String destination, boolean force, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDynamicDest");
        }
        node.setDynamicDest((mask & 1) != 0 ? null : destination, (mask & 2) != 0 ? false : force);
    }

    public void setText(String text) {
        this.text = text;
    }

    public final void setActive(boolean active) {
        // Logging happens only on an actual change, not on repeated sets of the same value.
        if (this.active != active) {
            this.active = active;
            this.logCreation();
        }

    }


    /**
     * Translates the text of this element and, recursively, of all child elements.
     */
    public void applyTranslations(List<Translation> translations, String languageCode) {
        // Mask 8 leaves the default value at its default.
        this.setText(Translator.TranslatorDefaults.tryFindTranslation$default(this, this.getText(), translations, languageCode, null, 8, null));

        for ( DuplicableReportNode child:this.getChildren() ) {

            child.applyTranslations(translations, languageCode);
        }
    }

    @Override
    public String tryFindTranslation(String text, List<Translation> translations, String languageCode, String defaultValue) {
        return TranslatorDefaults.tryFindTranslation(this, text, translations, languageCode, defaultValue);
    }

    /**
     * Logs the class name and the evaluated creation config of this node.
     */
    private void logCreation() {

        ObjectCreationConfig conf = this.getConfig();

        if( conf != null) {
            Object obj = ExpressionContext.INSTANCE.evaluateConfig(conf);

            // Nothing is logged when there is no config or its evaluation yields null.
            if (obj != null) {

                Log.d("OBJ_CREATION", this.getClass().getSimpleName() + ": createUniqueObject with conf: \nuuid: " + this.getUuid() + " \n" + obj);
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
