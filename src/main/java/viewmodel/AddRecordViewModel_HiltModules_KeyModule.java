package viewmodel;

/** The key module of AddRecordViewModel: says the graph builds it. */
public final class AddRecordViewModel_HiltModules_KeyModule {
  private AddRecordViewModel_HiltModules_KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
