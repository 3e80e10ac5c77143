/*
 * Serializable holder of one comment: the uid, nickname and avatar of the author, the comment
 * text, an int rate and a long updated value, each with a getter and setter.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing it makes earlier streams fail to deserialize.
     */
    private static final long serialVersionUID = 6389011703309214540L;

    private int uid;
    private String nickname;
    private String avatar;
    private String comment;
    /**
     * rate is a plain int, and this class places no range on it.
     */
    private int rate;
    private long updated;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}
