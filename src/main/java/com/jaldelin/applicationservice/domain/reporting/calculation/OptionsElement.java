/*
 * Base for choice elements. addMessages turns each item of a data provider selection into a
 * SelectOption and appends it to one mutable list that getOptions exposes. Only null counts as a
 * default value. No fallback is passed, so getValue ends with the input's getValueOrDefault(null).
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.ticket.dataprovider.DataProviderItem;
import app.ticket.dataprovider.DataProviderValuesForSelection;
import com.jaldelin.applicationservice.domain.reporting.Translation;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class OptionsElement extends ReportElement {

   /**
    * Only appended to, never cleared here, so each addMessages call adds its items after those
    * already present.
    */
   private final List<SelectOption> options = new ArrayList();

   public OptionsElement(CompositeValueSource input, List<? extends FileReference> outputs, long dataProviderId) {
      super(input, outputs, null, dataProviderId, null, null, null, 112, null);
   }

   /**
    * A null selection leaves the options unchanged. The translations and languageCode arguments
    * are not read here.
    */
   public void addMessages(DataProviderValuesForSelection messages, List<Translation> translations, String languageCode) {
      if (messages == null) {
         return;
      }
      Iterator iterator = messages.getValuesForSelection().iterator();

      while(iterator.hasNext()) {
         DataProviderItem item = (DataProviderItem)iterator.next();
         // Placeholder label, kept when the item's display text is null, empty or whitespace only.
         String displayText = "DISPLAY TEXT MISSING";
         String text = item.getDisplayText();
         if (text != null && !StringsKt.isBlank(text)) {
            displayText = item.getDisplayText();
         }

         // The option keeps the item's value as is, and options follow the provider's list order.
         this.getOptions().add(new SelectOption(displayText, item.getValue()));
      }
   }

   public final List<SelectOption> getOptions() {
      return this.options;
   }

   @Override
   public boolean isDefaultValue(Object obj) {
      return obj == null;
   }
}
