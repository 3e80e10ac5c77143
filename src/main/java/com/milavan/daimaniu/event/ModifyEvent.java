/*
 * Plain mutable holder with a no-argument constructor and a getter and setter for each field. Any
 * string not set stays null, and gender stays 0, which a receiver cannot tell apart from a gender
 * set to 0.
 */
package com.milavan.daimaniu.event;

/**
 * Carries a profile change to the screens that show the user.
 */
public class ModifyEvent {
    private String avater;
    /**
     * Unlike UserInfoEvent, this class names the field nickName, holds the number as phone and
     * also carries city.
     */
    private String nickName;
    private String phone;
    private String job;
    private String city;
    private int gender;

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
