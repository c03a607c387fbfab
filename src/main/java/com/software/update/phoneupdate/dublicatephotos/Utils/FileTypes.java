/*
 * Maps a path to a small integer category by its extension alone, without reading the file.
 */
package com.software.update.phoneupdate.dublicatephotos.Utils;

import java.util.Locale;

/**
 * File type by extension: 0 image, 1 audio (ItemAdapter opens it as audio), 2 anything else.
 */
public class FileTypes {

    public static int getType(String path) {
        // lastIndexOf gives -1 when there is no dot, so the whole path is used: "a/PHOTO.JPG"
        // gives "jpg" and 0, "README" gives "readme" and 2. Locale.ROOT keeps the lower-casing
        // independent of the device language.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "bmp":
            case "gif":
                return 0;
            case "mp3":
            case "wav":
            case "aac":
            case "amr":
            case "flac":
            case "m4a":
            case "ogg":
                return 1;
            default:
                return 2;
        }
    }
}
