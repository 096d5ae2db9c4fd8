/*
 * String helpers for the last index of a sequence and for finding a character.
 */
package app.util;

import intrinsics.NullChecks;

public class SubstringsKt extends StringsBaseKt {
    public static final int lastIndex(CharSequence text) {
        NullChecks.requireParam(text, "<this>");
        return text.length() - 1;
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int flags) {
        // Bit 2 of flags makes the search start at 0 whatever startIndex is.
        int i = (flags & 2) != 0 ? 0 : startIndex;
        String string = (String) text;
        return string.indexOf(c, i);
    }

    public static String substringAfterLast(String text) {
        NullChecks.requireParam(text, "<this>");

        // 46 is '.'; without one the whole string is returned
        int index = text.lastIndexOf(46, SubstringsKt.lastIndex(text));

        // For "a.b.c", lastIndex is 4 and lastIndexOf finds '.' at 3, so the text after it, "c",
        // is returned.
        if (index != -1) {
            text = text.substring(index + 1, text.length());
        }
        return text;
    }
}
