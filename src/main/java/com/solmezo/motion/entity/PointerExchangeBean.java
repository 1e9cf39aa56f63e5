/*
 * Holds an int type and a long id with plain getters and setters; both start at 0 and accept any
 * value.
 */
package com.solmezo.motion.entity;

public final class PointerExchangeBean {
    private int type;
    private long id;

    public final long getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
