/*
 * Turns a tag list into one semicolon-joined string and back, so [a, b] becomes "a;b" and "a;b"
 * becomes [a, b]. Null input gives an empty string or an empty list.
 */
package galnovan.englishnotify.model.db;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Converts tag lists to and from a semicolon-separated string.
 */
public final class Converters {

    /**
     * Null or empty text gives an empty list rather than [""]. A trailing semicolon, as in "a;",
     * yields an empty last element.
     */
    public final List<String> splitTags(String tags) {
        return tags != null && tags.length() > 0 ? StringsKt.split(tags, new String[]{";"}, false, 0)
                : new ArrayList<>();
    }

    public final String joinTags(List<String> tags) {
        String result;
        if (tags == null) {
            result = "";
        } else {
            // A limit of -1 means no truncation, so the "..." marker never appears; an empty list
            // gives "".
            String joinToString = CollectionsKt.joinToString(tags, ";", "", "", -1, "...", null);
            result = joinToString != null ? joinToString : "";
        }
        return result;
    }
}
