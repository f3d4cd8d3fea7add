/*
 * Models a nested response: a top-level envelope holds a status code, a message and a DataEntity,
 * whose ParamsEntity carries a list of CircleTopicEntity records, each linking to a WeUserEntity
 * and a WeCircleEntity, which in turn holds a WeUserEntityX. No class computes anything: every
 * getter returns its field and every setter overwrites it. Because every field is also public, a
 * direct field write and a setter call change the same state. All six nested classes are static,
 * so each can be built on its own and linked through setters in any order. Readers walk data, then
 * params, then circleTopic, and any step along that chain can be null.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves data, msg, totalPage and
 * totalRecord null and code at 0 until something assigns them.
 */
public class NewTitleBean {

    public DataEntity data;
    /**
     * As a primitive int, code reads 0 both when it was never set and when it was set to 0, so the
     * two cases cannot be told apart from this field alone.
     */
    public int code;
    public String msg;
    /**
     * This Object-typed totalPage is a separate field from the int totalPage inside DataEntity,
     * and setting either one leaves the other unchanged. A reader must test the runtime type
     * before casting, because a wrong cast throws ClassCastException.
     */
    public Object totalPage;
    /**
     * Like totalPage above, this Object field is independent of DataEntity.totalRecord. Code that
     * needs a number has to check which type was actually stored before using it.
     */
    public Object totalRecord;

    /**
     * Returns the stored reference itself, which is null until setData is called. A chain such as
     * getData().getParams() throws NullPointerException at the first null link.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it. A DataEntity passed here is shared with the
     * caller, so later changes made through either reference show up in both.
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

    /**
     * The declared type is Object, so a caller gets no compile-time guarantee of a number and must
     * check with instanceof before converting.
     */
    public Object getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns whatever object was last stored, or null. Nothing here relates it to
     * DataEntity.getTotalRecord(), and the two can disagree.
     */
    public Object getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Holds four paging counters plus a results slot and a params slot. It is static, so it can be
     * created with new NewTitleBean.DataEntity() without an envelope instance.
     */
    public static class DataEntity {

        /**
         * pageNo, pageSize, totalRecord and totalPage are stored independently, and none is
         * derived from the others. For example, with pageSize 10 and totalRecord 25, totalPage
         * stays 0 until it is set explicitly; it is not computed as 3.
         */
        public int pageNo;
        public int pageSize;
        public int totalRecord;
        public int totalPage;
        /**
         * Typed as Object, so results accepts any value. Callers must check its runtime type
         * before casting; the topic list itself travels in params, not here.
         */
        public Object results;
        /**
         * Null until setParams is called. Code reaching circleTopic through this field has to
         * handle that case first.
         */
        public ParamsEntity params;

        public int getPageNo() {
            return pageNo;
        }

        /**
         * Accepts any int, including 0 or negative values, because no range check is made.
         */
        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * A pageSize of 0 is stored as given, and nothing here divides by it. Any code that
         * derives a page count from it has to guard against 0 on its own.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        /**
         * Overwrites only totalRecord. totalPage is not recalculated, so after setTotalRecord(25)
         * with pageSize 10, getTotalPage() still returns its earlier value.
         */
        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Stores the value as given, with no check that it is consistent with totalRecord and
         * pageSize.
         */
        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public Object getResults() {
            return results;
        }

        /**
         * Takes any object or null and keeps the reference. A later getResults() hands back that
         * same object.
         */
        public void setResults(Object results) {
            this.results = results;
        }

        /**
         * Returns null when no params were set. That differs from a ParamsEntity whose circleTopic
         * is null, and callers have to check both levels.
         */
        public ParamsEntity getParams() {
            return params;
        }

        public void setParams(ParamsEntity params) {
            this.params = params;
        }

        /**
         * Wraps the single topic list. It is a separate static class, so a list can be attached to
         * a fresh ParamsEntity before that entity is attached to a DataEntity.
         */
        public static class ParamsEntity {

            /**
             * The list can be null or empty, and the two states stay distinct: a null field means
             * nothing was set, while an empty list means zero records were set.
             */
            public List<CircleTopicEntity> circleTopic;

            /**
             * Returns the stored list itself rather than a copy. Adding or removing elements
             * through the returned list changes what this entity holds.
             */
            public List<CircleTopicEntity> getCircleTopic() {
                return circleTopic;
            }

