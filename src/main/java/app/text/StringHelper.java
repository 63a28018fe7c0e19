/*
 * Static helpers that build strings by concatenation or by appending to a StringBuilder. Those
 * given a builder append to it in place and return its whole contents, not only the new part.
 */
package app.text;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public class StringHelper {
    /**
     * Appends the view, its adapter, layout manager and context as text; a null adapter or layout
     * manager appears as null.
     */
    public static String appendExceptionLabel(RecyclerView r, StringBuilder s) { s.append(" ").append(r).append(", adapter:").append(r.getAdapter()).append(", layout:").append(r.getLayoutManager()).append(", context:").append(r.getContext()); return s.toString(); }
    /**
     * Writes the class's simple name twice, with a after the first copy and b after the second.
     */
    public static String appendSimpleNames(Class c, StringBuilder s, String a, String b) { s.append(c.getSimpleName()).append(a).append(c.getSimpleName()).append(b); return s.toString(); }
    /**
     * Concatenation goes through String.valueOf, so a null prefix or object prints as null.
     */
    public static String concatInt(String p, int v) { return p + v; }
    public static String concatLong(String p, long v) { return p + v; }
    public static String concatUri(String p, Uri u) { return p + u; }
    public static String concatFragment(String p, Fragment f, String q) { return p + f + q; }
    public static String concatThree(String a, String b, String c) { return a + b + c; }
    public static String appendPair(StringBuilder s, String a, String b) { s.append(a).append(b); return s.toString(); }
    /**
     * These return the builder itself, so callers can keep appending to it.
     */
    public static StringBuilder newBuilder(String a) { return new StringBuilder().append(a); }
    public static StringBuilder newBuilderWithInt(String a, int i, String b) { return new StringBuilder().append(a).append(i).append(b); }
    public static StringBuilder newBuilderPair(String a, String b) { return new StringBuilder().append(a).append(b); }
    public static String joinInt(String a, int i, String b) { return a + i + b; }
    public static String joinPair(String a, String b) { return a + b; }
}
