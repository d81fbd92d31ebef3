/*
 * Tests report form fields over report elements whose input and output point at the same ticket
 * path, so a value a field writes can be read back from the ticket and from the field itself.
 * setUp builds a fresh ticket with one intervention and an empty reporting object and hands it to
 * ExpressionContext as the ticket context, with no extra variables. errorsAfter drives a field
 * through a value change, activation and recalculation, then returns its errors. The date and time
 * test writes the stored string both directly on the ticket and through the fields, so both sides
 * are shown to read the same value.
 */
package com.jaldelin.fieldserviceapp.form.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;
import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;
import com.jaldelin.applicationservice.domain.reporting.attachment.DocumentReference;
import com.jaldelin.applicationservice.domain.reporting.calculation.IntegerElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.ObjectOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringOutput;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;
import com.jaldelin.applicationservice.domain.reporting.input.TicketProperty;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Report form fields over elements that read and write the ticket, as the report rows build them.
 */
@RunWith(RobolectricTestRunner.class)
public class FormFieldValidationTest {
    /**
     * setUp runs before each test and replaces this ticket, so values written in one test never
     * reach the next.
     */
    private TicketRawJson ticket;

    @Before
    public void setUp() {
        // The single intervention with an empty reporting object gives every
        // "interventions[0].reporting.*" path an existing object to write into.
        ticket = new Gson().fromJson("{\"interventions\":[{\"reporting\":{}}]}", TicketRawJson.class);
        // ExpressionContext.INSTANCE is one shared object, so it is pointed at this test's ticket
        // again before every test.
        ExpressionContext.INSTANCE.setTicketContext(ticket, Collections.<String, Object>emptyMap());
    }

    /**
     * Returns the same element after activating it, so an element can be built and activated in
     * one expression.
     */
    private static <E extends ReportElement> E active(E element) {
        element.setActive(true);
        return element;
    }

    /**
     * Input and output are built from the same path, so what a field writes is what it reads next.
     */
    private static CompositeValueSource input(String path) {
        return new CompositeValueSource(List.of(new TicketProperty(path)));
    }

    private static List<DocumentReference> output(String path) {
        return List.of(new DocumentReference(path, "string"));
    }

    /**
     * The field is reused across calls, and the assertions show its errors reflect only the latest
     * value: the required error at 70 is gone at 71.
     */
    private static List<String> errorsAfter(FormField<?> field, Object value) {
        field.onValueChanged(value, true, false);
        field.activate();
        field.recalculate();
        return field.getErrors();
    }

    @Test
    public void requiredAndNumericRangeRulesOnEmptyAndGoodInput() {
        String notePath = "interventions[0].reporting.workNote";
        StringOutput note = active(new StringOutput(input(notePath), output(notePath), 1));
        // The expression "true" makes the note required in every case, so the empty string gets
        // the required message.
        note.setRequiredExpression("true");
        TextField noteField = new TextField(note, InputType.Multiline);

        assertEquals(List.of("The field is required."), errorsAfter(noteField, ""));
        assertEquals(List.of(), errorsAfter(noteField, "Display replaced"));
        assertEquals("Display replaced", ticket.getInterventions().get(0).getReporting().getWorkNote());

        String distancePath = "interventions[0].reporting.distance";
        IntegerElement distance = active(new IntegerElement(input(distancePath), output(distancePath), 2));
        // The rule maps an expression over value to its message: 42 passes, while 900 fails the
        // upper bound and 0 the lower, each giving the same message.
        distance.getValidationRules().put("value >= 1 && value <= 500", "1 to 500 km");
        TextField distanceField = new TextField(distance, InputType.Number);

        assertEquals(List.of(), errorsAfter(distanceField, 42));
        assertEquals(List.of("1 to 500 km"), errorsAfter(distanceField, 900));
        assertEquals(List.of("1 to 500 km"), errorsAfter(distanceField, 0));
    }

    @Test
    public void dateAndTimeAreParsedFromTheStoredValue() {
        String path = "interventions[0].reporting.systemFixed";
        // Both fields read the one stored string at systemFixed, and while nothing is stored both
        // formatted values are null.
        DateField date = new DateField(active(new StringItem(input(path), output(path), 3)));
        TimeField time = new TimeField(active(new ObjectOutput(input(path), output(path), 4)));
        assertNull(date.getFormattedDate());
        assertNull(time.getFormattedTime());

        ticket.getInterventions().get(0).getReporting().setSystemFixed("2026-01-15 10:20:00");
        // The date reads as (2026, 0, 15): the month counts from 0, so January in "2026-01-15"
        // becomes 0.
        assertEquals(new Triple<>(2026, 0, 15), date.getDate());
        assertEquals(new Pair<>(10, 20), time.getTime());
        assertEquals("10:20", time.getFormattedTime());

        // The time is set before the date on the shared value, and "07:05" afterwards shows that
        // setting the date keeps the time, zero-padded.
        time.setTime(new Pair<>(7, 5));
        date.setDate(new Triple<>(2026, 1, 3));
        assertEquals(new Triple<>(2026, 1, 3), date.getDate());
        assertEquals("07:05", time.getFormattedTime());

        // An unparsable value leaves both formatted values null, because both fields parse the
        // same stored string.
        date.onValueChanged("not a date", false, false);
        assertNull(date.getFormattedDate());
        assertNull(time.getFormattedTime());
    }
}
