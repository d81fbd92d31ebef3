/*
 * Holds the three maps an expression evaluator is built from: string variables, operators used as
 * type converters, and named functions that take an argument list. The full constructor stores the
 * maps as given. The masked constructor swaps in defaults: an empty variable map, the operator
 * table and the built-in transforms. The Builder yields the same defaults. A DEFAULT instance is
 * built once through the Builder and handed out by the Companion. The getters return the stored
 * maps themselves, so changing a returned map changes what every evaluator built on that config
 * sees.
 */
package app.expression;

import expression.builtins.BuiltinFunctions;
import expression.builtins.OperatorTable;
import expression.builtins.Operator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EvaluatorConfig {
   private final HashMap<String, String> stringVariables;
   private final HashMap<String, Operator> typeConverters;
   private final HashMap<String, Function1<List<? extends Object>, Object>> functions;
   /**
    * Created once when the class loads. Because it is built before Companion is assigned, it goes
    * through the Builder and not through the Companion.
    */
   private static final EvaluatorConfig DEFAULT = (new EvaluatorConfig.Builder()).build();
   public static final EvaluatorConfig.Companion Companion = new EvaluatorConfig.Companion(null);

   public EvaluatorConfig(HashMap<String, String> stringVariables, HashMap<String, Operator> typeConverters, HashMap<String, Function1<List<? extends Object>, Object>> functions) {
      this.stringVariables = stringVariables;
      this.typeConverters = typeConverters;
      this.functions = functions;
   }

   public final HashMap<String, String> getStringVariables() {
      return this.stringVariables;
   }

   public final HashMap<String, Operator> getTypeConverters() {
      return this.typeConverters;
   }

   public final HashMap<String, Function1<List<? extends Object>, Object>> getFunctions() {
      return this.functions;
   }

   // Bits of mask select the arguments that take their default value.
   public EvaluatorConfig(HashMap stringVariables, HashMap typeConverters, HashMap functions, int mask, DefaultConstructorMarker marker) {
      // For example, mask 7 from the no-argument constructor replaces all three arguments. Mask 5
      // keeps only the given typeConverters.
      this((mask & 1) != 0 ? new HashMap() : stringVariables, (mask & 2) != 0 ? OperatorTable.INSTANCE.getOperators() : typeConverters, (mask & 4) != 0 ? BuiltinFunctions.INSTANCE.getTransforms() : functions);
   }

   public EvaluatorConfig() {
      this(null, null, null, 7, null);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Despite its name, this returns the one shared DEFAULT config, not a Builder, so every
       * caller gets the same map instances.
       */
      public final EvaluatorConfig getBuilder() {
         return EvaluatorConfig.DEFAULT;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final class Builder {
      private final HashMap<String, String> stringVariables;
      private final HashMap<String, Operator> typeConverters;
      private final HashMap<String, Function1<List<? extends Object>, Object>> functions;

      /**
       * A fresh empty variable map is created for each Builder. The operator and function maps
       * come from the shared tables.
       */
      public Builder() {
         this.stringVariables = new HashMap<>();
         this.typeConverters = OperatorTable.INSTANCE.getOperators();
         this.functions = BuiltinFunctions.INSTANCE.getTransforms();
      }

      public final EvaluatorConfig build() {
         return new EvaluatorConfig(this.stringVariables, this.typeConverters, this.functions);
      }
   }
}
