/*
 * Holds eight String values with plain getters and setters; nothing is parsed, checked or derived.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

public class CriclePageHead {

    private String ctId;
    private String cirId;
    private String cTitle;
    private String cDescription;
    private String cPhoto;
    private String cPeople;
    private String cCreateId;
    private String joinState;

    /**
     * Leaves all eight fields null.
     */
    public CriclePageHead() {

    }

    /**
     * All eight parameters are Strings in the same order as the field declarations, so swapping
     * two arguments compiles without error and only shows up as wrong values.
     */
    public CriclePageHead(String ctId, String cirId, String cTitle, String cDescription, String cPhoto, String cPeople, String cCreateId, String joinState) {
        this.ctId = ctId;
        this.cirId = cirId;
        this.cTitle = cTitle;
        this.cDescription = cDescription;
        this.cPhoto = cPhoto;
        this.cPeople = cPeople;
        this.cCreateId = cCreateId;
        this.joinState = joinState;
    }

    public String getJoinState() {
        return joinState;
    }

    /**
     * Free text; no set of allowed values is enforced here.
     */
    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public String getcCreateId() {
        return cCreateId;
    }

    public void setcCreateId(String cCreateId) {
        this.cCreateId = cCreateId;
    }

    /**
     * ctId and cirId are separate fields; neither is derived from the other.
     */
    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getCirId() {
        return cirId;
    }

    public void setCirId(String cirId) {
        this.cirId = cirId;
    }

    public String getcTitle() {
        return cTitle;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public String getcDescription() {
        return cDescription;
    }

    public void setcDescription(String cDescription) {
        this.cDescription = cDescription;
    }

    public String getcPhoto() {
        return cPhoto;
    }

    public void setcPhoto(String cPhoto) {
        this.cPhoto = cPhoto;
    }

    public String getcPeople() {
        return cPeople;
    }

    /**
     * Text here, while CricleBean's entry types hold cPeople as an int; for example,
     * String.valueOf(25) gives "25" for this setter.
     */
    public void setcPeople(String cPeople) {
        this.cPeople = cPeople;
    }
}
