/*
 * Holds one notice text, which Firebase maps from each entry's cnotice child.
 */
package com.garberen;

public class Member2 {
    String cnotice;

    public String getCnotice() {
        return cnotice;
    }

    public void setCnotice(String cnotice) {
        this.cnotice = cnotice;
    }

    public Member2() {
        //empty constructor needed
    }
}
