package app.core.util.locale;

/**
 * An interface providing locale information.
 */
public interface LocaleInfo {
    /**
     * Implementations report the language and country names plus the language code.
     */
    String getDisplayLanguage2();
    String getDisplayCountry2();
    String getLanguage2();
}
