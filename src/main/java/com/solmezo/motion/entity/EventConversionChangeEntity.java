package com.solmezo.motion.entity;

/**
 * Event naming the IM conversation to remove from the list.
 */
public class EventConversionChangeEntity {
    private String id;

    public EventConversionChangeEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
