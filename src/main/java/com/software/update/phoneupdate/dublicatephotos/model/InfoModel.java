/*
 * Holds one titled group of Copy items. The getters return the stored references themselves, so
 * edits to the returned list change this model, and both are null until set.
 */
package com.software.update.phoneupdate.dublicatephotos.model;

import java.util.ArrayList;

public class InfoModel {
    String headergroup;
    ArrayList<Copy> copylist;

    public String getTitleGroup() {
        return this.headergroup;
    }

    public void setTitleGroup(String headergroup) {
        this.headergroup = headergroup;
    }

    public ArrayList<Copy> getListDuplicate() {
        return this.copylist;
    }

    public void setListDuplicate(ArrayList<Copy> copylist) {
        this.copylist = copylist;
    }
}
