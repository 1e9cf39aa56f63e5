/*
 * Describes one selectable tag or date cell: a name with optional id, extra text, year and month,
 * plus enabled and selected flags, with several constructors that each set a different subset.
 * Flags a constructor does not set keep their field defaults, enabled true and selected false.
 */
package com.solmezo.motion.entity;

import app.util.DateUtils2;

public class TagEntity {
    private String id;
    private String name, year,month, extra;


    /**
     * The argument order is isSelect then isEnable here and in the four-argument form, but
     * isEnable then isSelect in the three-argument Boolean form.
     */
    public TagEntity(String name, String extra, String month,Boolean isSelect, Boolean isEnable) {
        this.name = name;
        this.extra = extra;
        this.month = month;
        this.isSelect = isSelect;
        this.isEnable = isEnable;
    }
    public TagEntity(String name, String extra,Boolean isSelect, Boolean isEnable) {
        this.name = name;
        this.extra = extra;
        this.isSelect = isSelect;
        this.isEnable = isEnable;
    }

    /**
     * Field initializers run before any constructor body, so e.g. new TagEntity("x", "1") ends
     * with isEnable true and isSelect false.
     */
    private Boolean isEnable = true;
    private Boolean isSelect = false;

   public TagEntity(String name, Boolean isEnable, Boolean isSelect) {
        this.name = name;
        this.isEnable = isEnable;
        this.isSelect = isSelect;
    }

    public TagEntity(String name, String id, Boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }

    public TagEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }


    /**
     * Compares name with the String.valueOf text of DateUtils2's current day of month, e.g. name
     * "5" matches a day value of 5; name must be non-null or equals throws NullPointerException.
     */
    public Boolean getCurrentDay() {
        return name.equals(String.valueOf(DateUtils2.INSTANCE.getCurrentDayOfMonth()));
    }

    public Boolean getEnable() {
        return isEnable;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public String getYear() {
        return year;
    }

    public void setEnable(Boolean enable) {
        isEnable = enable;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
