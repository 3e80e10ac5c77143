/*
 * Holds uid, nickname and avatar as mutable fields with plain getters and setters. It is
 * Serializable, so it can be written out whole.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;

public class Teacher implements Serializable {
    /**
     * Fixed stream version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1307180548687594761L;

    private int uid;
    private String nickname;
    private String avatar;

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
}
