package com.norbelia.total.utils

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/**
 * 工具栏工具类，用于简化 Toolbar 的初始化与配置
 */
object ToolbarUtils {

    /**
     * 设置工具栏标题
     *
     * @param activity    当前 Activity（需为 AppCompatActivity）
     * @param title       标题字符串
     * @param toolBar     Toolbar 实例
     * @param showBackBtn 是否展示返回按钮（默认展示）
     */
    fun setupToolbarWithTitle(
        activity: AppCompatActivity,
        title: String,
        toolBar: Toolbar,
        showBackBtn: Boolean = true
    ) {
        if (!TextUtils.isEmpty(title)) {
            toolBar.title = title
        }

        activity.setSupportActionBar(toolBar)
        val actionBar = activity.supportActionBar
        if (showBackBtn) {
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeButtonEnabled(true)
            toolBar.setNavigationOnClickListener { activity.onBackPressed() }
        } else {
            actionBar?.setDisplayHomeAsUpEnabled(false)
            actionBar?.setHomeButtonEnabled(false)
        }
    }

    /**
     * 设置工具栏标题（通过资源 ID）
     *
     * @param activity    当前 Activity
     * @param titleResId  标题资源 ID
     * @param mToolBar    Toolbar 实例
     * @param showBackBtn 是否展示返回按钮（默认展示）
     */
    fun setToolbarTitleFromResource(
        activity: AppCompatActivity,
        titleResId: Int,
        mToolBar: Toolbar,
        showBackBtn: Boolean = true
    ) {
        val title = activity.getString(titleResId)
        setupToolbarWithTitle(activity, title, mToolBar, showBackBtn)
    }

    /**
     * 设置默认工具栏（仅展示返回按钮，不设置标题）
     *
     * @param activity    当前 Activity
     * @param mToolBar    Toolbar 实例
     * @param showBackBtn 是否展示返回按钮（默认展示）
     */
    fun setupToolbar(
        activity: AppCompatActivity,
        mToolBar: Toolbar,
        showBackBtn: Boolean = true
    ) {
        setupToolbarWithTitle(activity, "", mToolBar, showBackBtn)
    }
}
