package com.solmezo.pickerslibrary.entity;

/**
 * One entry of a picker's list; City extends it.
 */
public class ItemBean extends JavaBean {
}
