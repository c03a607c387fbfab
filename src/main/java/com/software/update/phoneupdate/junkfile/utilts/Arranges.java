package com.software.update.phoneupdate.junkfile.utilts;

import com.software.update.phoneupdate.R;

public class Arranges {

    /**
     * id is the key passed between screens (never 0, which means "none"); title and headerans are
     * string ids, jsonans a Lottie asset, color_2 a colour id.
     */
    public enum FUNCTION {
        JUNK_FILES(1, R.string.junk_files, R.string.clean_result, "junk_files.json", R.color.color_00e3ad);

        public final int id;
        public final int title;
        public final int headerans;
        public final String jsonans;
        public final int color_2;

        FUNCTION(int id, int title, int headerans, String jsonans, int color_2) {
            this.id = id;
            this.title = title;
            this.headerans = headerans;
            this.jsonans = jsonans;
            this.color_2 = color_2;
        }
    }

    public static final FUNCTION[] LST_ALL = {FUNCTION.JUNK_FILES};

    public enum TYPE_DISPLAY_ADAPTER {
        SUGGEST
    }

    public static FUNCTION getTask(int id) {
        for (FUNCTION function : FUNCTION.values()) {
            if (function.id == id) {
                return function;
            }
        }
        return null;
    }
}
