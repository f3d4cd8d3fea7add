/*
 * Plain data holder for one hotel discount rule, with a matching getter and setter for each field.
 * Every value, including the day counts, is kept as a string and is neither parsed nor checked
 * here, so callers must convert and validate it themselves.
 */
package com.dalmelor.silknets.ticket.bean;

public class DrrRule {

    /* HOTEL即时折扣要求:[提前入住天数，入住时间|提前天数|联住天数] */
    /**
     * 提前入住天数
     */
    private String checkInNum;
    /**
     * 有效天数
     */
    private String dayNum;
    /**
     * 规则ID
     */
    private String drrRuleId;
    /**
     * 每次提前入住多少天(X天后入住)
     */
    private String everyCheckInNum;
    /**
     * 提前离店天数
     */
    private String lastDayNum;
    /**
     * 类型CODE
     */
    private String typeCode;
    /**
     * 第几天
     */
    private String whichDayNum;

    /**
     * Returned as stored; null until set, since no default is applied.
     */
    public String getCheckInNum() {
        return checkInNum;
    }

    public void setCheckInNum(String checkInNum) {
        this.checkInNum = checkInNum;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getDrrRuleId() {
        return drrRuleId;
    }

    /**
     * The rule ID is kept as an opaque string, and no format is enforced.
     */
    public void setDrrRuleId(String drrRuleId) {
        this.drrRuleId = drrRuleId;
    }

    public String getEveryCheckInNum() {
        return everyCheckInNum;
    }

    public void setEveryCheckInNum(String everyCheckInNum) {
        this.everyCheckInNum = everyCheckInNum;
    }

    public String getLastDayNum() {
        return lastDayNum;
    }

    public void setLastDayNum(String lastDayNum) {
        this.lastDayNum = lastDayNum;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getWhichDayNum() {
        return whichDayNum;
    }

    public void setWhichDayNum(String whichDayNum) {
        this.whichDayNum = whichDayNum;
    }
}
