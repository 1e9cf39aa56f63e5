/*
 * Carries two nullable Boolean flags and an int, set together through the three-argument
 * constructor or one at a time through setters.
 */
package com.solmezo.motion.entity;

public class RefreshPrivateEntity {

    /**
     * inviteType is a Boolean wrapper, so it may be null. The no-argument constructor leaves both
     * flags null and seeMe at 0, and unboxing a null flag in an if test throws
     * NullPointerException.
     */
    private Boolean inviteType;

    private Boolean searchPhone;

    private int seeMe;

    public RefreshPrivateEntity() {
    }

    public RefreshPrivateEntity(Boolean inviteType, Boolean searchPhone, int seeMe) {
        this.inviteType = inviteType;
        this.searchPhone = searchPhone;
        this.seeMe = seeMe;
    }

    public Boolean getInviteType() {
        return inviteType;
    }

    public void setInviteType(Boolean inviteType) {
        this.inviteType = inviteType;
    }

    public Boolean getSearchPhone() {
        return searchPhone;
    }

    public void setSearchPhone(Boolean searchPhone) {
        this.searchPhone = searchPhone;
    }

    public int getSeeMe() {
        return seeMe;
    }

    public void setSeeMe(int seeMe) {
        this.seeMe = seeMe;
    }
}
