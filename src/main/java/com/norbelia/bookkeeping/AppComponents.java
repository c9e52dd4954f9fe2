/*
 * Builds and wires the app's object graph as four nested scopes: a root component that owns the
 * controllers, sessions, database, preferences and network APIs; a retained component created per
 * holder; an activity component that hands root objects to activities and fragments through static
 * setter helpers; and a view-model component that builds view models on demand. Callers start with
 * AppComponents.builder().setAppModule(...).build() and then move down through
 * retainedComponentBuilder(), activityComponentBuilder(), fragmentComponentBuilder() and
 * getHiltViewModelFactoryBuilder(). Each lower scope keeps references to its parents and reads
 * shared objects from the root's provider fields. In those fields an integer id selects a switch
 * case that constructs the object and asks other providers for its inputs at call time.
 */
package com.norbelia.bookkeeping;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import account.AccountsActivityInjector;
import account.AddAccountActivityInjector;
import account.TransferActivityInjector;
import builder.ActivityBuilder;
import builder.ActivityRetainedBuilder;
import builder.FragmentBuilder;
import builder.ViewModelBuilder;
import charts.ChartsActivityInjector;
import com.norbelia.bookkeeping.activity.ReportActivity;
import com.norbelia.bookkeeping.activity.SettingsActivity;
import com.norbelia.bookkeeping.activity.SettingsFragmentFieldInjector;
import com.norbelia.bookkeeping.activity.account.AccountsActivity;
import com.norbelia.bookkeeping.activity.account.AddAccountActivity;
import com.norbelia.bookkeeping.activity.account.TransferActivity;
import com.norbelia.bookkeeping.activity.account.edit.EditAccountActivity;
import com.norbelia.bookkeeping.activity.charts.ChartsActivity;
import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateActivity;
import com.norbelia.bookkeeping.activity.exchange_rate.AddExchangeRateComposeActivity;
import com.norbelia.bookkeeping.activity.exchange_rate.ExchangeRatesActivity;
import com.norbelia.bookkeeping.activity.external.ImportExportActivity;
import com.norbelia.bookkeeping.activity.record.AddRecordActivity;
import com.norbelia.bookkeeping.activity.record.AddRecordComposeActivity;
import com.norbelia.bookkeeping.activity.record.MainActivity;
import com.norbelia.total.activity.base.AGComposeMainActivity;
import com.norbelia.bookkeeping.wxapi.WXEntryActivity;
import com.norbelia.bookkeeping.wxapi.WXPayEntryActivity;
import com.norbelia.total.activity.AGAboutActivity;
import com.norbelia.total.activity.AGAboutComposeActivity;
import com.norbelia.total.activity.AGAccountAndSafeActivity;
import com.norbelia.total.activity.AGAiChatActivity;
import com.norbelia.total.activity.AGContactActivity;
import com.norbelia.total.activity.AGCurrencyActivity;
import com.norbelia.total.activity.AGDebugActivity;
import com.norbelia.total.activity.AGFeedBackActivity;
import com.norbelia.total.activity.AGFeedbackListActivity;
import com.norbelia.total.activity.AGLanguageComposeActivity;
import com.norbelia.total.activity.AGLoginActivity;
import com.norbelia.total.activity.AGMarketActivity;
import com.norbelia.total.activity.AGModifyEmailActivity;
import com.norbelia.total.activity.AGModifyPhoneActivity;
import com.norbelia.total.activity.AGPersonalInformationActivity;
import com.norbelia.total.activity.AGThemeComposeActivity;
import com.norbelia.total.activity.ChangePasswordActivity;
import com.norbelia.total.activity.ForgotPasswordActivity;
import com.norbelia.total.activity.SetPasswordActivity;
import com.norbelia.total.activity.VipOpenActivity;
import com.norbelia.total.activity.YouthModActivity;
import com.norbelia.total.activity.base.AGNewSplashActivity;
import com.norbelia.total.activity.express.ExpressActivity;
import com.norbelia.total.activity.goods.GiftExchangeActivity;
import com.norbelia.total.activity.goods.GoodsDetailActivity;
import com.norbelia.total.activity.goods.NewGiftSuggestActivity;
import com.norbelia.total.activity.integral.ExchangeVipActivity;
import com.norbelia.total.activity.integral.IntegralActivity;
import com.norbelia.total.activity.integral.IntegralDetailActivity;
import com.norbelia.total.activity.integral.WithDrawActivity;
import com.norbelia.total.activity.integral.WithdrawHistoryActivity;
import com.norbelia.total.activity.order.AGOrderListActivity;
import com.norbelia.total.activity.order.OrderDetailActivity;
import com.norbelia.total.activity.receipt.AddConsigneeActivity;
import com.norbelia.total.activity.receipt.ReceiptListActivity;
import com.norbelia.total.interfacee.net.AGAiApi;
import com.norbelia.total.interfacee.net.AGApi;
import com.norbelia.total.interfacee.net.AGBottomApi;
import com.norbelia.total.interfacee.net.AGContactApi;
import com.norbelia.total.interfacee.net.AGCurrencyApi;
import com.norbelia.total.interfacee.net.AGDomainApi;
import com.norbelia.total.interfacee.net.AGExpressApi;
import com.norbelia.total.interfacee.net.AGFeedBackApi;
import com.norbelia.total.interfacee.net.AGFileApi;
import com.norbelia.total.interfacee.net.AGGoodsApi;
import com.norbelia.total.interfacee.net.AGIntegralApi;
import com.norbelia.total.interfacee.net.AGReceiptApi;
import com.norbelia.total.interfacee.net.AGUserApi;
import com.norbelia.total.interfacee.net.AGVipApi;
import com.norbelia.total.interfacee.net.AGWechatApi;
import com.norbelia.total.interfacee.net.AGWithdrawApi;
import com.norbelia.total.interfacee.net.AccountAndSafeApi;
import com.norbelia.total.interfacee.net.MarketApi;
import com.norbelia.total.net.di.NetModule_ProvideAGAiApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGBottomApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGContactApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGCurrencyApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGDomainApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGExpressApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGFeedBackApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGFileApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGGoodsApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGIntegralApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGReceiptApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGUserApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGVipApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGWechatApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAGWithdrawApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideAccountAndSafeApiFactory;
import com.norbelia.total.net.di.NetModule_ProvideMarketApiFactory;
import com.norbelia.total.net.module.AGNetModule_ProvideBaseUrlApiFactory;
import com.norbelia.total.net.module.AGNetModule_ProvideDefaultRetrofitFactory;
import com.norbelia.total.repository.AGAiRepository;
import com.norbelia.total.repository.AGBottomRepository;
import com.norbelia.total.repository.AGContactRepository;
import com.norbelia.total.repository.AGCurrencyRepository;
import com.norbelia.total.repository.AGExpressRepository;
import com.norbelia.total.repository.AGFeedBackRepository;
import com.norbelia.total.repository.AGFileRepository;
import com.norbelia.total.repository.AGGoodsRepository;
import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGMarketRepository;
import com.norbelia.total.repository.AGReceiptRepository;
import com.norbelia.total.repository.AGRepository;
import com.norbelia.total.repository.AGUserRepository;
import com.norbelia.total.repository.AGVipRepository;
import com.norbelia.total.repository.AGWechatRepository;
import com.norbelia.total.repository.AGWithdrawRepository;
import com.norbelia.total.viewmodel.AGAiViewModel;
import com.norbelia.total.viewmodel.AGAiViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGAiViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGAiViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGAppMarketViewModel;
import com.norbelia.total.viewmodel.AGAppMarketViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGAppMarketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGAppMarketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGChangePasswordViewModel;
import com.norbelia.total.viewmodel.AGChangePasswordViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGContactViewModel;
import com.norbelia.total.viewmodel.AGContactViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGCurrencyViewModel;
import com.norbelia.total.viewmodel.AGCurrencyViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGCurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGCurrencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGExchangeVipModel;
import com.norbelia.total.viewmodel.AGExchangeVipModel_HiltModules;
import com.norbelia.total.viewmodel.AGExchangeVipModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGExchangeVipModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGExpressViewModel;
import com.norbelia.total.viewmodel.AGExpressViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGExpressViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGExpressViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGFeedBackViewModel;
import com.norbelia.total.viewmodel.AGFeedBackViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGFeedBackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGFeedBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGFileViewModel;
import com.norbelia.total.viewmodel.AGFileViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGFileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGGoodsViewModel;
import com.norbelia.total.viewmodel.AGGoodsViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGGoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGGoodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGIntegralViewModel;
import com.norbelia.total.viewmodel.AGIntegralViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGIntegralViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGIntegralViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGLanguageViewModel;
import com.norbelia.total.viewmodel.AGLanguageViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGLoginEmailViewModel;
import com.norbelia.total.viewmodel.AGLoginEmailViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGLoginEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGLoginEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGLoginViewModel;
import com.norbelia.total.viewmodel.AGLoginViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGModifyEmailViewModel;
import com.norbelia.total.viewmodel.AGModifyEmailViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGModifyEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGModifyEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel;
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGNetGiftViewModel;
import com.norbelia.total.viewmodel.AGNetGiftViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGNetGiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGNetGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGReceiptViewModel;
import com.norbelia.total.viewmodel.AGReceiptViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGSetPasswordViewModel;
import com.norbelia.total.viewmodel.AGSetPasswordViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGSetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGThirtyViewModel;
import com.norbelia.total.viewmodel.AGThirtyViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGThirtyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGThirtyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGUserViewModel;
import com.norbelia.total.viewmodel.AGUserViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGVIpViewModel;
import com.norbelia.total.viewmodel.AGVIpViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGVIpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGVIpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGViewModel;
import com.norbelia.total.viewmodel.AGViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel;
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel;
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AGWithdrawViewModel;
import com.norbelia.total.viewmodel.AGWithdrawViewModel_HiltModules;
import com.norbelia.total.viewmodel.AGWithdrawViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AGWithdrawViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.AccountAndSafeViewModel;
import com.norbelia.total.viewmodel.AccountAndSafeViewModel_HiltModules;
import com.norbelia.total.viewmodel.AccountAndSafeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.AccountAndSafeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norbelia.total.viewmodel.ForgotPasswordViewModel;
import com.norbelia.total.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.norbelia.total.viewmodel.ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norbelia.total.viewmodel.ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import component.ActivityComponent;
import component.ActivityRetainedComponent;
import component.AppComponent;
import component.FragmentComponent;
import component.ViewModelComponent;

