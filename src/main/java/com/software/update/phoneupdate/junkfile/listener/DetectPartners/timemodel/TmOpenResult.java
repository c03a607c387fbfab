/*
 * Event value that carries an Arranges.FUNCTION in a public field set by its constructor.
 */
package com.software.update.phoneupdate.junkfile.listener.DetectPartners.timemodel;

import com.software.update.phoneupdate.junkfile.utilts.Arranges;

public class TmOpenResult extends DetectAction {

    public Arranges.FUNCTION mFunction;

    public TmOpenResult(Arranges.FUNCTION function) {
        mFunction = function;
    }
}
