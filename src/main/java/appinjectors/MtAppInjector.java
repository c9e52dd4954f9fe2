package appinjectors;

import com.norbelia.bookkeeping.MtApp;

/** What the app component does for the Application: members injection (MtApp has none). */
public interface MtAppInjector {
  void injectApplication(MtApp mtApp);
}
