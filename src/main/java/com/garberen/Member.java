/*
 * Plain data holder for one earning entry. Firebase builds it with the no-argument constructor and
 * fills the fields through the getter and setter pairs named after the child keys.
 */
package com.garberen;

public class Member {
    /**
     * All seven values are strings, including views and rate, so they are displayed exactly as
     * stored.
     */
    String image,views,ndate,wdate,rate,gplink,type;

    /**
     * Firebase needs a public no-argument constructor so it can create the object before setting
     * its properties.
     */
    public Member() {
        //empty constructor needed
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getNdate() {
        return ndate;
    }

    public void setNdate(String ndate) {
        this.ndate = ndate;
    }

    public String getWdate() {
        return wdate;
    }

    public void setWdate(String wdate) {
        this.wdate = wdate;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getGplink() {
        return gplink;
    }

    public void setGplink(String gplink) {
        this.gplink = gplink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
