/*
 * Shows the current weather fetched from the API service, plus entries for downloads and ads.
 * onCreate sets up the view binding and the CompositeDisposable. It then either fetches right away
 * or first asks for the fine location permission, and onRequestPermissionsResult later resumes the
 * fetch or closes the screen. requestWeather runs the request on an IO thread, passes the mapped
 * result to showWeather on the main thread, and keeps the subscription in mDisposable so onDestroy
 * can cancel it. The download dialog uses the same ask-then-resume pattern for storage, carrying
 * the app details between the two calls in the temp_ fields.
 */
package com.norbelia.total.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norbelia.bookkeeping.R
import com.norbelia.total.activity.base.BaseActivity
import com.norbelia.total.bean.AnguoAdParams
import com.norbelia.total.bean.FreeWeather
import com.lxj.xpopup.XPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import shared.base.ads.core.AdHelper
import shared.base.ads.core.AdSwitch
import shared.base.core.MenuHelper
import shared.base.core.ads.AdManager
import shared.base.core.databinding.AgWeatherBinding
import shared.base.core.net.api.ApiClient
import shared.base.core.net.api.mapper.ResponseMapper
import shared.base.core.net.api.service.AGApiService
import shared.base.core.utils.DownloadClickListener
import shared.base.core.utils.setStatusBarColor
import shared.base.core.utils.setToolbarTitle
import shared.base.core.utils.showToast
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 天气界面
 */
