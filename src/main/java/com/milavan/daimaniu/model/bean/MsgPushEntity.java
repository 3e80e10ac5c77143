/*
 * Has exactly the fields and accessors of MsgEntity but is a separate class. An instance is not a
 * MsgEntity, and a value cannot be moved from one type to the other without copying each field.
 */
package com.milavan.daimaniu.model.bean;

/**
 * A pushed notification, posted on the bus.
 */
public class MsgPushEntity {
    private int id;
    private int uid;
    /**
     * type is a raw int with no named codes here.
     */
    private int type;
    private int targetId;
    private String title;
    private String msg;
    /**
     * created is a long stored as given, with no unit conversion.
     */
    private long created;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
