/*
 * Loads a form template and a ticket from a JSON resource and edits the first form's row elements
 * before deserializing. The work note gets a render condition, a required attribute and a
 * validation rule, the third element is hidden by css and gets a fixed input, and a fourth element
 * is added that computes a total. setUp deserializes the edited JSON with the app's group, row and
 * element deserializers, then sets the ticket as the global ExpressionContext. The tests check how
 * elements read and write the ticket, evaluate rules, apply defaults and compute values. The setup
 * order matters: JSON edits come before deserializing, and the context is set before any element
 * is read.
 */
package com.jaldelin.applicationservice.domain.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;
import com.jaldelin.applicationservice.domain.reporting.calculation.NumberOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * The report form and ticket the stand-in server serves, read by the app's own deserializers and
 * rule context, with rules (render condition, required, validation, fixed default, hidden css,
 * a computed total) added to the server's elements.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    /**
     * Without these three adapters, Gson would not use the app's own deserializers for groups,
     * rows and elements.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ReportGroup.class, new GroupGsonDeserializer())
            .registerTypeAdapter(ReportRow.class, new RowGsonDeserializer())
            .registerTypeAdapter(ReportElement.class, new ElementGsonDeserializer())
            .create();
    private TicketRawJson ticket;
    private List<ReportElement> elements;
    private List<ReportGroup> groups;
    private List<Translation> translations;

    @Before
    public void setUp() {
        // The resource is loaded through BackendServer's class, so the path resolves against the
        // test classpath.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/stubs/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject form = data.getAsJsonArray("forms").get(0).getAsJsonObject();
        // This walks to the elements of the first row group in the first view group, and the same
        // structure is later exposed through getChildren.
        JsonArray rowElements = form.getAsJsonObject("template").getAsJsonArray("viewGroups").get(0).getAsJsonObject()
                .getAsJsonArray("viewRowGroups").get(0).getAsJsonObject().getAsJsonArray("viewElements");

        // work note: shown only for long jobs, required, and must not say "n/a"
        JsonObject note = rowElements.get(0).getAsJsonObject();
        // The ticket's estimated duration starts at 120, which the total of 240 shows. The
        // condition is therefore true at first and false once a test sets the duration to 30.
        note.getAsJsonObject("viewConfig").addProperty("renderCondition", "ticket.estimatedDuration > 60");
        note.getAsJsonObject("viewCompositeConfig").add("viewAttributeConfigs", JsonParser.parseString(
                "[{\"viewAttributeDefinition\":{\"viewCompositeAttribute\":{\"name\":\"required\"},\"viewComposite\":{\"name\":\"textarea\"}},\"value\":\"true\"}]"));
        note.getAsJsonObject("viewCompositeConfig").add("viewValidationConfigs", JsonParser.parseString(
                "[{\"validityCondition\":\"value != 'n/a'\",\"errorTextTranslationKey\":\"report.error.note\"}]"));
        // successful: hidden, with the fixed input true as its default
        JsonObject successful = rowElements.get(2).getAsJsonObject();
        successful.getAsJsonObject("viewConfig").addProperty("css", "display:none");
        // Only the inputConfigs part of the existing configuration is replaced. The new config is
        // escaped XML nested inside the outer XML string.
        successful.getAsJsonObject("dataProviderConfig").addProperty("configuration", successful.getAsJsonObject("dataProviderConfig")
                .get("configuration").getAsString().replaceFirst("<inputConfigs>.*</inputConfigs>",
                        "<inputConfigs><config>&lt;fixinput&gt;&lt;value&gt;TRUE&lt;/value&gt;&lt;/fixinput&gt;</config></inputConfigs>"));
        // a total computed from the ticket: twice the estimated duration
        JsonObject total = successful.deepCopy();
        // With the composite renamed, the deserializer yields an element that the test casts to
        // NumberOutput.
        total.getAsJsonObject("viewCompositeConfig").getAsJsonObject("viewComposite").addProperty("name", "timespanpicker");
        total.getAsJsonObject("viewConfig").addProperty("css", "");
        total.getAsJsonObject("dataProviderConfig").addProperty("configuration",
                "<dataProviderConfig><inputConfigs><config>&lt;ticketpropertyinput&gt;&lt;attributeName&gt;estimatedDuration * 2"
                        + "&lt;/attributeName&gt;&lt;/ticketpropertyinput&gt;</config></inputConfigs></dataProviderConfig>");
        // The total is added last, so it is element 3.
        rowElements.add(total);

        groups = gson.fromJson(form.getAsJsonObject("template").get("viewGroups"), new TypeToken<List<ReportGroup>>() {}.getType());
        translations = gson.fromJson(form.get("translations"), new TypeToken<List<Translation>>() {}.getType());
        ticket = gson.fromJson(data.getAsJsonArray("tickets").get(0).getAsJsonObject().get("raw"), TicketRawJson.class);
        // The rule and value calls below all read the ticket through this singleton, so it has to
        // be set before any element value is read.
        ExpressionContext.INSTANCE.setTicketContext(ticket, Collections.<String, Object>emptyMap());
        elements = (List<ReportElement>) groups.get(0).getChildren().get(0).getChildren();
        for (ReportElement element : elements) {
            // Elements are made active so that setOutputValuesIfActive writes through to the
            // ticket.
            element.setActive(true);
        }
    }

    @Test
    public void elementsReadAndWriteTheTicketThroughTheirPaths() {
        ReportElement note = elements.get(0);
        assertEquals("", note.getValue());
        // The value goes into the work note of the first intervention's reporting, and getValue
        // reads it back from there.
        note.setOutputValuesIfActive("Display replaced");
        assertEquals("Display replaced", ticket.getInterventions().get(0).getReporting().getWorkNote());
        assertEquals("Display replaced", note.getValue());

        // Translations are applied from the group down, so the element text changes along with the
        // group's.
        groups.get(0).applyTranslations(translations, "en");
        assertEquals("Work done", groups.get(0).getText());
        assertEquals("Work note", note.getText());
    }

    @Test
    public void visibilityRequiredAndValidationRules() {
        ReportElement note = elements.get(0);
        // The condition is looked up by the element's name, and with a duration of 120 it is true.
        assertTrue(ExpressionContext.INSTANCE.evaluateCondition(note.getName()));
        ticket.setEstimatedDuration(30);
        assertFalse(ExpressionContext.INSTANCE.evaluateCondition(note.getName()));

        assertTrue(note.isRequired());
        assertFalse(elements.get(1).isRequired());
        Map<String, String> rules = note.getValidationRules();
        // validate returns the error keys of the rules whose condition fails for the value, or an
        // empty list when all of them pass.
        assertEquals(List.of("report.error.note"), ExpressionContext.INSTANCE.validate(rules, "n/a"));
        assertEquals(List.of(), ExpressionContext.INSTANCE.validate(rules, "Display replaced"));

        // hidden by its css; an element without it is not
        assertTrue(elements.get(2).isEditable());
        assertFalse(note.isEditable());
    }

    @Test
    public void fixedInputIsTheDefaultAndNeverOverwritesAStoredValue() {
        ReportElement successful = elements.get(2);
        assertNull(ticket.getInterventions().get(0).getReporting().getSuccessful());
        // While the ticket stores null, getValue falls back to the fixed input TRUE.
        assertEquals(Boolean.TRUE, successful.getValue());

        // A default is written only into an empty field. It fills the null here, but the later
        // call leaves the stored false in place.
        successful.setDefaultValue(successful.getInput().getValueSources().get(0).getValue());
        assertEquals(Boolean.TRUE, ticket.getInterventions().get(0).getReporting().getSuccessful());
        ticket.getInterventions().get(0).getReporting().setSuccessful(false);
        successful.setDefaultValue(true);
        assertEquals(Boolean.FALSE, ticket.getInterventions().get(0).getReporting().getSuccessful());
    }

    @Test
    public void totalIsComputedFromTheTicketAndFollowsIt() {
        NumberOutput total = (NumberOutput) elements.get(3);
        assertTrue(total.getInput().hasOperatorSources());
        // The total is 120 * 2 = 240, returned as a Long.
        assertEquals(240L, total.getValue());
        ticket.setEstimatedDuration(45);
        // The total is computed from the current ticket on each read, so 45 * 2 = 90.
        assertEquals(90L, total.getValue());
    }
}
