package com.norbelia.total.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norbelia.bookkeeping.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.repository.AGUserRepository
import com.norbelia.total.utils.LoginUtils
import com.norbelia.total.viewmodel.base.BaseNetViewModel
import toast.ToastUtils

/** The signed-in user, starting from the stored one; null while nobody is signed in. */
class AGUserViewModel(private val repository: AGUserRepository) : BaseNetViewModel() {

    private val _userLiveData = MutableLiveData<AGV2UserInfo?>(LoginUtils.getUserInfo())
    val userLiveData: LiveData<AGV2UserInfo?> = _userLiveData

    /** Fetches the user from the server and stores it; without a token it posts null. */
    fun getUserInfo() = getUserInfo {}

    /** As getUserInfo(), and hands the fetched user to onLoaded too. */
    fun getUserInfo(onLoaded: (AGV2UserInfo) -> Unit) {
        if (!LoginUtils.isLoggedIn()) {
            _userLiveData.value = null
            return
        }
        launchCoroutineRequest({ repository.userInfo() }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                _userLiveData.value = info
                onLoaded(info)
            })
        })
    }

    /** Posts the stored user again, e.g. null after a sign-out. */
    /** Signs the user out on this device (token and stored user dropped) and posts null. */
    fun logout(context: Context) {
        LoginUtils.logout()
        _userLiveData.value = null
        ToastUtils.show(context, context.getString(R.string.logged_out))
    }

    fun refreshUserInfo() {
        _userLiveData.value = LoginUtils.getUserInfo()
    }

    fun changeNickname(nickname: String) = update(mapOf("nickname" to nickname))

    /** Sets the avatar to a picture already uploaded (its URL). */
    fun changeAvatar(avatar: String) = update(mapOf("avatar" to avatar))

    private fun update(fields: Map<String, String>) {
        launchCoroutineRequest({ repository.updateUserInfo(fields) }, {
            checkNetDataResponse(it, { info ->
                LoginUtils.saveUserInfo(info)
                _userLiveData.value = info
            }) { _, message -> ToastUtils.showText(message) }
        }, { ToastUtils.showText(it.message) })
    }

    /** Opens the gallery to pick the new avatar; the launcher's callback uploads it. */
    fun onChangeAvatarClick(launcher: ActivityResultLauncher<Intent>, activity: Activity) {
        launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }
}
