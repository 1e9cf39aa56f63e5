/*
 * Holds one reminder's settings as mutable fields, and isComplete decides whether enough of them
 * are filled in to be used. String fields start as empty strings and numbers as zero, so a freshly
 * built bean is always reported incomplete. Which fields are required depends on remindType, and
 * promptTone is never checked.
 */
package com.solmezo.motion.entity;

public final class RemindMirrorBean {
  private long id;
  private int loopType;
  private int remindType;
  /**
   * The empty defaults let isComplete call length() without a null check; only a setter given null
   * can make those calls throw.
   */
  private String remindData = "";
  private String remindTime = "";
  /**
   * Only its sign matters to isComplete: any value above zero passes.
   */
  private int stopTime;
  private String remindTitle = "";
  private String remindContent = "";
  private int promptTone;
  private String mediaURL = "";

  public final long getId() {
    return this.id;
  }

  public final int getLoopType() {
    return this.loopType;
  }

  public final String getMediaURL() {
    return this.mediaURL;
  }

  public final int getPromptTone() {
    return this.promptTone;
  }

  public final String getRemindContent() {
    return this.remindContent;
  }

  public final String getRemindData() {
    return this.remindData;
  }

  public final String getRemindTime() {
    return this.remindTime;
  }

  public final String getRemindTitle() {
    return this.remindTitle;
  }

  public final int getRemindType() {
    return this.remindType;
  }

  public final int getStopTime() {
    return this.stopTime;
  }

  /**
   * Requires a positive id, loopType, remindType and stopTime and a non-empty remindTime and
   * remindData, then checks extra fields by type; any failed test falls through to false.
   */
  public final boolean isComplete() {
      try {
          if(this.id > 0L){
              if(this.loopType > 0){
                  if(this.remindTime.length() > 0){
                      if(this.remindType > 0){
                          if(this.remindData.length() > 0){
                              if(this.stopTime > 0){
                                  int type = this.remindType;
                                  // Type 5 also needs remindTitle and remindContent, and types 3
                                  // and 4 need remindTitle and mediaURL. Any other positive type,
                                  // such as 1 or 6, is complete with the common fields alone.
                                  if(type == 5){
                                      if(this.remindTitle.length() > 0){
                                          if(this.remindContent.length() > 0){
                                              return true;
                                          }
                                      }
                                  }else if(3 <= type && type < 5){
                                      if(this.remindTitle.length() > 0){
                                          if(this.mediaURL.length() > 0){
                                              return true;
                                          }
                                      }
                                  }else{
                                      return true;
                                  }
                              }
                          }
                      }
                  }
              }
          }
          return false;
      }catch (NullPointerException ignored){
          return false;
      }
  }

  public final void setId(long id) {
    this.id = id;
  }

  public final void setLoopType(int loopType) {
    this.loopType = loopType;
  }

  public final void setMediaURL(String mediaURL) {
    this.mediaURL = mediaURL;
  }

  public final void setPromptTone(int promptTone) {
    this.promptTone = promptTone;
  }

  public final void setRemindContent(String remindContent) {
    this.remindContent = remindContent;
  }

  public final void setRemindData(String remindData) {
    this.remindData = remindData;
  }

  public final void setRemindTime(String remindTime) {
    this.remindTime = remindTime;
  }

  public final void setRemindTitle(String remindTitle) {
    this.remindTitle = remindTitle;
  }

  public final void setRemindType(int remindType) {
    this.remindType = remindType;
  }

  public final void setStopTime(int stopTime) {
    this.stopTime = stopTime;
  }

  @Override
  public String toString() {
    return "RemindMirrorBean(id=" + this.id + ", loopType=" + this.loopType + ", remindType=" + this.remindType + ", remindData='" + this.remindData + "', remindTime='" + this.remindTime + "', stopTime=" + this.stopTime + ", remindTitle='" + this.remindTitle + "', remindContent='" + this.remindContent + "', promptTone=" + this.promptTone + ", mediaURL='" + this.mediaURL + "')";
  }
}
