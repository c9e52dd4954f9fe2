package com.norbelia.bookkeeping.activity

import android.app.Application
import app.resources.AppContextHolder
import controller.AccountController
import controller.CategoryController
import controller.ExchangeRateController
import controller.RecordController
import controller.TransferController
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import database.AppDatabase
import db.BackupManager
import externalinjection.BackupEntryPoint
import preference.CurrencyController
import preference.FormatController
import preference.PreferenceController
import service.ExportService
import service.ImportService
import storage.Session
import java.lang.reflect.Proxy

/**
 * Hosts the bookkeeping screens in tests until AppComponents is wired: one set of the app's
 * controllers on a fresh database, handed to each screen the way Hilt's component does, through
 * the screens' injector interfaces (any inject* method fills the fields whose types it holds).
 */
class ScreensTestApp : Application(), GeneratedComponentManager<Any> {

    val database by lazy { AppDatabase(this) }
    val preferences by lazy { PreferenceController(this) }
    val accounts by lazy { AccountController(Session(database, AppDatabase.TABLE_ACCOUNTS), preferences) }
    val categories by lazy { CategoryController(Session(database, AppDatabase.TABLE_CATEGORIES), preferences) }
    val records by lazy { RecordController(Session(database, AppDatabase.TABLE_RECORDS), categories, accounts, preferences) }
    val rates by lazy { ExchangeRateController(Session(database, AppDatabase.TABLE_RATES)) }
    val transfers by lazy { TransferController(Session(database, AppDatabase.TABLE_TRANSFERS), accounts) }
    val currencies by lazy { CurrencyController(accounts, preferences) }
    val formats by lazy { FormatController(preferences) }
    val backups by lazy { BackupManager(this, rates, accounts, currencies, formats) }

    private val bindings by lazy {
        listOf(accounts, categories, records, rates, transfers, currencies, formats, preferences, backups,
            ImportService(records), ExportService(records, categories))
    }

    private fun component(vararg types: Class<*>, answer: (String, Array<Any?>?) -> Any?): Any {
        lateinit var self: Any
        self = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneratedComponent::class.java, *types)) { _, method, args ->
            when {
                method.name.startsWith("inject") -> inject(args!![0]!!)
                method.name == "backupManager" -> backups
                method.name == "toString" -> "test component"
                else -> answer(method.name, args) ?: self
            }
        }
        return self
    }

    private fun inject(target: Any): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            for (field in type.declaredFields) {
                bindings.firstOrNull { field.type == it.javaClass }?.let {
                    field.isAccessible = true
                    field.set(target, it)
                }
            }
            type = type.superclass
        }
        return null
    }

    private val fragmentComponent by lazy {
        component(FragmentComponent::class.java, FragmentComponentBuilder::class.java,
            SettingsFragmentInjector::class.java,
            fragment.AccountDetailFragmentEntryPoint::class.java,
            fragment.AccountOperationsFragmentEntryPoint::class.java) { _, _ -> null }
    }

    private val activityComponent by lazy {
        component(ActivityComponent::class.java, ActivityComponentBuilder::class.java,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
            *injectors) { name, _ -> if (name == "fragmentComponentBuilder") fragmentComponent else null }
    }

    private val retainedComponent by lazy {
        component(ActivityRetainedComponent::class.java, ActivityRetainedComponentBuilder::class.java,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java) { name, _ ->
            if (name == "activityComponentBuilder") activityComponent else null
        }
    }

    private val appComponent by lazy {
        component(Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"),
            BackupEntryPoint::class.java, FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java) { name, _ ->
            when (name) {
                "retainedComponentBuilder" -> retainedComponent
                "getDisableFragmentGetContextFix" -> emptySet<Boolean>()
                else -> null
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this, false)
    }

    override fun generatedComponent(): Any = appComponent

    companion object {
        private val injectors = arrayOf(
            accountinjectors.AccountsActivityInjector::class.java,
            accountinjectors.AddAccountActivityInjector::class.java,
            accountinjectors.TransferActivityInjector::class.java,
            accountinjection.EditAccountInjector::class.java,
            activityinjectors.ReportActivityInjector::class.java,
            activityinjectors.SettingsActivityInjector::class.java,
            chartsinjection.ChartsInjector::class.java,
            app.exchangerate.AddExchangeRateInjector::class.java,
            app.exchangerate.AddExchangeRateComposeInjector::class.java,
            app.exchangerate.ExchangeRatesInjector::class.java,
            externalinjection.ImportExportInjector::class.java,
        )
    }
}
