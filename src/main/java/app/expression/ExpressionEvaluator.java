/*
 * Evaluates, assigns and builds from expression strings against a data object. Each call first
 * tokenizes the string with the interpreter made at construction, then parses the tokens into a
 * Node tree. A new property evaluator is then bound to the call's data and time zone. Parse
 * failures are not thrown: they go to the error handler as a SchemaRuntimeException, and the call
 * then returns null or does nothing. evaluateNode skips parsing and passes this evaluator to an
 * ObjectBuilder, which can call back into it while it creates objects.
 */
package app.expression;

import app.schema.tree.Node;
import app.schema.mapping.core.tree.builder.ObjectBuilder;
import app.date.ZonedDateHelper;
import app.expression.engine.interpreter.Interpreter;
import app.query.parser.ExpressionParser;
import app.date.error.SchemaRuntimeException;
import app.schema.model.CreationConfig;
import app.schema.model.TypeDefinition;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ExpressionEvaluator {
   private final Interpreter interpreter;
   private Function1<? super Throwable, Unit> errorHandler;
   private final EvaluatorConfig config;

   public ExpressionEvaluator(EvaluatorConfig config, Function1<? super Throwable, Unit> errorHandler) {
      this.config = config;
      this.errorHandler = errorHandler;
      // The interpreter is built once and reused for tokenizing on every call, so it shares the
      // config's converter and variable maps.
      this.interpreter = new Interpreter(config.getTypeConverters(), config.getStringVariables());
   }

   private final Node parseExpression(String expression) {
      Node node;
      try {
         // A new parser is made per call with an empty name and an empty map. Only the type
         // converters carry over from the config.
         node = (new ExpressionParser(this.config.getTypeConverters(), "", new HashMap<>())).parseTokens(this.interpreter.tokenize(expression)).buildResult();
      } catch (Throwable e) {
         // Any Throwable is caught, including failures inside tokenize, and it is wrapped with the
         // expression text so the handler can tell which string failed.
         this.errorHandler.invoke(new SchemaRuntimeException("Could not parse expression '" + expression + "'", e));
         node = null;
      }

      return node;
   }

   private final app.property.ExpressionEvaluator createEvaluator(Object data, Options options) {
      // When options is null, a null zone id is passed to ZonedDateHelper.
      ZonedDateHelper dateHelper = new ZonedDateHelper(options != null ? options.getTimezoneId() : null);
      return new app.property.ExpressionEvaluator(this.config.getTypeConverters(), this.config.getFunctions(), data, null, dateHelper, this.errorHandler);
   }

   private final ObjectBuilder createContextEvaluator(Map<String, TypeDefinition> types, Object data, Options options) {
      return new ObjectBuilder(types, data, options, this, this.errorHandler);
   }

   /**
    * When parsing fails, the value is dropped without notice beyond the error handler.
    */
   public final void assign(String expression, Object data, Options options, Object value) {
      Node node = this.parseExpression(expression);
      if (node != null) {
         this.createEvaluator(data, options).assign(node, value);
      }

   }

   /**
    * A null result can mean either a parse failure or an expression that evaluated to null.
    */
   public final Object evaluate(String expression, Object data, Options options) {
      Node node = this.parseExpression(expression);
      if (node != null) {
         return this.createEvaluator(data, options).evaluate(node);
      }

      return null;
   }

   public final Object evaluateNode(CreationConfig creationConfig, Map<String, TypeDefinition> types, Object data, Options options) {
      return this.createContextEvaluator(types, data, options).create(creationConfig);
   }
}
