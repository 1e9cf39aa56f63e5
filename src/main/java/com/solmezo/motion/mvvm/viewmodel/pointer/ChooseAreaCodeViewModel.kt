/*
 * Builds the data for an area-code picker from an asset file named "area" plus a fixed JSON list,
 * and delivers it through areaCodeLiveData. The asset entries each get a first pinyin letter and
 * are sorted by it. They are then laid out after the fixed entries as one flat list, with a title
 * item before each letter group. dataIndexMap records where each title sits in that list.
 */
package com.solmezo.motion.mvvm.viewmodel.pointer

import android.app.Application

import com.solmezo.motion.entity.area.AreaCodeBean
import com.solmezo.motion.entity.area.AreaTitleBean
import com.solmezo.motion.entity.area.ChooseAreaBean
import com.solmezo.motion.mvvm.base.BaseViewModel

import app.net.converter.ApiResult

import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ChooseAreaCodeViewModel(application: Application) : BaseViewModel(application) {

    // 区号LiveData
    val areaCodeLiveData = createStateLiveData<ChooseAreaBean>()

    // 维护区号表的json数据
    private val areaCodeJson = "[{\n" +
            "  \"en\": \"China\",\n" +
            "  \"zh\": \"中国\",\n" +
            "  \"locale\": \"CN\",\n" +
            "  \"code\": 86\n" +
            "},\n" +
            "{\n" +
            "  \"en\": \"HongKong\",\n" +
            "  \"zh\": \"中国香港\",\n" +
            "  \"locale\": \"CN\",\n" +
            "  \"code\": 852\n" +
            "},\n" +
            "{\n" +
            "    \"en\": \"Macao\",\n" +
            "    \"zh\": \"中国澳门\",\n" +
            "    \"locale\": \"CN\",\n" +
            "    \"code\": 853\n" +
            "},\n" +
            "{\n" +
            "  \"en\": \"Taiwan\",\n" +
            "  \"zh\": \"中国台湾\",\n" +
            "  \"locale\": \"CN\",\n" +
            "  \"code\": 886\n" +
            "}]"

    /**
     * 加载区号data-Asset
     */
    fun initAreaCode() {
        // The ApiResult returned by this block is what launchTask delivers to areaCodeLiveData. An
        // IOException returns an error result early.
        model.launchTask(areaCodeLiveData) {
            val stringBuilder = StringBuilder()
            // 读取json文件，转换成List
            try {
                // 读取json文件
                val bufferedReader = BufferedReader(
                    InputStreamReader(
                        app.assets.open("area")
                    )
                )
                var data: String? = ""
                bufferedReader.use {
                    // Lines are appended without their breaks, which JSON parsing tolerates
                    // because newlines are only whitespace between tokens.
                    while (it.readLine().also { line -> data = line } != null) {
                        stringBuilder.append(data)
                    }
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
                return@launchTask ApiResult.error(ex)
            }
            // 转换成AreaCodeBean
            val gson = Gson()
            val type = object : TypeToken<ArrayList<AreaCodeBean>>() {}.type
            // Parsing happens outside the try, so only reading failures become the error result
            // above.
            val areaCodeList =
                gson.fromJson<ArrayList<AreaCodeBean>>(
                    stringBuilder.toString(),
                    type
                )
            // These fixed entries are never sorted or grouped, and they end up at the top of data
            // without a title.
            val areaCodeBeanList = gson.fromJson<ArrayList<AreaCodeBean>>(
                areaCodeJson,
                type
            )
            // 构建列表数据
            val bean = ChooseAreaBean()
            bean.areaCodeList = areaCodeList
            // 汉字转换成拼音，取首字母
            bean.areaCodeList.forEach {
                // This converts only the first character of the Chinese name and keeps the first
                // letter of its pinyin. For a name starting with 中 this yields "Z".
                it.firstPinyin = Pinyin.toPinyin(it.zh[0])[0].toString()
            }
            // 按字典排序
            bean.areaCodeList.run {
                if (size > 1) {
                    // sortWith is stable, so entries with the same letter keep their asset order.
                    sortWith(Comparator { o1, o2 ->
                        compareValues(o1.firstPinyin, o2.firstPinyin)
                    })
                }
            }
            bean.data.addAll(areaCodeBeanList)
            bean.areaCodeList.forEach { areaCodeBean ->
                areaCodeBean.firstPinyin.run {
                    // Because the list is sorted, each letter forms one contiguous run, so exactly
                    // one title is added, right before the letter's first entry.
                    if (!bean.pinYinList.contains(this)) {
                        bean.pinYinList.add(this)
                        val pinYinBean = AreaTitleBean(this)
                        bean.data.add(pinYinBean)
                        // The recorded index is the title's position after the fixed entries. With
                        // the four fixed entries, the first title lands at index 4.
                        bean.dataIndexMap[this] = bean.data.lastIndex
                    }
                }
                bean.data.add(areaCodeBean)
            }
            ApiResult.success(bean)
        }
    }
}
