/*
 * Abstract report node that links an input value source to output file references held in the
 * shared ExpressionContext singleton. getValue reads the first output back unless the element is
 * inactive, the input has operator sources or any source is volatile. If nothing non-default is
 * stored, it uses the input's value with the fallback. setDefaultValue and setOutputValuesIfActive
 * write one value to every output path, and image paths are prefixed with inputValue, so
 * setInputValue should run before those reads and writes. Several getters return fields whose
 * names differ from the getter names.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.core.util.MiscUtilsKt;
import app.ticket.BindingDescriptor;
import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;
import com.jaldelin.applicationservice.domain.reporting.Translation;
import com.jaldelin.applicationservice.domain.reporting.Translator;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.attachment.ImageReference;
import com.jaldelin.applicationservice.domain.reporting.attachment.SignatureReference;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;
import com.jaldelin.applicationservice.domain.reporting.input.ValueSource;
import com.jaldelin.applicationservice.domain.reporting.input.VolatileProperty;
import com.jaldelin.applicationservice.domain.reporting.node.DuplicableReportNode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class ReportElement extends DuplicableReportNode {

   @com.google.gson.annotations.SerializedName("id")
   private Integer id = 0;

   @com.google.gson.annotations.SerializedName("position")
   private Integer position = 0;

   @com.google.gson.annotations.SerializedName("label")
   private String label;

   @com.google.gson.annotations.SerializedName("renderedExpression")
   private String renderedExpression;

   /**
    * getUuid returns this field and setUuid writes it.
    */
   private String name;

   @com.google.gson.annotations.SerializedName("validationRules")
   private final Map<String, String> validationRules = new LinkedHashMap();

   @com.google.gson.annotations.SerializedName("requiredExpression")
   private String requiredExpression = "false";

   @com.google.gson.annotations.SerializedName("objectCreationConfig")
   private ObjectCreationConfig objectCreationConfig;

   /**
    * Backs isEditable and stays false until setEnabled(true) is called.
    */
   private boolean enabled;

   @com.google.gson.annotations.SerializedName("input")
   private CompositeValueSource input;

   @com.google.gson.annotations.SerializedName("outputs")
   private final List<FileReference> outputs;

   @com.google.gson.annotations.SerializedName("fallback")
   private final Object fallback;

   @com.google.gson.annotations.SerializedName("dataProviderId")
   private final long dataProviderId;

   /**
    * Serves as the prefix for image output paths and, when the input is dynamic, as the value
    * passed to setDynamicDestinations.
    */
   private String inputValue;
   private final DuplicableReportNode parent;
   private final List<DuplicableReportNode> children;

   /**
    * Keeps the caller's lists without copying them, so changes made through either reference are
    * shared.
    */
   public ReportElement(CompositeValueSource input, List<? extends FileReference> outputs, Object fallback, long dataProviderId, String name, DuplicableReportNode parent, List<? extends DuplicableReportNode> children) {
      this.fallback = fallback;
      this.dataProviderId = dataProviderId;
      this.name = name;
      this.parent = parent;
      this.children = (List<DuplicableReportNode>) children;

      this.input = input;
      this.outputs = (List<FileReference>) outputs;
   }

   /**
    * Mask bits select defaults: 16 nulls the name, 32 nulls the parent and 64 replaces the
    * children with an empty list. Subclasses pass 112 to apply all three.
    */
   public ReportElement(CompositeValueSource input, List outputs, Object fallback, long dataProviderId, String name, DuplicableReportNode parent, List children, int mask, DefaultConstructorMarker marker) {
      this(input, outputs, fallback, dataProviderId, (String)((mask & 16) != 0 ? null : name), (DuplicableReportNode)((mask & 32) != 0 ? null : parent), (mask & 64) != 0 ? CollectionsKt.emptyList() : children);
   }

   /**
    * Image references resolve relative to inputValue. For example, inputValue "photo" with path
    * "thumb" gives "photo.thumb". Other references use their path unchanged.
    */
   private final String resolveOutputPath(FileReference fileReference) {
      return (String)(fileReference instanceof ImageReference ? this.inputValue + "." + fileReference.getPath() : fileReference.getPath());
   }

   /**
    * Only the first output is read, and null is returned when there are no outputs. Signature
    * references are resolved with the optional flag set.
    */
   private final Object evaluateFirstOutput() {
      FileReference fileReference = (FileReference)CollectionsKt.firstOrNull(this.getOutputs());
      if (fileReference == null) {
         return null;
      } else {
         String resolvedPath = this.resolveOutputPath(fileReference);
         boolean optional = fileReference instanceof SignatureReference;
         return ExpressionContext.INSTANCE.resolve(resolvedPath, optional);
      }
   }

   // Default-argument bridge: a missing value falls back to getValue().
   public static boolean isDefaultValue$default(ReportElement element, Object value, int mask, Object superMarker) {
      // A non-null superMarker is refused. Mask bit 1 means the caller left out value, so the
      // element's current getValue is tested instead.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isDefaultValue");
      } else {
         if ((mask & 1) != 0) {
            value = element.getValue();
         }

         return element.isDefaultValue(value);
      }
   }

   /**
    * Writes the same value to every output in list order through the shared ExpressionContext,
    * setting the flag for signature references.
    */
   private final void setOutputValues(Object value) {
      Iterator iterator = this.getOutputs().iterator();

      while(iterator.hasNext()) {
         FileReference fileReference = (FileReference)iterator.next();
         ExpressionContext.INSTANCE.set(this.resolveOutputPath(fileReference), value, fileReference instanceof SignatureReference);
      }
   }


   /**
    * Seeds the outputs only when the first output resolves to null, so a value that is already
    * stored is never overwritten.
    */
   public void setDefaultValue(Object value) {
      if (this.evaluateFirstOutput() != null) {
         return;
      }
      setOutputValues(value);
   }

   public long getDataProviderId() {
      return this.dataProviderId;
   }

   public Object getFallback() {
      return this.fallback;
   }

   public CompositeValueSource getInput() {
      return this.input;
   }

   /**
    * "TRUE" or "True" gives true; any other text, including a real expression, gives false.
    */
   public final boolean isRequired() {
      String value = this.requiredExpression.toLowerCase();
      return Boolean.parseBoolean(value);
   }

   public List<FileReference> getOutputs() {
      return this.outputs;
   }

   public final Map<String, String> getValidationRules() {
      return this.validationRules;
   }

   /**
    * Treats the empty string from MiscUtilsKt, Double 0.0, Float 0.0F, false and null as defaults.
    * Other types, such as Integer 0 or Long 0, count as set.
    */
   public boolean isDefaultValue(Object obj) {
      return obj instanceof String ? Objects.equals(obj, MiscUtilsKt.empty(StringCompanionObject.INSTANCE))
            : (obj instanceof Double ? (Double) obj == 0.0
            : (obj instanceof Float ? (Float) obj == 0.0F
            : (obj instanceof Boolean ? Objects.equals(obj, Boolean.FALSE) : obj == null)));
   }

   /**
    * Does nothing when the value is unchanged. A null value is stored but never passed on to
    * dynamic destinations.
    */
   public final void setInputValue(String value) {
      if (!Objects.equals(this.inputValue, value)) {
         this.inputValue = value;
         if (this.getInput().isDynamicSource() && value != null) {
            this.getInput().setDynamicDestinations(value);
         }
      }
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Hands the descriptors to the input only; applyBindings is what gives the outputs their types.
    */
   public final void bindTo(List<BindingDescriptor> bindingDescriptors) {
      this.getInput().setTranslations(bindingDescriptors);
   }

   /**
    * Each output takes the type of the first descriptor whose path equals its own path. Outputs
    * with no match keep their current type.
    */
   public final void applyBindings(List<BindingDescriptor> bindingDescriptors) {
      Iterator<FileReference> fileRefIterator = this.getOutputs().iterator();

      while(fileRefIterator.hasNext()) {
         FileReference outputReference = fileRefIterator.next();
         Iterator<BindingDescriptor> descIterator = bindingDescriptors.iterator();
         BindingDescriptor match = null;

         while(descIterator.hasNext()) {
            BindingDescriptor desc = descIterator.next();
            if (Objects.equals(outputReference.getPath(), desc.getPath())) {
               match = desc;
               break;
            }
         }

         if (match != null) {
            outputReference.setType(match.getType());
         }
      }

   }

   public void setRenderedExpression(String value) {
      this.renderedExpression = value;
   }

   public final void setRequiredExpression(String value) {
      this.requiredExpression = value;
   }

   /**
    * Unlike setDefaultValue, this overwrites values that are already stored, but it does nothing
    * while the element is inactive.
    */
   public void setOutputValuesIfActive(Object value) {
      if (!this.getActive()) {
         return;
      }
      setOutputValues(value);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReportElement)) {
         return false;
      } else {
         Object fallback = this.getFallback();
         ReportElement obj = (ReportElement)other;
         if (!Objects.equals(fallback, obj.getFallback())) {
            return false;
         } else if (this.getDataProviderId() != obj.getDataProviderId()) {
            return false;
         } else if (!Objects.equals(this.getUuid(), obj.getUuid())) {
            return false;
         } else if (!Objects.equals((Integer)this.getLevel(), (Integer)obj.getLevel())) {
            return false;
         } else if (!Objects.equals(this.getPosition(), obj.getPosition())) {
            return false;
         } else if (!Objects.equals(this.getText(), obj.getText())) {
            return false;
         } else if (!Objects.equals(this.getName(), obj.getName())) {
            return false;
         } else if (!Objects.equals(this.requiredExpression, obj.requiredExpression)) {
            return false;
         } else if (!Objects.equals(this.validationRules, obj.validationRules)) {
            return false;
         } else if (!Objects.equals(this.getConfig(), obj.getConfig())) {
            return false;
         } else if (this.getActive() != obj.getActive()) {
            return false;
         } else if (!Objects.equals(this.inputValue, obj.inputValue)) {
            return false;
         } else {
            return this.isEditable() == obj.isEditable();
         }
      }
   }

   @Override
   public List<DuplicableReportNode> getChildren() {
      return this.children;
   }

   @Override
   public boolean isEditable() {
      return this.enabled;
   }

   /**
    * Example: an active StringElement whose first output holds "abc" returns "abc". If that output
    * holds null or the empty default instead, the input's value with the empty fallback is
    * returned.
    */
   public Object getValue() {
      if (!this.getActive()) {
         return null;
      } else {
         Object value = null;
         if (!this.getInput().hasOperatorSources()) {
            Iterable valueSources = (Iterable)this.getInput().getValueSources();
            boolean hasVolatileSource = false;
            // An empty collection skips the scan, and the scan stops at the first volatile source.
            if (!(valueSources instanceof Collection) || !((Collection)valueSources).isEmpty()) {
               Iterator iterator = valueSources.iterator();

               while (iterator.hasNext()) {
                  if ((ValueSource)iterator.next() instanceof VolatileProperty) {
                     hasVolatileSource = true;
                     break;
                  }
               }
            }

            // Volatile sources are never read back from the stored outputs.
            if (!hasVolatileSource) {
               value = this.evaluateFirstOutput();
            }
         }

         // A stored value wins only when it is non-null and the subclass's isDefaultValue rejects
         // it as a default.
         if (value != null && !isDefaultValue(value)) {
            return value;
         }
         return getInput().getValueOrDefault(getFallback());
      }
   }

   @Override
   public Integer getLevel() {
      return this.id;
   }

   @Override
   public int hashCode() {
      Object fallback = getFallback();
      // Each null field adds 0, and the fields are folded in the same order that equals checks
      // them.
      int result = ((fallback == null ? 0 : fallback.hashCode()) * 31 + Long.hashCode(getDataProviderId())) * 31;
      String uuid = getUuid();
      result = result + (uuid == null ? 0 : uuid.hashCode());
      Integer level = getLevel();
      result = (result + (level == null ? 0 : level)) * 31;
      Integer position = getPosition();
      result = (result + (position == null ? 0 : position)) * 31 * 31;
      String text = getText();
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      String name = getName();
      result = (((result + (name == null ? 0 : name.hashCode())) * 31 + this.requiredExpression.hashCode()) * 31 + this.validationRules.hashCode()) * 31;
      ObjectCreationConfig config = getConfig();
      result = ((result + (config == null ? 0 : config.hashCode())) * 31 + Boolean.hashCode(getActive())) * 31;
      String inputValue = this.inputValue;
      return (result + (inputValue != null ? inputValue.hashCode() : 0)) * 31 + Boolean.hashCode(this.isEditable());
   }

   @Override
   public String getText() {
      return this.label;
   }

   @Override
   public ObjectCreationConfig getConfig() {
      return this.objectCreationConfig;
   }

   @Override
   public Integer getPosition() {
      return this.position;
   }

   @Override
   public String getName() {
      return this.renderedExpression;
   }

   @Override
   public String getUuid() {
      return this.name;
   }

   @Override
   public Map<String, Object> toMap() {
      Sequence<VolatileProperty> properties = SequencesKt.mapNotNull(CollectionsKt.asSequence(this.getInput().getValueSources()),
            source -> source instanceof VolatileProperty ? (VolatileProperty) source : null);
      properties = SequencesKt.filter(properties,
            property -> !Objects.equals(property.getPath(), MiscUtilsKt.empty(StringCompanionObject.INSTANCE))
                  && !property.getPath().contains(".") && !property.getPath().contains("["));
      Sequence<Pair<String, Void>> pairs = SequencesKt.map(properties, property -> TuplesKt.to(property.getPath(), (Void) null));
      LinkedHashMap<String, Object> properties1 = new LinkedHashMap<>();
      Iterator<Pair<String, Void>> iterator = pairs.iterator();

      while(iterator.hasNext()) {
         Pair<String, Void> pair = iterator.next();
         Pair<String, Void> entry = TuplesKt.to(pair.component1(), pair.component2());
         properties1.put(entry.getFirst(), entry.getSecond());
      }

      Map<String, Object> result = MapsKt.toMutableMap(properties1);

      Sequence<SignatureReference> signatures = SequencesKt.mapNotNull(CollectionsKt.asSequence(this.getOutputs()),
            output -> output instanceof SignatureReference ? (SignatureReference) output : null);
      signatures = SequencesKt.filter(signatures,
            signature -> !Objects.equals(signature.getPath(), MiscUtilsKt.empty(StringCompanionObject.INSTANCE))
                  && !signature.getPath().contains(".") && !signature.getPath().contains("["));
      pairs = SequencesKt.map(signatures, signature -> TuplesKt.to(signature.getPath(), (Void) null));
      LinkedHashMap<String, Object> outputProperties = new LinkedHashMap<>();
      iterator = pairs.iterator();

      while(iterator.hasNext()) {
         Pair<String, Void> pair = iterator.next();
         Pair<String, Void> entry = TuplesKt.to(pair.component1(), pair.component2());
         outputProperties.put(entry.getFirst(), entry.getSecond());
      }

      result.putAll(MapsKt.toMutableMap(outputProperties));
      return result;
   }

   /**
    * Null or blank text is ignored, so this can never clear inputValue. forDisplay is not read
    * here.
    */
   public void applyDestination(String text, boolean forDisplay) {
      if (text != null && !StringsKt.isBlank(text)) {
         this.setInputValue(text);
      }

   }

   @Override
   public void setLevel(Integer value) {
      this.id = value;
   }

   @Override
   public void setText(String value) {
      this.label = value;
   }

   @Override
   public void setConfig(ObjectCreationConfig value) {
      this.objectCreationConfig = value;
   }

   @Override
   public void setPosition(Integer value) {
      this.position = value;
   }

   @Override
   public void setUuid(String value) {
      this.name = value;
   }

   @Override
   public void applyTranslations(List<Translation> translations, String languageCode) {
      // After the base translations run, each rule message is replaced with the result of
      // tryFindTranslation. Putting values under existing keys leaves the map's size and order
      // unchanged, which is why writing during iteration works.
      super.applyTranslations(translations, languageCode);
      Iterator<Map.Entry<String, String>> iterator = this.validationRules.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         this.getValidationRules().put(key, Translator.TranslatorDefaults.tryFindTranslation$default(this, entry.getValue(), translations, languageCode, null, 8, null));
      }

   }
}
