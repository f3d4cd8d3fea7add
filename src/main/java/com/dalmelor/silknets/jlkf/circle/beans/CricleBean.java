/*
 * Holds a nested tree of plain mutable objects. The top level has an int code, a String msg and a
 * DataEntity, whose ParamsEntity carries four lists of entry objects. Every nested class is
 * static, and every field is public and also has a matching getter and setter, so direct field
 * access and accessors read and write the same storage. No method does more than return or assign
 * one field, so nothing validates, copies or derives values; unset references stay null and
 * numeric fields stay zero. Three of the entry types share one field layout yet are separate,
 * unrelated classes, each with its own user type.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * Root of the tree. A new instance has data, msg and both totals null and code 0, so an unfilled
 * object cannot be told apart from one whose code really is 0.
 */
public class CricleBean {
    /**
     * Everything below is reached through this field, so it must be non-null first;
     * getData().getParams() throws NullPointerException while data is unset.
     */
    public DataEntity data;
    public int code;
    /**
     * Stored as given, including null or empty text; nothing here derives it from code.
     */
    public String msg;
    /**
     * Typed Object, so any value can be stored. Readers must test the runtime type with instanceof
     * before casting, since a wrong cast throws ClassCastException. This is a separate field from
     * DataEntity.totalPage, and nothing keeps the two equal.
     */
    public Object totalPage;
    /**
     * Independent of DataEntity.totalRecord in the same way; setting one leaves the other
     * untouched.
     */
    public Object totalRecord;

    public DataEntity getData() {
        return data;
    }

    /**
     * Stores the reference itself, not a copy, so later changes made through the passed DataEntity
     * show up through getData().
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }
    /**
     * Static, so it can be created without a CricleBean, as new CricleBean.DataEntity(), and
     * attached later with setData.
     */
    public static class DataEntity {
        /**
         * pageNo and pageSize are stored without checks; zero or negative values pass through
         * unchanged.
         */
        public int pageNo;
        public int pageSize;
        /**
         * These totals are Objects and are never computed from pageNo or pageSize. For example,
         * setting pageSize to 10 when there are 35 records leaves totalPage at whatever was last
         * assigned, not 4.
         */
        public Object totalRecord;
        public Object totalPage;
        /**
         * An untyped Object kept beside the typed params lists; nothing here ties its contents to
         * those lists.
         */
        public Object results;
        /**
         * Null until set, so code that goes on to the four lists must check it first.
         */
        public ParamsEntity params;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public Object getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(Object totalRecord) {
            this.totalRecord = totalRecord;
        }

        public Object getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(Object totalPage) {
            this.totalPage = totalPage;
        }

        public Object getResults() {
            return results;
        }

        /**
         * Accepts any object, including null or a List of any element type; the compiler cannot
         * check what later readers cast it to.
         */
        public void setResults(Object results) {
            this.results = results;
        }

        public ParamsEntity getParams() {
            return params;
        }

        public void setParams(ParamsEntity params) {
            this.params = params;
        }

        /**
         * Groups four independent lists; each may be null, empty or filled regardless of the
         * others.
         */
        public static class ParamsEntity {
            /**
             * Each list field keeps the reference handed to its setter, not a copy, so adding to
             * the caller's list afterwards changes what the getter returns.
             */
            public List<ManageCircleEntity> manageCircle;
            /**
             * Its element type, UserCircleDetailEntity, has a layout unlike the entries of the
             * other three lists.
             */
            public List<UserCircleDetailEntity> userCircleDetail;
            /**
             * Generics are invariant, so this List<JoinCircleEntity> cannot be assigned to a
             * List<ManageCircleEntity> even though both element types declare the same fields;
             * moving data across means building new objects field by field.
             */
            public List<JoinCircleEntity> joinCircle;
            public List<ChooseCircleEntity> chooseCircle;

