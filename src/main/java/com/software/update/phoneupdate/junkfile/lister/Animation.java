/*
 * Callback interface with a single onStop method for implementers.
 */
package com.software.update.phoneupdate.junkfile.lister;

public interface Animation {
    public void onStop();
}
