/*
 * Abstract root component that exposes the period controller and the builder for retained
 * components, plus what its entry-point interfaces declare.
 */
package component;

import appinjectors.MtAppInjector;
import builder.ActivityRetainedBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import preference.PeriodController;

/** The app-wide component (Hilt's singleton component), hand-expanded in AppComponents. */
public abstract class AppComponent implements SingletonComponent, GeneratedComponent, MtAppInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, externalinjection.BackupEntryPoint {

  /**
   * Abstract, so the concrete subclass decides how the PeriodController is made or shared.
   */
  public abstract PeriodController getPeriodController();

  /**
   * First link of the builder chain, followed by ActivityRetainedComponent's activity builder.
   */
  @Override
  public abstract ActivityRetainedBuilder retainedComponentBuilder();
}
