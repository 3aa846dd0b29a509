/*
 * Turns compact range ids, made of digits followed by one unit letter such as "3d" or "12w", into
 * localized plural titles using Android quantity strings. Any other id is returned unchanged.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.steller.R;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RangeTitleGenerator {
    private static final String HOUR_UNIT = "h";
    private static final String DAY_UNIT = "d";
    private static final String WEEK_UNIT = "w";
    private static final String MONTH_UNIT = "m";
    private static final String YEAR_UNIT = "y";
    /**
     * matches() is used, so the whole id must fit: "12w" matches, while "12w " or "w" does not.
     * Only lowercase unit letters are accepted.
     */
    private static final Pattern VALID_PATTERN = Pattern.compile("(\\d+)([hdwmy])");
    private static final Map<String, Integer> LOCALIZED_UNITS =
            ImmutableMap.<String, Integer>builder()
                    .put(HOUR_UNIT, R.plurals.hour)
                    .put(DAY_UNIT, R.plurals.day)
                    .put(WEEK_UNIT, R.plurals.week)
                    .put(MONTH_UNIT, R.plurals.month)
                    .put(YEAR_UNIT, R.plurals.year)
                    .build();
    private final Context context;

    @Inject
    public RangeTitleGenerator(@ForApplication Context context) {
        this.context = context;
    }

    public String title(String rangeId) {
        Matcher matcher = VALID_PATTERN.matcher(rangeId);
        if (matcher.matches()) {
            int quantity = Integer.parseInt(matcher.group(1));
            String unit = matcher.group(2);
            // The quantity is passed twice, once to pick the plural form and once as the format
            // argument, so "3d" gives the day plural for 3 with 3 filled in. A digit run too large
            // for an int makes parseInt throw NumberFormatException.
            return context.getResources().getQuantityString(LOCALIZED_UNITS.get(unit), quantity, quantity);
        }
        return rangeId;
    }
}
