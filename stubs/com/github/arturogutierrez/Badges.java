// Stand-in for the Badges library (not served by any registry): hands badge calls on to ShortcutBadger.
package com.github.arturogutierrez;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class Badges {

    private Badges() {
    }

    public static void setBadge(Context context, int count) throws BadgesNotSupportedException {
        if (!ShortcutBadger.applyCount(context, count)) {
            throw new BadgesNotSupportedException("Badges are not supported by this launcher");
        }
    }

    public static void removeBadge(Context context) throws BadgesNotSupportedException {
        if (!ShortcutBadger.removeCount(context)) {
            throw new BadgesNotSupportedException("Badges are not supported by this launcher");
        }
    }
}
