/*
 * Combines a DiscoverCourseEntity with a list of Members. Both fields are null until set, and the
 * list reference is stored as given.
 */
package com.milavan.daimaniu.model.bean;

import java.util.List;

public class TribeInfoEntity {
    private DiscoverCourseEntity courseVo;
    private List<Members> memberDtoList;
    public DiscoverCourseEntity getCourseVo() {
        return courseVo;
    }
    public void setCourseVo(DiscoverCourseEntity courseVo) {
        this.courseVo = courseVo;
    }
    public List<Members> getMemberDtoList() {
        return memberDtoList;
    }
    public void setMemberDtoList(List<Members> memberDtoList) {
        this.memberDtoList = memberDtoList;
    }
}
