/*
 * Holds one nested response tree made only of mutable data holders. The outer class keeps an int
 * code, a message, a page-count string and a DataEntity. DataEntity keeps four paging ints, an
 * untyped results value and a ParamsEntity, which holds one WeCircleEntity, a joinState int and a
 * list of CircleTopicsEntity; each of those holds a WeUserEntity and a list of
 * TopicCommentListEntity. Every field is public and paired with a getter and setter that store and
 * return references without copying, checking or converting, and no call order is required. Unset
 * references stay null and unset numbers stay 0 at every level.
 */
package com.dalmelor.silknets.jlkf.circle.beans;

import java.util.List;

/**
 * Outermost holder; because its fields are public, callers may read or assign them directly as
 * well as through the accessors, and both paths reach the same storage with no validation in
 * between.
 */
public class HomePageBean {

    /**
     * Null until assigned, and every deeper value is reached through it, so code walking
     * data.params.circleTopics has to null-check data, then params, then the list, or a
     * NullPointerException stops the walk at the first missing level.
     */
    public DataEntity data;
    /**
     * A primitive int, so a holder whose code was never set reads 0, and that cannot be told apart
     * from an explicitly stored 0.
     */
    public int code;
    public String msg;
    /**
     * Kept as a String, while DataEntity.totalPage is an int; nothing copies one into the other,
     * so they can disagree, for example "3" here while data.totalPage is still 0.
     */
    public String totalPage;

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * anyone else holding this bean.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Replaces the whole nested tree in one assignment; null is accepted and makes the next
     * getData return null.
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

    public String getTotalPage() {
        return totalPage;
    }

    /**
     * Stores the text exactly as given; no parsing into a number happens here, so a value like
     * "abc" is kept and only fails later if some caller tries to parse it.
     */
    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Paging block plus payload; the four counters are independent values and are never checked
     * against each other, so a holder with totalRecord 45, pageSize 10 and totalPage 0 is kept
     * exactly as assigned.
     */
    public static class DataEntity {

        /**
         * These ints default to 0 when unset, and no setter restricts them to positive values or
         * keeps pageNo within totalPage.
         */
        public int pageNo;
        public int pageSize;
        public int totalRecord;
        public int totalPage;
        /**
         * Typed as Object, so any value or null can be stored; a reader must test the runtime type
         * before casting, since a wrong cast throws ClassCastException.
         */
        public Object results;
        /**
         * The typed part of the payload; it may be null, in which case getParams returns null and
         * any chained call on it fails.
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

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Hands back whatever object was stored, with no cast or copy, so the caller decides its
         * type.
         */
        public Object getResults() {
            return results;
        }

        public void setResults(Object results) {
            this.results = results;
        }

        public ParamsEntity getParams() {
            return params;
        }

        /**
         * Replaces the reference only; the previous ParamsEntity is no longer reachable from this
         * holder.
         */
        public void setParams(ParamsEntity params) {
            this.params = params;
        }

        /**
         * Groups one WeCircleEntity, an int joinState and a list of CircleTopicsEntity; the three
         * are stored separately and nothing ties them together, so the cirId values of the topics
         * are never compared with weCircle.cId.
         */
        public static class ParamsEntity {

            public WeCircleEntity weCircle;
            /**
             * Plain int with no range check; negative or large values are stored as given, and an
             * unset field reads 0.
             */
            public int joinState;
            /**
             * Null until assigned rather than an empty list, so iterating it without a null check
             * throws NullPointerException when no list was ever set.
             */
            public List<CircleTopicsEntity> circleTopics;

            public WeCircleEntity getWeCircle() {
                return weCircle;
            }

            public void setWeCircle(WeCircleEntity weCircle) {
                this.weCircle = weCircle;
            }

            public int getJoinState() {
                return joinState;
            }

            public void setJoinState(int joinState) {
                this.joinState = joinState;
            }

