/*
 * Wraps a single content string in a public field set at construction.
 */
package com.dalmelor.silknets.jlkf.mv.event;

public class ContentEvent {

    public String content;

    public ContentEvent(String content) {
        this.content = content;
    }
}
