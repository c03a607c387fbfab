/*
 * A mutable group model for one header of the junk list, holding its entries, tick state and a
 * stored total.
 */
package com.software.update.phoneupdate.junkfile.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of junk entries shown as one header in the clean list.
 */
public class CollectItem {
    private String title;
    private boolean isCheck;
    private int type;
    /**
     * Stored, not computed from items, so whoever changes items must update it for the header size
     * to match.
     */
    private long total;
    private List<SmallItem> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<SmallItem> getItems() {
        return items;
    }

    public void setItems(List<SmallItem> items) {
        // Null becomes an empty list, so getItems never returns null and a group count of zero is
        // safe.
        this.items = items != null ? items : new ArrayList<>();
    }
}
