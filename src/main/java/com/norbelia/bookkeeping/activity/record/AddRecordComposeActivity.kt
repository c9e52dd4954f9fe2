/*
 * Hosts the Compose screen for adding a record. onCreate reads the record type from the intent and
 * gets AddRecordViewModel. It passes both, with the account controller, to AddRecordScreen inside
 * the app theme. A save runs only after the VIP unlock check, and the activity closes only after a
 * successful save or a cancel.
 */
package com.norbelia.bookkeeping.activity.record

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import controller.AccountController
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.utils.VipUnlockUtils
import record.AddRecordScreen
import ui.compose.components.themeCompose
import toast.ToastUtils
import bookkeeping.viewmodel.AddRecordViewModel

/**
 * AddRecordComposeActivity 是添加收支记录的 Compose 页面。
 */
class AddRecordComposeActivity : Hilt_AddRecordComposeActivity() {

    private var recordType = 1
    private lateinit var viewModel: AddRecordViewModel
    /**
     * Not assigned in this class; if nothing sets it before the screen composes, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountController: AccountController

    override val actionBarAndStatusBar: ActionBarAndStatusBar
        get() = ActionBarAndStatusBar.NoActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 1, the same as the field default, so a plain launch
        // behaves as type 1.
        recordType = intent.getIntExtra("record_type", 1)
        viewModel = ViewModelProvider(this)[AddRecordViewModel::class.java]

        setContent {
            themeCompose {
                AddRecordScreen(
                    type = recordType,
                    viewModel = viewModel,
                    accountController = accountController,
                    onSave = { record ->
                        // 保存前先经过 VIP 校验
                        VipUnlockUtils.checkUnlockAndRun(this@AddRecordComposeActivity) {
                            /**
                             * On failure the error is shown and the activity stays open.
                             */
                            viewModel.saveRecord(
                                record = record,
                                onSuccess = {
                                    ToastUtils.show("保存成功")
                                    this@AddRecordComposeActivity.finish()
                                },
                                onError = { error -> ToastUtils.show(error) }
                            )
                        }
                    },
                    onCancel = {
                        this@AddRecordComposeActivity.finish()
                    }
                )
            }
        }
    }
}
