/*
 * Gson target for "note" search entries; image_urls starts null.
 */
package com.dalmelor.silknets.search.bean;

public class NoteSearchBean {
    public String id= "";
    public String cn_title= "";
    public String nation= "";
    public  String[] image_urls;
    public int image_count= 0;
}
