/*
 * Holds one saved search term with its row id for SearchHistoryDao; id is null for a new entry
 * until insertion sets it from the row id.
 */
package com.milavan.daimaniu.dao;

/**
 * One search keyword. Entity of greenDAO's table "SEARCH_HISTORY".
 */
public class SearchHistory {

    private Long id;
    private String element;

    public SearchHistory() {
    }

    public SearchHistory(Long id) {
        this.id = id;
    }

    public SearchHistory(Long id, String element) {
        this.id = id;
        this.element = element;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

}
