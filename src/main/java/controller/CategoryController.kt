package controller

import android.content.ContentValues
import com.norbelia.bookkeeping.entity.data.Category
import preference.PreferenceController
import storage.Session

/** The record categories, one row per name. */
class CategoryController(
    private val session: Session,
    preferenceController: PreferenceController,
) {

    fun getById(id: Long): Category? = session.query("id = ?", arrayOf(id.toString())).use { c ->
        if (c.moveToFirst()) Category(c.getString(c.getColumnIndexOrThrow("name")), id) else null
    }

    fun findByName(name: String): Category? = session.query("name = ?", arrayOf(name)).use { c ->
        if (c.moveToFirst()) Category(name, c.getLong(c.getColumnIndexOrThrow("id"))) else null
    }

    /** The stored category of this name, saved first if it is new. */
    fun findOrCreate(name: String): Category =
        findByName(name) ?: Category(name, session.insert(ContentValues().apply { put("name", name) }))
}
