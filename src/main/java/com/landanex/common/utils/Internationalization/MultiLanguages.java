package com.landanex.common.utils.Internationalization;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 应用内多语种：选定的语种保存在 SharedPreferences，未选时跟随系统。
 * attach() wraps a base context in the chosen locale; init() applies it to every activity and
 * reports phone language changes while the app follows the system.
 */
public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_COUNTRY = "key_country";

    private static Application sApplication;
    private static OnLanguageListener sListener;
    private static Locale sSystemLocale = systemLocale();

    private MultiLanguages() {
    }

    public static void init(Application application) {
        if (sApplication != null) {
            return;
        }
        sApplication = application;
        sSystemLocale = systemLocale();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                updateResources(activity.getResources(), getAppLanguage(activity));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale oldSystem = sSystemLocale;
                Locale newSystem = newConfig.getLocales().get(0);
                sSystemLocale = newSystem;
                if (isSystemLanguage(application)) {
                    if (sListener != null && !newSystem.equals(oldSystem)) {
                        sListener.onSystemLocaleChange(oldSystem, newSystem);
                    }
                } else {
                    updateResources(application.getResources(), getAppLanguage(application));
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        updateResources(application.getResources(), getAppLanguage(application));
    }

    public static void setOnLanguageListener(OnLanguageListener listener) {
        sListener = listener;
    }

    /** The base context in the app's language, for attachBaseContext. */
    public static Context attach(Context base) {
        if (base == null) {
            return null;
        }
        Locale locale = getAppLanguage(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    public static Locale getAppLanguage() {
        return sApplication != null ? getAppLanguage(sApplication) : sSystemLocale;
    }

    /** The chosen language, or the phone's when none is chosen. */
    public static Locale getAppLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language)) {
            return sSystemLocale;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    public static Locale getSystemLanguage() {
        return sSystemLocale;
    }

    public static boolean isSystemLanguage(Context context) {
        return TextUtils.isEmpty(prefs(context).getString(KEY_LANGUAGE, null));
    }

    /**
     * Chooses the app's language. True when the language in use changed (pages shown so far need
     * a restart to show it).
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale old = getAppLanguage(context);
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry()).apply();
        return applyChange(context, old, locale);
    }

    /** Follows the phone's language again. True when the language in use changed. */
    public static boolean setSystemLanguage(Context context) {
        Locale old = getAppLanguage(context);
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
        return applyChange(context, old, sSystemLocale);
    }

    private static boolean applyChange(Context context, Locale old, Locale locale) {
        updateResources(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            updateResources(context.getApplicationContext().getResources(), locale);
        }
        boolean changed = !locale.equals(old);
        if (changed && sListener != null) {
            sListener.onAppLocaleChange(old, locale);
        }
        return changed;
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        if (locale.equals(config.getLocales().get(0))) {
            return;
        }
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