            /**
             * Returns the live list, so a caller that modifies it changes this object's contents.
             */
            public List<ManageCircleEntity> getManageCircle() {
                return manageCircle;
            }

            /**
             * Passing null clears the list; getManageCircle then returns null, not an empty list.
             */
            public void setManageCircle(List<ManageCircleEntity> manageCircle) {
                this.manageCircle = manageCircle;
            }

            public List<UserCircleDetailEntity> getUserCircleDetail() {
                return userCircleDetail;
            }

            public void setUserCircleDetail(List<UserCircleDetailEntity> userCircleDetail) {
                this.userCircleDetail = userCircleDetail;
            }

            public List<JoinCircleEntity> getJoinCircle() {
                return joinCircle;
            }

            public void setJoinCircle(List<JoinCircleEntity> joinCircle) {
                this.joinCircle = joinCircle;
            }

            public List<ChooseCircleEntity> getChooseCircle() {
                return chooseCircle;
            }

            public void setChooseCircle(List<ChooseCircleEntity> chooseCircle) {
                this.chooseCircle = chooseCircle;
            }

            /**
             * Carries sixteen fields. JoinCircleEntity and ChooseCircleEntity declare the same
             * names and types apart from the weUser type, and none of the three extends another,
             * so an edit to one layout is not reflected in the others.
             */
            public static class ManageCircleEntity {
                /**
                 * A primitive int, so an unset entry reports 0 rather than null; 0 cannot mark a
                 * missing value if it is also a valid one.
                 */
                public int cId;
                /**
                 * Independent of weUser.uid; nothing here keeps the two in step.
                 */
                public String userId;
                public String cTitle;
                public String cDescription;
                /**
                 * An int, not a boolean; any value is stored as given, with no check that it is
                 * only 0 or 1.
                 */
                public int isValidate;
                public String cPhoto;
                /**
                 * cCreate, cUpdate and cDymicdate are longs with no unit or format fixed here;
                 * each is 0 until set.
                 */
                public long cCreate;
                /**
                 * An int here, while CriclePageHead keeps its cPeople as a String. Moving a value
                 * across needs a conversion: String.valueOf(25) gives "25", and Integer.parseInt
                 * throws NumberFormatException on text such as "" or "abc".
                 */
                public int cPeople;
                /**
                 * Object-typed like diferenceType and homePageDate, so a reader must check the
                 * runtime type before casting.
                 */
                public Object cType;
                /**
                 * cState and cTopicNum are unchecked ints; negative values are stored as given.
                 */
                public int cState;
                public long cUpdate;
                public int cTopicNum;
                public long cDymicdate;
                /**
                 * Its type is WeUserEntity, distinct from the WeUserEntityX and WeUserEntityXX
                 * used by the sibling entry types.
                 */
                public WeUserEntity weUser;
                /**
                 * diferenceType and homePageDate start null; their runtime type depends only on
                 * what was last assigned.
                 */
                public Object diferenceType;
                public Object homePageDate;

                /**
                 * Accessor names keep the field's lowercase first letter (getcId rather than
                 * getCId), so a field and its accessors must be renamed together for the names to
                 * still pair up.
                 */
                public int getcId() {
                    return cId;
                }

