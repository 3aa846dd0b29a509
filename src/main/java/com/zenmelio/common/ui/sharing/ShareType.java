/*
 * Classifies a package name into a share network by its prefix and gives each network a sort
 * order. Share targets are ranked by that order, with unrecognised packages (OTHER, 99) last.
 */
package com.zenmelio.common.ui.sharing;

import java.util.Locale;

public enum ShareType {
    FACEBOOK(0),
    TWITTER(1),
    EMAIL(2),
    INSTAGRAM(3),
    OTHER(99);

    private final int order;

    ShareType(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Prefixes are checked in declaration order; any package that matches none of them is OTHER.
     */
    public static ShareType fromPackageName(String packageName) {
        if (packageName.startsWith("com.facebook")) return FACEBOOK;
        if (packageName.startsWith("com.twitter")) return TWITTER;
        if (packageName.startsWith("com.google.android.gm")) return EMAIL;
        if (packageName.startsWith("com.instagram.android")) return INSTAGRAM;
        return OTHER;
    }

    public static String getNetwork(String packageName) {
        final ShareType shareType = fromPackageName(packageName);
        if (shareType == OTHER) {
            return packageName;
        }

        // Known types yield the lowercase constant name, so TWITTER gives "twitter". Locale.ROOT
        // keeps the lowercasing independent of the device locale.
        return shareType.toString().toLowerCase(Locale.ROOT);
    }

    public static int compare(ShareType lhs, ShareType rhs) {
        return Integer.compare(lhs.getOrder(), rhs.getOrder());
    }
}
