/*
 * Declares one boolean query, isSkipClose, for implementers to answer.
 */
package com.cyvarix.taoliapp.feat.web;

public interface IIxrotorWeb {
    boolean isSkipClose();
}
