/*
 * Turns search screen requests into observable state: each public method passes one of the
 * LiveData fields below to getModel().execute, with a block that makes one API call. execute
 * handles the result for that field. Search maps go through getModel().toRequestBody before they
 * are sent, while the plan status check sends a bare id. searchByType picks one search method from
 * an integer type.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmezo.motion.entity.CourseIsAddPlanEntity
import com.solmezo.motion.entity.Resource
import com.solmezo.motion.entity.searchResult.Course
import com.solmezo.motion.entity.searchResult.DynamicDetail
import com.solmezo.motion.entity.searchResult.HotSearchBean
import com.solmezo.motion.entity.searchResult.Plan
import com.solmezo.motion.entity.searchResult.SearchAllResultBean
import com.solmezo.motion.entity.searchResult.SearchUserBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import com.solmezo.motion.mvvm.model.net.RetrofitClient

class SearchViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every field is built with createResourceLiveData and holds a Resource wrapper, so each
     * request kind has its own field, and repeating a search reuses that same field.
     */
    val searchAllResult: MutableLiveData<Resource<SearchAllResultBean>> = createResourceLiveData<SearchAllResultBean>()
    val courseList: MutableLiveData<Resource<ArrayList<Course>>> = createResourceLiveData<ArrayList<Course>>()
    val userList: MutableLiveData<Resource<ArrayList<SearchUserBean>>> = createResourceLiveData<ArrayList<SearchUserBean>>()
    val planList: MutableLiveData<Resource<ArrayList<Plan>>> = createResourceLiveData<ArrayList<Plan>>()
    val dynamicList: MutableLiveData<Resource<ArrayList<DynamicDetail>>> = createResourceLiveData<ArrayList<DynamicDetail>>()
    val hotSearchList: MutableLiveData<Resource<ArrayList<HotSearchBean>>> = createResourceLiveData<ArrayList<HotSearchBean>>()
    val planStatus: MutableLiveData<Resource<CourseIsAddPlanEntity.DataBean>> = createResourceLiveData<CourseIsAddPlanEntity.DataBean>()
    val followResult: MutableLiveData<Resource<String>> = createResourceLiveData<String>()
    /**
     * Takes no parameters and uses getDefaultApiService, while every other call here uses
     * gsonApiService.
     */
    fun getHotSearch(){
        getModel().execute(hotSearchList){
            RetrofitClient.getDefaultApiService().getHotSearchDict()
        }
    }

    fun searchAll(map: HashMap<String, Any>){
        getModel().execute(searchAllResult){
            // The map is turned into a request body inside the block, so the conversion happens
            // only when execute runs the block.
            RetrofitClient.getInstance().gsonApiService.searchAll(getModel().toRequestBody(map))
        }
    }
    fun searchCourse(map: HashMap<String, Any>){
        getModel().execute(courseList){
            RetrofitClient.getInstance().gsonApiService.searchCourses(getModel().toRequestBody(map))
        }
    }
    fun searchUser(map: HashMap<String, Any>){
        getModel().execute(userList){
            RetrofitClient.getInstance().gsonApiService.searchUsers(getModel().toRequestBody(map))
        }
    }
    fun searchPlan(map: HashMap<String, Any>){
        getModel().execute(planList){
            RetrofitClient.getInstance().gsonApiService.searchPlans(getModel().toRequestBody(map))
        }
    }
    fun searchDynamicList(map: HashMap<String, Any>){
        getModel().execute(dynamicList){
            RetrofitClient.getInstance().gsonApiService.searchDynamics(getModel().toRequestBody(map))
        }
    }
    /**
     * The follow result goes to its own String field, apart from the search lists.
     */
    fun followUser(map: HashMap<String, Any>){
        getModel().execute(followResult){
            RetrofitClient.getInstance().gsonApiService.followOne(getModel().toRequestBody(map))
        }
    }
    fun checkPlanStatus(id:String){
        getModel().execute(planStatus){
            // The id is passed as it is, with no request body.
            RetrofitClient.getInstance().gsonApiService.checkTrainingPlanUser(id)
        }
    }
    // 0 = all, 1 = users, 2 = courses, 3 = plans, 4 = dynamics; other values do nothing
    fun searchByType(map: HashMap<String, Any>,type:Int){
        // Each search writes only to its own field, so a caller must observe the field that
        // matches the type it passes; for example, type 3 fills planList and leaves courseList
        // unchanged.
        when(type){
            0->searchAll(map)
            1->searchUser(map)
            2->searchCourse(map)
            3->searchPlan(map)
            4->searchDynamicList(map)
            else->Unit
        }
    }
}
