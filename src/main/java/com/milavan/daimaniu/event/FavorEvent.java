package com.milavan.daimaniu.event;

/**
 * Posted by a like tap in the course list; DiscoverFragment favours (type 0) or unfavours (type 1) the target.
 */
public class FavorEvent {
    private int targetId;
    private int targetType;
    private int type;

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
