/*
 * Mutable holder built with no arguments, so a sender sets only the fields it changes. Other
 * strings stay null and gender stays 0.
 */
package com.milavan.daimaniu.event;

/**
 * Carries one edited profile field back to UserInfoActivity.
 */
public class UserInfoEvent {
    private String avater;
    private String nickname;
    /**
     * The number is held as phoneNumber here, where ModifyEvent uses phone, and this class has no
     * city field.
     */
    private String phoneNumber;
    private String job;
    private int gender;

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
