/*
 * Builds a compact JSON message from a BloodMessageBean and a meal time given as hour and minute
 * strings. loadBaseMessage copies the age, diabetes type, weight, height and fasting blood sugar
 * from the bean. It reads the mobile number from the "sp_base_info" preferences and joins the drug
 * ids into a bracketed list. It then turns the minutes since the meal into a meal code, using
 * thresholds chosen by whether the diabetes type is "1". getOutString writes all nine fields,
 * which stay on the instance between calls.
 */
package com.solmezo.motion.entity.blood;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BloodCheckMessageBean {
    private String age = "";
    private String meal = "";
    private String diabetes = "";
    private String fpg = "";
    private String height = "";
    private String weight = "";
    private String mealtime = "";
    private String medication = "";
    private String phoneNumber = "";

    /**
     * The key letters follow this put order rather than the field declaration order, so "b" is age
     * and "g" is the meal code.
     */
    private final String getOutString() {
        HashMap hashMap = new HashMap(9);
        hashMap.put("a", this.phoneNumber);
        hashMap.put("b", this.age);
        hashMap.put("c", this.height);
        hashMap.put("d", this.weight);
        hashMap.put("e", this.diabetes);
        hashMap.put("f", this.fpg);
        hashMap.put("g", this.meal);
        hashMap.put("h", this.medication);
        hashMap.put("i", this.mealtime);
        String json = new Gson().toJson(hashMap);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(hashMap)");
        return json;
    }

    private final boolean isDiabetes() {
        return Intrinsics.areEqual(this.diabetes, "1");
    }

    private final void parseDiabetesMeal(long minutes) {
        // Diabetic thresholds in minutes: 15 to 49 gives "1", 50 to 169 gives "2" and 170 to 239
        // gives "3". Anything under 15, or 240 and over, gives "0".
        if (15 <= minutes && minutes < 240) {
            if (15 <= minutes && minutes < 50) {
                this.meal = "1";
            } else {
                if (50 <= minutes && minutes < 170) {
                    this.meal = "2";
                } else if (170 <= minutes && minutes < 240) {
                    this.meal = "3";
                }
            }
        } else {
            this.meal = "0";
        }
    }

    private final void parseMealMessage(String hour, String minute) {
        // The strings are joined as given with no padding, so "7" and "05" give "705".
        this.mealtime = hour + minute;
        Calendar mealCalendar = Calendar.getInstance();
        // The date, seconds and millis stay at the current time. Non-numeric input throws
        // NumberFormatException.
        mealCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        mealCalendar.set(Calendar.MINUTE, Integer.parseInt(minute));
        // Minutes between today's meal time and now; positive means the meal is still ahead
        long diffPerUnit = TimeUtils.getTimeSpanByNow(mealCalendar.getTimeInMillis(), TimeConstants.MIN);
        // Example: for a meal at 07:30 checked at 09:00, the span is -90, so 90 minutes go to the
        // classifier. A meal time later today gives "0".
        if (diffPerUnit > 0) {
            this.meal = "0";
        } else if (isDiabetes()) {
            parseDiabetesMeal(Math.abs(diffPerUnit));
        } else {
            parseNormalMeal(Math.abs(diffPerUnit));
        }
    }

    private final void parseNormalMeal(long minutes) {
        // Non-diabetic thresholds: 15 to 89 gives "1", 90 to 149 gives "2", 150 to 239 gives "3",
        // and anything else gives "0". So 60 minutes gives "1" here but "2" on the diabetic scale.
        if (15 <= minutes && minutes < 240) {
            if (15 <= minutes && minutes < 90) {
                this.meal = "1";
            } else {
                if (90 <= minutes && minutes < 150) {
                    this.meal = "2";
                } else if (150 <= minutes && minutes < 240) {
                    this.meal = "3";
                }
            }
        } else {
            this.meal = "0";
        }
    }

    public final String loadBaseMessage(BloodMessageBean bloodMessageBean, String hour, String minute) {
        Intrinsics.checkNotNullParameter(bloodMessageBean, "bean");
        Intrinsics.checkNotNullParameter(hour, "hour");
        Intrinsics.checkNotNullParameter(minute, "minute");
        Integer age = bloodMessageBean.getAge();
        // checkNotNull throws if the bean lacks an age, a diabetes type or a fasting blood sugar,
        // so all three must be set before this call.
        Intrinsics.checkNotNull(age);
        this.age = String.valueOf(age.intValue());
        Integer diabetesType = bloodMessageBean.getDiabetesType();
        Intrinsics.checkNotNull(diabetesType);
        this.diabetes = String.valueOf(diabetesType.intValue());
        this.weight = bloodMessageBean.parseWeight();
        this.height = bloodMessageBean.parseHeight();
        String mobile = SPUtils.getInstance("sp_base_info").getString("sp_key_mobile");
        Intrinsics.checkNotNullExpressionValue(mobile, "getInstance(SP_NAME_BASE\u2026tring(SP_KEY_USER_MOBILE)");
        this.phoneNumber = mobile;
        String fastingBloodSugar = bloodMessageBean.getFastingBloodSugar();
        Intrinsics.checkNotNull(fastingBloodSugar);
        this.fpg = fastingBloodSugar;
        StringBuilder sb = new StringBuilder("[");
        // Drug ids are added only when the bean reports diabetes and has a non-empty drug list;
        // otherwise the medication is "[]". With ids 3 and 8 the builder holds "[3,8,", and
        // deleting the last index leaves "[3,8".
        if (bloodMessageBean.isDiabetes()) {
            ArrayList usedDrug = bloodMessageBean.getUsedDrug();
            if (!(usedDrug == null || usedDrug.isEmpty())) {
                ArrayList drugList = bloodMessageBean.getUsedDrug();
                Intrinsics.checkNotNull(drugList);
                Iterator it = drugList.iterator();
                while (it.hasNext()) {
                    DrugBean drugBean = (DrugBean) it.next();
                    sb.append(drugBean.getDrugId());
                    sb.append(",");
                }
                sb.deleteCharAt(StringsKt.getLastIndex(sb));
            }
        }
        sb.append("]");
        String drugs = sb.toString();
        Intrinsics.checkNotNullExpressionValue(drugs, "drugBuilder.toString()");
        this.medication = drugs;
        // This runs after this.diabetes is set above, because the meal classification reads it.
        parseMealMessage(hour, minute);
        return getOutString();
    }
}
