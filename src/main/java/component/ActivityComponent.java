/*
 * Abstract activity-scope component. It declares one members-injection method per activity, hands
 * out the builder for fragment components, and turns the view-model factory builder into the
 * factory Hilt uses by default for activities. It implements Hilt's activity component together
 * with a long set of injector and entry-point interfaces, so code that holds the component as any
 * of those types can reach its methods by a cast. In the chain of builders it holds the fragment
 * one, after AppComponent's retained builder and ActivityRetainedComponent's activity builder.
 * Every method declared here except getHiltInternalFactoryFactory is abstract, so a concrete
 * subclass supplies the injection and the objects.
 */
package component;

import accountinjection.EditAccountInjector;
import accountinjectors.AccountsActivityInjector;
import accountinjectors.AddAccountActivityInjector;
import accountinjectors.TransferActivityInjector;
import activityinjectors.ReportActivityInjector;
import activityinjectors.SettingsActivityInjector;
import app.aichat.AboutActivityInjector;
import app.aichat.AboutComposeActivityInjector;
import app.aichat.AccountAndSafeActivityInjector;
import app.aichat.AiChatActivityInjector;
import app.aichat.ChangePasswordActivityInjector;
import app.aichat.ContactActivityInjector;
import app.aichat.MarketActivityInjector;
import app.aichat.CurrencyActivityInjector;
import app.aichat.DebugActivityInjector;
import app.aichat.FeedBackActivityInjector;
import app.aichat.FeedbackListActivityInjector;
import app.aichat.ForgotPasswordActivityInjector;
import app.aichat.LanguageComposeActivityInjector;
import app.aichat.LoginActivityInjector;
import app.aichat.ModifyEmailActivityInjector;
import app.aichat.ModifyPhoneActivityInjector;
import app.aichat.PersonalInformationActivityInjector;
import app.aichat.SetPasswordActivityInjector;
import app.aichat.ThemeComposeActivityInjector;
import app.aichat.VipOpenActivityInjector;
import app.aichat.YouthModActivityInjector;
import app.exchangerate.AddExchangeRateComposeInjector;
import app.exchangerate.AddExchangeRateInjector;
import app.exchangerate.ExchangeRatesInjector;
import builder.FragmentBuilder;
import chartsinjection.ChartsInjector;
import com.norbelia.bookkeeping.activity.ReportActivity;
import com.norbelia.bookkeeping.activity.SettingsActivity;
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
import com.norbelia.total.activity.base.AGComposeMainActivity;
import com.norbelia.total.activity.base.AGNewSplashActivity;
import com.norbelia.total.activity.base.ComposeMainActivityInjector;
import com.norbelia.total.activity.base.SplashEntryPoint;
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import express.ExpressEntryPoint;
import externalinjection.ImportExportInjector;
import factories.HiltViewModelFactories;
import goods.GiftExchangeEntryPoint;
import goods.GoodsDetailEntryPoint;
import goods.NewGiftSuggestEntryPoint;
import integral.ExchangeVipEntryPoint;
import integral.IntegralDetailEntryPoint;
import integral.IntegralEntryPoint;
import integral.WithDrawEntryPoint;
import integral.WithdrawHistoryEntryPoint;
import order.AGOrderListEntryPoint;
import order.OrderDetailEntryPoint;
import receipt.AddConsigneeEntryPoint;
import receipt.ReceiptListEntryPoint;
import recordinjection.AddRecordComposeInjector;
import recordinjection.AddRecordInjector;
import recordinjection.MainInjector;

