package viewmodel;

/** The key under which the view-model maps hold AddRecordViewModel: its class name. */
public final class AddRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "bookkeeping.viewmodel.AddRecordViewModel";

  private AddRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {}
}
