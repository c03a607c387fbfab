/*
 * A plain mutable holder for one file in a group, with its type number and tick state.
 */
package com.software.update.phoneupdate.dublicatephotos.model;

import java.io.File;

/**
 * One file of a duplicate group. It starts ticked for deletion; the scan unticks the first copy.
 */
public class Copy {
    File file;
    int typeFile;
    /**
     * Starts ticked, so any copy not unticked is deleted when DuplicateImageActivity runs
     * DeleteTask.
     */
    boolean checked = true;

    public File getFile() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getTypeFile() {
        return this.typeFile;
    }

    public void setTypeFile(int typeFile) {
        this.typeFile = typeFile;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