/** Hilt's activity component, hand-expanded in AppComponents: its members injection and view-model factory. */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, EditAccountInjector, AccountsActivityInjector, AddAccountActivityInjector, TransferActivityInjector, ReportActivityInjector, SettingsActivityInjector, AboutActivityInjector, AboutComposeActivityInjector, AccountAndSafeActivityInjector, AiChatActivityInjector, ChangePasswordActivityInjector, ContactActivityInjector, MarketActivityInjector, CurrencyActivityInjector, DebugActivityInjector, FeedBackActivityInjector, FeedbackListActivityInjector, ForgotPasswordActivityInjector, LanguageComposeActivityInjector, LoginActivityInjector, ModifyEmailActivityInjector, ModifyPhoneActivityInjector, PersonalInformationActivityInjector, SetPasswordActivityInjector, ThemeComposeActivityInjector, VipOpenActivityInjector, YouthModActivityInjector, AddExchangeRateComposeInjector, AddExchangeRateInjector, ExchangeRatesInjector, ChartsInjector, SplashEntryPoint, ExpressEntryPoint, ImportExportInjector, GiftExchangeEntryPoint, GoodsDetailEntryPoint, NewGiftSuggestEntryPoint, ExchangeVipEntryPoint, IntegralDetailEntryPoint, IntegralEntryPoint, WithDrawEntryPoint, WithdrawHistoryEntryPoint, AGOrderListEntryPoint, OrderDetailEntryPoint, AddConsigneeEntryPoint, ReceiptListEntryPoint, AddRecordComposeInjector, AddRecordInjector, MainInjector, ComposeMainActivityInjector {
  /**
   * Members injection for an activity that already exists: the subclass fills its injectable
   * fields and methods. Dagger injects only the members of the declared parameter type and its
   * supertypes, so each concrete activity class needs its own method. AddRecordActivity and
   * AddRecordComposeActivity, for example, each have a separate method below.
   */
  public abstract void injectAGAboutComposeActivity(AGAboutComposeActivity instance);

  public abstract void injectAGLoginActivity(AGLoginActivity instance);

  public abstract void injectAGAboutActivity(AGAboutActivity instance);

  public abstract void injectAGThemeComposeActivity(AGThemeComposeActivity instance);

  public abstract void injectGiftExchangeActivity(GiftExchangeActivity instance);

  public abstract void injectAGContactActivity(AGContactActivity instance);

  public abstract void injectSetPasswordActivity(SetPasswordActivity instance);

  public abstract void injectAGMarketActivity(AGMarketActivity instance);

  public abstract void injectAGOrderListActivity(AGOrderListActivity instance);

  public abstract void injectWithdrawHistoryActivity(WithdrawHistoryActivity instance);

  public abstract void injectAGModifyPhoneActivity(AGModifyPhoneActivity instance);

  public abstract void injectReportActivity(ReportActivity instance);

  public abstract void injectMainActivity(MainActivity instance);

  public abstract void injectAGComposeMainActivity(AGComposeMainActivity instance);

  public abstract void injectTransferActivity(TransferActivity instance);

  public abstract void injectAccountsActivity(AccountsActivity instance);

  public abstract void injectAGLanguageComposeActivity(AGLanguageComposeActivity instance);

  public abstract void injectReceiptListActivity(ReceiptListActivity instance);

  public abstract void injectYouthModActivity(YouthModActivity instance);

  public abstract void injectAddExchangeRateActivity(AddExchangeRateActivity instance);

  public abstract void injectAGDebugActivity(AGDebugActivity instance);

  public abstract void injectAGNewSplashActivity(AGNewSplashActivity instance);

  public abstract void injectIntegralDetailActivity(IntegralDetailActivity instance);

  public abstract void injectAddConsigneeActivity(AddConsigneeActivity instance);

  public abstract void injectExchangeVipActivity(ExchangeVipActivity instance);

  public abstract void injectChartsActivity(ChartsActivity instance);

  public abstract void injectVipOpenActivity(VipOpenActivity instance);

  public abstract void injectAddExchangeRateComposeActivity(AddExchangeRateComposeActivity instance);

  public abstract void injectOrderDetailActivity(OrderDetailActivity instance);

  public abstract void injectAGFeedbackListActivity(AGFeedbackListActivity instance);

  public abstract void injectWithDrawActivity(WithDrawActivity instance);

  public abstract void injectEditAccountActivity(EditAccountActivity instance);

  public abstract void injectAGModifyEmailActivity(AGModifyEmailActivity instance);

  public abstract void injectWXEntryActivity(WXEntryActivity instance);

  /**
   * Injects the activity alone; its nested SettingsFragment gets its members through
   * FragmentComponent.injectSettingsFragment instead.
   */
  public abstract void injectSettingsActivity(SettingsActivity instance);

  public abstract void injectNewGiftSuggestActivity(NewGiftSuggestActivity instance);

  public abstract void injectAddAccountActivity(AddAccountActivity instance);

  public abstract void injectExpressActivity(ExpressActivity instance);

  public abstract void injectGoodsDetailActivity(GoodsDetailActivity instance);

  public abstract void injectAGAccountAndSafeActivity(AGAccountAndSafeActivity instance);

  public abstract void injectImportExportActivity(ImportExportActivity instance);

  public abstract void injectAGAiChatActivity(AGAiChatActivity instance);

  public abstract void injectAddRecordComposeActivity(AddRecordComposeActivity instance);

  public abstract void injectChangePasswordActivity(ChangePasswordActivity instance);

  public abstract void injectIntegralActivity(IntegralActivity instance);

  public abstract void injectAddRecordActivity(AddRecordActivity instance);

  public abstract void injectWXPayEntryActivity(WXPayEntryActivity instance);

  public abstract void injectAGFeedBackActivity(AGFeedBackActivity instance);

  public abstract void injectForgotPasswordActivity(ForgotPasswordActivity instance);

  public abstract void injectExchangeRatesActivity(ExchangeRatesActivity instance);

  public abstract void injectAGCurrencyActivity(AGCurrencyActivity instance);

  public abstract void injectAGPersonalInformationActivity(AGPersonalInformationActivity instance);

  /**
   * Overrides Hilt's fragment-builder entry point with the narrower FragmentBuilder type, which
   * must therefore be a subtype of Hilt's fragment component builder. Hilt's fragment component
   * manager asks the enclosing activity's component for this builder when it creates a fragment's
   * component.
   */
  @Override
  public abstract FragmentBuilder fragmentComponentBuilder();

  /**
   * Abstract source of the view-model factory; in this class only getHiltInternalFactoryFactory
   * uses it.
   */
  public abstract HiltViewModelFactories.FactoryBuilder getHiltViewModelFactoryBuilder();

  /**
   * Hilt's ActivityEntryPoint method for the activity's default view-model factory. Nothing is
   * cached: each call fetches the builder from the subclass and converts it, so whatever
   * getHiltViewModelFactoryBuilder returns decides the factory.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getHiltViewModelFactoryBuilder().toInternalFactoryFactory();
  }
}
