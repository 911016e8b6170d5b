/*
 * Holds one keyword, mapped by Firebase from each entry's keyword child.
 */
package com.garberen;

public class Member3 {
    String keyword;

    public Member3() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
