/*
 * Reads Locale.getDefault() on every call, so answers follow later changes to the default locale;
 * the display names are written in that locale's language, while getLanguage2 returns its language
 * code.
 */
package app.core.util.locale;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class DefaultLocaleInfo implements LocaleInfo {
    @Override @NonNull
    public String getDisplayLanguage2() {
        final String value = Locale.getDefault().getDisplayLanguage();
        return value;
    }

    @Override @NonNull
    public String getDisplayCountry2() {
        final String value = Locale.getDefault().getDisplayCountry();
        return value;
    }

    @Override @NonNull
    public String getLanguage2() {
        final String value = Locale.getDefault().getLanguage();
        return value;
    }
}
