package com.solmezo.pickerslibrary.entity;

/**
 * One time value behind a shown content of BaseData.
 */
public class TimeWrapperEntity extends JavaBean {
}
