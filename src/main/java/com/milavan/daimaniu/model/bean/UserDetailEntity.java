/*
 * Holds what queryUserDetail answers; Gson fills each field by its name from the JSON. A field the
 * answer leaves out keeps its Java default: 0 for the ints, null for the strings and the tag list.
 * Readers therefore check before use, as CourseDetailActivity does when it shows job only if it is
 * not blank.
 */
package com.milavan.daimaniu.model.bean;

import java.util.List;

/**
 * A user's public profile; a teacher's also carries the gallery, the intro and the skill tags.
 */
public class UserDetailEntity {
    private int id;
    private String nickname;
    private String avatar;
    private int gender;
    private String phone;
    private String province;
    private String city;
    private String job;
    private int confirm;
    private int favor;
    private int courseNum;
    private int fansNum;
    private int courseStartNum;
    /**
     * One string as sent, not a list; it is stored and returned unchanged.
     */
    private String gallery;
    private String teacherIntro;
    /**
     * Tags arrive as objects with an id and a name, while mofifyTeacherInfo posts the ids back as
     * one tagIds string.
     */
    private List<Tags> tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getFavor() {
        return favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getCourseStartNum() {
        return courseStartNum;
    }

    public void setCourseStartNum(int courseStartNum) {
        this.courseStartNum = courseStartNum;
    }

    public String getGallery() {
        return gallery;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this entity; null when
     * the answer had no tags.
     */
    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /**
     * Static, so Gson can create a Tags without an enclosing UserDetailEntity; each entry pairs a
     * tag id with its display name.
     */
    public static class Tags {
        private int id;
        private String tagName;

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
    }
}
