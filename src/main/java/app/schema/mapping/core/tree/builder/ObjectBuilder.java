/*
 * Creates objects described by a CreationConfig and stores them into a root object. create checks
 * an optional condition, then build resolves the type through typeOf, instantiates it with
 * newInstance and applies each configured default value, using resolveSetter to reach nested
 * properties. The finished object is assigned at the config's destination path on root.
 * Expressions are evaluated and assigned through the shared evaluator with the same operator
 * options, always against root. Failures inside create are not thrown; they are wrapped and passed
 * to the onError callback, and create then returns null.
 */
package app.schema.mapping.core.tree.builder;

import app.expression.ExpressionEvaluator;
import app.expression.Options;
import app.date.error.SchemaRuntimeException;
import app.schema.model.CreationConfig;
import app.schema.model.CreationConfigValue;
import app.schema.model.PropertyDefinition;
import app.schema.model.TypeDefinition;
import app.schema.tree.PlatformChecks;
import app.property.BeanAccessor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ObjectBuilder {

  @Deprecated
  public static final Marker MARKER = new Marker(null);

  /**
   * Receives each failure caught in create; create returns null after calling it.
   */
  private final Function1<Throwable, Unit> onError;

  /**
   * Context for every expression evaluation and the object into which created results are
   * assigned.
   */
  private final Object root;

  private final Options operators;

  private final ExpressionEvaluator evaluator;

  /**
   * Type definitions by name, consulted by typeOf for any name other than the two built-in ones.
   */
  private final Map<String, TypeDefinition> types;

  /**
   * Built-in definitions that newInstance recognises by equality instead of through a full path.
   */
  private static final TypeDefinition arrayType = new TypeDefinition("array", null, null, 6, null);

  private static final TypeDefinition objectType = new TypeDefinition("object", null, null, 6, null);

  /**
   * Returns the created object, or null when the condition skips creation or any step fails. A
   * null destination raises a NullPointerException inside the try, so it is reported through
   * onError like every other error.
   */
  public final Object create(CreationConfig creationConfig) {
    try {
      String objectCondition = creationConfig.getObjectCondition();
      // A non-null result of the object condition skips creation
      if (Boolean.valueOf(objectCondition != null ? (evaluate(objectCondition, root) != null) : false).booleanValue())
        return null;
      Object object = build(creationConfig);
      String destination = creationConfig.getDestination();
      if (destination == null)
        Intrinsics.throwNpe();
      // Assignment happens only after all default values are applied, so root receives the
      // finished object, including a replacement chosen by a "." destination.
      assign(destination, root, object);
      return object;
    } catch (Exception e) {
      onError.invoke(new SchemaRuntimeException("Unexpected error on object creation: " + creationConfig, e));
      return null;
    }
  }

  /**
   * Instantiates the configured type, then applies default values in list order, so a later entry
   * for the same destination overwrites an earlier one.
   */
  private final Object build(CreationConfig creationConfig) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException {
    String str = creationConfig.getType();
    if (str == null)
      Intrinsics.throwNpe();
    TypeDefinition typeDefinition = typeOf(str);
    Object object = newInstance(typeDefinition);
    for (CreationConfigValue creationConfigValue : creationConfig.getDefaultValues()) {
      // The value field takes precedence over valueSource, and both are evaluated as expressions
      // against root, not against the object under construction. Example: with value null and
      // valueSource "a.b", the expression "a.b" is evaluated.
      String valueSource = creationConfigValue.getValue();
      if (valueSource == null) {
        valueSource = creationConfigValue.getValueSource();
        if (valueSource == null)
          Intrinsics.throwNpe();
      }
      Object value = evaluate(valueSource, root);
      String destination = creationConfigValue.getDestination();
      // A null or empty destination is rejected with SchemaRuntimeException; "." is handled
      // separately and anything else is a dotted property path.
      if (!Boolean.valueOf((destination == null || destination.length() == 0)).booleanValue())
        if (!Intrinsics.areEqual(destination, "."))
          resolveSetter(destination, object, typeDefinition).invoke(value);
        else {
          // "." replaces the created object itself
          if (value == null)
            Intrinsics.throwNpe();
          // Later entries set properties on this replacement, while setter resolution still walks
          // the original type definition.
          object = value;
        }
      else
        throw new SchemaRuntimeException("Invalid default value destination: '" + creationConfigValue.getDestination() + '\'');
    }
    return object;
  }

  private final Object evaluate(String str, Object object) {
    return evaluator.evaluate(str, object, operators);
  }

  // Walks all but the last path segment, creating missing intermediate objects
  private final Function1<Object, Unit> resolveSetter(String spath, Object target, TypeDefinition typeDefinition) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException {
    // Example: "address.city" splits into ["address", "city"]; "address" is walked, its
    // definition's full path gives the next type, and the setter for "city" on the address object
    // is returned. A single segment skips the loop and yields a setter on target itself. A segment
    // missing from the type's properties raises NullPointerException.
    List<String> list = StringsKt.split(spath, new String[] { "." }, false, 0);
    for (String str : list.subList(0, CollectionsKt.getLastIndex(list))) {
      PropertyDefinition propertyDefinition = typeDefinition.getProperties().get(str);
      if (propertyDefinition == null)
        Intrinsics.throwNpe();
      String fullPath = propertyDefinition.getFullPath();
      if (fullPath == null)
        Intrinsics.throwNpe();
      typeDefinition = typeOf(fullPath);
      BeanAccessor beanAccessor = BeanAccessor.INSTANCE;
      Object object = beanAccessor.createGetter(target, str).invoke();
      // An existing intermediate value is reused; only a null one is replaced by a fresh instance,
      // which newInstance has already filled with its property defaults.
      if (object == null) {
        object = newInstance(typeDefinition);
        beanAccessor.createSetter(target, str).invoke(object);
      }
      target = object;
    }
    return BeanAccessor.INSTANCE.createSetter(target, (String)CollectionsKt.last(list));
  }

  private final void assign(String spath, Object object1, Object object2) {
    evaluator.assign(spath, object1, operators, object2);
  }

  private final TypeDefinition typeOf(String str) {
    // The hash switch followed by an equals check picks the two built-in names; the equals guard
    // stops another string with the same hash code from matching. Every other name falls through
    // to the types map.
    switch (str.hashCode()) {
      default:
        break;
      case 93090393:
        if (!str.equals("array"))
          break;
        return arrayType;
      case -1023368385:
        if (!str.equals("object"))
          break;
        return objectType;
    }
    TypeDefinition typeDefinition = types.get(str);
    if (typeDefinition == null)
      throw new SchemaRuntimeException("Unknown type for object creation: '" + str + '\'');
    return typeDefinition;
  }

  private final Object valueOf(PropertyDefinition propertyDefinition) {
    return propertyDefinition.getDefaultValue();
  }

  /**
   * "array" yields an ArrayList; "object" yields a HashMap unless PlatformChecks reports
   * reflective objects, in which case BeanAccessor builds one from an empty class path; any other
   * type is created from its full path.
   */
  private final Object newInstance(TypeDefinition typeDefinition) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
    Object object;
    if (Intrinsics.areEqual(typeDefinition, arrayType)) {
      object = new ArrayList();
    } else if (Intrinsics.areEqual(typeDefinition, objectType)) {
      if (!PlatformChecks.INSTANCE.usesReflectiveObjects()) {
        object = new HashMap();
      } else {
        object = BeanAccessor.INSTANCE.newInstance2("");
      }
    } else {
      BeanAccessor beanAccessor = BeanAccessor.INSTANCE;
      String fullPath = typeDefinition.getFullPath();
      if (fullPath == null)
        Intrinsics.throwNpe();
      object = beanAccessor.newInstance2(fullPath);
    }
    // Every declared property is then set to its default value, null defaults included, so a new
    // instance starts in its declared state before build applies configured values.
    for (Map.Entry<String, PropertyDefinition> entry : typeDefinition.getProperties().entrySet())
      BeanAccessor.INSTANCE.createSetter(object, entry.getKey()).invoke(valueOf(entry.getValue()));
    return object;
  }

  public ObjectBuilder(Map<String, TypeDefinition> map, Object obj, Options options, ExpressionEvaluator expressionEvaluator, Function1<? super Throwable, Unit> function1) {
    this.types = map;
    this.root = obj;
    this.operators = options;
    this.evaluator = expressionEvaluator;
    // The handler may accept any supertype of Throwable; it is stored under the narrower signature
    // it is invoked with.
    this.onError = (Function1<Throwable, Unit>) function1;
  }

  private static final class Marker {
    private Marker() {
    }

    public Marker(DefaultConstructorMarker marker) {
      this();
    }
  }
}
