/*
 * Back-press handler that asks before quitting. Confirm closes the dialog and calls
 * finishAndRemoveTask, which ends the activity and removes its task; cancel only closes the
 * dialog.
 */
package com.zennetix.cmeedition

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Passing true registers the callback as enabled, so it handles back presses at once.
 */
class BaseActivityQuitDialogCallback (private val activity: Activity,private val baseActivity: BaseActivity): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val quitdialog = SweetAlertDialog(activity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
            .setCustomImage(R.mipmap.ic_launcher)
            .setTitleText(baseActivity.getString(R.string.app_name))
            .setContentText(baseActivity.getString(R.string.surequit))
            .setCancelText(baseActivity.getString(R.string.cancel))
            .setConfirmText(baseActivity.getString(R.string.exit))
            .showCancelButton(true)
            .setConfirmClickListener {
                it.cancel()
                baseActivity.finishAndRemoveTask() }
            .setCancelClickListener {
                it.cancel()
            }
        // No dialog is shown for an activity that is already finishing, since its window may be
        // going away.
        if (!activity.isFinishing){
            quitdialog.show()
        }
    }
}
