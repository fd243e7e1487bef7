/*
 * Converts Persian and Arabic letters to their joined presentation forms, one character at a time,
 * without changing their order. reshape walks the string and gets each character's row of FORMS
 * through forms. It picks the isolated, final, initial or medial form from two tests: whether the
 * letter before has an initial form, and whether this letter has one and is followed by a letter
 * in the table. A lam followed by one of the listed alef letters becomes a single ligature
 * character, and the alef is skipped. Characters with no row are copied unchanged.
 */
package ir.tallatix.utils;

/**
 * Replaces each Persian or Arabic letter by its contextual presentation form, for devices that
 * draw these letters unjoined. The order of the characters is never changed.
 */
public class PersianReshaper {
    // Letter, then its isolated, final, initial and medial forms; 0 where a letter joins only to
    // the one before it.
    private static final char[][] FORMS = {
            {'\u0622', '\uFE81', '\uFE82', 0, 0}, // آ
            {'\u0623', '\uFE83', '\uFE84', 0, 0}, // أ
            {'\u0624', '\uFE85', '\uFE86', 0, 0}, // ؤ
            {'\u0625', '\uFE87', '\uFE88', 0, 0}, // إ
            {'\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C'}, // ئ
            {'\u0627', '\uFE8D', '\uFE8E', 0, 0}, // ا
            {'\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92'}, // ب
            {'\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59'}, // پ
            {'\u0629', '\uFE93', '\uFE94', 0, 0}, // ة
            {'\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98'}, // ت
            {'\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C'}, // ث
            {'\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0'}, // ج
            {'\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D'}, // چ
            {'\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4'}, // ح
            {'\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8'}, // خ
            {'\u062F', '\uFEA9', '\uFEAA', 0, 0}, // د
            {'\u0630', '\uFEAB', '\uFEAC', 0, 0}, // ذ
            {'\u0631', '\uFEAD', '\uFEAE', 0, 0}, // ر
            {'\u0632', '\uFEAF', '\uFEB0', 0, 0}, // ز
            {'\u0698', '\uFB8A', '\uFB8B', 0, 0}, // ژ
            {'\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4'}, // س
            {'\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8'}, // ش
            {'\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC'}, // ص
            {'\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0'}, // ض
            {'\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4'}, // ط
            {'\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8'}, // ظ
            {'\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC'}, // ع
            {'\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0'}, // غ
            {'\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4'}, // ف
            {'\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8'}, // ق
            {'\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC'}, // ك
            {'\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91'}, // ک
            {'\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95'}, // گ
            {'\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0'}, // ل
            {'\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4'}, // م
            {'\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8'}, // ن
            {'\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC'}, // ه
            {'\u0648', '\uFEED', '\uFEEE', 0, 0}, // و
            {'\u0649', '\uFEEF', '\uFEF0', 0, 0}, // ى
            {'\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4'}, // ي
            {'\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF'}, // ی
    };

    // Alef forms that follow lam in a ligature, and the isolated form of each ligature; the final
    // form is the next character.
    private static final String LAM_ALEF = "\u0622\u0623\u0625\u0627";
    /**
     * Indexes match LAM_ALEF, so the alef at index k maps to LIGATURES.charAt(k), and adding 1
     * gives the final form. For example, lam then U+0627 (index 3) gives U+FEFB, or U+FEFC after a
     * joining letter.
     */
    private static final String LIGATURES = "\uFEF5\uFEF7\uFEF9\uFEFB";

    /**
     * Returns the FORMS row whose first entry is the character at i. It returns null when i is
     * outside the string or the character has no row, so callers can pass i - 1 and i + 1 without
     * checking bounds. Each call searches the table from the start.
     */
    private static char[] forms(String s, int i) {
        if (i < 0 || i >= s.length()) return null;
        for (char[] f : FORMS) {
            if (f[0] == s.charAt(i)) return f;
        }
        return null;
    }

    /**
     * The output is as long as the input, except that each lam-alef pair shrinks to one character.
     * Empty input gives an empty string, and null input throws on s.length().
     */
    public static String reshape(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char[] f = forms(s, i);
            if (f == null) {
                out.append(s.charAt(i));
                continue;
            }
            // The letter before is read from the input, not from what was already written.
            char[] before = forms(s, i - 1);
            // The letter before joins to this one only if it has an initial form.
            boolean joinsBefore = before != null && before[3] != 0;
            // This is the index of the next character in LAM_ALEF, or -1 at the end of the string
            // or for any other character.
            int alef = i + 1 < s.length() ? LAM_ALEF.indexOf(s.charAt(i + 1)) : -1;
            if (f[0] == '\u0644' && alef >= 0) {
                out.append((char) (LIGATURES.charAt(alef) + (joinsBefore ? 1 : 0)));
                // Skips the alef, which the ligature already covers.
                i++;
                continue;
            }
            // A letter joins forward only if it has an initial form and the next character has a
            // row in FORMS, so a space, a digit or the end of the string breaks the join. For
            // example, in ب followed by ا, ب joins forward and takes its initial form, while ا
            // joins backward and takes its final form.
            boolean joinsAfter = f[3] != 0 && forms(s, i + 1) != null;
            if (joinsBefore && joinsAfter) out.append(f[4]);
            else if (joinsBefore) out.append(f[2]);
            else if (joinsAfter) out.append(f[3]);
            else out.append(f[1]);
        }
        return out.toString();
    }
}