import context.AppContextProvider;
import context.AppModule;
import context.ApplicationContextProvider;

import controller.AccountController;
import controller.CategoryController;
import controller.ExchangeRateController;
import controller.RecordController;
import controller.TransferController;

import database.AppDatabase;

import db.BackupManager;

import edit.EditAccountActivityInjector;

import exchangerate.AddExchangeRateActivityInjector;
import exchangerate.AppConfig;
import exchangerate.ExchangeRatesActivityInjector;

import external.ImportExportActivityInjector;

import factories.FactoryBuilderHelper;
import factories.HiltViewModelFactories;

import fragment.AccountDetailFragment;
import fragment.AccountDetailFragmentInjector;
import fragment.AccountOperationsFragment;
import fragment.AccountOperationsFragmentInjector;

import holder.ActivityComponentHolder;
import holder.ActivityRetainedLifecycleFactory;

import internal.LazyClassKeyMap;
import internal.Provider;
import internal.ProviderCache;
import internal.Requirements;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import lifecycle.SavedStateHandleHolder;

import modules.AccountRepositoryModule;
import modules.BackupModule;
import modules.ContextModule;
import modules.CurrencyPrefsModule;
import modules.ExchangeRepositoryModule;
import modules.ExportModule;
import modules.ImportModule;
import modules.NetworkModule;
import modules.PeriodControllerModule;
import modules.PreferenceControllerModule;
import modules.RecordRepositoryModule;
import modules.RepositoryModule;
import modules.SettingsRepositoryModule;
import modules.ThemePrefsModule;
import modules.TransferRepositoryModule;

import persistence.AccountSessionModule;
import persistence.ApiSessionModule;
import persistence.AuthSessionModule;
import persistence.DatabaseModule;
import persistence.LoginSessionModule;
import persistence.NetworkSessionModule;
import persistence.ViewModelModule;

import preference.CurrencyController;
import preference.FormatController;
import preference.PeriodController;
import preference.PreferenceController;

import records.AddRecordActivityInjector;
import records.AddRecordComposeActivityInjector;
import records.MainActivityInjector;

import report.ReportActivityInjector;

import retrofit2.Retrofit;

import service.ExportService;
import service.ImportService;

import storage.Session;

import bookkeeping.viewmodel.AddRecordViewModel;
import viewmodel.AddRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import viewmodel.AddRecordViewModel_HiltModules_KeyModule;
import viewmodel.AddRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * Holds no state of its own, and builder() is its only public member. All the component and
 * builder classes inside are private, so outside code reaches them only through the component and
 * builder types they extend or implement.
 */
public abstract class AppComponents {
  /**
   * Each call returns a fresh builder, and each build() on it yields a separate AppComponentImpl
   * with its own set of provider fields.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Collects the modules the root component needs. Only AppModule can be supplied from outside,
   * because the other three module fields have no setter here and build() fills them in.
   */
  public static final class AppComponentBuilder {
    /**
     * Required. build() checks this field and never puts a default in its place.
     */
    private AppModule appModule;

    /**
     * This field and the two below are created with their no-argument constructors in build() when
     * they are still null.
     */
    private ViewModelModule viewModelModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private AppComponentBuilder() {
    }

    /**
     * Stores the module after passing it through Requirements.nonNull and returns this builder for
     * chaining. A second call replaces the first module. AppModule supplies the application
     * context for cases 2, 5 and 13 of AppSwitchingProvider and for view-model cases 0, 14, 15 and
     * 27.
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Requirements.nonNull(appModule);
      return this;
    }

    /**
     * Checks the required module, fills in defaults for the rest and then constructs the root.
     */
    public AppComponent build() {
      // AppModule is the only module with no default, so it is checked before anything is built. A
      // builder on which setAppModule was never called reaches this check with a null field.
      Requirements.checkBuilderRequirement(appModule, AppModule.class);
      // The default is created only while the field is empty. A second build() on the same builder
      // reuses the modules created by the first call, but it still produces a new
      // AppComponentImpl.
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The argument order matches the AppComponentImpl constructor: appModule, viewModelModule,
      // networkModule, repositoryModule.
      return new AppComponentImpl(appModule, viewModelModule, networkModule, repositoryModule);
    }
  }

  /**
   * Root scope. It holds the four modules and one provider field per app-level type. Lower scopes
   * read these fields directly, for example appComponentImpl.accountRepositoryProvider.
   */
  private static final class AppComponentImpl extends AppComponent {
    private final RepositoryModule repositoryModule;

    private final NetworkModule networkModule;

    private final AppModule appModule;

    /**
     * Self-reference handed to each AppSwitchingProvider. Field initializers run before the
     * constructor body, so this is already set when initProvidersA passes it on.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ViewModelModule viewModelModule;

    /**
     * Each provider field below wraps an AppSwitchingProvider in ProviderCache.cache. The wrapped
     * provider's id picks the switch case that builds the value. Ids do not follow field order:
     * this field uses id 2, settingsStoreProvider uses 1 and cacheProvider uses 0.
     */
    private Provider<Context> contextProvider;

    private Provider<PreferenceController> settingsStoreProvider;

    /**
     * Despite its name, this field yields the PeriodController built by case 0. Both
     * getPeriodController() and MainActivity's injection read it.
     */
    private Provider<PeriodController> cacheProvider;

    private Provider<AppDatabase> databaseProvider;

    /**
     * Five fields share the Session type: auth (id 4), login (7), account (9), network (11) and
     * api (16). Each is built by a different module method. Each is read by exactly one controller
     * case (3, 6, 8, 10 and 15), so swapping two of them would hand a controller the other
     * session.
     */
    private Provider<Session> authSessionProvider;

    private Provider<Session> loginSessionProvider;

    /**
     * Named settingsRepository but typed CategoryController. It is read by cases 3 and 18, by
     * AddRecordViewModel and by AddRecordActivity.
     */
    private Provider<CategoryController> settingsRepositoryProvider;

    private Provider<Session> accountSessionProvider;

    /**
     * The most widely read root object. App cases 3, 12, 13 and 15 ask for it, and so do ten
     * activity and fragment injections.
     */
    private Provider<AccountController> accountRepositoryProvider;

    private Provider<RecordController> recordRepositoryProvider;

    private Provider<Session> networkSessionProvider;

    private Provider<ExchangeRateController> exchangeRepositoryProvider;

    private Provider<CurrencyController> currencyPrefsProvider;

    private Provider<FormatController> themePrefsProvider;

    private Provider<BackupManager> backupProvider;

    private Provider<Session> apiSessionProvider;

    private Provider<TransferController> transferRepositoryProvider;

    private Provider<ImportService> importProvider;

    private Provider<ExportService> exportProvider;

    private Provider<AGAiRepository> aiRepositoryProvider;

    private Provider<AGAiApi> aiApiProvider;

    /**
     * Every network API case (20 and 23 to 39) reads this field, so all of them take their
     * Retrofit from the same wrapper, which in turn reads baseUrlProvider.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * A plain String provider. Case 22 fills it from a factory call that takes no inputs, and only
     * case 21 reads it.
     */
    private Provider<String> baseUrlProvider;

    private Provider<AGIntegralApi> integralApiProvider;

    private Provider<MarketApi> marketApiProvider;

    private Provider<AccountAndSafeApi> accountAndSafeApiProvider;

    private Provider<AGContactApi> contactApiProvider;

    private Provider<AGCurrencyApi> currencyApiProvider;

    private Provider<AGVipApi> vipApiProvider;

    private Provider<AGApi> apiProvider;

    private Provider<AGUserApi> userApiProvider;

    private Provider<AGExpressApi> expressApiProvider;

    private Provider<AGFeedBackApi> feedBackApiProvider;

    private Provider<AGFileApi> fileApiProvider;

    private Provider<AGDomainApi> domainApiProvider;

