/*
 * Shows one image full screen, taken from the "image_uri" string extra. The back button finishes
 * the activity. Glide loads the image into the preview view, using the app icon both as
 * placeholder and as error image.
 */
package com.norbelia.total.activity

import android.os.Bundle
import com.norbelia.total.activity.base.BaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityAgimagePreviewBinding
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.LogUtils
import com.bumptech.glide.Glide

class AGImagePreviewActivity :
    BaseBindingActivity<ActivityAgimagePreviewBinding>(ActivityAgimagePreviewBinding::inflate) {

    private val TAG = "AGImagePreviewActivity"

    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        // If the extra is missing it is null, and then no load starts.
        val imageUri = intent.getStringExtra("image_uri")

        // 将 Uri 作为图片源加载到 ImageView 中
        if (imageUri != null) {
            // Only an OutOfMemoryError thrown during this call is caught. The error is logged and
            // the view is left as it was.
            try {
                loadImage(imageUri)
            } catch (e: OutOfMemoryError) {
                LogUtils.logDebug(TAG, "内存溢出")
            }
        }
    }

    private fun loadImage(imageUri: String) {

        // When getAppIcon returns null, the let block is skipped, so no Glide request is made and
        // the image never loads.
        AppIconUtils.getAppIcon(this)?.let {
            Glide.with(this)
                .load(imageUri)
                .placeholder(it)
                .error(it)
                .into(binding.ivPreview)
        }
    }

}
