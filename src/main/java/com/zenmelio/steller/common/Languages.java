/*
 * Reduces the device's configured locale to one of a small set of language codes and falls back to
 * "en" for anything not listed.
 */
package com.zenmelio.steller.common;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import java.util.Locale;
import java.util.Set;

public class Languages {

    private static final Set<String> LANGUAGE_ONLY = ImmutableSet.of(
            "de", "en", "es", "fr", "it", "pt");

    public static String getCurrentLanguage(final Context context) {
        final Locale loc
                = context.getResources().getConfiguration().locale;
        final String lang = loc.getLanguage();
        // Language only
        if (LANGUAGE_ONLY.contains(lang)) {
            return lang;
        }

        // Handle some specific language and country combos
        if ("in".equals(lang)) {
            return "id";
        }

        // Only mainland China gets "zh-Hans"; other Chinese locales such as zh-TW fall through to
        // "en".
        if ("zh".equals(lang) && "CN".equals(loc.getCountry())) {
            return "zh-Hans";
        }

        return "en";
    }

}