    private Provider<AGGoodsApi> goodsApiProvider;

    private Provider<AGBottomApi> bottomApiProvider;

    private Provider<AGReceiptApi> receiptApiProvider;

    private Provider<AGWechatApi> wechatApiProvider;

    private Provider<AGWithdrawApi> withdrawApiProvider;

    /**
     * AppSwitchingProvider's constructor only stores the component and id. Its get() reads sibling
     * fields through appComponentImpl at call time, so a case may refer to a provider that is
     * assigned later in the init methods.
     */
    private AppComponentImpl(AppModule appModuleParam,
        ViewModelModule viewModelModuleParam, NetworkModule networkModuleParam,
        RepositoryModule repositoryModuleParam) {
      // The modules are stored before any provider is created. Every switch case reads them
      // through appComponentImpl, and they stay final for the component's lifetime.
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      this.viewModelModule = viewModelModuleParam;
      this.repositoryModule = repositoryModuleParam;
      // Both init methods must finish before any provider's get() runs, because each case
      // dereferences sibling provider fields that would otherwise still be null. Between them the
      // two methods assign ids 0 to 24 and then 25 to 39.
      initProvidersA(appModuleParam, viewModelModuleParam, networkModuleParam, repositoryModuleParam);
      initProvidersB(appModuleParam, viewModelModuleParam, networkModuleParam, repositoryModuleParam);
    }
    @SuppressWarnings("unchecked")
    private void initProvidersA(final AppModule appModuleParam,
        final ViewModelModule viewModelModuleParam, final NetworkModule networkModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Start of the preference chain: settingsStoreProvider (case 1) reads this Context provider,
      // and cacheProvider (case 0) reads settingsStoreProvider.
      this.contextProvider = ProviderCache.cache(new AppSwitchingProvider<Context>(appComponentImpl, 2));
      this.settingsStoreProvider = ProviderCache.cache(new AppSwitchingProvider<PreferenceController>(appComponentImpl, 1));
      this.cacheProvider = ProviderCache.cache(new AppSwitchingProvider<PeriodController>(appComponentImpl, 0));
      // The database (case 5) is read by all five Session cases, so the first request for a
      // Session of any kind also requests the database.
      this.databaseProvider = ProviderCache.cache(new AppSwitchingProvider<AppDatabase>(appComponentImpl, 5));
      this.authSessionProvider = ProviderCache.cache(new AppSwitchingProvider<Session>(appComponentImpl, 4));
      this.loginSessionProvider = ProviderCache.cache(new AppSwitchingProvider<Session>(appComponentImpl, 7));
      this.settingsRepositoryProvider = ProviderCache.cache(new AppSwitchingProvider<CategoryController>(appComponentImpl, 6));
      this.accountSessionProvider = ProviderCache.cache(new AppSwitchingProvider<Session>(appComponentImpl, 9));
      this.accountRepositoryProvider = ProviderCache.cache(new AppSwitchingProvider<AccountController>(appComponentImpl, 8));
      // RecordController (case 3) needs the auth session plus the category, account and preference
      // controllers. Case 3 in the switch traces the order in which they are requested.
      this.recordRepositoryProvider = ProviderCache.cache(new AppSwitchingProvider<RecordController>(appComponentImpl, 3));
      this.networkSessionProvider = ProviderCache.cache(new AppSwitchingProvider<Session>(appComponentImpl, 11));
      this.exchangeRepositoryProvider = ProviderCache.cache(new AppSwitchingProvider<ExchangeRateController>(appComponentImpl, 10));
      this.currencyPrefsProvider = ProviderCache.cache(new AppSwitchingProvider<CurrencyController>(appComponentImpl, 12));
      this.themePrefsProvider = ProviderCache.cache(new AppSwitchingProvider<FormatController>(appComponentImpl, 14));
      // BackupManager (case 13) needs the exchange, account, currency and format providers.
      // backupManager() also returns it directly.
      this.backupProvider = ProviderCache.cache(new AppSwitchingProvider<BackupManager>(appComponentImpl, 13));
      this.apiSessionProvider = ProviderCache.cache(new AppSwitchingProvider<Session>(appComponentImpl, 16));
      this.transferRepositoryProvider = ProviderCache.cache(new AppSwitchingProvider<TransferController>(appComponentImpl, 15));
      // The import and export services both depend on recordRepositoryProvider, and export also
      // takes the CategoryController.
      this.importProvider = ProviderCache.cache(new AppSwitchingProvider<ImportService>(appComponentImpl, 17));
      this.exportProvider = ProviderCache.cache(new AppSwitchingProvider<ExportService>(appComponentImpl, 18));
      // The other repositories are constructed by ViewModelComponentImpl's getters, but the AI
      // repository is served from this root provider. AGAiViewModel is its only reader.
      this.aiRepositoryProvider = ProviderCache.cache(new AppSwitchingProvider<AGAiRepository>(appComponentImpl, 19));
      this.aiApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGAiApi>(appComponentImpl, 20));
      this.retrofitProvider = ProviderCache.cache(new AppSwitchingProvider<Retrofit>(appComponentImpl, 21));
      this.baseUrlProvider = ProviderCache.cache(new AppSwitchingProvider<String>(appComponentImpl, 22));
      this.integralApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGIntegralApi>(appComponentImpl, 23));
      // The last id assigned here is 24. initProvidersB continues from 25, so ids 0 to 39 each
      // appear once across the two methods, one for each of the forty switch cases.
      this.marketApiProvider = ProviderCache.cache(new AppSwitchingProvider<MarketApi>(appComponentImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initProvidersB(final AppModule appModuleParam,
        final ViewModelModule viewModelModuleParam, final NetworkModule networkModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Numbering continues at 25. All fifteen fields in this method are Retrofit-backed API
      // objects built by cases 25 to 39.
      this.accountAndSafeApiProvider = ProviderCache.cache(new AppSwitchingProvider<AccountAndSafeApi>(appComponentImpl, 25));
      this.contactApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGContactApi>(appComponentImpl, 26));
      this.currencyApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGCurrencyApi>(appComponentImpl, 27));
      this.vipApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGVipApi>(appComponentImpl, 28));
      this.apiProvider = ProviderCache.cache(new AppSwitchingProvider<AGApi>(appComponentImpl, 29));
      this.userApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGUserApi>(appComponentImpl, 30));
      this.expressApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGExpressApi>(appComponentImpl, 31));
      this.feedBackApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGFeedBackApi>(appComponentImpl, 32));
      this.fileApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGFileApi>(appComponentImpl, 33));
      this.domainApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGDomainApi>(appComponentImpl, 34));
      this.goodsApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGGoodsApi>(appComponentImpl, 35));
      this.bottomApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGBottomApi>(appComponentImpl, 36));
      this.receiptApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGReceiptApi>(appComponentImpl, 37));
      this.wechatApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGWechatApi>(appComponentImpl, 38));
      this.withdrawApiProvider = ProviderCache.cache(new AppSwitchingProvider<AGWithdrawApi>(appComponentImpl, 39));
    }

    /**
     * Empty body: this component sets nothing on the application object.
     */
    @Override
    public void injectApplication(MtApp mtApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set on every call, so this component contributes no Boolean
      // value to the set.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Exposed directly on the app component, like the backup manager below. Activities and
     * fragments receive the others through their inject methods.
     */
    @Override
    public PeriodController getPeriodController() {
      // Reads cacheProvider, whose case 0 builds the PeriodController. A call that reaches case 0
      // also requests cases 1 and 2.
      return cacheProvider.get();
    }

    /** BackupEntryPoint: BackupActivity is no Hilt activity and asks the app component itself. */
    @Override
    public BackupManager backupManager() {
      // Case 13 asks for four other providers. A call that reaches it may therefore also construct
      // the exchange, account, currency and format controllers and the sessions behind them.
      return backupProvider.get();
    }

    @Override
    public ActivityRetainedBuilder retainedComponentBuilder() {
      // Returns a new builder on each call. The caller must supply an ActivityComponentHolder
      // before calling build().
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    /**
     * One provider class serves all forty app-level types. The id fixed at construction picks a
     * switch case, the unchecked cast turns the built object into T, and dependencies are read
     * from appComponentImpl's provider fields at call time. get() constructs a new object each
     * time it runs, so any reuse of an instance comes from the ProviderCache wrapper around it.
     */
    private static final class AppSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Must be in the range 0 to 39. Any other value is caught only when get() runs, as an
       * AssertionError.
       */
      private final int id;

      AppSwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The cast to T is unchecked. A field declared with a type that does not match its id's
        // case fails with a ClassCastException where the value is used, not here.
        switch (id) {
          case 0: // preference.PeriodController
          // Worked chain: cacheProvider.get() lands here and asks settingsStoreProvider (id 1).
          // That asks contextProvider (id 2), which derives the context from appModule. One
          // PeriodController request therefore touches three cases.
          return (T) PeriodControllerModule.providePeriodController(appComponentImpl.networkModule, appComponentImpl.settingsStoreProvider.get());

          case 1: // preference.PreferenceController
          // Built from the Context of case 2, reached through contextProvider rather than read
          // from appModule directly.
          return (T) PreferenceControllerModule.providePreferenceController(appComponentImpl.networkModule, appComponentImpl.contextProvider.get());

          case 2: // android.content.Context
          // The only case that passes the application context through ContextModule. Cases 5 and
          // 13 and several view models read the context from appModule without going through this
          // provider.
          return (T) ContextModule.provideContext(ApplicationContextProvider.provideApplicationContext(appComponentImpl.appModule));

          case 3: // controller.RecordController
          // Requests its inputs left to right. First the auth session (case 4, which first needs
          // the database, case 5). Then the category controller (case 6, which needs the login
          // session, case 7, and preferences, case 1). Then the account controller (case 8,
          // needing the account session, case 9), and finally the preference controller. A failure
          // in any of these escapes this get() before RecordController is built.
          return (T) RecordRepositoryModule.provideRecordRepository(appComponentImpl.networkModule, appComponentImpl.authSessionProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.accountRepositoryProvider.get(), appComponentImpl.settingsStoreProvider.get());

          case 4: // storage.Session
          // Every Session case takes viewModelModule and the database. Which variant is built
          // depends only on the module method called.
          return (T) AuthSessionModule.provideAuthSession(appComponentImpl.viewModelModule, appComponentImpl.databaseProvider.get());

          case 5: // database.AppDatabase
          // Takes the application context straight from appModule via ApplicationContextProvider,
          // so the database does not depend on case 2.
          return (T) DatabaseModule.provideDatabase(appComponentImpl.viewModelModule, ApplicationContextProvider.provideApplicationContext(appComponentImpl.appModule));

          case 6: // controller.CategoryController
          // Built from the login session and the preference controller.
          return (T) SettingsRepositoryModule.provideSettingsRepository(appComponentImpl.networkModule, appComponentImpl.loginSessionProvider.get(), appComponentImpl.settingsStoreProvider.get());

          case 7: // storage.Session
          // The login session is read only by case 6.
          return (T) LoginSessionModule.provideLoginSession(appComponentImpl.viewModelModule, appComponentImpl.databaseProvider.get());

          case 8: // controller.AccountController
          // Reads the account session and the preference controller. The result is a shared input
          // for cases 3, 12, 13 and 15.
          return (T) AccountRepositoryModule.provideAccountRepository(appComponentImpl.networkModule, appComponentImpl.accountSessionProvider.get(), appComponentImpl.settingsStoreProvider.get());

          case 9: // storage.Session
          // The account session is read only by case 8.
          return (T) AccountSessionModule.provideAccountSession(appComponentImpl.viewModelModule, appComponentImpl.databaseProvider.get());

          case 10: // controller.ExchangeRateController
          // The exchange-rate controller needs only the network session of case 11.
          return (T) ExchangeRepositoryModule.provideExchangeRepository(appComponentImpl.networkModule, appComponentImpl.networkSessionProvider.get());

          case 11: // storage.Session
          return (T) NetworkSessionModule.provideNetworkSession(appComponentImpl.viewModelModule, appComponentImpl.databaseProvider.get());

          case 12: // preference.CurrencyController
          // Currency preferences depend on the account controller, so reaching this case also
          // reaches case 8 and its session.
          return (T) CurrencyPrefsModule.provideCurrencyPrefs(appComponentImpl.networkModule, appComponentImpl.accountRepositoryProvider.get(), appComponentImpl.settingsStoreProvider.get());

          case 13: // db.BackupManager
          // The only case that uses repositoryModule and AppContextProvider.provideAppContext. Its
          // controller arguments are requested in order: exchange (10), account (8), currency (12,
          // which asks for account again) and format (14).
          return (T) BackupModule.provideBackup(appComponentImpl.repositoryModule, AppContextProvider.provideAppContext(appComponentImpl.appModule), appComponentImpl.exchangeRepositoryProvider.get(), appComponentImpl.accountRepositoryProvider.get(), appComponentImpl.currencyPrefsProvider.get(), appComponentImpl.themePrefsProvider.get());

          case 14: // preference.FormatController
          // The format controller is built from the preference controller alone.
          return (T) ThemePrefsModule.provideThemePrefs(appComponentImpl.networkModule, appComponentImpl.settingsStoreProvider.get());

          case 15: // controller.TransferController
          // Uses the api session (case 16) and the account controller.
          return (T) TransferRepositoryModule.provideTransferRepository(appComponentImpl.networkModule, appComponentImpl.apiSessionProvider.get(), appComponentImpl.accountRepositoryProvider.get());

          case 16: // storage.Session
          // The api session is read only by case 15.
          return (T) ApiSessionModule.provideApiSession(appComponentImpl.viewModelModule, appComponentImpl.databaseProvider.get());

          case 17: // service.ImportService
          // The import service depends only on the RecordController, so building it can set off
          // the whole chain described at case 3.
          return (T) ImportModule.provideImport(appComponentImpl.networkModule, appComponentImpl.recordRepositoryProvider.get());

          case 18: // service.ExportService
          // Export also needs the CategoryController, which case 3 has already requested by the
          // time it returns.
          return (T) ExportModule.provideExport(appComponentImpl.networkModule, appComponentImpl.recordRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get());

          case 19: // com.norbelia.total.repository.AGAiRepository
          // The repository is constructed directly, not through a module method. Its only input is
          // the AI API of case 20.
          return (T) new AGAiRepository(appComponentImpl.aiApiProvider.get());

          case 20: // com.norbelia.total.interfacee.net.AGAiApi
          // Like every API case, this one turns the shared Retrofit of case 21 into one interface.
          return (T) NetModule_ProvideAGAiApiFactory.provideAGAiApi(appComponentImpl.retrofitProvider.get());

          case 21: // retrofit2.Retrofit
          // The single Retrofit source for every API case. It is built from the base URL of case
          // 22, so changing that value affects cases 20 and 23 to 39 alike.
          return (T) AGNetModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(appComponentImpl.baseUrlProvider.get());

          case 22: // java.lang.String
          // Has no inputs, which makes it the leaf of the network chain.
          return (T) AGNetModule_ProvideBaseUrlApiFactory.provideBaseUrlApi();

          case 23: // com.norbelia.total.interfacee.net.AGIntegralApi
          // Cases 23 through 39 follow one pattern: a factory turns the Retrofit of case 21 into
          // one API interface. Adding a new API means a new case here, a new field and an
          // assignment that uses the new id.
          return (T) NetModule_ProvideAGIntegralApiFactory.provideAGIntegralApi(appComponentImpl.retrofitProvider.get());

          case 24: // com.norbelia.total.interfacee.net.MarketApi
          return (T) NetModule_ProvideMarketApiFactory.provideMarketApi(appComponentImpl.retrofitProvider.get());

          case 25: // com.norbelia.total.interfacee.net.AccountAndSafeApi
          return (T) NetModule_ProvideAccountAndSafeApiFactory.provideAccountAndSafeApi(appComponentImpl.retrofitProvider.get());

          case 26: // com.norbelia.total.interfacee.net.AGContactApi
          return (T) NetModule_ProvideAGContactApiFactory.provideAGContactApi(appComponentImpl.retrofitProvider.get());

          case 27: // com.norbelia.total.interfacee.net.AGCurrencyApi
          return (T) NetModule_ProvideAGCurrencyApiFactory.provideAGCurrencyApi(appComponentImpl.retrofitProvider.get());

          case 28: // com.norbelia.total.interfacee.net.AGVipApi
          return (T) NetModule_ProvideAGVipApiFactory.provideAGVipApi(appComponentImpl.retrofitProvider.get());

          case 29: // com.norbelia.total.interfacee.net.AGApi
          return (T) NetModule_ProvideAGApiFactory.provideAGApi(appComponentImpl.retrofitProvider.get());

          case 30: // com.norbelia.total.interfacee.net.AGUserApi
          return (T) NetModule_ProvideAGUserApiFactory.provideAGUserApi(appComponentImpl.retrofitProvider.get());

          case 31: // com.norbelia.total.interfacee.net.AGExpressApi
          return (T) NetModule_ProvideAGExpressApiFactory.provideAGExpressApi(appComponentImpl.retrofitProvider.get());

          case 32: // com.norbelia.total.interfacee.net.AGFeedBackApi
          return (T) NetModule_ProvideAGFeedBackApiFactory.provideAGFeedBackApi(appComponentImpl.retrofitProvider.get());

          case 33: // com.norbelia.total.interfacee.net.AGFileApi
          return (T) NetModule_ProvideAGFileApiFactory.provideAGFileApi(appComponentImpl.retrofitProvider.get());

          case 34: // com.norbelia.total.interfacee.net.AGDomainApi
          return (T) NetModule_ProvideAGDomainApiFactory.provideAGDomainApi(appComponentImpl.retrofitProvider.get());

          case 35: // com.norbelia.total.interfacee.net.AGGoodsApi
          return (T) NetModule_ProvideAGGoodsApiFactory.provideAGGoodsApi(appComponentImpl.retrofitProvider.get());

          case 36: // com.norbelia.total.interfacee.net.AGBottomApi
          return (T) NetModule_ProvideAGBottomApiFactory.provideAGBottomApi(appComponentImpl.retrofitProvider.get());

          case 37: // com.norbelia.total.interfacee.net.AGReceiptApi
          return (T) NetModule_ProvideAGReceiptApiFactory.provideAGReceiptApi(appComponentImpl.retrofitProvider.get());

          case 38: // com.norbelia.total.interfacee.net.AGWechatApi
          return (T) NetModule_ProvideAGWechatApiFactory.provideAGWechatApi(appComponentImpl.retrofitProvider.get());

          case 39: // com.norbelia.total.interfacee.net.AGWithdrawApi
          return (T) NetModule_ProvideAGWithdrawApiFactory.provideAGWithdrawApi(appComponentImpl.retrofitProvider.get());

          // Reached only by an id outside 0 to 39; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds one ActivityRetainedComponentImpl per build() call, bound to the root component that
   * created this builder.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityComponentHolder holder;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder activityComponentHolder(
        ActivityComponentHolder activityComponentHolder) {
      // Stored after Requirements.nonNull. build() checks it with checkBuilderRequirement, so this
      // setter must be called before build().
      this.holder = Requirements.nonNull(activityComponentHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Requirements.checkBuilderRequirement(holder, ActivityComponentHolder.class);
      // Each build() makes a new retained component, so repeated builds give separate lifecycle
      // providers.
      return new ActivityRetainedComponentImpl(appComponentImpl, holder);
    }
  }

  /**
   * Collects the two saved-state objects a ViewModelComponentImpl requires. ActivityComponentImpl
   * creates one per getHiltViewModelFactoryBuilder() call and passes it to
   * FactoryBuilderHelper.builder together with the key map.
   */
  private static final class ViewModelComponentBuilder implements ViewModelBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Passed through Requirements.nonNull before being stored, and a later call replaces it.
      this.savedStateHandle = Requirements.nonNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Same contract as the handle setter: non-null, and replaceable before build().
      this.savedStateHandleHolder = Requirements.nonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both saved-state values are checked before construction, the handle first and then the
      // holder.
      Requirements.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Requirements.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // A new ViewModelComponentImpl per build(), so each one has its own set of 29 view-model
      // providers.
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, savedStateHandleHolder);
    }
  }

  /**
   * Fragment scope builder. It carries all three parent scopes so the fragment component can reach
   * root providers and the activity's view-model factory.
   */
  private static final class FragmentComponentBuilder implements FragmentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragmentParam) {
      // Passed through Requirements.nonNull; build() checks that this was set.
      this.fragment = Requirements.nonNull(fragmentParam);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Requirements.checkBuilderRequirement(fragment, Fragment.class);
      // Each build() returns a new FragmentComponentImpl tied to the same activity component.
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Activity scope builder, created by ActivityRetainedComponentImpl.activityComponentBuilder().
   */
  private static final class ActivityComponentBuilder implements ActivityBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      // Passed through Requirements.nonNull; build() checks that this was set.
      this.activity = Requirements.nonNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Requirements.checkBuilderRequirement(activity, Activity.class);
      // Each build() gives a new activity component under the same retained component.
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * View-model scope. Its providers are plain ViewModelSwitchingProviders with no ProviderCache
   * wrapper, and their get() constructs a new view model on each call. The repositories for these
   * view models come from private getters that also construct a new object on every call around
   * the root API objects.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Self-reference passed to each ViewModelSwitchingProvider so that its cases can call the
     * private repository getters below.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Twenty-nine provider fields with ids 0 to 28. Each one is registered in getHiltViewModelMap
     * under its view model's class key.
     */
    private Provider<AGAiViewModel> aiViewModelProvider;

    private Provider<AGAppMarketViewModel> appMarketViewModelProvider;

    private Provider<AGChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<AGContactViewModel> contactViewModelProvider;

    private Provider<AGCurrencyViewModel> currencyViewModelProvider;

    private Provider<AGExchangeVipModel> exchangeVipModelProvider;

    private Provider<AGExpressViewModel> expressViewModelProvider;

    private Provider<AGFeedBackViewModel> feedBackViewModelProvider;

    private Provider<AGFileViewModel> fileViewModelProvider;

    private Provider<AGGoodsViewModel> goodsViewModelProvider;

    private Provider<AGIntegralViewModel> integralViewModelProvider;

    private Provider<AGLanguageViewModel> languageViewModelProvider;

    private Provider<AGLoginEmailViewModel> loginEmailViewModelProvider;

    private Provider<AGLoginViewModel> loginViewModelProvider;

    private Provider<AGModifyEmailViewModel> modifyEmailViewModelProvider;

    private Provider<AGModifyPhoneViewModel> modifyPhoneViewModelProvider;

    private Provider<AGNetGiftViewModel> netGiftViewModelProvider;

    private Provider<AGReceiptViewModel> receiptViewModelProvider;

    private Provider<AGSetPasswordViewModel> setPasswordViewModelProvider;

    private Provider<AGThirtyViewModel> thirtyViewModelProvider;

    private Provider<AGUserViewModel> userViewModelProvider;

    private Provider<AGVIpViewModel> vipViewModelProvider;

    private Provider<AGViewModel> viewModelProvider;

    private Provider<AGVipTipsPopupWindowViewModel> vipTipsPopupWindowViewModelProvider;

    private Provider<AGWithdrawHistoryViewModel> withdrawHistoryViewModelProvider;

    private Provider<AGWithdrawViewModel> withdrawViewModelProvider;

    private Provider<AccountAndSafeViewModel> accountAndSafeViewModelProvider;

    private Provider<AddRecordViewModel> addRecordViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    /**
     * The saved-state values are handed to the two init methods, which only create provider
     * objects. No view model is built until a provider's get() runs.
     */
    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initViewModelsA(savedStateHandleParam, savedStateHandleHolderParam);
      initViewModelsB(savedStateHandleParam, savedStateHandleHolderParam);
    }
    @SuppressWarnings("unchecked")
    private void initViewModelsA(final SavedStateHandle savedStateHandleParam,
        final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The diamond infers T from the field type. The id must still match a case that returns that
      // type, because the cast in get() does not check it.
      this.aiViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.appMarketViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.changePasswordViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.contactViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.currencyViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.exchangeVipModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.expressViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.feedBackViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.fileViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.goodsViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.integralViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.languageViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.loginEmailViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.loginViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.modifyEmailViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.modifyPhoneViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.netGiftViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.receiptViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.setPasswordViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.thirtyViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.userViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.vipViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      // Field named viewModelProvider but holds the AGViewModel provider, case 22.
      this.viewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.vipTipsPopupWindowViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.withdrawHistoryViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initViewModelsB(final SavedStateHandle savedStateHandleParam,
        final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Continues the ids at 25 through 28, completing the 29 cases of ViewModelSwitchingProvider.
      this.withdrawViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      this.accountAndSafeViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      this.addRecordViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      this.forgotPasswordViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Maps each view model's lazy class key name to its provider, 29 entries in all, and
      // rebuilds the map on every call. The keys must be the same set as in createViewModelKeys.
      // Guava's ImmutableMap builder throws IllegalArgumentException at build() if two puts share
      // a key. The expected size of 29 is only a sizing hint.
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(29).put(AGAiViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, aiViewModelProvider).put(AGAppMarketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, appMarketViewModelProvider).put(AGChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, changePasswordViewModelProvider).put(AGContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, contactViewModelProvider).put(AGCurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, currencyViewModelProvider).put(AGExchangeVipModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, exchangeVipModelProvider).put(AGExpressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, expressViewModelProvider).put(AGFeedBackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, feedBackViewModelProvider).put(AGFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, fileViewModelProvider).put(AGGoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, goodsViewModelProvider).put(AGIntegralViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, integralViewModelProvider).put(AGLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, languageViewModelProvider).put(AGLoginEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginEmailViewModelProvider).put(AGLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider).put(AGModifyEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, modifyEmailViewModelProvider).put(AGModifyPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, modifyPhoneViewModelProvider).put(AGNetGiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, netGiftViewModelProvider).put(AGReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, receiptViewModelProvider).put(AGSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, setPasswordViewModelProvider).put(AGThirtyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, thirtyViewModelProvider).put(AGUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, userViewModelProvider).put(AGVIpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vipViewModelProvider).put(AGViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewModelProvider).put(AGVipTipsPopupWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vipTipsPopupWindowViewModelProvider).put(AGWithdrawHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, withdrawHistoryViewModelProvider).put(AGWithdrawViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, withdrawViewModelProvider).put(AccountAndSafeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountAndSafeViewModelProvider).put(AddRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addRecordViewModelProvider).put(ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, forgotPasswordViewModelProvider).build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      // Returns an empty map on every call, so none of the 29 view models appears in it.
      return ImmutableMap.of();
    }

    /**
     * Each repository getter wraps the root API object of the matching provider in a new
     * repository. The repository object is never reused between calls, even when one view model
     * needs several.
     */
    private AGBottomRepository getAGBottomRepository() {
      return new AGBottomRepository(appComponentImpl.bottomApiProvider.get());
    }

    private AGContactRepository getAGContactRepository() {
      return new AGContactRepository(appComponentImpl.contactApiProvider.get());
    }

    private AGCurrencyRepository getAGCurrencyRepository() {
      return new AGCurrencyRepository(appComponentImpl.currencyApiProvider.get());
    }

    private AGExpressRepository getAGExpressRepository() {
      return new AGExpressRepository(appComponentImpl.expressApiProvider.get());
    }

    private AGFeedBackRepository getAGFeedBackRepository() {
      return new AGFeedBackRepository(appComponentImpl.feedBackApiProvider.get());
    }

    private AGFileRepository getAGFileRepository() {
      return new AGFileRepository(appComponentImpl.fileApiProvider.get());
    }

    private AGGoodsRepository getAGGoodsRepository() {
      return new AGGoodsRepository(appComponentImpl.goodsApiProvider.get());
    }

    private AGIntegralRepository getAGIntegralRepository() {
      // The most shared getter. Cases 0, 5, 10, 16, 23, 24 and 25 each call it, and each receives
      // its own AGIntegralRepository.
      return new AGIntegralRepository(appComponentImpl.integralApiProvider.get());
    }

    private AGMarketRepository getAGMarketRepository() {
      return new AGMarketRepository(appComponentImpl.marketApiProvider.get());
    }

    private AGReceiptRepository getAGReceiptRepository() {
      return new AGReceiptRepository(appComponentImpl.receiptApiProvider.get());
    }

    /**
     * Backs cases 5 and 22, each with a new AGRepository around the API of root case 29.
     */
    private AGRepository getAGRepository() {
      return new AGRepository(appComponentImpl.apiProvider.get());
    }

    private AGUserRepository getAGUserRepository() {
      return new AGUserRepository(appComponentImpl.userApiProvider.get());
    }

    private AGVipRepository getAGVipRepository() {
      return new AGVipRepository(appComponentImpl.vipApiProvider.get());
    }

    private AGWechatRepository getAGWechatRepository() {
      return new AGWechatRepository(appComponentImpl.wechatApiProvider.get());
    }

    private AGWithdrawRepository getAGWithdrawRepository() {
      return new AGWithdrawRepository(appComponentImpl.withdrawApiProvider.get());
    }

    /**
     * Builds one of 29 view models chosen by id. Inputs come from three places: root providers,
     * the enclosing ViewModelComponentImpl's repository getters, and the application context read
     * from appModule.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Must be in the range 0 to 28. A value outside it reaches the default case when get() runs.
       */
      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case below builds its inputs first, in argument order, and then constructs the view
        // model. A failure in any input escapes before the view model exists.
        switch (id) {
          case 0: // com.norbelia.total.viewmodel.AGAiViewModel
          // Mixes the root AI repository (root case 19) with a new AGIntegralRepository and the
          // application context.
          return (T) new AGAiViewModel(appComponentImpl.aiRepositoryProvider.get(), viewModelComponentImpl.getAGIntegralRepository(), ApplicationContextProvider.provideApplicationContext(appComponentImpl.appModule));

          case 1: // com.norbelia.total.viewmodel.AGAppMarketViewModel
          // One new market repository around the root MarketApi of case 24.
          return (T) new AGAppMarketViewModel(viewModelComponentImpl.getAGMarketRepository());

          case 2: // com.norbelia.total.viewmodel.AGChangePasswordViewModel
          // Takes the API object directly, with no repository around it. Cases 14, 15, 18, 26 and
          // 28 read the same accountAndSafeApiProvider.
          return (T) new AGChangePasswordViewModel(appComponentImpl.accountAndSafeApiProvider.get());

          case 3: // com.norbelia.total.viewmodel.AGContactViewModel
          return (T) new AGContactViewModel(viewModelComponentImpl.getAGContactRepository());

          case 4: // com.norbelia.total.viewmodel.AGCurrencyViewModel
          return (T) new AGCurrencyViewModel(viewModelComponentImpl.getAGCurrencyRepository());

          case 5: // com.norbelia.total.viewmodel.AGExchangeVipModel
          // Four repository getters run in argument order and create four new repositories for
          // this one view model.
          return (T) new AGExchangeVipModel(viewModelComponentImpl.getAGIntegralRepository(), viewModelComponentImpl.getAGVipRepository(), viewModelComponentImpl.getAGRepository(), viewModelComponentImpl.getAGUserRepository());

          case 6: // com.norbelia.total.viewmodel.AGExpressViewModel
          return (T) new AGExpressViewModel(viewModelComponentImpl.getAGExpressRepository());

          case 7: // com.norbelia.total.viewmodel.AGFeedBackViewModel
          return (T) new AGFeedBackViewModel(viewModelComponentImpl.getAGFeedBackRepository());

          case 8: // com.norbelia.total.viewmodel.AGFileViewModel
          // Needs both a new file repository and the domain API, which is read straight from root
          // case 34.
          return (T) new AGFileViewModel(viewModelComponentImpl.getAGFileRepository(), appComponentImpl.domainApiProvider.get());

          case 9: // com.norbelia.total.viewmodel.AGGoodsViewModel
          return (T) new AGGoodsViewModel(viewModelComponentImpl.getAGGoodsRepository());

          case 10: // com.norbelia.total.viewmodel.AGIntegralViewModel
          return (T) new AGIntegralViewModel(viewModelComponentImpl.getAGIntegralRepository());

          case 11: // com.norbelia.total.viewmodel.AGLanguageViewModel
          // The only view model built with no inputs.
          return (T) new AGLanguageViewModel();

          case 12: // com.norbelia.total.viewmodel.AGLoginEmailViewModel
          return (T) new AGLoginEmailViewModel(viewModelComponentImpl.getAGUserRepository());

          case 13: // com.norbelia.total.viewmodel.AGLoginViewModel
          // Despite its name, this view model receives a bottom repository, not a user repository.
          return (T) new AGLoginViewModel(viewModelComponentImpl.getAGBottomRepository());

          case 14: // com.norbelia.total.viewmodel.AGModifyEmailViewModel
          // Arguments are the application context followed by three API objects. The bottom and
          // user APIs are the same root providers behind getAGBottomRepository and
          // getAGUserRepository.
          return (T) new AGModifyEmailViewModel(ApplicationContextProvider.provideApplicationContext(appComponentImpl.appModule), appComponentImpl.accountAndSafeApiProvider.get(), appComponentImpl.bottomApiProvider.get(), appComponentImpl.userApiProvider.get());

          case 15: // com.norbelia.total.viewmodel.AGModifyPhoneViewModel
          // Same inputs as case 14 except the user API.
          return (T) new AGModifyPhoneViewModel(ApplicationContextProvider.provideApplicationContext(appComponentImpl.appModule), appComponentImpl.accountAndSafeApiProvider.get(), appComponentImpl.bottomApiProvider.get());

          case 16: // com.norbelia.total.viewmodel.AGNetGiftViewModel
          return (T) new AGNetGiftViewModel(viewModelComponentImpl.getAGIntegralRepository());

          case 17: // com.norbelia.total.viewmodel.AGReceiptViewModel
          return (T) new AGReceiptViewModel(viewModelComponentImpl.getAGReceiptRepository());

          case 18: // com.norbelia.total.viewmodel.AGSetPasswordViewModel
          return (T) new AGSetPasswordViewModel(appComponentImpl.accountAndSafeApiProvider.get());

          case 19: // com.norbelia.total.viewmodel.AGThirtyViewModel
          // Receives a new repository around the root WeChat API of case 38.
          return (T) new AGThirtyViewModel(viewModelComponentImpl.getAGWechatRepository());

          case 20: // com.norbelia.total.viewmodel.AGUserViewModel
          return (T) new AGUserViewModel(viewModelComponentImpl.getAGUserRepository());

          case 21: // com.norbelia.total.viewmodel.AGVIpViewModel
          return (T) new AGVIpViewModel(viewModelComponentImpl.getAGVipRepository());

          case 22: // com.norbelia.total.viewmodel.AGViewModel
          return (T) new AGViewModel(viewModelComponentImpl.getAGRepository());

          case 23: // com.norbelia.total.viewmodel.AGVipTipsPopupWindowViewModel
          // Cases 23, 24 and 25 each pair a new integral repository with a second new repository.
          return (T) new AGVipTipsPopupWindowViewModel(viewModelComponentImpl.getAGIntegralRepository(), viewModelComponentImpl.getAGVipRepository());

          case 24: // com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel
          return (T) new AGWithdrawHistoryViewModel(viewModelComponentImpl.getAGIntegralRepository(), viewModelComponentImpl.getAGWithdrawRepository());

          case 25: // com.norbelia.total.viewmodel.AGWithdrawViewModel
          return (T) new AGWithdrawViewModel(viewModelComponentImpl.getAGIntegralRepository(), viewModelComponentImpl.getAGWithdrawRepository());

          case 26: // com.norbelia.total.viewmodel.AccountAndSafeViewModel
          return (T) new AccountAndSafeViewModel(appComponentImpl.accountAndSafeApiProvider.get());

          case 27: // bookkeeping.viewmodel.AddRecordViewModel
          // The only view model wired to the bookkeeping controllers: record (root case 3),
          // category (6) and preference (1). Its context comes from AppContextProvider rather than
          // ApplicationContextProvider.
          return (T) new AddRecordViewModel(appComponentImpl.recordRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.settingsStoreProvider.get(), AppContextProvider.provideAppContext(appComponentImpl.appModule));

          case 28: // com.norbelia.total.viewmodel.ForgotPasswordViewModel
          // Combines the account-and-safe API with a new bottom repository.
          return (T) new ForgotPasswordViewModel(appComponentImpl.accountAndSafeApiProvider.get(), viewModelComponentImpl.getAGBottomRepository());

          // Reached only by an id outside 0 to 28.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained scope. It keeps the root and one lifecycle provider, and creates activity components
   * on request.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Wrapped in ProviderCache.cache like the root providers, unlike the view-model providers.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        ActivityComponentHolder holderParam) {
      this.appComponentImpl = appComponentImpl;
      // Only the lifecycle provider is created here, under id 0.
      initProviders(holderParam);
    }
    @SuppressWarnings("unchecked")
    private void initProviders(final ActivityComponentHolder holderParam) {
      this.lifecycleProvider = ProviderCache.cache(new RetainedSwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityBuilder activityComponentBuilder() {
      // Returns a new builder per call. Every activity component built from it shares this
      // retained component.
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Served by case 0 of RetainedSwitchingProvider. That case calls
      // ActivityRetainedLifecycleFactory.create() each time it runs, so any reuse of one lifecycle
      // object comes from the ProviderCache wrapper.
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the root provider, with a single case.
     */
    private static final class RetainedSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      RetainedSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // lifecycle.ActivityRetainedLifecycle
          return (T) ActivityRetainedLifecycleFactory.create();

          // Reached only by an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity scope. Each inject method either sets fields on the activity from root providers or
   * does nothing. It also produces the view-model factory builder used by the activity and its
   * fragments.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Keeps the root and retained scopes so that the inject helpers and the builders created here
     * can reach root providers.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Empty inject methods like this one leave the activity untouched. Only activities whose
     * method delegates to a ...2 helper below receive objects.
     */
    @Override
    public void injectAGAboutComposeActivity(AGAboutComposeActivity aGAboutComposeActivity) {
    }

    @Override
    public void injectAGLoginActivity(AGLoginActivity aGLoginActivity) {
    }

    @Override
    public void injectAGAboutActivity(AGAboutActivity aGAboutActivity) {
    }

    @Override
    public void injectAGThemeComposeActivity(AGThemeComposeActivity aGThemeComposeActivity) {
    }

    @Override
    public void injectGiftExchangeActivity(GiftExchangeActivity giftExchangeActivity) {
    }

    @Override
    public void injectAGContactActivity(AGContactActivity aGContactActivity) {
    }

    @Override
    public void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity) {
    }

    @Override
    public void injectAGMarketActivity(AGMarketActivity aGMarketActivity) {
    }

    @Override
    public void injectAGOrderListActivity(AGOrderListActivity aGOrderListActivity) {
    }

    @Override
    public void injectWithdrawHistoryActivity(WithdrawHistoryActivity withdrawHistoryActivity) {
    }

    @Override
    public void injectAGModifyPhoneActivity(AGModifyPhoneActivity aGModifyPhoneActivity) {
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
      // Delegates to the helper that sets the record, exchange-rate and currency controllers. The
      // instance the helper returns is not used here.
      injectReportActivity2(reportActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // MainActivity receives six root objects, the most of any activity.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectAGComposeMainActivity(AGComposeMainActivity aGComposeMainActivity) {
    }

    @Override
    public void injectTransferActivity(TransferActivity transferActivity) {
      injectTransferActivity2(transferActivity);
    }

    @Override
    public void injectAccountsActivity(AccountsActivity accountsActivity) {
      injectAccountsActivity2(accountsActivity);
    }

    @Override
    public void injectAGLanguageComposeActivity(AGLanguageComposeActivity aGLanguageComposeActivity) {
    }

    @Override
    public void injectReceiptListActivity(ReceiptListActivity receiptListActivity) {
    }

    @Override
    public void injectYouthModActivity(YouthModActivity youthModActivity) {
    }

    @Override
    public void injectAddExchangeRateActivity(AddExchangeRateActivity addExchangeRateActivity) {
      injectAddExchangeRateActivity2(addExchangeRateActivity);
    }

    @Override
    public void injectAGDebugActivity(AGDebugActivity aGDebugActivity) {
    }

    @Override
    public void injectAGNewSplashActivity(AGNewSplashActivity aGNewSplashActivity) {
    }

    @Override
    public void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity) {
    }

    @Override
    public void injectAddConsigneeActivity(AddConsigneeActivity addConsigneeActivity) {
    }

    @Override
    public void injectExchangeVipActivity(ExchangeVipActivity exchangeVipActivity) {
    }

    @Override
    public void injectChartsActivity(ChartsActivity chartsActivity) {
      injectChartsActivity2(chartsActivity);
    }

    @Override
    public void injectVipOpenActivity(VipOpenActivity vipOpenActivity) {
    }

    @Override
    public void injectAddExchangeRateComposeActivity(
        AddExchangeRateComposeActivity addExchangeRateComposeActivity) {
      injectAddExchangeRateComposeActivity2(addExchangeRateComposeActivity);
    }

    @Override
    public void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
    }

    @Override
    public void injectAGFeedbackListActivity(AGFeedbackListActivity aGFeedbackListActivity) {
    }

    @Override
    public void injectWithDrawActivity(WithDrawActivity withDrawActivity) {
    }

    @Override
    public void injectEditAccountActivity(EditAccountActivity editAccountActivity) {
      injectEditAccountActivity2(editAccountActivity);
    }

    @Override
    public void injectAGModifyEmailActivity(AGModifyEmailActivity aGModifyEmailActivity) {
    }

    @Override
    public void injectWXEntryActivity(WXEntryActivity wXEntryActivity) {
    }

    /**
     * SettingsActivity itself gets nothing here. Its nested SettingsFragment is filled by
     * FragmentComponentImpl.injectSettingsFragment.
     */
    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    @Override
    public void injectNewGiftSuggestActivity(NewGiftSuggestActivity newGiftSuggestActivity) {
    }

    @Override
    public void injectAddAccountActivity(AddAccountActivity addAccountActivity) {
      injectAddAccountActivity2(addAccountActivity);
    }

    @Override
    public void injectExpressActivity(ExpressActivity expressActivity) {
    }

    @Override
    public void injectGoodsDetailActivity(GoodsDetailActivity goodsDetailActivity) {
    }

    @Override
    public void injectAGAccountAndSafeActivity(AGAccountAndSafeActivity aGAccountAndSafeActivity) {
    }

    @Override
    public void injectImportExportActivity(ImportExportActivity importExportActivity) {
      injectImportExportActivity2(importExportActivity);
    }

    @Override
    public void injectAGAiChatActivity(AGAiChatActivity aGAiChatActivity) {
    }

    @Override
    public void injectAddRecordComposeActivity(AddRecordComposeActivity addRecordComposeActivity) {
      injectAddRecordComposeActivity2(addRecordComposeActivity);
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectIntegralActivity(IntegralActivity integralActivity) {
    }

    @Override
    public void injectAddRecordActivity(AddRecordActivity addRecordActivity) {
      injectAddRecordActivity2(addRecordActivity);
    }

    @Override
    public void injectWXPayEntryActivity(WXPayEntryActivity wXPayEntryActivity) {
    }

    @Override
    public void injectAGFeedBackActivity(AGFeedBackActivity aGFeedBackActivity) {
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectExchangeRatesActivity(ExchangeRatesActivity exchangeRatesActivity) {
      injectExchangeRatesActivity2(exchangeRatesActivity);
    }

    @Override
    public void injectAGCurrencyActivity(AGCurrencyActivity aGCurrencyActivity) {
    }

    @Override
    public void injectAGPersonalInformationActivity(
        AGPersonalInformationActivity aGPersonalInformationActivity) {
    }

    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      // Passes all three scopes, so fragments read the same root providers and can reach this
      // component's view-model factory.
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public HiltViewModelFactories.FactoryBuilder getHiltViewModelFactoryBuilder() {
      // Each call builds a fresh key map and a fresh ViewModelComponentBuilder.
      // FragmentComponentImpl calls this method too, so activity and fragment factories are built
      // from the same key set.
      return FactoryBuilderHelper.builder(createViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    public Map createViewModelKeys() {
      // Maps the same 29 lazy class key names as getHiltViewModelMap, each to the value of that
      // view model's KeyModule.provide(). AddRecordViewModel's value comes from the top-level
      // AddRecordViewModel_HiltModules_KeyModule class, not a nested KeyModule. A duplicate key
      // makes the builder throw IllegalArgumentException at build().
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(29).put(AGAiViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGAiViewModel_HiltModules.KeyModule.provide()).put(AGAppMarketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGAppMarketViewModel_HiltModules.KeyModule.provide()).put(AGChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGChangePasswordViewModel_HiltModules.KeyModule.provide()).put(AGContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGContactViewModel_HiltModules.KeyModule.provide()).put(AGCurrencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGCurrencyViewModel_HiltModules.KeyModule.provide()).put(AGExchangeVipModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGExchangeVipModel_HiltModules.KeyModule.provide()).put(AGExpressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGExpressViewModel_HiltModules.KeyModule.provide()).put(AGFeedBackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGFeedBackViewModel_HiltModules.KeyModule.provide()).put(AGFileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGFileViewModel_HiltModules.KeyModule.provide()).put(AGGoodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGGoodsViewModel_HiltModules.KeyModule.provide()).put(AGIntegralViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGIntegralViewModel_HiltModules.KeyModule.provide()).put(AGLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGLanguageViewModel_HiltModules.KeyModule.provide()).put(AGLoginEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGLoginEmailViewModel_HiltModules.KeyModule.provide()).put(AGLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGLoginViewModel_HiltModules.KeyModule.provide()).put(AGModifyEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGModifyEmailViewModel_HiltModules.KeyModule.provide()).put(AGModifyPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGModifyPhoneViewModel_HiltModules.KeyModule.provide()).put(AGNetGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGNetGiftViewModel_HiltModules.KeyModule.provide()).put(AGReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGReceiptViewModel_HiltModules.KeyModule.provide()).put(AGSetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGSetPasswordViewModel_HiltModules.KeyModule.provide()).put(AGThirtyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGThirtyViewModel_HiltModules.KeyModule.provide()).put(AGUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGUserViewModel_HiltModules.KeyModule.provide()).put(AGVIpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGVIpViewModel_HiltModules.KeyModule.provide()).put(AGViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGViewModel_HiltModules.KeyModule.provide()).put(AGVipTipsPopupWindowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGVipTipsPopupWindowViewModel_HiltModules.KeyModule.provide()).put(AGWithdrawHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGWithdrawHistoryViewModel_HiltModules.KeyModule.provide()).put(AGWithdrawViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AGWithdrawViewModel_HiltModules.KeyModule.provide()).put(AccountAndSafeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountAndSafeViewModel_HiltModules.KeyModule.provide()).put(AddRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddRecordViewModel_HiltModules_KeyModule.provide()).put(ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ForgotPasswordViewModel_HiltModules.KeyModule.provide()).build());
    }

    private AccountsActivity injectAccountsActivity2(AccountsActivity instance) {
      // Three setters, each reading a root provider. The backup provider asks for four controllers
      // when it is built, so this injection can set off construction of much of the graph.
      AccountsActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      AccountsActivityInjector.injectBackupManager(instance, appComponentImpl.backupProvider.get());
      AccountsActivityInjector.injectFormatController(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private AddAccountActivity injectAddAccountActivity2(AddAccountActivity instance) {
      // Account controller, then currency controller; the currency provider itself asks for the
      // account controller again.
      AddAccountActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      AddAccountActivityInjector.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      return instance;
    }

    private AddExchangeRateActivity injectAddExchangeRateActivity2(AddExchangeRateActivity instance) {
      // Sets the exchange-rate, currency and format controllers, in that order.
      AddExchangeRateActivityInjector.injectExchangeRateController(instance, appComponentImpl.exchangeRepositoryProvider.get());
      AddExchangeRateActivityInjector.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      AddExchangeRateActivityInjector.injectFormatController(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private AddExchangeRateComposeActivity injectAddExchangeRateComposeActivity2(
        AddExchangeRateComposeActivity instance) {
      // Receives the same three objects as AddExchangeRateActivity, but through AppConfig's static
      // setters instead of an injector class.
      AppConfig.injectExchangeRateController(instance, appComponentImpl.exchangeRepositoryProvider.get());
      AppConfig.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      AppConfig.injectFormatController(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private AddRecordActivity injectAddRecordActivity2(AddRecordActivity instance) {
      // Requests category, record, account and preference controllers in that order. The record
      // controller's own case also asks for the other three.
      AddRecordActivityInjector.injectCategoryController(instance, appComponentImpl.settingsRepositoryProvider.get());
      AddRecordActivityInjector.injectRecordController(instance, appComponentImpl.recordRepositoryProvider.get());
      AddRecordActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      AddRecordActivityInjector.injectPreferenceController(instance, appComponentImpl.settingsStoreProvider.get());
      return instance;
    }

    private AddRecordComposeActivity injectAddRecordComposeActivity2(
        AddRecordComposeActivity instance) {
      // Receives only the account controller, while AddRecordActivity receives four objects.
      AddRecordComposeActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      return instance;
    }

    private ChartsActivity injectChartsActivity2(ChartsActivity instance) {
      // Same three objects as ReportActivity: record, exchange-rate and currency controllers.
      ChartsActivityInjector.injectRecordController(instance, appComponentImpl.recordRepositoryProvider.get());
      ChartsActivityInjector.injectExchangeRateController(instance, appComponentImpl.exchangeRepositoryProvider.get());
      ChartsActivityInjector.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      return instance;
    }

    private EditAccountActivity injectEditAccountActivity2(EditAccountActivity instance) {
      // Sets only the account controller.
      EditAccountActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      return instance;
    }

    private ExchangeRatesActivity injectExchangeRatesActivity2(ExchangeRatesActivity instance) {
      // Sets the exchange-rate controller and the format controller.
      ExchangeRatesActivityInjector.injectExchangeRateController(instance, appComponentImpl.exchangeRepositoryProvider.get());
      ExchangeRatesActivityInjector.injectFormatController(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private ImportExportActivity injectImportExportActivity2(ImportExportActivity instance) {
      // Sets the import and export services, both built over the RecordController.
      ImportExportActivityInjector.injectImportService(instance, appComponentImpl.importProvider.get());
      ImportExportActivityInjector.injectExportService(instance, appComponentImpl.exportProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Six setters. The PeriodController comes from cacheProvider, the provider that
      // getPeriodController() also returns.
      MainActivityInjector.injectRecordController(instance, appComponentImpl.recordRepositoryProvider.get());
      MainActivityInjector.injectExchangeRateController(instance, appComponentImpl.exchangeRepositoryProvider.get());
      MainActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      MainActivityInjector.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      MainActivityInjector.injectPreferenceController(instance, appComponentImpl.settingsStoreProvider.get());
      MainActivityInjector.injectPeriodController(instance, appComponentImpl.cacheProvider.get());
      return instance;
    }

    private ReportActivity injectReportActivity2(ReportActivity instance) {
      // Record, exchange-rate and currency controllers, in the same order as ChartsActivity.
      ReportActivityInjector.injectRecordController(instance, appComponentImpl.recordRepositoryProvider.get());
      ReportActivityInjector.injectExchangeRateController(instance, appComponentImpl.exchangeRepositoryProvider.get());
      ReportActivityInjector.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      return instance;
    }

    private TransferActivity injectTransferActivity2(TransferActivity instance) {
      // Transfer controller first, whose case asks for the account controller, then the account
      // controller itself.
      TransferActivityInjector.injectTransferController(instance, appComponentImpl.transferRepositoryProvider.get());
      TransferActivityInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Fragment scope for the three fragments that receive objects. It holds its parent scopes and
   * hands view-model factories off to the activity component.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * Stores the three parent scopes; the injections below read only root providers.
     */
    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * SettingsFragment is nested in SettingsActivity. It is filled here, while SettingsActivity's
     * own inject method is empty.
     */
    @Override
    public void injectSettingsFragment(SettingsActivity.SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectAccountOperationsFragment(
        AccountOperationsFragment accountOperationsFragment) {
      injectAccountOperationsFragment2(accountOperationsFragment);
    }

    @Override
    public void injectAccountDetailFragment(AccountDetailFragment accountDetailFragment) {
      injectAccountDetailFragment2(accountDetailFragment);
    }

    @Override
    public HiltViewModelFactories.FactoryBuilder getHiltViewModelFactoryBuilder() {
      // Delegates to the activity component, so the fragment's factory uses the activity's keys
      // and gets a new ViewModelComponentBuilder per call.
      return activityComponentImpl.getHiltViewModelFactoryBuilder();
    }

    private AccountOperationsFragment injectAccountOperationsFragment2(
        AccountOperationsFragment instance) {
      // Sets the account, record and transfer controllers, in that order.
      AccountOperationsFragmentInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      AccountOperationsFragmentInjector.injectRecordController(instance, appComponentImpl.recordRepositoryProvider.get());
      AccountOperationsFragmentInjector.injectTransferController(instance, appComponentImpl.transferRepositoryProvider.get());
      return instance;
    }

    private AccountDetailFragment injectAccountDetailFragment2(AccountDetailFragment instance) {
      // Sets the account and format controllers; the format controller comes from the same
      // provider as in AccountsActivity.
      AccountDetailFragmentInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      AccountDetailFragmentInjector.injectFormatController(instance, appComponentImpl.themePrefsProvider.get());
      return instance;
    }

    private SettingsActivity.SettingsFragment injectSettingsFragment2(
        SettingsActivity.SettingsFragment instance) {
      // Sets the account, currency and preference controllers, in that order. The currency
      // provider also depends on the account controller.
      SettingsFragmentFieldInjector.injectAccountController(instance, appComponentImpl.accountRepositoryProvider.get());
      SettingsFragmentFieldInjector.injectCurrencyController(instance, appComponentImpl.currencyPrefsProvider.get());
      SettingsFragmentFieldInjector.injectPreferenceController(instance, appComponentImpl.settingsStoreProvider.get());
      return instance;
    }
  }
}
