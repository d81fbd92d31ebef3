/*
 * Formats one CarrierFieldData as a single comma-separated line for CarrierFormatter, which hands
 * the shared instance to joinToString for each field.
 */
package com.jaldelin.applicationservice.domain.part.configuration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CarrierFieldFormatter extends Lambda<CharSequence> implements Function1<CarrierFieldData, CharSequence> {
    public static final CarrierFieldFormatter instance = new CarrierFieldFormatter();

    CarrierFieldFormatter() {
        // Arity 1 matches the single argument of Function1.
        super(1);
    }

    @Override
    public final CharSequence invoke(CarrierFieldData field) {
        Intrinsics.checkNotNullParameter(field, "it");
        // url is left out of the text, and a null validation or default value prints as "null".
        return "parameterId: " + field.getId() + ", active: " + field.getActive() + ", position: "
                + field.getPosition() + ", type: " + field.getType() + ", mandatory: " + field.isMandatory()
                + ", validation: " + field.getValidation() + ", label: " + field.getLabel() + ", defaultValue: "
                + field.getDefaultValue();
    }
}
