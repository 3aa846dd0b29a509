// Stand-in for a Google Play services result status, the type of a place selection error.
package com.google.android.gms.common.api;

public final class Status {
}