                public void setcId(int cId) {
                    this.cId = cId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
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

                public int getIsValidate() {
                    return isValidate;
                }

                public void setIsValidate(int isValidate) {
                    this.isValidate = isValidate;
                }

                public String getcPhoto() {
                    return cPhoto;
                }

                public void setcPhoto(String cPhoto) {
                    this.cPhoto = cPhoto;
                }

                public long getcCreate() {
                    return cCreate;
                }

                public void setcCreate(long cCreate) {
                    this.cCreate = cCreate;
                }

                public int getcPeople() {
                    return cPeople;
                }

                public void setcPeople(int cPeople) {
                    this.cPeople = cPeople;
                }

                public Object getcType() {
                    return cType;
                }

                public void setcType(Object cType) {
                    this.cType = cType;
                }

                public int getcState() {
                    return cState;
                }

                public void setcState(int cState) {
                    this.cState = cState;
                }

                public long getcUpdate() {
                    return cUpdate;
                }

                public void setcUpdate(long cUpdate) {
                    this.cUpdate = cUpdate;
                }

                public int getcTopicNum() {
                    return cTopicNum;
                }

                public void setcTopicNum(int cTopicNum) {
                    this.cTopicNum = cTopicNum;
                }

                public long getcDymicdate() {
                    return cDymicdate;
                }

                public void setcDymicdate(long cDymicdate) {
                    this.cDymicdate = cDymicdate;
                }

                /**
                 * Null until setWeUser is called, so chained reads such as
                 * getWeUser().getNickname() throw NullPointerException on an entry that has no
                 * user object.
                 */
                public WeUserEntity getWeUser() {
                    return weUser;
                }

                public void setWeUser(WeUserEntity weUser) {
                    this.weUser = weUser;
                }

                public Object getDiferenceType() {
                    return diferenceType;
                }

                public void setDiferenceType(Object diferenceType) {
                    this.diferenceType = diferenceType;
                }

                public Object getHomePageDate() {
                    return homePageDate;
                }

                public void setHomePageDate(Object homePageDate) {
                    this.homePageDate = homePageDate;
                }

                /**
                 * Static and nested inside ManageCircleEntity, so code outside names it
                 * CricleBean.DataEntity.ParamsEntity.ManageCircleEntity.WeUserEntity.
                 */
                public static class WeUserEntity {
                    /**
                     * uid is a String, while moneyId and autonymState are unchecked ints that
                     * default to 0.
                     */
                    public String uid;
                    public String nickname;
                    /**
                     * Kept as plain text; nothing checks its form.
                     */
                    public String avatar;
                    public int moneyId;
                    public String selfhoodSign;
                    public int autonymState;

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public int getMoneyId() {
                        return moneyId;
                    }

                    public void setMoneyId(int moneyId) {
                        this.moneyId = moneyId;
                    }

                    public String getSelfhoodSign() {
                        return selfhoodSign;
                    }

                    public void setSelfhoodSign(String selfhoodSign) {
                        this.selfhoodSign = selfhoodSign;
                    }

                    public int getAutonymState() {
                        return autonymState;
                    }

                    public void setAutonymState(int autonymState) {
                        this.autonymState = autonymState;
                    }
                }
            }

            /**
             * Six fields, none of them a nested object. Unlike the other three entry types, it has
             * no user object and no Object-typed field.
             */
            public static class UserCircleDetailEntity {
                public int ucrId;
                /**
                 * wcId and ucrId are ints, so unset values read as 0; nothing here links wcId to
                 * any cId in the other lists.
                 */
                public int wcId;
                /**
                 * A String, like the entry types' userId, while the other identifiers in this
                 * class are ints.
                 */
                public String userId;
                /**
                 * A long with no unit fixed here; 0 until set.
                 */
                public long ucrDate;
                /**
                 * topicNum and updateNum are separate unchecked ints; nothing adds or compares
                 * them.
                 */
                public int topicNum;
                public int updateNum;

                public int getUcrId() {
                    return ucrId;
                }

                public void setUcrId(int ucrId) {
                    this.ucrId = ucrId;
                }

                public int getWcId() {
                    return wcId;
                }

                public void setWcId(int wcId) {
                    this.wcId = wcId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public long getUcrDate() {
                    return ucrDate;
                }

                public void setUcrDate(long ucrDate) {
                    this.ucrDate = ucrDate;
                }

                public int getTopicNum() {
                    return topicNum;
                }

                public void setTopicNum(int topicNum) {
                    this.topicNum = topicNum;
                }

                public int getUpdateNum() {
                    return updateNum;
                }

                public void setUpdateNum(int updateNum) {
                    this.updateNum = updateNum;
                }
            }

