/*
 * Names three list layouts: vertical list, horizontal list and grid.
 */
package com.software.update.phoneupdate.dublicatephotos.adapter;

public enum RecyclerViewType {
        LINEAR_VERTICAL, LINEAR_HORIZONTAL, GRID

}
