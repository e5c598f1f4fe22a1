package com.landanex.common.utils.Internationalization;

import java.util.Locale;

/**
 * 语种变化监听
 */
public interface OnLanguageListener {

    /** The app's own language was changed (setAppLanguage / setSystemLanguage). */
    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    /** The phone's language changed while the app follows it. */
    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
