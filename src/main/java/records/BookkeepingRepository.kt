package records

import controller.CategoryController
import org.json.JSONObject
import preference.PreferenceController

/**
 * Remembers which category each record title was saved under, so a title typed again can be
 * suggested with its category. Kept in the settings as one JSON object, title to category name.
 */
class BookkeepingRepository(
    private val categoryController: CategoryController,
    private val preferenceController: PreferenceController,
) {

    /** Only a stored category is remembered. */
    fun saveSuggestion(title: String, categoryName: String) {
        val category = categoryController.findByName(categoryName) ?: return
        write(read().put(title, category.name))
    }

    /** Titles that start with [prefix], ignoring case, in the order they were first saved. */
    fun findSuggestions(prefix: String): List<String> =
        read().keys().asSequence().filter { it.startsWith(prefix, ignoreCase = true) }.toList()

    fun deleteSuggestion(title: String) {
        write(read().apply { remove(title) })
    }

    private fun read() = JSONObject(preferenceController.preferences.getString(KEY, "{}")!!)

    private fun write(suggestions: JSONObject) {
        preferenceController.preferences.edit().putString(KEY, suggestions.toString()).apply()
    }

    companion object {
        private const val KEY = "title_suggestions"
    }
}
