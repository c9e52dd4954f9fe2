/*
 * Saves a record on a background thread and reports the outcome through callbacks. A non-null
 * insert result counts as success: the title and category name are then stored as a suggestion
 * through a lazily built repository before onSuccess runs. A null result or any thrown exception
 * goes to onError with a localized message instead.
 */
package bookkeeping.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookkeeping.StringRes
import com.norbelia.bookkeeping.entity.data.Record
import controller.CategoryController
import controller.RecordController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preference.PreferenceController
import records.BookkeepingRepository

/**
 * 添加记录页 ViewModel。
 *
 * 保存成功→回调onSuccess；保存失败或异常→回调onError。保存成功后调用
 * [BookkeepingRepository.saveSuggestion] 记录标题与分类名。
 */
class AddRecordViewModel(
    private val recordController: RecordController,
    private val categoryController: CategoryController,
    private val preferenceController: PreferenceController,
    private val context: Context,
) : ViewModel() {

    /**
     * Built on first use, so it is only created once a save succeeds with both a title and a
     * category name.
     */
    private val repository: BookkeepingRepository by lazy {
        BookkeepingRepository(
            categoryController = categoryController,
            preferenceController = preferenceController,
        )
    }

    fun saveRecord(record: Record, onSuccess: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            try {
                // Only the insert runs on the IO dispatcher; execution then returns to the
                // viewModelScope dispatcher, where saveSuggestion and both callbacks run.
                val saved = withContext(Dispatchers.IO) {
                    recordController.insert(record)
                }
                saved?.let {
                    // 记录标题与分类名的对应关系
                    val title = record.title
                    val categoryName = record.category?.name ?: ""
                    // A null category becomes "" above, so it is skipped here: a record titled
                    // "Lunch" with no category still calls onSuccess, but stores no suggestion.
                    if (!title.isNullOrEmpty() && categoryName.isNotEmpty()) {
                        repository.saveSuggestion(title, categoryName)
                    }
                    onSuccess.invoke()
                } ?: run {
                    onError.invoke(context.getString(StringRes.saveFailed))
                }
            } catch (e: Exception) {
                Log.e("AddRecordViewModel", "保存异常", e)
                // The catch also covers exceptions from saveSuggestion and onSuccess, so onError
                // can follow a successful insert; a null message becomes an empty reason.
                onError.invoke(context.getString(StringRes.saveFailedWithReason, e.message ?: ""))
            }
        }
    }
}
