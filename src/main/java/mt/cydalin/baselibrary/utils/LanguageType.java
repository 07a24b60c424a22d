/*
 * Lists the supported UI languages, each mapped to its two-letter ISO 639-1 code, which
 * getLanguage returns.
 */
package mt.cydalin.baselibrary.utils;

public enum LanguageType {
    ENGLISH("en"),
    Arabic("ar"),
    German("de"),
    Spanish("es"),
    French("fr"),
    Italian("it"),
    Dutch("nl"),
    Portuguese("pt"),
    Russian("ru");

    private String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }
}
