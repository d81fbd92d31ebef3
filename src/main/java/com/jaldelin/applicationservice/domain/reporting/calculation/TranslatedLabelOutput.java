/*
 * Fills the base element's option list from data-provider items. Each item becomes one
 * SelectOption, pairing a label from the Translator lookup with the item's value, appended in
 * provider order. A null selection leaves the options untouched.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.ticket.dataprovider.DataProviderItem;
import app.ticket.dataprovider.DataProviderValuesForSelection;
import com.jaldelin.applicationservice.domain.reporting.Translation;
import com.jaldelin.applicationservice.domain.reporting.Translator;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class TranslatedLabelOutput extends OptionsElement {
    public TranslatedLabelOutput(CompositeValueSource input, List<? extends FileReference> outputs, long position) {
        super(input, outputs, position);
    }

    @Override
    public void addMessages(DataProviderValuesForSelection valuesForSelection,
                     List<Translation> translations, String languageCode) {
        if (valuesForSelection != null) {
            for (DataProviderItem item : valuesForSelection.getValuesForSelection()) {
                // The lookup runs before the blank check below, using the item's display text, the
                // given translations and the language code.
                String originalValue = Translator.TranslatorDefaults
                        .tryFindTranslation$default(this, item.getDisplayText(), translations, languageCode, null, 8, null);
                List<SelectOption> optionList = getOptions();
                // Items without a display text get a placeholder label.
                String displayText = item.getDisplayText();
                // A null, empty or whitespace-only display text replaces the looked-up label; any
                // other text keeps the lookup result.
                String translatedValue = displayText == null || kotlin.text.StringsKt.isBlank(displayText)? "LABEL MISSING": originalValue;
                // The item's value is kept as is; only its label is translated or replaced.
                optionList.add(new SelectOption(translatedValue, item.getValue()));
            }
        }
    }
}
