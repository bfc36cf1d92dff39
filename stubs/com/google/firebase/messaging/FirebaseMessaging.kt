// Stand-in for Firebase Cloud Messaging in this project (the real client needs a configured
// Firebase project and Google's servers). The token is an id made once per install; it and the
// subscribed topics are kept in the app's preferences file "firebase_messaging" (keys "token" and
// "topics"), where a test can read them. No message is ever received.
package com.google.firebase.messaging

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = synchronized(this) {
            val preferences = preferences()
            val stored = preferences.getString(KEY_TOKEN, null)
            val id = stored ?: UUID.randomUUID().toString().replace("-", "").also {
                preferences.edit().putString(KEY_TOKEN, it).apply()
            }
            Tasks.forResult(id)
        }

    fun subscribeToTopic(topic: String): Task<Void?> = changeTopics { it.add(topic) }

    fun unsubscribeFromTopic(topic: String): Task<Void?> = changeTopics { it.remove(topic) }

    private fun changeTopics(change: (MutableSet<String>) -> Unit): Task<Void?> = synchronized(this) {
        val preferences = preferences()
        val topics = HashSet(preferences.getStringSet(KEY_TOPICS, emptySet()) ?: emptySet())
        change(topics)
        preferences.edit().putStringSet(KEY_TOPICS, topics).apply()
        Tasks.forResult(null)
    }

    private fun preferences(): SharedPreferences {
        val app = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        return app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        const val PREFERENCES = "firebase_messaging"
        const val KEY_TOKEN = "token"
        const val KEY_TOPICS = "topics"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
