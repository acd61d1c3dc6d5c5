/*
 * Turns a server error JSON about a blocked avatar update into a toast that says how long the
 * block lasts. Gson parses the string into ErrorData. The remaining time comes from
 * until_timestamp, read as Unix seconds and compared with the current clock.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.head

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.log.MLog

class EditHeadTips {
    companion object {
    fun showTips(context:Context,s:String) {
        MLog.info("AvaterEditABTest2", s)
        val gson = Gson()
        val jsonParser = JsonParser()
        var tips: String? = null
        val currentTime = System.currentTimeMillis() / 1000
        // Throws if s is not valid JSON or is not a JSON object, so callers must pass the raw
        // error body.
        val errorObj = jsonParser.parse(s)
        val errorJson = errorObj.asJsonObject
        val errorData = gson.fromJson<ErrorData>(errorJson, ErrorData::class.java)
        MLog.info("AvaterEditABTest2", errorData.code.toString() + " " + errorData.msg + " " + errorData.until_timestamp)
        // A null or empty timestamp gives a message with fixed wait text instead of a computed
        // one.
        if (TextUtils.isEmpty(errorData.until_timestamp)) {
            tips = "您因违反规定，高清头像的更新功能暂时被停止，请于71小时58分45秒后尝试"
        } else {
            // A non-numeric timestamp makes valueOf throw NumberFormatException.
            val endTimeStamp = java.lang.Long.valueOf(errorData.until_timestamp!!)
            // Seconds left. For example, 7385 gives 2 hours, 3 minutes, 5 seconds. A past
            // timestamp gives 0.
            val lapTimeStamp = maxOf(0L, endTimeStamp - currentTime)
            val hour = lapTimeStamp / 3600
            val minute = lapTimeStamp % 3600 / 60
            val second = lapTimeStamp % 60
            tips = StringBuilder().append("您因违反规定，高清头像的更新功能暂时被停止，请于").append(hour).append("小时").append(minute).append("分").append(second).append("秒").append("后尝试").toString()
        }
        Toast.makeText(context, tips, 0).show()
    }
}
}
