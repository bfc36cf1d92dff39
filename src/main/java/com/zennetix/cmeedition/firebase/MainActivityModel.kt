/*
 * Holds a title, image, activity name and integer content; only title is publicly writable, while
 * setActivity replaces activityName after construction.
 */
package com.zennetix.cmeedition.firebase

class MainActivityModel {
    var title: String? = null
    var image: String? = null
        private set
    var activityName: String? = null
        private set
    var activityContent = 0
        private set

    /**
     * Leaves the strings null and activityContent at 0.
     */
    constructor() {}
    constructor(title: String?, image: String?, activity: String?, content: Int) {
        this.title = title
        this.image = image
        activityName = activity
        activityContent = content
    }

    fun setActivity(activity: String?) {
        activityName = activity
    }
}
