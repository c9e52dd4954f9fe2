/*
 * Shows the privacy-consent screen before the main activity. onCreate sets the status bar,
 * inflates the layout, shows the app icon, builds the agreement text and registers a network
 * callback. The text is three string resources with two clickable bracketed document titles
 * between them, and each title opens its document through DocsHelper. Agreeing stores a consent
 * flag in MMKV and starts the class named by the main_activity_name extra; refusing only finishes.
 * The callback registered in onCreate is the same instance unregistered in onDestroy.
 */
package com.norbelia.total.activity

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.databinding.ActivityPolicyAgreementBinding
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.AppInfoUtils
import com.norbelia.total.utils.DocsHelper
import com.norbelia.total.utils.StatusBarUtils
import com.tencent.mmkv.MMKV
import app.resources.BackPressHelper
import res.ResourceColors
import app.resources.ResourceIds

class PolicyAgreementActivity : AGBaseActivity() {


    /**
     * Assigned in setupPrivacyText. Because it is lateinit, onAgreeClick depends on
     * setupPrivacyText having run first, which onCreate ensures.
     */
    private lateinit var mMainActivity: Class<*>
    private lateinit var binding: ActivityPolicyAgreementBinding
    /**
     * Kept as a field so that onDestroy unregisters exactly the instance that
     * registerNetworkCallback2 registered.
     */
    private val networkCallback =
        PolicyNetworkCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setDefaultStatusBar(this)

        binding = ActivityPolicyAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both initView and setupPrivacyText write to binding, so they must come after the inflate
        // and assignment above.
        initView()
        setupPrivacyText()
        registerNetworkCallback2()
    }

    private fun setupPrivacyText() {
        // The class is loaded here, once, from its name in the extra. The click handler then only
        // has to start it.
        val mainActivityName = intent.getStringExtra("main_activity_name")
        mMainActivity = Class.forName(mainActivityName ?: "")

        binding.tvAppName.text = AppInfoUtils.getAppName(this)

        // The result reads: start text, 《doc title》, middle text, 《user agreement title》, end
        // text. Only the two bracketed titles carry spans.
        val builder = SpannableStringBuilder(
            resources.getString(ResourceIds.agreementTextStart),
        )

        // Each span runs from 0 to content.length, so it covers the whole title including the 《
        // and 》 marks. EXCLUSIVE_EXCLUSIVE stops the span from extending over text inserted at its
        // edges.
        var content = SpannableString("《" + resources.getString(ResourceIds.docPageTitle) + "》")
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                DocsHelper.openDocPage(this@PolicyAgreementActivity)
            }

            // Keeps the default ClickableSpan styling from super but turns off its underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#4A86E8")),
            0,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(content)

        builder.append(resources.getString(ResourceIds.agreementTextMiddle))

        // Reassigning the variable leaves the first title, already appended to builder, as it is.
        content = SpannableString("《" + resources.getString(ResourceIds.userAgreementTitle)+ "》")
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                DocsHelper.openUserAgreement(this@PolicyAgreementActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#4A86E8")),
            0,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(content)

        builder.append(resources.getString(ResourceIds.agreementTextEnd))

        // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpans.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPolicy.text = builder

        // The colour drawn behind a link while it is being pressed.
        binding.tvPolicy.highlightColor =
            ContextCompat.getColor(applicationContext, ResourceColors.linkHighlight)

        // Both method references fit View.OnClickListener. Neither handler uses its view argument.
        binding.btnAgree.setOnClickListener(this::onAgreeClick)
        binding.btnDisagree.setOnClickListener(this::onRefuseClick)
    }


    /**
     * Writes agree_privacy = true to the default MMKV instance first. It then gives
     * BackPressHelper the application and asks it to start mMainActivity from this activity.
     */
    private fun onAgreeClick(view: View) {
        MMKV.defaultMMKV().encode("agree_privacy", true)
        val application = application
        BackPressHelper.initApplication(application)
        BackPressHelper.startMainActivity(this, mMainActivity)
    }

    /**
     * Refusing saves nothing and only closes this screen.
     */
    private fun onRefuseClick(view: View) {
        finish()
    }

    /**
     * Undoes the registration made in onCreate, using the same callback field.
     */
    override fun onDestroy() {
        super.onDestroy()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun registerNetworkCallback2() {
        // The request matches a network that has either cellular or Wi-Fi transport, since several
        // transport types on one request are matched as alternatives.
        val requestBuilder =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val request = requestBuilder.build()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    private fun initView() {
        // Shows whichever icon resource id AppIconUtils returns for this context.
        val appIconResId = AppIconUtils.getAppIconResId(this)
        binding.ivAppIcon.setImageResource(appIconResId)
    }
}
