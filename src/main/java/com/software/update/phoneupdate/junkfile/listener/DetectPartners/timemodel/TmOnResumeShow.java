package com.software.update.phoneupdate.junkfile.listener.DetectPartners.timemodel;

/**
 * Carries no data, so observers can tell it apart only by its type.
 */
public class TmOnResumeShow extends DetectAction {
    public TmOnResumeShow() {
        // Required empty public constructor
    }
}