            /**
             * Same sixteen-field layout as ManageCircleEntity, but its user object is a
             * WeUserEntityX. The two classes share no supertype besides Object, so a method taking
             * one cannot accept the other.
             */
            public static class JoinCircleEntity {
                /**
                 * As in the other entry types, primitives default to 0 and references to null, so
                 * a freshly created entry has cId 0 and a null weUser.
                 */
                public int cId;
                public String userId;
                public String cTitle;
                public String cDescription;
                public int isValidate;
                public String cPhoto;
                public long cCreate;
                public int cPeople;
                public Object cType;
                public int cState;
                public long cUpdate;
                public int cTopicNum;
                public long cDymicdate;
                /**
                 * Declared as WeUserEntityX, so a WeUserEntity taken from a ManageCircleEntity
                 * cannot be stored here without copying its six fields into a new object.
                 */
                public WeUserEntityX weUser;
                public Object diferenceType;
                public Object homePageDate;

                public int getcId() {
                    return cId;
                }

                public void setcId(int cId) {
                    this.cId = cId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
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

                public int getIsValidate() {
                    return isValidate;
                }

                public void setIsValidate(int isValidate) {
                    this.isValidate = isValidate;
                }

                public String getcPhoto() {
                    return cPhoto;
                }

                public void setcPhoto(String cPhoto) {
                    this.cPhoto = cPhoto;
                }

                public long getcCreate() {
                    return cCreate;
                }

                public void setcCreate(long cCreate) {
                    this.cCreate = cCreate;
                }

                public int getcPeople() {
                    return cPeople;
                }

                public void setcPeople(int cPeople) {
                    this.cPeople = cPeople;
                }

                public Object getcType() {
                    return cType;
                }

                public void setcType(Object cType) {
                    this.cType = cType;
                }

                public int getcState() {
                    return cState;
                }

                public void setcState(int cState) {
                    this.cState = cState;
                }

                public long getcUpdate() {
                    return cUpdate;
                }

                public void setcUpdate(long cUpdate) {
                    this.cUpdate = cUpdate;
                }

                public int getcTopicNum() {
                    return cTopicNum;
                }

                public void setcTopicNum(int cTopicNum) {
                    this.cTopicNum = cTopicNum;
                }

                public long getcDymicdate() {
                    return cDymicdate;
                }

                public void setcDymicdate(long cDymicdate) {
                    this.cDymicdate = cDymicdate;
                }

                public WeUserEntityX getWeUser() {
                    return weUser;
                }

                public void setWeUser(WeUserEntityX weUser) {
                    this.weUser = weUser;
                }

                public Object getDiferenceType() {
                    return diferenceType;
                }

                public void setDiferenceType(Object diferenceType) {
                    this.diferenceType = diferenceType;
                }

                public Object getHomePageDate() {
                    return homePageDate;
                }

                public void setHomePageDate(Object homePageDate) {
                    this.homePageDate = homePageDate;
                }

                /**
                 * A field-for-field twin of WeUserEntity and WeUserEntityXX. equals is not
                 * overridden, so two instances holding the same values still compare unequal.
                 */
                public static class WeUserEntityX {
                    public String uid;
                    public String nickname;
                    public String avatar;
                    public int moneyId;
                    public String selfhoodSign;
                    public int autonymState;

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public int getMoneyId() {
                        return moneyId;
                    }

                    public void setMoneyId(int moneyId) {
                        this.moneyId = moneyId;
                    }

                    public String getSelfhoodSign() {
                        return selfhoodSign;
                    }

                    public void setSelfhoodSign(String selfhoodSign) {
                        this.selfhoodSign = selfhoodSign;
                    }

                    public int getAutonymState() {
                        return autonymState;
                    }

                    public void setAutonymState(int autonymState) {
                        this.autonymState = autonymState;
                    }
                }
            }

