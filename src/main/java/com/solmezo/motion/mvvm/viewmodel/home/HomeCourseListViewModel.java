/*
 * Exposes two LiveData holders, each built by the base class's createResourceLiveData and each
 * wrapping its payload in Resource. One holds the home course list and the other a course's
 * add-to-plan data. Both are final and are created with the instance, so observers can attach
 * right after construction.
 */
package com.solmezo.motion.mvvm.viewmodel.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solmezo.motion.entity.CourseIsAddPlanEntity;
import com.solmezo.motion.entity.Resource;
import com.solmezo.motion.entity.home.HomeCourseListBean;
import com.solmezo.motion.mvvm.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCourseListViewModel extends BaseViewModel {

    public final MutableLiveData<Resource<HomeCourseListBean>> homeCourseListLiveData = createResourceLiveData();

    public final MutableLiveData<Resource<CourseIsAddPlanEntity.DataBean>> courseAddPlanLiveData = createResourceLiveData();

    public HomeCourseListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

}