            /**
             * Returns the live list, not a copy; adding or removing entries through the result
             * changes this holder's contents.
             */
            public List<CircleTopicsEntity> getCircleTopics() {
                return circleTopics;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that same
             * list show up here too.
             */
            public void setCircleTopics(List<CircleTopicsEntity> circleTopics) {
                this.circleTopics = circleTopics;
            }

            /**
             * Flat record of ints, longs, Strings and Object-typed values; the long fields hold
             * whatever number is assigned and no conversion to any date or time type happens in
             * this class.
             */
            public static class WeCircleEntity {

                /**
                 * Unset int fields in this record read 0, so a 0 here does not show whether a
                 * value was ever assigned.
                 */
                public int cId;
                public String userId;
                public String cTitle;
                public String cDescription;
                /**
                 * Stored as an int rather than a boolean, so values other than 0 and 1 are kept
                 * unchanged.
                 */
                public int isValidate;
                public String cPhoto;
                /**
                 * Held as a long, so values beyond int range, such as 2147483648, fit here but
                 * would overflow the int fields of this record.
                 */
                public long cCreate;
                public int cPeople;
                /**
                 * Object-typed, like weUser, diferenceType and homePageDate below, so any value or
                 * null may be stored and readers must check the runtime type before casting.
                 */
                public Object cType;
                public int cState;
                public long cUpdate;
                public int cTopicNum;
                public long cDymicdate;
                public Object weUser;
                public Object diferenceType;
                public Object homePageDate;

                /**
                 * Accessor names here keep the field's lowercase first letter, so getcId and
                 * setcId pair with the field cId, and the same pattern holds for every field
                 * starting with c.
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

                /**
                 * Returns the stored Object as is; no conversion to a specific type is attempted.
                 */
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

                /**
                 * Returns the raw long; 0 means either an assigned 0 or a field never set.
                 */
                public long getcDymicdate() {
                    return cDymicdate;
                }

                public void setcDymicdate(long cDymicdate) {
                    this.cDymicdate = cDymicdate;
                }

                public Object getWeUser() {
                    return weUser;
                }

                public void setWeUser(Object weUser) {
                    this.weUser = weUser;
                }

                public Object getDiferenceType() {
                    return diferenceType;
                }

                public void setDiferenceType(Object diferenceType) {
                    this.diferenceType = diferenceType;
                }

                /**
                 * Returns the stored Object unchanged; callers must check it for null before use.
                 */
                public Object getHomePageDate() {
                    return homePageDate;
                }

                public void setHomePageDate(Object homePageDate) {
                    this.homePageDate = homePageDate;
                }
            }

            /**
             * Record that nests typed objects: weUser is a WeUserEntity and topicCommentList holds
             * TopicCommentListEntity items, while circleTopicLikeList and weCircle are left as
             * Object and carry no known structure here.
             */
            public static class CircleTopicsEntity {

                public int ctId;
                public int cirId;
                public String ctTitle;
                /**
                 * Object here, while WeCircleEntity.userId is a String; the two fields share a
                 * name but not a type, so code reading both cannot assume a String.
                 */
                public Object userId;
                public long ctTime;
                public int praise;
                /**
                 * A stored count, separate from the size of topicCommentList; nothing keeps them
                 * equal, so a holder with ctComment 5 and a list of 2 entries is accepted as is.
                 */
                public int ctComment;
                public String ctPhoto;
                /**
                 * Int rather than boolean; values other than 0 and 1 are stored unchanged.
                 */
                public int ctHascomment;
                public long ctLastcomment;
                public String ctContent;
                /**
                 * Null unless set; callers reading nickname or avatar through it must check it
                 * first.
                 */
                public WeUserEntity weUser;
                public Object circleTopicLikeList;
                public Object weCircle;
                /**
                 * An int here but an Object in TopicCommentListEntity, so moving a value between
                 * the two needs a cast and unboxing by the caller.
                 */
                public int likeState;
                public int readState;
                /**
                 * Null until assigned rather than an empty list; the getter returns the live list
                 * and the setter keeps the caller's reference.
                 */
                public List<TopicCommentListEntity> topicCommentList;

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

                public Object getUserId() {
                    return userId;
                }

                public void setUserId(Object userId) {
                    this.userId = userId;
                }

                public long getCtTime() {
                    return ctTime;
                }

                public void setCtTime(long ctTime) {
                    this.ctTime = ctTime;
                }

                public int getPraise() {
                    return praise;
                }

                public void setPraise(int praise) {
                    this.praise = praise;
                }

                public int getCtComment() {
                    return ctComment;
                }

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
                 * Returns the nested WeUserEntity by reference, so edits through it change this
                 * topic's data.
                 */
                public WeUserEntity getWeUser() {
                    return weUser;
                }

                public void setWeUser(WeUserEntity weUser) {
                    this.weUser = weUser;
                }

                /**
                 * Returns the untyped value unchanged; its contents have to be checked at runtime
                 * before use.
                 */
                public Object getCircleTopicLikeList() {
                    return circleTopicLikeList;
                }

                public void setCircleTopicLikeList(Object circleTopicLikeList) {
                    this.circleTopicLikeList = circleTopicLikeList;
                }

                public Object getWeCircle() {
                    return weCircle;
                }

                public void setWeCircle(Object weCircle) {
                    this.weCircle = weCircle;
                }

                public int getLikeState() {
                    return likeState;
                }

                public void setLikeState(int likeState) {
                    this.likeState = likeState;
                }

                public int getReadState() {
                    return readState;
                }

                public void setReadState(int readState) {
                    this.readState = readState;
                }

                public List<TopicCommentListEntity> getTopicCommentList() {
                    return topicCommentList;
                }

                public void setTopicCommentList(List<TopicCommentListEntity> topicCommentList) {
                    this.topicCommentList = topicCommentList;
                }

                /**
                 * Largest record: only uid, username, avatar, nickname and selfhoodSign are
                 * Strings and autonymState and moneyId are ints, while every other field is
                 * Object, accepting any value or null and needing a type check before use.
                 */
                public static class WeUserEntity {

                    public Object id;
                    public String uid;
                    public String username;
                    public Object password;
                    public Object sex;
                    public Object email;
                    public Object userIp;
                    public Object mobile;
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
                    public int autonymState;
                    public Object icloudToken;
                    public Object imagethum;
                    public Object province;
                    public Object city;
                    public Object district;
                    public Object provincec;
                    public Object cityc;
                    public Object districtc;
                    public Object isDeleted;
                    /**
                     * Int defaulting to 0 when unset, while money above it is Object, so the two
                     * cannot be compared without a cast.
                     */
                    public int moneyId;
                    public Object interesting;
                    public Object qqId;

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

                    public Object getIsDeleted() {
                        return isDeleted;
                    }

                    public void setIsDeleted(Object isDeleted) {
                        this.isDeleted = isDeleted;
                    }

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

                    /**
                     * Lists every field in declaration order on one line; String fields are
                     * wrapped in single quotes and others are not, and string concatenation prints
                     * a null field as the word null, so uid "u1" with a null nickname gives
                     * uid='u1' and nickname='null'.
                     */
                    @Override
                    public String toString() {
                        return "WeUserEntity{" +
                                "id=" + id +
                                ", uid='" + uid + '\'' +
                                ", username='" + username + '\'' +
                                ", password=" + password +
                                ", sex=" + sex +
                                ", email=" + email +
                                ", userIp=" + userIp +
                                ", mobile=" + mobile +
                                ", avatar='" + avatar + '\'' +
                                ", money=" + money +
                                ", emailcode=" + emailcode +
                                ", mobilecode=" + mobilecode +
                                ", passcode=" + passcode +
                                ", regKey=" + regKey +
                                ", weixinId=" + weixinId +
                                ", source=" + source +
                                ", weixinUnionid=" + weixinUnionid +
                                ", parentWeixinUnionid=" + parentWeixinUnionid +
                                ", platform=" + platform +
                                ", status=" + status +
                                ", createAt=" + createAt +
                                ", updateAt=" + updateAt +
                                ", nickname='" + nickname + '\'' +
                                ", selfhoodSign='" + selfhoodSign + '\'' +
                                ", autonymState=" + autonymState +
                                ", icloudToken=" + icloudToken +
                                ", imagethum=" + imagethum +
                                ", province=" + province +
                                ", city=" + city +
                                ", district=" + district +
                                ", provincec=" + provincec +
                                ", cityc=" + cityc +
                                ", districtc=" + districtc +
                                ", isDeleted=" + isDeleted +
                                ", moneyId=" + moneyId +
                                ", interesting=" + interesting +
                                ", qqId=" + qqId +
                                '}';
                    }
                }

                /**
                 * Flat record whose ctId and parentTopic are ints; nothing links this ctId to the
                 * enclosing CircleTopicsEntity.ctId, so an entry can carry a different value from
                 * the topic whose list holds it.
                 */
                public static class TopicCommentListEntity {

                    public int tcId;
                    public String commentUser;
                    /**
                     * Object-typed, while commentUser above is a String, so the two need different
                     * handling when read.
                     */
                    public Object replyUser;
                    public String tcContent;
                    public long tcDate;
                    public int ctId;
                    public int parentTopic;
                    /**
                     * likeNum and commentNum are stored counts, not derived from the comment or
                     * reply fields; each reads 0 when unset.
                     */
                    public int likeNum;
                    public Object comment;
                    public Object reply;
                    public int commentNum;
                    public Object commentPath;
                    public Object parentComment;
                    public Object likeState;
                    /**
                     * Object-typed, unlike the long tcDate, so any value or null may arrive here
                     * and must be checked before use as a number.
                     */
                    public Object tcLasttime;

                    public int getTcId() {
                        return tcId;
                    }

                    public void setTcId(int tcId) {
                        this.tcId = tcId;
                    }

                    public String getCommentUser() {
                        return commentUser;
                    }

                    public void setCommentUser(String commentUser) {
                        this.commentUser = commentUser;
                    }

                    public Object getReplyUser() {
                        return replyUser;
                    }

                    public void setReplyUser(Object replyUser) {
                        this.replyUser = replyUser;
                    }

                    public String getTcContent() {
                        return tcContent;
                    }

                    public void setTcContent(String tcContent) {
                        this.tcContent = tcContent;
                    }

                    public long getTcDate() {
                        return tcDate;
                    }

                    public void setTcDate(long tcDate) {
                        this.tcDate = tcDate;
                    }

                    public int getCtId() {
                        return ctId;
                    }

                    public void setCtId(int ctId) {
                        this.ctId = ctId;
                    }

                    public int getParentTopic() {
                        return parentTopic;
                    }

                    public void setParentTopic(int parentTopic) {
                        this.parentTopic = parentTopic;
                    }

                    public int getLikeNum() {
                        return likeNum;
                    }

                    public void setLikeNum(int likeNum) {
                        this.likeNum = likeNum;
                    }

                    public Object getComment() {
                        return comment;
                    }

                    public void setComment(Object comment) {
                        this.comment = comment;
                    }

                    public Object getReply() {
                        return reply;
                    }

                    public void setReply(Object reply) {
                        this.reply = reply;
                    }

                    public int getCommentNum() {
                        return commentNum;
                    }

                    public void setCommentNum(int commentNum) {
                        this.commentNum = commentNum;
                    }

                    public Object getCommentPath() {
                        return commentPath;
                    }

                    public void setCommentPath(Object commentPath) {
                        this.commentPath = commentPath;
                    }

                    public Object getParentComment() {
                        return parentComment;
                    }

                    public void setParentComment(Object parentComment) {
                        this.parentComment = parentComment;
                    }

                    public Object getLikeState() {
                        return likeState;
                    }

                    public void setLikeState(Object likeState) {
                        this.likeState = likeState;
                    }

                    /**
                     * Returns the stored Object as is; a caller expecting a number, like tcDate's
                     * long, must check its type and cast it.
                     */
                    public Object getTcLasttime() {
                        return tcLasttime;
                    }

                    public void setTcLasttime(Object tcLasttime) {
                        this.tcLasttime = tcLasttime;
                    }
                }
            }
        }
    }
}
