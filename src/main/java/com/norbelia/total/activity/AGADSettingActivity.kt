/*
 * Lets the user turn an ad shield on or off through a switch and a button. The switch shows the
 * inverse of the shield, and adShield starts from the "ad_shield" MMKV value. Both listeners share
 * adShield and call AdShieldManager.setOpenResidentAd. Turning the shield on through the button
 * first asks for confirmation in a dialog, while turning it off acts at once.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.view.View
import ads.AdShieldManager
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.databinding.ActivityAgadsettingBinding
import com.norbelia.total.utils.ToolbarUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AGADSettingActivity: AGBaseActivity() {
    private lateinit var binding: ActivityAgadsettingBinding
    private val TAG: String = "AGADSettingActivity"

    override fun getEdgeToEdgeFlexView(): View {
        return binding.contentView;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgadsettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarUtils.setToolbarTitleFromResource(this, R.string.f, binding.agToolbar)

        // Defaults to false when the key is absent, and both listeners below capture and update
        // this local.
        var adShield =  MMKV.defaultMMKV().decodeBool("ad_shield",false)


        // Checked means the shield is off.
        binding.adShieldSwitch.isChecked = !adShield
        binding.adShieldSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            adShield = !isChecked
            AdShieldManager.setOpenResidentAd(!isChecked)
        }

        binding.adShieldButton.setOnClickListener {
            // When the shield is off, the button only shows a confirmation dialog, and the change
            // waits for OK.
            if (!adShield) {
                MessageDialog.show(getString(R.string.s6), getString(R.string.U3),
                    getString(R.string.b1),
                    getString(R.string.A5))
                    .setOkButton { _, _ ->
                        binding.adShieldSwitch.isChecked = false
                        // Setting isChecked to false above also fires the change listener when the
                        // state changes, which already passes true, so this call repeats it.
                        AdShieldManager.setOpenResidentAd(true)
                        adShield = true
                        false
                    }

                return@setOnClickListener
            }
            // Checking the switch fires the change listener too, which passes false just like the
            // next line.
            binding.adShieldSwitch.isChecked = true
            AdShieldManager.setOpenResidentAd(false)
            adShield = false
        }

    }

}
