// Stand-in for this project, not the published PopupImageView library: shows the image at a url in a
// full-screen dialog over the activity; a tap closes it. The dialog's layout is popup_photo_full
// (close button ib_close, PhotoView image, ProgressBar loading), read through its view binding.
package com.kv.popupimageview

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennetix.cmeedition.databinding.PopupPhotoFullBinding

/** Opens the popup at once. [view] is the tapped view; the popup does not need it. */
class PopupImageView(context: Context, view: View?, url: String?) {
    init {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val binding = PopupPhotoFullBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        val close = View.OnClickListener { dialog.dismiss() }
        binding.root.setOnClickListener(close)
        binding.image.setOnClickListener(close)
        binding.ibClose.setOnClickListener(close)
        // The progress bar shows until the image is in or has failed.
        binding.loading.visibility = View.VISIBLE
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                binding.loading.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                binding.loading.visibility = View.GONE
                return false
            }
        }).into(binding.image)
        dialog.show()
    }
}
