/*
 * Serializable holder for one list of package names; the constructor and setter store the given
 * list itself, and getList returns that same reference.
 */
package com.software.update.phoneupdate.models;

import java.io.Serializable;
import java.util.List;

public class LastPackageNameDetails implements Serializable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
    public void setList(List<String> list) {
        this.list = list;
    }
    public LastPackageNameDetails(List<String> list) {
        this.list = list;
    }
}
