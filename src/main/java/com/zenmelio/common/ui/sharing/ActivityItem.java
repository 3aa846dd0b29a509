/*
 * Wraps resolved share targets as list items with ids. listFrom sorts the ResolveInfo list by
 * ShareType order and numbers each entry by its sorted position, leaving label and icon null. load
 * then returns a copy of an item with both filled in from the PackageManager, keeping the same id
 * and info.
 */
package com.zenmelio.common.ui.sharing;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityItem {

    private final long id;
    private final ResolveInfo info;
    private final CharSequence description;
    private final Drawable icon;

    public ActivityItem(long id,
                        ResolveInfo info,
                        CharSequence description,
                        Drawable icon) {
        this.id = id;
        this.info = info;
        this.description = description;
        this.icon = icon;
    }

    /**
     * The sort reorders the caller's list in place. Collections.sort is stable, so targets with
     * the same ShareType keep their incoming order.
     */
    public static List<ActivityItem> listFrom(List<ResolveInfo> resolveInfos) {
        // Order the share targets
        Collections.sort(resolveInfos, (ResolveInfo lhs, ResolveInfo rhs) -> {
            ShareType lhsType = ShareType.fromPackageName(lhs.activityInfo.packageName);
            ShareType rhsType = ShareType.fromPackageName(rhs.activityInfo.packageName);

            return ShareType.compare(lhsType, rhsType);
        });

        // Example: packages other.app, com.twitter.x and com.facebook.y sort to the facebook,
        // twitter and other entries, which get ids 0, 1 and 2.
        List<ActivityItem> resolveItems = new ArrayList<>(resolveInfos.size());
        for (int i = 0; i < resolveInfos.size(); i++) {
            resolveItems.add(new ActivityItem(i, resolveInfos.get(i), null, null));
        }
        return resolveItems;
    }


    public long getId() {
        return id;
    }

    public ResolveInfo getInfo() {
        return info;
    }

    public CharSequence getDescription() {
        return description;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Returns a new instance because every field is final; the item it was called on keeps its
     * null label and icon.
     */
    public ActivityItem load(PackageManager packageManager) {
        return new ActivityItem(id, info, info.loadLabel(packageManager), info.loadIcon(packageManager));
    }
}
