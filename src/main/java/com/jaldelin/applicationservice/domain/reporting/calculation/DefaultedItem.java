/*
 * Options element that adds a blank choice for inputs that are not required. Its addMessages
 * override lets OptionsElement do its work first, then checks isRequired and inserts one entry
 * with an empty label and a null value at the head of the options list. Required inputs keep the
 * list exactly as OptionsElement leaves it.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.core.util.MiscUtilsKt;
import app.ticket.dataprovider.DataProviderValuesForSelection;
import com.jaldelin.applicationservice.domain.reporting.Translation;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

/**
 * An options element that offers an empty first option when its input is not required.
 */
public final class DefaultedItem extends OptionsElement {

    public DefaultedItem(
            CompositeValueSource input,
            List<? extends FileReference> outputs,
            long id
    ) {
        super(input, outputs, id);
    }

    @Override
    public void addMessages(
            DataProviderValuesForSelection dataSelectValues,
            List<Translation> translations,
            String languageCode
    ) {
        // The superclass call comes first, so the blank entry is inserted ahead of every option
        // present once that call returns.
        super.addMessages(dataSelectValues, translations, languageCode);

        // Add Null item to the first possible option
        if (!isRequired()) {
            getOptions().add(0, new SelectOption(MiscUtilsKt.empty(StringCompanionObject.INSTANCE), null));
        }
    }
}
