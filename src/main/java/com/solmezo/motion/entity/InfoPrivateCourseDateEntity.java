/*
 * Holds one date cell: a month and day, start and end positions, and three flags. setDate fills
 * month and day by parsing a "month.day" string; everything else is set directly.
 */
package com.solmezo.motion.entity;

public class InfoPrivateCourseDateEntity {
  private int startPosition;
  private int endPosition;
  /** 表示月份 */
  private int month;
  /** 表示日 */
  private int day;

  private boolean isMonth = false;
  private boolean notHaveCourse = false;
  private boolean select = false;

  public int getDay() {
    return day;
  }

  public int getEndPosition() {
    return endPosition;
  }

  public int getMonth() {
    return month;
  }

  public int getStartPosition() {
    return startPosition;
  }

  public boolean isMonth() {
    return isMonth;
  }

  public boolean isNotHaveCourse() {
    return notHaveCourse;
  }

  public boolean isSelect() {
    return select;
  }

  /**
   * Splits on a literal dot, so "3.15" gives month 3 and day 15. Input with other than two parts,
   * such as "3" or "3." (split drops the trailing empty part), leaves month and day unchanged. A
   * non-numeric part throws NumberFormatException, and if only the day fails, month is already
   * updated; null throws NullPointerException.
   */
  public void setDate(String date) {
    String[] split = date.split("\\.");

    if (split.length == 2) {
      setMonth(Integer.parseInt(split[0]));
      setDay(Integer.parseInt(split[1]));
    }
  }

  public void setDay(int day) {
    this.day = day;
  }

  public void setEndPosition(int endPosition) {
    this.endPosition = endPosition;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public void setNotHaveCourse(boolean notHaveCourse) {
    this.notHaveCourse = notHaveCourse;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  public void setStartPosition(int startPosition) {
    this.startPosition = startPosition;
  }

  @Override
  public String toString() {
    return "InfoPrivateCourseDateEntity{"
        + "startPosition="
        + startPosition
        + ", endPosition="
        + endPosition
        + ", month='"
        + month
        + '\''
        + ", day='"
        + day
        + '\''
        + ", isMonth="
        + isMonth
        + ", notHaveCourse="
        + notHaveCourse
        + '}';
  }

  /**
   * This boolean overload sets the isMonth flag, not month; passing true or false selects it over
   * setMonth(int).
   */
  public void setMonth(boolean month) {
    isMonth = month;
  }
}