            /**
             * Keeps the caller's list by reference. Changes the caller makes to that list
             * afterwards are visible through getCircleTopic().
             */
            public void setCircleTopic(List<CircleTopicEntity> circleTopic) {
                this.circleTopic = circleTopic;
            }

            /**
             * Describes one topic record, with counters, text fields, two int state flags, and
             * links to a WeUserEntity and a WeCircleEntity. Its fields default to 0 or null until
             * assigned.
             */
            public static class CircleTopicEntity {

                public int ctId;
                /**
                 * cirId is a plain int with no tie to weCircle.cId. Setting one leaves the other
                 * unchanged, so they can hold different values.
                 */
                public int cirId;
                public String ctTitle;
                public String userId;
                /**
                 * A long holds values above 2147483647 that would overflow an int. Storing one
                 * into an int field elsewhere would silently truncate it.
                 */
                public long ctTime;
                /**
                 * praise and ctComment are plain counters with no lower bound. Negative values are
                 * stored as given.
                 */
                public int praise;
                public int ctComment;
                public String ctPhoto;
                /**
                 * An int rather than a boolean, so any int can be stored here. Nothing keeps it in
                 * step with ctComment; for example, ctComment 5 with ctHascomment 0 is accepted.
                 */
                public int ctHascomment;
                /**
                 * A long for the same reason as ctTime. It is independent of ctTime, and no
                 * ordering between the two is enforced.
                 */
                public long ctLastcomment;
                public String ctContent;
                /**
                 * Typed as WeUserEntity, which is a distinct class from WeUserEntityX even though
                 * their fields match. An instance of one cannot be assigned to a field of the
                 * other.
                 */
                public WeUserEntity weUser;
                /**
                 * circleTopicLikeList, topicCommentList and joinState are typed as Object.
                 * Whatever shape is stored there reaches the caller uncast, so its type must be
                 * checked before use.
                 */
                public Object circleTopicLikeList;
                public Object topicCommentList;
                public Object joinState;
                public WeCircleEntity weCircle;
                /**
                 * likeState and readState are ints with no range check. Any value, including
                 * negative ones, is stored, and both read 0 when never set.
                 */
                public int likeState;
                public int readState;

                public int getCtId() {
                    return ctId;
                }

                public void setCtId(int ctId) {
                    this.ctId = ctId;
                }

                public int getCirId() {
                    return cirId;
                }

                public void setCirId(int cirId) {
                    this.cirId = cirId;
                }

                public String getCtTitle() {
                    return ctTitle;
                }

