/*
 * Wraps one BookMark in an event object that exposes it as a public field.
 */
package com.dalmelor.silknets.im.bean;

import com.dalmelor.silknets.personal.bean.BookMark;

import java.io.Serializable;

public class BookMarkEvent implements Serializable {
    public BookMark bookMark;
    public BookMarkEvent(BookMark bookMark){
            this.bookMark=bookMark;
        }
    }
