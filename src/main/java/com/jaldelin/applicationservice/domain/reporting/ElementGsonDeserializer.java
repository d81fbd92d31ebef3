/*
 * Turns each JSON view element into a ReportElement. deserialize first reads the JSON as a
 * ViewElement through the Gson context and returns null, with a logged error, for types not in
 * supportedTypes. For accepted types, buildElement copies label, position, conditions and
 * validation rules onto the object that createElement makes. createElement's object is one of
 * fifteen subclasses chosen by the type name, and it is fed by the XML in the data provider
 * configuration. That XML is read on two levels: readConfigs scans the outer document for
 * inputConfigs and outputConfigs elements, and the config child of each holds a further XML
 * document with its own pull parser. Checked parser and I/O exceptions are rethrown unchecked
 * through sneakyThrow.
 */
package com.jaldelin.applicationservice.domain.reporting;

import android.util.Log;
import android.util.Xml;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.jaldelin.applicationservice.domain.reporting.attachment.DocumentReference;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.attachment.ImageReference;
import com.jaldelin.applicationservice.domain.reporting.attachment.SignatureReference;
import com.jaldelin.applicationservice.domain.reporting.calculation.ConstantItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.CounterOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.DateTimeOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.DefaultedItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.IntegerElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.NumberOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.ObjectElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.ObjectOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.SelectElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.SimpleItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.StringOutput;
import com.jaldelin.applicationservice.domain.reporting.calculation.TextElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.TranslatedLabelOutput;
import com.jaldelin.applicationservice.domain.reporting.config.DataProviderConfig;
import com.jaldelin.applicationservice.domain.reporting.config.ElementValidation;
import com.jaldelin.applicationservice.domain.reporting.config.ViewAttributeDefinition;
import com.jaldelin.applicationservice.domain.reporting.config.ViewElement;
import com.jaldelin.applicationservice.domain.reporting.config.ViewValidationConfig;
import com.jaldelin.applicationservice.domain.reporting.input.ClearingRule;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;
import com.jaldelin.applicationservice.domain.reporting.input.DynamicTicketProperty;
import com.jaldelin.applicationservice.domain.reporting.input.TicketProperty;
import com.jaldelin.applicationservice.domain.reporting.input.ValueSource;
import com.jaldelin.applicationservice.domain.reporting.input.VolatileProperty;

