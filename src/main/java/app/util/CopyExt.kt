package app.util

import com.google.gson.Gson

/** A separate copy of this object, made by a JSON round trip through clazz. */
fun <T> Any.deepCopy(clazz: Class<T>): T = Gson().fromJson(Gson().toJson(this), clazz)
