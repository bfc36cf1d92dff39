// Local replacement for Firebase Remote Config in this project (no Firebase server is reached).
// Defaults come from the XML resource given to setDefaultsAsync (<defaultsMap><entry><key/><value/>),
// fetched values from a JSON object in the file named by the system property
// "cmeedition.remoteconfig". fetchAndActivate reads that file (none: nothing fetched) and fails when
// it cannot be parsed. The getters convert like Firebase: booleans true/1/yes/y/on and
// false/0/no/n/off, a value that does not convert falls back to the default; missing: "", false, 0.
package com.google.firebase.remoteconfig

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File

class FirebaseRemoteConfig private constructor(private val app: Application) {
    private val defaults = HashMap<String, String>()
    private var active: Map<String, String> = emptyMap()

    /** Accepted: the file is read on every fetch, whatever the interval. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = app.resources.getXml(resourceId)
        val read = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        try {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) {
                            read[key] = value ?: ""
                        }
                        if (parser.name == "entry") {
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(read)
        }
        return Tasks.forResult(null)
    }

    /** Completes with true when the fetched values differ from the ones active before. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap<String, String>()
        try {
            val path = System.getProperty(FILE_PROPERTY)
            val file = if (path.isNullOrEmpty()) null else File(path)
            if (file != null && file.exists()) {
                val json = JSONObject(file.readText())
                for (key in json.keys()) {
                    fetched[key] = json.get(key).toString()
                }
            }
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        val changed = synchronized(this) {
            val old = active
            active = fetched
            old != fetched
        }
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: defaults[key] ?: "" }

    fun getBoolean(key: String): Boolean = convert(key, ::toBoolean) ?: false

    fun getLong(key: String): Long = convert(key) { it.toLongOrNull() } ?: 0L

    private fun <T> convert(key: String, conversion: (String) -> T?): T? = synchronized(this) {
        active[key]?.let(conversion) ?: defaults[key]?.let(conversion)
    }

    private fun toBoolean(value: String): Boolean? = when {
        TRUE_VALUES.any { it.equals(value, ignoreCase = true) } -> true
        FALSE_VALUES.any { it.equals(value, ignoreCase = true) } -> false
        else -> null
    }

    companion object {
        /** System property naming the JSON file with the fetched values. */
        const val FILE_PROPERTY = "cmeedition.remoteconfig"
        private val TRUE_VALUES = listOf("true", "1", "yes", "y", "on")
        private val FALSE_VALUES = listOf("false", "0", "no", "n", "off")
        private var instance: FirebaseRemoteConfig? = null

        /** One instance for each application, so a new process (or test) starts afresh. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val app = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null) as Application
            return instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
