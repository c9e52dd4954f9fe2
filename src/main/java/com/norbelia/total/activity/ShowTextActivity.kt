/*
 * Shows text passed in the intent. The sub_text extra becomes the title and the text extra fills
 * tvText, under the CommonBackBar style chosen for the base activity.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View
import com.norbelia.total.activity.base.BaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityShowTextBinding

/**
 * 显示文本页面。
 */
class ShowTextActivity : BaseBindingActivity<ActivityShowTextBinding>(ShowTextBindingInflater) {

    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.CommonBackBar

    override fun getEdgeToEdgeFlexView(): View = binding.contentLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val content = intent.getStringExtra("text")
        val title = intent.getStringExtra("sub_text")
        // If the sub_text extra is missing, the title is set to an empty string.
        setTitle(title ?: "")

        // Null or empty text leaves tvText with whatever text the layout defines.
        if (!content.isNullOrEmpty()) {
            binding.tvText.text = content
        }
    }
}
