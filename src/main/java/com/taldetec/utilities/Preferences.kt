/*
 * Wraps one private SharedPreferences file for simple typed reads and writes. Missing keys give
 * false, 0 or "".
 */
package com.taldetec.utilities

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

class Preferences(private val parentActivity: Context) {

    /**
     * Dots become underscores and the result is lowercased, so a package com.Foo.app gives the
     * file name com_foo_app.
     */
    private val appKey: String =
        parentActivity.packageName.replace("\\.".toRegex(), "_").lowercase(Locale.getDefault())

    /**
     * The file is opened on first use rather than when the object is built.
     */
    private val pref: SharedPreferences by lazy {
        parentActivity.getSharedPreferences(appKey, Context.MODE_PRIVATE)
    }


    fun getBoolean(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    fun getInt(key: String): Int {
        return pref.getInt(key, 0)
    }

    fun getString(key: String): String? {
        return pref.getString(key, "")
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a caller cannot
     * learn whether the write failed.
     */
    fun setBoolean(key: String, `val`: Boolean) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putBoolean(key, `val`)
        editor.apply()
    }

    fun setInt(key: String, `val`: Int) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putInt(key, `val`)
        editor.apply()
    }

    fun setString(key: String, `val`: String) {
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(key, `val`)
        editor.apply()
    }
}
