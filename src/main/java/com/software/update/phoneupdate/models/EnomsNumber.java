/*
 * Collects the app's fixed codes as nested enums. These are activity codes, settings keys, an
 * error marker and update intervals, and most of them carry an int value.
 */
package com.software.update.phoneupdate.models;

public class EnomsNumber {
    public enum NextActivity {
        UserAppUpdate(1),
        SystemAppUpdate(2),
        UnInstallApp(3),
        UpdateAppList(7);

        private final int value;

        private NextActivity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Settings has no explicit values, so only name() and ordinal() identify each key, and
     * reordering the constants changes their ordinals.
     */
    public enum Settings {
        ReminderStatus,
        Hour,
        Min,
        Period,
        SelectedLanguage
    }

    public enum Error {
        /**
         * toString() gives the name "NotFoundApp", not 0; InquiryService.isNewVersion compares
         * version strings against that name.
         */
        NotFoundApp(0);

        private final int value;

        private Error(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The values count minutes per period: Daily is 24 × 60 = 1440, TwoDay 2 × 1440 = 2880, and
     * Monthly 30 × 1440 = 43200.
     */
    public enum UpdateDay {
        Daily(1440),
        TwoDay(2880),
        FiveDay(7200),
        FifteenDay(21600),
        Monthly(43200);

        private final int value;

        private UpdateDay(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
