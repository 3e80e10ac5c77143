/*
 * Holds an id, tagName and deleted as mutable fields. deleted is an int, so any value is kept as
 * given, and unset it reads 0.
 */
package com.milavan.daimaniu.model.bean;

/**
 * A skill tag.
 */
public class TagsEntity {
    private int id;
    private String tagName;
    private int deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
