/*
 * Maps small integer codes to their string names and back. Three lookups return the text "null"
 * for unknown codes, while the target-app pair throws instead. The remaining helpers append a
 * value and a separator character to a caller's builder and return its full contents, so repeated
 * calls on one builder accumulate text.
 */
package app.format;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Objects;


public final class EnumStrings {
    /**
     * Codes outside 1–2 yield the four-letter string "null", not a null reference, so callers
     * always get printable text.
     */
    public static String statusName(final int value) {
        switch (value) {
            case 1: return "OK";
            case 2: return "BAD_CONFIG";
            default: return "null";
        }
    }
    public static String usageName(final int value) {
        switch (value) {
            case 1: return "InMeasureBlock";
            case 2: return "InLayoutBlock";
            case 3: return "NotUsed";
            default: return "null";
        }
    }
    public static String directionName(final int value) {
        switch (value) {
            case 1: return "INBOUND";
            case 2: return "OUTBOUND";
            default: return "null";
        }
    }
    /**
     * Lower-case counterpart of targetAppConstant; any code other than 1 or 2 reaches throw null,
     * which raises a NullPointerException.
     */
    public static String targetAppName(int i) {
        if (i == 1) {
            return "facebook";
        }
        if (i == 2) {
            return "instagram";
        }
        throw null;
    }
    /**
     * Inverse of targetAppConstant. Matching is exact and case-sensitive, so a lower-case name
     * from targetAppName is rejected with IllegalArgumentException.
     */
    public static int targetAppFromName(final String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("FACEBOOK")) {
            return 1;
        }
        if (!name.equals("INSTAGRAM")) {
            throw new IllegalArgumentException("No enum constant com.facebook.login.LoginTargetApp.".concat(name));
        }
        return 2;
    }
    public static String targetAppConstant(int i) {
        if (i == 1) {
            return "FACEBOOK";
        }
        if (i == 2) {
            return "INSTAGRAM";
        }
        throw null;
    }
    /**
     * The builder is modified in place and never reset; e.g. an empty builder, list [a, b] and ','
     * return "[a, b],".
     */
    public static String appendList(final StringBuilder sb, final List<?> list, final char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }
    public static String appendResource(final Context context, final int id, final StringBuilder sb, final char c) {
        sb.append(context.getString(id));
        sb.append(c);
        return sb.toString();
    }
    /**
     * The float is appended in Java's float-to-text form, e.g. 1.5f with ';' appends "1.5;".
     */
    public static String appendFloat(final StringBuilder sb, final float value, final char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }
    /**
     * Collections.singletonMap gives an immutable one-entry map; the raw return type leaves its
     * entry types unchecked for callers.
     */
    public static Map singletonMap(final String key, final String value) {
        return java.util.Collections.singletonMap(key, value);
    }
}
