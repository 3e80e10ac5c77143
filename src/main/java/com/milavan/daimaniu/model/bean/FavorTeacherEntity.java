/*
 * Holds a uid, nickname, avatar and intro as mutable fields, each with a plain getter and setter.
 * No value is checked or converted. uid reads 0 and the three strings read null until a setter
 * assigns them.
 */
package com.milavan.daimaniu.model.bean;

public class FavorTeacherEntity {
    private int uid;
    private String nickname;
    private String avatar;
    private String intro;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
