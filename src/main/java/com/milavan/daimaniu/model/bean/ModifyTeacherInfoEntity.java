/*
 * A Serializable holder for a uid plus gallery, intro and tagIds strings. Each field can be read
 * and replaced through its own getter and setter.
 */
package com.milavan.daimaniu.model.bean;

import java.io.Serializable;

public class ModifyTeacherInfoEntity implements Serializable{

    /**
     * An explicit serialVersionUID keeps the serialized form compatible across compatible changes
     * to the fields.
     */
    private static final long serialVersionUID = 2883020273390505875L;

    private int uid;
    private String gallery;
    private String intro;
    private String tagIds;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getGallery() {
        return gallery;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }


    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
}
