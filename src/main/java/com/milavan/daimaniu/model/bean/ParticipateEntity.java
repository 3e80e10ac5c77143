/*
 * Holds a uid, nickname, avatar and phone as mutable fields with plain getters and setters. It
 * differs from Members only in having phone where Members has intro.
 */
package com.milavan.daimaniu.model.bean;

/**
 * A user with a paid order on a class.
 */
public class ParticipateEntity {
    private int uid;
    private String nickname;
    private String avatar;
    private String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