class AGWeatherActivity : BaseActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: AgWeatherBinding
    /**
     * Must be created before requestWeather runs, because requestWeather adds to it; reading it
     * earlier throws an uninitialized-property error, which is why onCreate assigns it before the
     * permission check.
     */
    lateinit var mDisposable: CompositeDisposable

    // 定位权限
    private val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

    // 存储权限
    private val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

    // 存储权限请求码
    private val STORAGE_REQUEST_CODE = 1001

    // 定位权限请求码
    private val LOCATION_PERMISSION_CODE = 1002

    /**
     * Holds the download details from showDownloadDialog while the storage permission prompt is
     * open, and onRequestPermissionsResult reads them back. temp_size starts at "0.0", which
     * formats as "0.00" if it is read before being set.
     */
    private var temp_name = ""
    private var temp_size = "0.0"
    private var temp_url = ""

    /**
     * Clears the progress indicator before the null check, so the spinner goes away even when the
     * result is null; in that case the views keep their previous text.
     */
    private fun showWeather(freeWeather: FreeWeather?) {
        dismissProgress()
        if (freeWeather != null) {
            binding.tvTemp.text = freeWeather!!.tem
            binding.tvNightDay.text =
                resources.getString(R.string.night_day_temp) + "：" + freeWeather!!.tem_night + "℃ - " + freeWeather!!.tem_day + "℃"
            binding.tvWeather.text = freeWeather!!.wea
            binding.tvCity.text = freeWeather!!.city

            // Today's date comes from the device clock in the default locale, while update_time
            // comes from the server, so the two can differ.
            binding.tvDate.text = " " + SimpleDateFormat(
                "MM月dd日,E",
                Locale.getDefault()
            ).format(Date()) + " | " + freeWeather!!.update_time
            binding.tvAir.text = resources.getString(R.string.air) + "：" + freeWeather!!.air
            binding.tvWind.text =
                freeWeather!!.win + " " + freeWeather!!.win_meter + " " + freeWeather!!.win_speed
        }
    }

    private fun showDownloadDialog(data: AnguoAdParams) {
        dismissProgress()
        val size: String;
        // Runtime permission checks apply only from API 23; on older versions storage is granted
        // at install, so the dialog shows at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val selfPermission = ContextCompat.checkSelfPermission(this, STORAGE_PERMISSION)
            if (selfPermission == PackageManager.PERMISSION_DENIED) {
                // The request is asynchronous, so the details are stored and the
                // STORAGE_REQUEST_CODE branch of onRequestPermissionsResult builds the same dialog
                // once access is granted.
                ActivityCompat.requestPermissions(this, arrayOf(STORAGE_PERMISSION), STORAGE_REQUEST_CODE)
                temp_name = data.name
                temp_size = data.apk_file_size
                temp_url = data.down_app_url
            } else {
                val name = data.name
                val apkSize = data.apk_file_size
                val downUrl = data.down_app_url
                // apk_file_size is divided by 1024 and rounded half-up to two places. For example,
                // "1500" gives 1.46484375 and then "1.46". Any value that does not parse as a
                // number shows as "0".
                size = try {
                    val dou = apkSize.toDouble() / 1024
                    val bigDecimal = BigDecimal(dou).setScale(2, RoundingMode.HALF_UP)
                    bigDecimal.toString()
                } catch (e: Exception) {
                    "0"
                }
                XPopup.Builder(this)
                    .asConfirm("下载安装应用", "您想要下载并安装应用《$name》吗\n安装包大小：$size M", DownloadClickListener(this, downUrl))
                    .show()
            }
        } else {
            val name = data.name
            val apkSize = data.apk_file_size
            val downUrl = data.down_app_url
            size = try {
                val dou = apkSize.toDouble() / 1024
                val bigDecimal = BigDecimal(dou).setScale(2, RoundingMode.HALF_UP)
                bigDecimal.toString()
            } catch (e: Exception) {
                "0"
            }
            XPopup.Builder(this)
                .asConfirm("下载安装应用", "您想要下载并安装应用《$name》吗\n安装包大小：$size M", DownloadClickListener(this, downUrl))
                .show()
        }
    }

    private fun requestWeather() {
        // The indicator shown here is dismissed in showWeather; failures go to
        // WeatherErrorConsumer instead.
        showProgress()
        ApiClient.getRequest(AGApiService::class.java)
            .body()
            .map(ResponseMapper.MAPPER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showWeather(it)
            }, WeatherErrorConsumer(activity = this), Functions.EMPTY_ACTION, Functions.emptyConsumer())
            .run {
                // Registering the subscription lets dispose in onDestroy stop delivery to a
                // destroyed activity.
                mDisposable.add(this)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AgWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(this, false, R.color.color_main)
        mDisposable = CompositeDisposable()
        setToolbarTitle(R.string.weather_location, binding.titleView, this)
        binding.downloadButton.setOnClickListener(WeatherButtonListener(activity = this))
        // Below API 23 location is granted at install, so the fetch starts at once. Otherwise a
        // denied permission defers the fetch to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val selfPermission = ContextCompat.checkSelfPermission(this, LOCATION_PERMISSION)
            if (selfPermission == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, arrayOf(LOCATION_PERMISSION), LOCATION_PERMISSION_CODE)
            } else {
                requestWeather()
            }
        } else {
            requestWeather()
        }
        // The download button, the ad frame and the banner appear only when the ad switch is on;
        // otherwise they keep the visibility set in the layout.
        if (AdSwitch.isEnabled()) {
            binding.downloadButton.visibility = View.VISIBLE
            binding.adView.visibility = View.VISIBLE
            AdHelper.showBannerAd(this, binding.flAAAD, "", 20)
        }
        

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        MenuHelper.inflate(menu, showWeather = false)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ag_menu_main_weather -> {
                // Starts a fresh instance of this same screen. Any launch failure is only printed,
                // and the current screen stays as it is.
                val intent = Intent(this, AGWeatherActivity::class.java)
                try {
                    this.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.ag_menu_main_ad -> {
                AdHelper.showAd(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 准备选项菜单，当显示选项菜单时，先调用此方法
     *
     * @return 如果返回 false 则不显示菜单，默认返回 true
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // 判断广告
        // 判断广告是否初始化成功
        if (!AdManager.isInitialized()) {
            // Because this runs each time the menu is about to show, the ad entry follows the
            // current state: it is hidden while AdManager is not initialized, and afterwards its
            // visibility follows AdSwitch.
            Log.e("Anguo", "onPreparOptionMenu: 广告尚未初始化")
            val size: Int = menu.size()
            // The size check protects the do-while, which would otherwise call getItem(0) on an
            // empty menu. The loop visits indices 0 to size-1.
            if (size > 0) {
                var i = 0
                do {
                    val item = menu.getItem(i)
                    if (item.itemId == R.id.ag_menu_main_ad) {
                        item.isVisible = false
                    }
                } while (size > ++i)
            }
        } else {
            // 如果界面重新显示，重新进行判断
            val size: Int = menu.size()
            if (size > 0) {
                var i = 0
                do {
                    val item = menu.getItem(i)
                    if (item.itemId == R.id.ag_menu_main_ad) {
                        if (AdSwitch.isEnabled()) {
                            item.isVisible = true
                        } else {
                            item.isVisible = false
                        }
                    }
                } while (size > ++i)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both permission requests return here and are told apart by request code.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            //判断是否拒绝
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestWeather()
            } else {
                showToast(R.string.permission_location_refuse)
                // Without location there is nothing to show, so the screen closes after the toast.
                finish()
            }
        } else if (requestCode == STORAGE_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reads the details stored by showDownloadDialog and formats the size the same
                // way.
                val name = temp_name
                val apkSize = temp_size
                val downUrl = temp_url
                val size = try {
                    val dou = apkSize.toDouble() / 1024
                    val bigDecimal = BigDecimal(dou).setScale(2, RoundingMode.HALF_UP)
                    bigDecimal.toString()
                } catch (e: Exception) {
                    "0"
                }
                XPopup.Builder(this)
                    .asConfirm("下载安装应用", "您想要下载并安装应用《$name》吗\n安装包大小：$size M", DownloadClickListener(this, downUrl))
                    .show()
            } else {
                showToast(getString(R.string.permission_sd))
            }
        }
    }
}
