/*
 * Empty base class extended by the TmOnResumeShow and TmOpenResult event types.
 */
package com.software.update.phoneupdate.junkfile.listener.DetectPartners.timemodel;

public class DetectAction {
}
