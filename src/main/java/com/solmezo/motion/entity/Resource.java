/*
 * Carries the outcome of one request: the server's code and message, the parsed data or an
 * exception, and a status derived from them. The Companion factories build instances through the
 * private constructor. onStart marks START, onData sets code 200, onResponse parses a JSON reply
 * and lets the bean read it too, and onError records the exception. onStatus turns code into
 * SUCCESS or FAILED, and handleResult then reacts to a few codes by opening sign-in or showing a
 * toast.
 */
package com.solmezo.motion.entity;

import android.content.Intent;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.mvvm.model.net.DataNullError;
import com.solmezo.motion.ui.login.SignInActivity;

import app.net.callback.JsonCallback;
import app.util.UiUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class Resource<T> {
  public static final int ERROR;
  public static final int FAILED;
  public static final int NETWROK_ERROR;
  public static final int START;
  public static final int SUCCESS;
  public static final Resource.Companion Companion = new Resource.Companion();

  // The Kotlin callers reach the companion's factories as Resource.onStart() and onError(e).
  public static <T> Resource<T> onStart() {
    return Companion.onStart();
  }

  public static <T> Resource<T> onError(Exception e) {
    return Companion.onError(e);
  }
  /**
   * Both start at -1, meaning not yet set; since -1 is not 200, onStatus on an unparsed resource
   * yields FAILED.
   */
  private int code = -1;
  private T data;
  private Exception e;
  private String message = "";
  private boolean show;
  private int status = -1;

  static {
    SUCCESS = 0;
    FAILED = 1;
    NETWROK_ERROR = 2;
    ERROR = 4;
    START = 5;
  }

  private Resource() {
  }

  public final int getCode() {
    return this.code;
  }

  public final T getData() {
    return this.data;
  }

  public final Exception getE() {
    return this.e;
  }

  public final String getMessage() {
    return this.message;
  }

  public final boolean getShow() {
    return this.show;
  }

  public final int getStatus() {
    return this.status;
  }

  /**
   * Acts only on codes 401 and 10003; any other code, including 200 and the default -1, does
   * nothing, so call it after code is set.
   */
  public final void handleResult() {
    switch(this.code) {
      case 401:
        // 未授权，跳转到登录页并清空任务栈
        Intent intent = new Intent(MyApplication.Companion.getContext(), SignInActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity. CLEAR_TASK drops the existing activities so the user cannot go
        // back past sign-in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.Companion.getContext().startActivity(intent);
        break;
      case 10003:
        UiUtilsKt.showUtilsToast(this.message);
        break;
      default:
        return;
    }
  }

  /**
   * Only code 200 gives SUCCESS; 401, 10003 or the default -1 give FAILED, and any earlier status
   * such as START or ERROR is overwritten.
   */
  public final Resource<T> onStatus() {
    int newStatus;
    if(this.code == 200) {
      newStatus = SUCCESS;
    } else {
      newStatus = FAILED;
    }

    this.status = newStatus;
    return this;
  }

  public final void parse(JSONObject jsonObject) {
    // A missing key leaves the old value in place, and a code that is present but not numeric
    // becomes 0 through optInt.
    if(jsonObject.has("code")) {
      this.code = jsonObject.optInt("code");
    }

    if(jsonObject.has("message")) {
      String text = jsonObject.optString("message");
      this.message = text;
    }

  }

  public final void parseError() {
    // A DataNullError counts as success: code becomes 200 and status SUCCESS, replacing the ERROR
    // set by onError, while data stays null.
    if(this.e instanceof DataNullError) {
      this.code = 200;
      this.onStatus();
    }

  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setData(T data) {
    this.data = data;
  }

  public final void setE(Exception e) {
    this.e = e;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final void setShow(boolean show) {
    this.show = show;
  }

  public final void setStatus(int status) {
    this.status = status;
  }

  public static final class Companion {

    private Companion() {
    }

    public final int getERROR() {
      return Resource.ERROR;
    }

    public final int getFAILED() {
      return Resource.FAILED;
    }

    public final int getNETWROK_ERROR() {
      return Resource.NETWROK_ERROR;
    }

    public final int getSTART() {
      return Resource.START;
    }

    public final int getSUCCESS() {
      return Resource.SUCCESS;
    }

    public final <T> Resource<T> onData( T data) {
      Resource<T> resource = new Resource<>();
      resource.setData(data);
      resource.setCode(200);
      resource.onStatus();
      return resource;
    }

    public final <T> Resource<T> onError(Exception e) {
      Resource<T> resource = new Resource<>();
      resource.setStatus(this.getERROR());
      resource.setE(e);
      // Must follow setE, because parseError inspects the stored exception.
      resource.parseError();
      return resource;
    }

      /**
       * Throws JSONException if jsonString is not a JSON object. bean.onResult receives the parsed
       * object whatever its code, before the status is derived.
       */
      public final <T extends JsonCallback> Resource<T> onResponse(String jsonString, T bean) throws JSONException {
          Resource<T> resource = new Resource<>();
          resource.setData(bean);
          JSONObject object = new JSONObject(jsonString);
          resource.parse(object);
          bean.onResult(object);
          return resource.onStatus();
      }

    public final <T> Resource<T> onStart() {
      Resource<T> resource = new Resource<>();
      resource.setStatus(this.getSTART());
      return resource;
    }
  }
}
