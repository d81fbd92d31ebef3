/*
 * Runs expressions through one ExpressionEvaluator over a fixed value map and options set to
 * Europe/Zurich, and checks the value each one gives. Evaluation errors are not thrown: the engine
 * passes them to the handler, which collects them in errors, and the call returns null. JUnit
 * builds a new instance for each test, so the error count starts at zero every time. Assignments
 * and object creation write back into the same map or its Form bean, so later expressions read
 * what they set.
 */
package app.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.date.error.ConversionException;
import app.date.error.ValidationException;
import app.schema.model.CreationConfig;
import app.schema.model.CreationConfigValue;
import app.schema.model.PropertyDefinition;
import app.schema.model.TypeDefinition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.threeten.bp.LocalDate;

/** Report rules as ExpressionContext runs them: one engine, a value map, the ticket's time zone. */
public class ExpressionEvaluatorTest {

    /**
     * A plain bean that assign sets through setCount and object creation fills. Count is boxed, so
     * it starts as null.
     */
    public static class Form {
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Each reported error is added to errors. Returning Unit.INSTANCE satisfies the Kotlin
     * function type from Java. The tests check getCause, so the specific exception arrives wrapped
     * in the reported throwable.
     */
    private final ExpressionEvaluator engine = new ExpressionEvaluator(new EvaluatorConfig(), e -> {
        errors.add(e);
        return Unit.INSTANCE;
    });
    private final Options options = new Options("Europe/Zurich");
    private final Map<String, Object> data = new HashMap<>();

    /**
     * Puts in one value of each kind the tests read: Integer, Double, String, Boolean, LocalDate,
     * a list, a nested map, a list of maps keyed by _uuid, and a bean.
     */
    public ExpressionEvaluatorTest() {
        data.put("qty", 3);
        data.put("price", 2.5);
        data.put("name", "Pump");
        data.put("code", "A123");
        data.put("done", false);
        data.put("due", LocalDate.of(2024, 2, 10));
        data.put("tags", Arrays.asList("urgent", "onsite"));
        Map<String, Object> site = new HashMap<>();
        site.put("city", "Basel");
        data.put("site", site);
        Map<String, Object> part1 = new HashMap<>();
        part1.put("_uuid", "u1");
        part1.put("name", "Filter");
        Map<String, Object> part2 = new HashMap<>();
        part2.put("_uuid", "u2");
        part2.put("name", "Valve");
        data.put("parts", new ArrayList<>(Arrays.asList(part1, part2)));
        data.put("form", new Form());
    }

    private Object eval(String expression) {
        return engine.evaluate(expression, data, options);
    }

    @Test
    public void arithmetic() {
        // Integer operands give an Integer.
        assertEquals(7, eval("1 + 2 * 3"));
        assertEquals(9, eval("(1 + 2) * 3"));
        // Division gives a Float even for two integers: 7 / 2 is 3.5f.
        assertEquals(3.5f, eval("7 / 2"));
        assertEquals(2, eval("10 % 4"));
        // ^ is power here: 2 ^ 3 is 8.
        assertEquals(8, eval("2 ^ 3"));
        assertEquals(3, eval("-2 + 5"));
        // A Double operand makes the product a Float: 2.5 * 3 is 7.5f.
        assertEquals(7.5f, eval("price * qty"));
        assertEquals("Pump-A123", eval("name + '-' + code"));
    }

    @Test
    public void comparisonsOfNumbersStringsAndDates() {
        assertEquals(true, eval("qty > 2"));
        assertEquals(false, eval("qty < 3"));
        assertEquals(true, eval("qty <= 3 && qty >= 3.0"));
        // Numbers compare by value across types, so Integer 3 equals 3.0.
        assertEquals(true, eval("qty == 3.0"));
        assertEquals(true, eval("name == \"Pump\" && name != 'Valve'"));
        // A numeric string compares as a number: '10' is above 9.
        assertEquals(true, eval("'10' > 9"));
        // A LocalDate compares with an ISO date string.
        assertEquals(true, eval("due < '2024-03-01'"));
        assertEquals(true, eval("due == '2024-02-10'"));
        // days(30) shifts the date: 10 February plus 30 days is 11 March, which is after 1 March.
        // On the next line one day back is 9 February, which is before 10 February.
        assertEquals(true, eval("due + days(30) > '2024-03-01'"));
        assertEquals(false, eval("due - days(1) >= '2024-02-10'"));
    }

