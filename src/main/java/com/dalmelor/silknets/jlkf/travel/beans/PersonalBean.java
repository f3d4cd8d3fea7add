/*
 * Model of the user-page answer with public fields: code and message beside data, which nests
 * params holding the follow state, the user and their videos. The getters only return those same
 * fields, so reading a field directly or through its getter gives the same value.
 */
package com.dalmelor.silknets.jlkf.travel.beans;

import java.util.List;

/**
 * A user's page seen by another user: the user, whether the viewer follows them (conernState "1"
 * followed, "2" not) and the user's videos.
 */
public class PersonalBean {
    public int code;
    public String message;
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public ParamsEntity params;

        public ParamsEntity getParams() {
            return params;
        }

        public static class ParamsEntity {
            /**
             * Kept as a string, so comparisons must use "1" or "2" rather than numbers.
             */
            public String conernState;
            public UserEntity user;
            /**
             * No getter; callers read the list directly, and AdapterDynamic takes a list of these
             * entries.
             */
            public List<VideosEntity> videos;

            public UserEntity getUser() {
                return user;
            }

            public static class UserEntity {
                /**
                 * The int fields read as 0 when never set, which cannot be told apart from a real
                 * 0.
                 */
                public int id;
                public String nickname;
                public String iconurl;
                public String gender;
                public int age;
                public String description;
                public int autonymState;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getIconurl() {
                    return iconurl;
                }

                public String getGender() {
                    return gender;
                }

                public int getAge() {
                    return age;
                }

                public int getAutonymState() {
                    return autonymState;
                }
            }

            /**
             * Carries only id, name and picture; AdapterDynamic shows the name.
             */
            public static class VideosEntity {
                public String id;
                public String name;
                public String picture;
            }
        }
    }
}
