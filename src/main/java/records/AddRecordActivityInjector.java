/*
 * Each setter writes one field of AddRecordActivity directly. The activity lies in another
 * package, so these four fields must stay public for this to compile. The setters neither check
 * for null nor depend on their order, and calling one again overwrites the earlier value.
 */
package records;

import com.norbelia.bookkeeping.activity.record.AddRecordActivity;

import controller.AccountController;
import controller.CategoryController;
import controller.RecordController;
import preference.PreferenceController;

/**
 * Members injector of AddRecordActivity: static setters of its controller fields.
 */
public abstract class AddRecordActivityInjector {
  /**
   * Replaces whatever category controller the activity held before.
   */
  public static void injectCategoryController(AddRecordActivity instance, CategoryController categoryController) {
    instance.categoryController = categoryController;
  }

  public static void injectRecordController(AddRecordActivity instance, RecordController recordController) {
    instance.recordController = recordController;
  }

  public static void injectAccountController(AddRecordActivity instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  /**
   * Hands the activity the same preference controller instance the caller passed, not a copy made
   * here.
   */
  public static void injectPreferenceController(AddRecordActivity instance, PreferenceController preferenceController) {
    instance.preferenceController = preferenceController;
  }
}
