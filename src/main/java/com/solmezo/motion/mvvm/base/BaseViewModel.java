/*
 * Base for view models tied to the application. At construction it casts the application to
 * MyApplication and takes the model from BaseModel's companion. It also reads the stored user id
 * from shared preferences and creates empty live-data holders for API results and resources.
 */
package com.solmezo.motion.mvvm.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solmezo.motion.MyApplication;
import com.solmezo.motion.entity.Resource;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import app.net.converter.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends AndroidViewModel {
    public final MyApplication app;
    public final BaseModel model;

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication<MyApplication>()");
        // Construction throws a ClassCastException if the running application is not a
        // MyApplication.
        this.app = (MyApplication) application2;
        // Each view model takes whatever getLazyModel returns instead of building its own model.
        this.model = BaseModel.Companion.getLazyModel();
    }

    public final MyApplication getApp() {
        return this.app;
    }

    public final BaseModel getModel() {
        return this.model;
    }

    /**
     * Never returns null. A null id throws when StringUtils.isEmpty is false, and the empty string is returned
     * when StringUtils.isEmpty is true.
     */
    public final String getUserId() {
        // Reads the "sp_key_id" entry of the "sp_base_info" preference file anew on each call, so
        // a newly stored id shows up at once.
        String userId = SPUtils.getInstance("sp_base_info").getString("sp_key_id");
        if (!StringUtils.isEmpty(userId)) {
            Intrinsics.checkNotNullExpressionValue(userId, "userId");
        } else {
            userId = "";
        }
        return userId;
    }

    public final <V> MutableLiveData<ApiResult<V>> createStateLiveData() {
        // Each call returns a new holder with no value set, so its observers receive nothing until
        // a value is set or posted.
        return new MutableLiveData<>();
    }

    public final <V> MutableLiveData<Resource<V>> createResourceLiveData() {
        return new MutableLiveData<>();
    }
}
