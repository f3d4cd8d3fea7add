/*
 * Empty marker class; the type alone carries the event's meaning.
 */
package com.dalmelor.silknets.im.bean;

public class CloseEvent {
    }
