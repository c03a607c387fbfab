/*
 * Holds the fixed FUNCTION catalogue with its display data, the array of all functions, and a
 * lookup from the integer id passed between screens back to its enum value.
 */
package com.software.update.phoneupdate.junkfile.utilts;

import com.software.update.phoneupdate.R;

public class Arranges {

    /**
     * id is the key passed between screens (never 0, which means "none"); title and resultHeader
     * are string ids, resultAnimation a Lottie asset, color a colour id.
     */
    public enum FUNCTION {
        JUNK_FILES(1, R.string.junk_files, R.string.clean_result, "junk_files.json", R.color.color_00e3ad);

        public final int id;
        public final int title;
        public final int resultHeader;
        public final String resultAnimation;
        public final int color;

        FUNCTION(int id, int title, int resultHeader, String resultAnimation, int color) {
            this.id = id;
            this.title = title;
            this.resultHeader = resultHeader;
            this.resultAnimation = resultAnimation;
            this.color = color;
        }
    }

    /**
     * Every function in display order; currently one entry.
     */
    public static final FUNCTION[] LST_ALL = {FUNCTION.JUNK_FILES};

    public enum TYPE_DISPLAY_ADAPTER {
        SUGGEST
    }

    /**
     * Linear search over the enum values. An unknown id such as 0 returns null, which callers must
     * handle.
     */
    public static FUNCTION getTask(int id) {
        for (FUNCTION function : FUNCTION.values()) {
            if (function.id == id) {
                return function;
            }
        }
        return null;
    }
}
