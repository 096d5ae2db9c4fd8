package app.util;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.NullChecks;

public class SubstringsKt extends StringsBaseKt {
    /**
     * An empty sequence gives -1.
     */
    public static final int lastIndex(CharSequence $this$lastIndex) {
        NullChecks.requireParam($this$lastIndex, "<this>");
        return $this$lastIndex.length() - 1;
    }

    public static int indexOfChar(CharSequence $this$indexOf, char c, int startIndex, int flags) {
        // Bit 2 in flags forces the search to start at 0, ignoring startIndex.
        int i = (flags & 2) != 0 ? 0 : startIndex;
        // Only String receivers work; any other CharSequence fails this cast.
        String string = (String) $this$indexOf;
        return string.indexOf(c, i);
    }

    public static String substringAfterLast(String $this$substringAfterLast) {
        NullChecks.requireParam($this$substringAfterLast, "<this>");
        NullChecks.requireParam($this$substringAfterLast, "missingDelimiterValue");

        // 46 is '.'; without one the whole string is returned
        int index = $this$substringAfterLast.lastIndexOf(46, SubstringsKt.lastIndex($this$substringAfterLast));

        // Example: "a.b.mp4" gives "mp4", "a." gives "", and "abc" is returned unchanged.
        if (index != -1) {
            $this$substringAfterLast = $this$substringAfterLast.substring(index + 1, $this$substringAfterLast.length());
            Intrinsics.checkNotNullExpressionValue($this$substringAfterLast, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        return $this$substringAfterLast;
    }
}