import app.core.util.MiscUtilsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ElementGsonDeserializer implements JsonDeserializer<ReportElement> {
    /**
     * Static instance of the nested Companion, which carries no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Lower-cased type names that deserialize accepts. Each entry has a matching case in the
     * createElement switch, so a name added here without a case there falls to its default branch
     * and throws IllegalStateException.
     */
    private final static List<String> supportedTypes =
            CollectionsKt.listOf("select", "checkbox",   "inputnumber",  "textarea",
                            "input",    "scannerinput", "text", "timepicker", "date", "timespanpicker",
                            "radio", "partsforreporting", "singlechecklist", "multiplechecklist",
                            "billingexceptionreasons"
            );

    /**
     * The configuration string is encoded as UTF-8 and parsed by readConfigs into a composite
     * value source and a list of output references. These are passed, with the provider's id, to
     * the subclass that the lower-cased type selects. buildElement passes the type in its original
     * case, so the lowercasing here is what lets "InputNumber" match "inputnumber". An IOException
     * from closing the stream is rethrown unchecked.
     */
    private ReportElement createElement(DataProviderConfig dataProviderConfig,
                                        String type,
                                        boolean isHidden) {
        try (InputStream inputStream = new ByteArrayInputStream(
                dataProviderConfig.getConfiguration().getBytes(Charsets.UTF_8))) {
            Pair<CompositeValueSource, List<FileReference>> inputOutputConfig = readConfigs(
                    createXmlParser(inputStream)
            );

            CompositeValueSource valueSource = inputOutputConfig.component1();
            List<FileReference> outputItems = inputOutputConfig.component2();

            ReportElement element;
            long id = dataProviderConfig.getId();
            switch (type.toLowerCase()) {
                case "checkbox":
                    element = new SimpleItem(valueSource, outputItems, id);
                    break;
                case "select":
                    element = new DefaultedItem(valueSource, outputItems, id);
                    break;
                case "timepicker":
                    element = new ObjectOutput(valueSource, outputItems, id);
                    break;
                case "text":
                    element = new DateTimeOutput(valueSource, outputItems, id);
                    break;
                case "input":
                    element = new StringElement(valueSource, outputItems, id);
                    break;
                case "scannerinput":
                    element = new TextElement(valueSource, outputItems, id);
                    break;
                case "radio":
                    element = new SelectElement(valueSource, outputItems, id);
                    break;
                case "date":
                    element = new StringItem(valueSource, outputItems, id);
                    break;
                case "inputnumber":
                    element = new IntegerElement(valueSource, outputItems, id);
                    break;
                case "textarea":
                    element = new StringOutput(valueSource, outputItems, id);
                    break;
                case "timespanpicker":
                    element = new NumberOutput(valueSource, outputItems, id);
                    break;
                case "partsforreporting":
                    element = new ObjectElement(valueSource, outputItems, id);
                    break;
                case "multiplechecklist":
                    element = new CounterOutput(valueSource, outputItems, id);
                    break;
                case "singlechecklist":
                    element = new TranslatedLabelOutput(valueSource, outputItems, id);
                    break;
                case "billingexceptionreasons":
                    element = new ConstantItem(valueSource, outputItems, id);
                    break;
                default:
                    throw new IllegalStateException(); /* This case should never occur */
            }
            element.setEnabled(isHidden);
            return element;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The parser must stand on a start tag named startTag, and after the optional text on the
     * matching end tag, else XmlPullParserException is thrown. For an empty element such as
     * <config></config>, next() lands straight on the end tag and null is returned. A child
     * element inside the tag fails the final require instead.
     */
    private String readText(XmlPullParser parser, String startTag) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, startTag);
        String result = null;
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, null, startTag);
        return result;
    }

    /**
     * Returns null when seekToTag finds no startTag element, so a missing tag reads the same as an
     * empty one.
     */
    private String readTextIfPresent(XmlPullParser parser,
                                     String startTag,
                                     String stopAtTag) throws IOException, XmlPullParserException {
        return seekToTag(parser, startTag, stopAtTag) ? readText(parser, startTag) : null;
    }

    /**
     * Takes the value of the first validation whose attribute is named "required" and whose
     * composite name equals elementType exactly. The comparison is case-sensitive, and
     * buildElement passes the unlowered name. With no match, or a match whose value is null, the
     * result is the string "false".
     */
    private String findRequiredValue(List<ElementValidation> validations, String elementType) {
        ElementValidation firstContainingRequired = null;
        for (ElementValidation elementValidation : validations) {
            ViewAttributeDefinition definition = elementValidation.getDefinition();
            if (Objects.equals(definition.getViewCompositeAttribute().getName(), "required")
                    && Objects.equals(definition.getViewComposite().getName(), elementType)) {
                firstContainingRequired = elementValidation;
                break;
            }
        }

        String requiredValue = firstContainingRequired != null ? firstContainingRequired.getValue() : null;
        return requiredValue != null ? requiredValue : "false";
    }

    /**
     * Expects the parser on the root start tag and searches forward for a config element. If its
     * text is non-empty, it returns a new parser over that text as UTF-8, paired with the stream
     * it reads, so the caller can close the stream after parsing. Returns null when no config
     * element is found or its text is empty.
     */
    private Pair<InputStream, XmlPullParser> openConfigParser(XmlPullParser parser, String root) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, root);
        String configParameters = readTextIfPresent(parser, "config", null);

        if (configParameters != null && !(configParameters.isEmpty())) {
            InputStream configParametersIStream = new ByteArrayInputStream(
                    configParameters.getBytes(Charsets.UTF_8)
            );
            return TuplesKt.to(configParametersIStream, createXmlParser(configParametersIStream));
        }
        return null;
    }

    /**
     * The stream from openConfigParser is closed by try-with-resources whether parseOutputConfig
     * returns or throws. Null means the output config had no usable config text.
     */
    private FileReference readOutputConfigs(XmlPullParser parser,
                                            String root) throws IOException, XmlPullParserException {
        Pair<InputStream, XmlPullParser> argParser = openConfigParser(parser, root);
        if (argParser != null) {
            try (InputStream inputStream = argParser.component1()) {
                return parseOutputConfig(argParser.component2());
            }
        }
        return null;
    }

    /**
     * Same steps as readOutputConfigs, but the nested document is read as an input value source.
     */
    private ValueSource readInputConfigs(XmlPullParser parser,
                                         String root) throws IOException, XmlPullParserException {
        Pair<InputStream, XmlPullParser> argParser = openConfigParser(parser, root);
        if (argParser != null) {
            try (InputStream inputStream = argParser.component1()) {
                return parseInputConfig(argParser.component2());
            }
        }
        return null;
    }

    /**
     * With namespace processing off, tag names are matched as written, prefixes included. A null
     * encoding leaves the parser to detect it from the stream. Any failure here is rethrown
     * unchecked.
     */
    private XmlPullParser createXmlParser(InputStream inputStream) {
        try {
            XmlPullParser configXmlParser = Xml.newPullParser();
            configXmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            configXmlParser.setInput(inputStream, null);
            return configXmlParser;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Advances until the parser stands on a start tag named startTag, which returns true. It
     * returns false on reading an end tag named stopAtTag (or startTag when stopAtTag is null), or
     * on reaching the end of the document. The current event is checked before advancing, so a
     * parser already on the wanted tag stays put. Example: on <inputConfigs> with startTag
     * "config", next() reaches <config>, and the following pass returns true with the parser on
     * it. The search is not bounded by the enclosing element's end tag.
     */
    private boolean seekToTag(XmlPullParser parser, String startTag, String stopAtTag) throws IOException, XmlPullParserException {
        boolean isTag = false;
        boolean eof = false;
        while (!eof) {
            if (parser.getEventType() == XmlPullParser.START_TAG &&
                    Objects.equals(parser.getName(), startTag)) {
                isTag = true;
                eof = true;
            } else if (parser.next() == XmlPullParser.END_TAG &&
                    Objects.equals(parser.getName(), stopAtTag != null ? stopAtTag : startTag)) {
                eof = true;
            } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                eof = true;
            }
        }
        return isTag;
    }

    /**
     * Visits every event of the outer configuration document. At each inputConfigs or
     * outputConfigs start tag, it reads the embedded config and keeps only non-null results. The
     * nested readers move this same parser on to the config element, and the loop resumes from
     * there. A document with neither tag gives an empty composite and an empty list.
     */
    private Pair<CompositeValueSource, List<FileReference>> readConfigs(XmlPullParser parser) {
        try {
            List<ValueSource> inputSources = new ArrayList<>();
            List<FileReference> outputReferences = new ArrayList<>();

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }

                if ("inputConfigs".equals(parser.getName())) {
                    MiscUtilsKt.addIfNotNull(
                            inputSources,
                            readInputConfigs(parser, "inputConfigs")
                    );
                } else if ("outputConfigs".equals(parser.getName())) {
                    MiscUtilsKt.addIfNotNull(
                            outputReferences,
                            readOutputConfigs(parser, "outputConfigs")
                    );
                }
            }
            return new Pair<>(new CompositeValueSource(inputSources), outputReferences);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The first event after the document start is taken as the embedded root element; its
     * lower-cased name picks the source type, and the value comes from the named child tag. An
     * unknown root name or a missing child tag gives null, which readConfigs leaves out. Child tag
     * names are compared case-sensitively, so the dynamic kind needs "DynamicAttributeName"
     * exactly.
     */
    private ValueSource parseInputConfig(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.next();
        String elementName = parser.getName();
        ValueSource inputSelector = null;

        switch (elementName.toLowerCase()) {
            case "ticketpropertyinput":
                String attributeName = readTextIfPresent(parser, "attributeName", null);
                if (attributeName == null) {
                    return null;
                }
                inputSelector = new TicketProperty(attributeName);
                break;
            case "fixinput":
                String fixValue = readTextIfPresent(parser, "value", null);
                if (fixValue == null) {
                    return null;
                }
                inputSelector = new ClearingRule(MiscUtilsKt.parseLiteral(fixValue));
                break;
            case "ticketdynamicpropertyinput":
                String dynamicAttributeName = readTextIfPresent(parser, "DynamicAttributeName", null);
                if (dynamicAttributeName == null) {
                    return null;
                }
                // the first constructor parameter keeps its default value
                inputSelector = new DynamicTicketProperty(null, dynamicAttributeName, 1, null);
                break;
            case "volatilepropertyinput":
                String volatileName = readTextIfPresent(parser, "attributeName", null);
                if (volatileName == null) {
                    return null;
                }
                inputSelector = new VolatileProperty(volatileName);
                break;
        }

        return inputSelector;
    }

    /**
     * Output counterpart of parseInputConfig. The root name picks DocumentReference,
     * SignatureReference or ImageReference, each built from the child tag's text and the type name
     * "string". An unknown root or a missing child tag gives null.
     */
    private FileReference parseOutputConfig(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.next();
        String elementName = parser.getName();
        FileReference outputReference = null;

        switch (elementName.toLowerCase()) {
            case "ticketpropertyoutput":
                String attributeName = readTextIfPresent(parser, "attributeName", null);
                if (attributeName == null) {
                    return null;
                }
                outputReference = new DocumentReference(attributeName, "string");
                break;
            case "volatilepropertyoutput":
                String volatileName = readTextIfPresent(parser, "attributeName", null);
                if (volatileName == null) {
                    return null;
                }
                outputReference = new SignatureReference(volatileName, "string");
                break;
            case "ticketdynamicpropertyoutput":
                String dynamicAttributeName = readTextIfPresent(parser, "DynamicAttributeName", null);
                if (dynamicAttributeName == null) {
                    return null;
                }
                outputReference = new ImageReference(dynamicAttributeName, "string");
                break;
        }

        return outputReference;
    }

    /**
     * The JSON is read as a ViewElement through the context, and its lower-cased composite name
     * decides whether an element is built. A null context gives null. An unsupported type also
     * gives null, after an error is logged through logChunked, so a deserialized list of elements
     * can hold null entries.
     */
    @Override
    public ReportElement deserialize(JsonElement json, Type T, JsonDeserializationContext gson) {
        ViewElement viewElement = gson != null ? (ViewElement) gson.deserialize(json, ViewElement.class) : null;

        ReportElement element = null;
        if (viewElement != null) {
            String elementType = viewElement.getViewCompositeConfig().getViewComposite().getName()
                    .toLowerCase();

            if (supportedTypes.contains(elementType)) {
                element = buildElement(viewElement);
            } else {
                String className = ElementGsonDeserializer.class.getSimpleName();
                MiscUtilsKt.logChunked(Log.ERROR, className, "Unknown Element type: " + elementType);
            }
        }

        return element;
    }

    /**
     * The element counts as hidden only when the CSS contains the exact text "display:none";
     * "display: none" with a space does not match. The unlowered composite name goes to both
     * createElement and findRequiredValue. Each view validation config adds one rule, keyed by its
     * validity condition, whose value is its error-text translation key.
     */
    private ReportElement buildElement(ViewElement viewElement) {
        String elementType = viewElement.getViewCompositeConfig().getViewComposite().getName();
        String css = viewElement.getViewConfig().getCss();

        ReportElement element = createElement(
                viewElement.getDataProviderConfig(),
                elementType,
                css != null && css.contains("display:none")
        );

        element.setLevel(viewElement.getId());
        element.setText(viewElement.getViewConfig().getLabel());
        element.setPosition(viewElement.getPosition());
        element.setRenderedExpression(viewElement.getViewConfig().getRenderCondition());
        element.setRequiredExpression(findRequiredValue(
                viewElement.getViewCompositeConfig().getViewAttributeConfigs(),
                elementType
        ));
        element.setConfig(viewElement.getViewConfig().getObjectCreationConfig());

        for (ViewValidationConfig lengthValidation : viewElement.getViewCompositeConfig().getViewValidationConfigs()) {
            element.getValidationRules().put(
                    lengthValidation.getValidityCondition(),
                    lengthValidation.getErrorTextTranslationKey()
            );
        }
        return element;
    }

    // Rethrows any throwable unchanged without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // the method never returns normally. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Has no members besides its constructors; the public one ignores its marker argument and
     * calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