            /**
             * A third copy of the sixteen-field layout, differing only in holding a
             * WeUserEntityXX. With no shared interface, code that treats ManageCircleEntity,
             * JoinCircleEntity and ChooseCircleEntity alike needs a separate overload or copy step
             * for each.
             */
            public static class ChooseCircleEntity {
                /**
                 * Because equals and hashCode are not overridden, contains or indexOf on a list of
                 * these entries matches only the same instance, not another entry with an equal
                 * cId.
                 */
                public int cId;
                public String userId;
                public String cTitle;
                public String cDescription;
                public int isValidate;
                public String cPhoto;
                public long cCreate;
                public int cPeople;
                public Object cType;
                public int cState;
                public long cUpdate;
                public int cTopicNum;
                public long cDymicdate;
                /**
                 * Typed WeUserEntityXX, so objects of the other two user types cannot be assigned
                 * here.
                 */
                public WeUserEntityXX weUser;
                public Object diferenceType;
                public Object homePageDate;

                public int getcId() {
                    return cId;
                }

                public void setcId(int cId) {
                    this.cId = cId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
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

                public int getIsValidate() {
                    return isValidate;
                }

                public void setIsValidate(int isValidate) {
                    this.isValidate = isValidate;
                }

                public String getcPhoto() {
                    return cPhoto;
                }

                public void setcPhoto(String cPhoto) {
                    this.cPhoto = cPhoto;
                }

                public long getcCreate() {
                    return cCreate;
                }

                public void setcCreate(long cCreate) {
                    this.cCreate = cCreate;
                }

                public int getcPeople() {
                    return cPeople;
                }

                public void setcPeople(int cPeople) {
                    this.cPeople = cPeople;
                }

                public Object getcType() {
                    return cType;
                }

                public void setcType(Object cType) {
                    this.cType = cType;
                }

                public int getcState() {
                    return cState;
                }

                public void setcState(int cState) {
                    this.cState = cState;
                }

                public long getcUpdate() {
                    return cUpdate;
                }

                public void setcUpdate(long cUpdate) {
                    this.cUpdate = cUpdate;
                }

                public int getcTopicNum() {
                    return cTopicNum;
                }

                public void setcTopicNum(int cTopicNum) {
                    this.cTopicNum = cTopicNum;
                }

                public long getcDymicdate() {
                    return cDymicdate;
                }

                public void setcDymicdate(long cDymicdate) {
                    this.cDymicdate = cDymicdate;
                }

                public WeUserEntityXX getWeUser() {
                    return weUser;
                }

                public void setWeUser(WeUserEntityXX weUser) {
                    this.weUser = weUser;
                }

                public Object getDiferenceType() {
                    return diferenceType;
                }

                public void setDiferenceType(Object diferenceType) {
                    this.diferenceType = diferenceType;
                }

                public Object getHomePageDate() {
                    return homePageDate;
                }

                public void setHomePageDate(Object homePageDate) {
                    this.homePageDate = homePageDate;
                }

                /**
                 * Has the same six fields as the other two user types. No toString is defined, so
                 * logging an instance prints the class name and hash code rather than the values.
                 */
                public static class WeUserEntityXX {
                    public String uid;
                    public String nickname;
                    public String avatar;
                    public int moneyId;
                    public String selfhoodSign;
                    public int autonymState;

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public int getMoneyId() {
                        return moneyId;
                    }

                    public void setMoneyId(int moneyId) {
                        this.moneyId = moneyId;
                    }

                    public String getSelfhoodSign() {
                        return selfhoodSign;
                    }

                    public void setSelfhoodSign(String selfhoodSign) {
                        this.selfhoodSign = selfhoodSign;
                    }

                    public int getAutonymState() {
                        return autonymState;
                    }

                    public void setAutonymState(int autonymState) {
                        this.autonymState = autonymState;
                    }
                }
            }
        }
    }
}