                public void setCtTitle(String ctTitle) {
                    this.ctTitle = ctTitle;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                /**
                 * Returns the raw long unchanged. Any conversion into a date or a display form
                 * happens outside this class.
                 */
                public long getCtTime() {
                    return ctTime;
                }

                public void setCtTime(long ctTime) {
                    this.ctTime = ctTime;
                }

                public int getPraise() {
                    return praise;
                }

                /**
                 * Overwrites the counter; it does not increment it. To add one, callers read
                 * getPraise(), add 1 and set the result.
                 */
                public void setPraise(int praise) {
                    this.praise = praise;
                }

                public int getCtComment() {
                    return ctComment;
                }

                /**
                 * Replaces ctComment outright and leaves ctHascomment as it was.
                 */
                public void setCtComment(int ctComment) {
                    this.ctComment = ctComment;
                }

                public String getCtPhoto() {
                    return ctPhoto;
                }

                public void setCtPhoto(String ctPhoto) {
                    this.ctPhoto = ctPhoto;
                }

                public int getCtHascomment() {
                    return ctHascomment;
                }

                /**
                 * Any int is accepted. Callers that treat this as a flag need to decide what
                 * values other than 0 mean.
                 */
                public void setCtHascomment(int ctHascomment) {
                    this.ctHascomment = ctHascomment;
                }

                public long getCtLastcomment() {
                    return ctLastcomment;
                }

                public void setCtLastcomment(long ctLastcomment) {
                    this.ctLastcomment = ctLastcomment;
                }

                public String getCtContent() {
                    return ctContent;
                }

                public void setCtContent(String ctContent) {
                    this.ctContent = ctContent;
                }

                /**
                 * Returns null when no user was linked, so getWeUser().getNickname() throws
                 * NullPointerException in that case.
                 */
                public WeUserEntity getWeUser() {
                    return weUser;
                }

                /**
                 * Keeps the passed WeUserEntity by reference, so the same user object can be
                 * shared by several topic records.
                 */
                public void setWeUser(WeUserEntity weUser) {
                    this.weUser = weUser;
                }

                /**
                 * Returns an Object. Iterating it as a collection requires an instanceof check and
                 * a cast.
                 */
                public Object getCircleTopicLikeList() {
                    return circleTopicLikeList;
                }

                public void setCircleTopicLikeList(Object circleTopicLikeList) {
                    this.circleTopicLikeList = circleTopicLikeList;
                }

                public Object getTopicCommentList() {
                    return topicCommentList;
                }

                public void setTopicCommentList(Object topicCommentList) {
                    this.topicCommentList = topicCommentList;
                }

                public Object getJoinState() {
                    return joinState;
                }

                public void setJoinState(Object joinState) {
                    this.joinState = joinState;
                }

                /**
                 * Null until setWeCircle is called. Reaching the circle's user through
                 * getWeCircle().getWeUser() needs two null checks.
                 */
                public WeCircleEntity getWeCircle() {
                    return weCircle;
                }

                public void setWeCircle(WeCircleEntity weCircle) {
                    this.weCircle = weCircle;
                }

                public int getLikeState() {
                    return likeState;
                }

                /**
                 * Stores the int as given. Nothing here ties it to praise, so changing likeState
                 * does not alter the praise count.
                 */
                public void setLikeState(int likeState) {
                    this.likeState = likeState;
                }

                public int getReadState() {
                    return readState;
                }

                public void setReadState(int readState) {
                    this.readState = readState;
                }

                /**
                 * Describes one circle, with counters, text, timestamps stored as longs, and a
                 * WeUserEntityX. Its userId field is separate from the uid held in that nested
                 * user.
                 */
                public static class WeCircleEntity {

                    /**
                     * Independent of CircleTopicEntity.cirId. Keeping the two equal is left to
                     * whoever fills the objects.
                     */
                    public int cId;
                    /**
                     * A plain String with no link to weUser.uid. Calling setUserId does not update
                     * the nested user, and the two may differ.
                     */
                    public String userId;
                    public String cTitle;
                    public String cDescription;
                    /**
                     * isValidate is an int, not a boolean, so any int is stored as given.
                     */
                    public int isValidate;
                    public String cPhoto;
                    /**
                     * cCreate and cDymicdate are longs, so values beyond int range fit without
                     * overflow.
                     */
                    public long cCreate;
                    /**
                     * cPeople is a counter with no bounds check. It is not derived from any list
                     * in these classes.
                     */
                    public int cPeople;
                    /**
                     * cType, cUpdate, diferenceType and homePageDate are Object fields. Each needs
                     * a runtime type check before it is cast.
                     */
                    public Object cType;
                    public int cState;
                    public Object cUpdate;
                    /**
                     * Stored as given, not counted from ParamsEntity.circleTopic. It can differ
                     * from the number of topic records in that list.
                     */
                    public int cTopicNum;
                    public long cDymicdate;
                    /**
                     * Typed as WeUserEntityX, not WeUserEntity. A user taken from a topic record
                     * has to be copied field by field to be placed here.
                     */
                    public WeUserEntityX weUser;
                    public Object diferenceType;
                    public Object homePageDate;

                    /**
                     * The accessor is named getcId with a lowercase c. JavaBeans introspection
                     * decapitalizes the text after "get", which leaves "cId" unchanged, so the
                     * derived property name matches the field. The same holds for the other
                     * c-prefixed accessors below.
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

                    /**
                     * Returns the stored String, which may be null. Callers displaying it have to
                     * handle null.
                     */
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

                    /**
                     * Overwrites cCreate only. cDymicdate is a separate long and is not changed by
                     * this call.
                     */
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

                    /**
                     * cState accepts any int. No set of allowed values is checked here.
                     */
                    public void setcState(int cState) {
                        this.cState = cState;
                    }

                    public Object getcUpdate() {
                        return cUpdate;
                    }

                    public void setcUpdate(Object cUpdate) {
                        this.cUpdate = cUpdate;
                    }

                    public int getcTopicNum() {
                        return cTopicNum;
                    }

                    /**
                     * Overwriting this count does not add or remove entries in any topic list.
                     */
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
                     * Returns null when no user was set, so getWeUser().getNickname() on a circle
                     * throws NullPointerException in that case.
                     */
                    public WeUserEntityX getWeUser() {
                        return weUser;
                    }

                    /**
                     * Only a WeUserEntityX compiles here. A WeUserEntity from a topic record is
                     * rejected at compile time even though its fields are identical.
                     */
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
                     * Has the same 41 fields as WeUserEntity, with the same names, types and
                     * order, but it is a separate static class. Adding or changing a field in one
                     * does not affect the other.
                     */
                    public static class WeUserEntityX {

                        /**
                         * id is an Object while uid is a String. The two are separate fields, and
                         * neither is derived from the other.
                         */
                        public Object id;
                        public String uid;
                        public String username;
                        public Object password;
                        public Object sex;
                        public Object email;
                        public Object userIp;
                        public Object mobile;
                        /**
                         * avatar, like uid, username, nickname and selfhoodSign, is a String that
                         * reads null until set.
                         */
                        public String avatar;
                        public Object money;
                        public Object emailcode;
                        public Object mobilecode;
                        public Object passcode;
                        public Object regKey;
                        public Object weixinId;
                        public Object source;
                        public Object weixinUnionid;
                        public Object parentWeixinUnionid;
                        public Object platform;
                        public Object status;
                        public Object createAt;
                        public Object updateAt;
                        public String nickname;
                        public String selfhoodSign;
                        /**
                         * autonymState and moneyId are the only int fields here, so they read 0
                         * rather than null when never set, and an unset value looks the same as 0.
                         */
                        public int autonymState;
                        public Object icloudToken;
                        public Object imagethum;
                        public Object province;
                        public Object city;
                        public Object district;
                        public Object provincec;
                        public Object cityc;
                        public Object districtc;
                        /**
                         * moneyId is an int while money is an Object. Setting one does not touch
                         * the other.
                         */
                        public int moneyId;
                        public Object interesting;
                        public Object qqId;
                        public Object wbId;
                        public Object isNew;
                        public Object pcQqId;
                        public Object pcWbId;
                        public Object pcWexinId;

                        /**
                         * Returns the stored Object. Comparing ids from two users requires
                         * equals() on compatible runtime types; a reference comparison with == can
                         * fail for equal values.
                         */
                        public Object getId() {
                            return id;
                        }

                        public void setId(Object id) {
                            this.id = id;
                        }

                        public String getUid() {
                            return uid;
                        }

                        public void setUid(String uid) {
                            this.uid = uid;
                        }

                        public String getUsername() {
                            return username;
                        }

                        public void setUsername(String username) {
                            this.username = username;
                        }

                        /**
                         * Holds whatever object was assigned, unchanged, and returns that same
                         * reference.
                         */
                        public Object getPassword() {
                            return password;
                        }

                        public void setPassword(Object password) {
                            this.password = password;
                        }

                        public Object getSex() {
                            return sex;
                        }

                        public void setSex(Object sex) {
                            this.sex = sex;
                        }

                        public Object getEmail() {
                            return email;
                        }

                        public void setEmail(Object email) {
                            this.email = email;
                        }

                        public Object getUserIp() {
                            return userIp;
                        }

                        public void setUserIp(Object userIp) {
                            this.userIp = userIp;
                        }

                        public Object getMobile() {
                            return mobile;
                        }

                        public void setMobile(Object mobile) {
                            this.mobile = mobile;
                        }

                        public String getAvatar() {
                            return avatar;
                        }

                        public void setAvatar(String avatar) {
                            this.avatar = avatar;
                        }

                        public Object getMoney() {
                            return money;
                        }

                        public void setMoney(Object money) {
                            this.money = money;
                        }

                        public Object getEmailcode() {
                            return emailcode;
                        }

                        public void setEmailcode(Object emailcode) {
                            this.emailcode = emailcode;
                        }

                        public Object getMobilecode() {
                            return mobilecode;
                        }

                        public void setMobilecode(Object mobilecode) {
                            this.mobilecode = mobilecode;
                        }

                        public Object getPasscode() {
                            return passcode;
                        }

                        public void setPasscode(Object passcode) {
                            this.passcode = passcode;
                        }

                        public Object getRegKey() {
                            return regKey;
                        }

                        public void setRegKey(Object regKey) {
                            this.regKey = regKey;
                        }

                        public Object getWeixinId() {
                            return weixinId;
                        }

                        public void setWeixinId(Object weixinId) {
                            this.weixinId = weixinId;
                        }

                        public Object getSource() {
                            return source;
                        }

                        public void setSource(Object source) {
                            this.source = source;
                        }

                        public Object getWeixinUnionid() {
                            return weixinUnionid;
                        }

                        public void setWeixinUnionid(Object weixinUnionid) {
                            this.weixinUnionid = weixinUnionid;
                        }

                        public Object getParentWeixinUnionid() {
                            return parentWeixinUnionid;
                        }

                        public void setParentWeixinUnionid(Object parentWeixinUnionid) {
                            this.parentWeixinUnionid = parentWeixinUnionid;
                        }

                        public Object getPlatform() {
                            return platform;
                        }

                        public void setPlatform(Object platform) {
                            this.platform = platform;
                        }

                        public Object getStatus() {
                            return status;
                        }

                        public void setStatus(Object status) {
                            this.status = status;
                        }

                        public Object getCreateAt() {
                            return createAt;
                        }

                        public void setCreateAt(Object createAt) {
                            this.createAt = createAt;
                        }

                        public Object getUpdateAt() {
                            return updateAt;
                        }

                        public void setUpdateAt(Object updateAt) {
                            this.updateAt = updateAt;
                        }

                        /**
                         * Returns null when never set. That differs from an empty String, and
                         * display code has to handle both.
                         */
                        public String getNickname() {
                            return nickname;
                        }

                        public void setNickname(String nickname) {
                            this.nickname = nickname;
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

                        /**
                         * Any int is stored as given. No set of allowed values is checked.
                         */
                        public void setAutonymState(int autonymState) {
                            this.autonymState = autonymState;
                        }

                        public Object getIcloudToken() {
                            return icloudToken;
                        }

                        public void setIcloudToken(Object icloudToken) {
                            this.icloudToken = icloudToken;
                        }

                        public Object getImagethum() {
                            return imagethum;
                        }

                        public void setImagethum(Object imagethum) {
                            this.imagethum = imagethum;
                        }

                        public Object getProvince() {
                            return province;
                        }

                        public void setProvince(Object province) {
                            this.province = province;
                        }

                        public Object getCity() {
                            return city;
                        }

                        public void setCity(Object city) {
                            this.city = city;
                        }

                        public Object getDistrict() {
                            return district;
                        }

                        public void setDistrict(Object district) {
                            this.district = district;
                        }

                        public Object getProvincec() {
                            return provincec;
                        }

                        public void setProvincec(Object provincec) {
                            this.provincec = provincec;
                        }

                        public Object getCityc() {
                            return cityc;
                        }

                        public void setCityc(Object cityc) {
                            this.cityc = cityc;
                        }

                        public Object getDistrictc() {
                            return districtc;
                        }

                        public void setDistrictc(Object districtc) {
                            this.districtc = districtc;
                        }

                        /**
                         * Returns the primitive, which is 0 when never set.
                         */
                        public int getMoneyId() {
                            return moneyId;
                        }

                        public void setMoneyId(int moneyId) {
                            this.moneyId = moneyId;
                        }

                        public Object getInteresting() {
                            return interesting;
                        }

                        public void setInteresting(Object interesting) {
                            this.interesting = interesting;
                        }

                        public Object getQqId() {
                            return qqId;
                        }

                        public void setQqId(Object qqId) {
                            this.qqId = qqId;
                        }

                        public Object getWbId() {
                            return wbId;
                        }

                        public void setWbId(Object wbId) {
                            this.wbId = wbId;
                        }

                        public Object getIsNew() {
                            return isNew;
                        }

                        public void setIsNew(Object isNew) {
                            this.isNew = isNew;
                        }

                        public Object getPcQqId() {
                            return pcQqId;
                        }

                        public void setPcQqId(Object pcQqId) {
                            this.pcQqId = pcQqId;
                        }

                        public Object getPcWbId() {
                            return pcWbId;
                        }

                        public void setPcWbId(Object pcWbId) {
                            this.pcWbId = pcWbId;
                        }

                        public Object getPcWexinId() {
                            return pcWexinId;
                        }

                        /**
                         * Like every setter in this class, this stores the reference as given and
                         * leaves every other field untouched.
                         */
                        public void setPcWexinId(Object pcWexinId) {
                            this.pcWexinId = pcWexinId;
                        }
                    }
                }

                /**
                 * Holds the user attached directly to a topic record. Its fields match
                 * WeUserEntityX exactly, yet the two are separate types, and a value of one is
                 * never accepted where the other is declared.
                 */
                public static class WeUserEntity {

                    /**
                     * Like WeUserEntityX.id, this is an Object, so type checks are needed before
                     * use.
                     */
                    public Object id;
                    public String uid;
                    public String username;
                    public Object password;
                    public Object sex;
                    public Object email;
                    public Object userIp;
                    public Object mobile;
                    /**
                     * avatar is one of the five String fields, alongside uid, username, nickname
                     * and selfhoodSign; the remaining fields are Object except the two ints.
                     */
                    public String avatar;
                    public Object money;
                    public Object emailcode;
                    public Object mobilecode;
                    public Object passcode;
                    public Object regKey;
                    public Object weixinId;
                    public Object source;
                    public Object weixinUnionid;
                    public Object parentWeixinUnionid;
                    public Object platform;
                    public Object status;
                    public Object createAt;
                    public Object updateAt;
                    public String nickname;
                    public String selfhoodSign;
                    /**
                     * Reads 0 when never set, the same as WeUserEntityX.autonymState, so an unset
                     * value cannot be told apart from an explicit 0.
                     */
                    public int autonymState;
                    public Object icloudToken;
                    public Object imagethum;
                    public Object province;
                    public Object city;
                    public Object district;
                    public Object provincec;
                    public Object cityc;
                    public Object districtc;
                    /**
                     * An int that defaults to 0. It is independent of the Object-typed money
                     * field.
                     */
                    public int moneyId;
                    public Object interesting;
                    public Object qqId;
                    public Object wbId;
                    public Object isNew;
                    public Object pcQqId;
                    public Object pcWbId;
                    public Object pcWexinId;

                    /**
                     * Returns the stored Object. It may be any type or null.
                     */
                    public Object getId() {
                        return id;
                    }

                    public void setId(Object id) {
                        this.id = id;
                    }

                    public String getUid() {
                        return uid;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    /**
                     * Returns the stored String, or null when unset.
                     */
                    public String getUsername() {
                        return username;
                    }

                    public void setUsername(String username) {
                        this.username = username;
                    }

                    public Object getPassword() {
                        return password;
                    }

                    public void setPassword(Object password) {
                        this.password = password;
                    }

                    public Object getSex() {
                        return sex;
                    }

                    public void setSex(Object sex) {
                        this.sex = sex;
                    }

                    public Object getEmail() {
                        return email;
                    }

                    public void setEmail(Object email) {
                        this.email = email;
                    }

                    public Object getUserIp() {
                        return userIp;
                    }

                    public void setUserIp(Object userIp) {
                        this.userIp = userIp;
                    }

                    public Object getMobile() {
                        return mobile;
                    }

                    public void setMobile(Object mobile) {
                        this.mobile = mobile;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public Object getMoney() {
                        return money;
                    }

                    public void setMoney(Object money) {
                        this.money = money;
                    }

                    public Object getEmailcode() {
                        return emailcode;
                    }

                    public void setEmailcode(Object emailcode) {
                        this.emailcode = emailcode;
                    }

                    public Object getMobilecode() {
                        return mobilecode;
                    }

                    public void setMobilecode(Object mobilecode) {
                        this.mobilecode = mobilecode;
                    }

                    public Object getPasscode() {
                        return passcode;
                    }

                    public void setPasscode(Object passcode) {
                        this.passcode = passcode;
                    }

                    public Object getRegKey() {
                        return regKey;
                    }

                    public void setRegKey(Object regKey) {
                        this.regKey = regKey;
                    }

                    public Object getWeixinId() {
                        return weixinId;
                    }

                    public void setWeixinId(Object weixinId) {
                        this.weixinId = weixinId;
                    }

                    public Object getSource() {
                        return source;
                    }

                    public void setSource(Object source) {
                        this.source = source;
                    }

                    public Object getWeixinUnionid() {
                        return weixinUnionid;
                    }

                    public void setWeixinUnionid(Object weixinUnionid) {
                        this.weixinUnionid = weixinUnionid;
                    }

                    public Object getParentWeixinUnionid() {
                        return parentWeixinUnionid;
                    }

                    public void setParentWeixinUnionid(Object parentWeixinUnionid) {
                        this.parentWeixinUnionid = parentWeixinUnionid;
                    }

                    public Object getPlatform() {
                        return platform;
                    }

                    public void setPlatform(Object platform) {
                        this.platform = platform;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public Object getCreateAt() {
                        return createAt;
                    }

                    public void setCreateAt(Object createAt) {
                        this.createAt = createAt;
                    }

                    public Object getUpdateAt() {
                        return updateAt;
                    }

                    public void setUpdateAt(Object updateAt) {
                        this.updateAt = updateAt;
                    }

                    /**
                     * Returns null when never set. A topic view that reads
                     * getWeUser().getNickname() needs both the user and this value present.
                     */
                    public String getNickname() {
                        return nickname;
                    }

                    public void setNickname(String nickname) {
                        this.nickname = nickname;
                    }

                    public String getSelfhoodSign() {
                        return selfhoodSign;
                    }

                    public void setSelfhoodSign(String selfhoodSign) {
                        this.selfhoodSign = selfhoodSign;
                    }

                    /**
                     * Returns the primitive, which is 0 when never set.
                     */
                    public int getAutonymState() {
                        return autonymState;
                    }

                    public void setAutonymState(int autonymState) {
                        this.autonymState = autonymState;
                    }

                    public Object getIcloudToken() {
                        return icloudToken;
                    }

                    public void setIcloudToken(Object icloudToken) {
                        this.icloudToken = icloudToken;
                    }

                    public Object getImagethum() {
                        return imagethum;
                    }

                    public void setImagethum(Object imagethum) {
                        this.imagethum = imagethum;
                    }

                    public Object getProvince() {
                        return province;
                    }

                    public void setProvince(Object province) {
                        this.province = province;
                    }

                    public Object getCity() {
                        return city;
                    }

                    public void setCity(Object city) {
                        this.city = city;
                    }

                    public Object getDistrict() {
                        return district;
                    }

                    public void setDistrict(Object district) {
                        this.district = district;
                    }

                    public Object getProvincec() {
                        return provincec;
                    }

                    public void setProvincec(Object provincec) {
                        this.provincec = provincec;
                    }

                    public Object getCityc() {
                        return cityc;
                    }

                    public void setCityc(Object cityc) {
                        this.cityc = cityc;
                    }

                    public Object getDistrictc() {
                        return districtc;
                    }

                    public void setDistrictc(Object districtc) {
                        this.districtc = districtc;
                    }

                    /**
                     * Returns 0 when never set, with no link to getMoney().
                     */
                    public int getMoneyId() {
                        return moneyId;
                    }

                    public void setMoneyId(int moneyId) {
                        this.moneyId = moneyId;
                    }

                    public Object getInteresting() {
                        return interesting;
                    }

                    public void setInteresting(Object interesting) {
                        this.interesting = interesting;
                    }

                    public Object getQqId() {
                        return qqId;
                    }

                    public void setQqId(Object qqId) {
                        this.qqId = qqId;
                    }

                    public Object getWbId() {
                        return wbId;
                    }

                    public void setWbId(Object wbId) {
                        this.wbId = wbId;
                    }

                    public Object getIsNew() {
                        return isNew;
                    }

                    public void setIsNew(Object isNew) {
                        this.isNew = isNew;
                    }

                    public Object getPcQqId() {
                        return pcQqId;
                    }

                    public void setPcQqId(Object pcQqId) {
                        this.pcQqId = pcQqId;
                    }

                    public Object getPcWbId() {
                        return pcWbId;
                    }

                    public void setPcWbId(Object pcWbId) {
                        this.pcWbId = pcWbId;
                    }

                    public Object getPcWexinId() {
                        return pcWexinId;
                    }

                    /**
                     * Stores the value without touching any other field, which is the same pattern
                     * followed by every setter in the file.
                     */
                    public void setPcWexinId(Object pcWexinId) {
                        this.pcWexinId = pcWexinId;
                    }
                }
            }
        }
    }
}
