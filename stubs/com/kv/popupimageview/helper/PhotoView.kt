// Stand-in for this project, not the published PopupImageView library: the image view of its popup,
// a plain ImageView here.
package com.kv.popupimageview.helper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
