package com.solmezo.pickerslibrary.entity;

/**
 * A county of a City's list.
 */
public class County extends ItemBean {
}
