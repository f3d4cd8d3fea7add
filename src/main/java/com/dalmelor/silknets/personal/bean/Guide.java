/*
 * Holds a guide's online flag, a desPlace list of strings and a nested record of card, credit and
 * realname, all serialisable. getAuthInfo puts a fresh empty record back whenever the field has
 * been set to null.
 */
package com.dalmelor.silknets.personal.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Guide implements Serializable {
    /**
     * The public field shares its name with the isOnline() getter, which Java allows. That getter
     * returns this int rather than a boolean.
     */
    public int isOnline;                       //是否在线，0：不在线，1：在线；

    /**
     * desPlace and authInfo both start non-null, but the public fields and the setters can still
     * set them to null.
     */
    public List<String> desPlace = new ArrayList<>();   //想去的地方

    public GuideAuthInfo authInfo = new GuideAuthInfo();  //实名信息认证结构对象

    public int isOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public List<String> getDesPlace() {
        return desPlace;
    }

    public void setDesPlace(List<String> desPlace) {
        this.desPlace = desPlace;
    }

    /**
     * Reading authInfo directly can still give null. Only this getter swaps a null for a new empty
     * record, and it stores that record in the field, so later reads return the same object.
     */
    public GuideAuthInfo getAuthInfo() {
        if (authInfo == null) {
            authInfo = new GuideAuthInfo();
        }
        return authInfo;
    }

    public void setAuthInfo(GuideAuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * This is an inner, non-static class. Each instance keeps a hidden reference to its enclosing
     * Guide, needs a Guide in order to be created, and serialises that Guide along with itself.
     */
    public class GuideAuthInfo implements Serializable {
        private String card = "";               //导游证编号
        private String credit = "";             //身份证号码
        private String realname = "";           //真实名字

        @Override
        public String toString() {
            return "GuideAuthInfo{" +
                    "card='" + card + '\'' +
                    ", credit='" + credit + '\'' +
                    ", realname='" + realname + '\'' +
                    '}';
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