    @Test
    public void logicAndMembership() {
        assertEquals(true, eval("qty > 2 && name == 'Pump' || done"));
        // The word operators not and and work alongside the symbol forms.
        assertEquals(true, eval("not done and qty > 1"));
        assertEquals(true, eval("!done"));
        // An unknown name is falsy, and || returns its right operand itself rather than a boolean.
        assertEquals("fallback", eval("missing || 'fallback'"));
        assertEquals(true, eval("qty in [1, 2, 3]"));
        assertEquals(true, eval("'onsite' in tags"));
        // in on a string tests for a substring.
        assertEquals(true, eval("'ump' in name"));
        assertEquals(true, eval("'remote' !in tags"));
    }

    @Test
    public void likeAndRegexMatch() {
        // like ignores case and matches part of the text, so 'PU' is found in Pump.
        assertEquals(true, eval("name like 'PU'"));
        assertEquals(false, eval("name ~~ 'valve'"));
        assertEquals(true, eval("name !~~ 'valve'"));
        // =~ is a regex test that keeps case, so 'a123' does not match A123.
        assertEquals(true, eval("code =~ 'A[0-9]+'"));
        assertEquals(false, eval("code =~ 'a123'"));
        assertEquals(true, eval("code !=~ 'B.*'"));
    }

    @Test
    public void fieldReferencesFiltersAndAssignment() {
        assertEquals("Basel", eval("site.city"));
        // A bracketed filter picks the list element whose _uuid matches, and .name reads from that
        // element.
        assertEquals("Valve", eval("parts[_uuid == 'u2'].name"));
        // No match gives null and reports one error to the handler.
        assertNull(eval("parts[_uuid == 'u9']"));
        // after a filter that found nothing, names are the form's again, not its last part's
        assertEquals("Pump", eval("parts[_uuid == 'u9'] || name"));
        assertEquals("many", eval("qty > 2 ? 'many' : 'few'"));
        // assign writes into the nested map in place.
        engine.assign("site.city", data, options, "Bern");
        assertEquals("Bern", eval("site.city"));
        // The string 7 is converted to an Integer for the bean's setter.
        engine.assign("form.count", data, options, "7");
        assertEquals(7, eval("form.count"));
        assertEquals(2, errors.size()); // the two filters that found nothing
    }

    @Test
    public void objectCreationFromTypeAndDefaults() {
        Map<String, PropertyDefinition> properties = new HashMap<>();
        properties.put("count", new PropertyDefinition("Integer", null, "count", null, 1, true, false));
        Map<String, TypeDefinition> types = new HashMap<>();
        types.put("Form", new TypeDefinition("Form", Form.class.getName(), properties));
        // Creates a Form stored under the name created, with count set from qty * 2, which is 6.
        CreationConfig config = new CreationConfig("Form", "created", null,
                Arrays.asList(new CreationConfigValue("count", null, "qty * 2")));

        Form created = (Form) engine.evaluateNode(config, types, data, options);
        assertEquals(Integer.valueOf(6), created.getCount());
        assertSame(created, data.get("created"));
        // An unknown type name gives null and one reported error.
        assertNull(engine.evaluateNode(new CreationConfig("Unknown", "x", null, new ArrayList<>()), types, data, options));
        assertEquals(1, errors.size());
    }

    @Test
    public void errorsReachTheHandlerAndGiveNull() {
        // An unknown function is reported with a ConversionException cause.
        assertNull(eval("unknownFn(1)"));
        assertTrue(errors.get(0).getCause() instanceof ConversionException);

        // Both an incomplete expression and an unknown operator fail validation.
        assertNull(eval("qty >"));
        assertTrue(errors.get(1).getCause() instanceof ValidationException);
        assertNull(eval("qty # 2"));
        assertTrue(errors.get(2).getCause() instanceof ValidationException);

        // assign reports the failed number parse to the handler instead of throwing.
        engine.assign("form.count", data, options, "seven");
        assertTrue(errors.get(3).getCause() instanceof NumberFormatException);
        assertEquals(4, errors.size());
    }
}
