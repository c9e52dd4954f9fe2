/*
 * onCreate reads the mode, the record and the type from the intent, then fills the form and
 * preloads it from a passed record; in edit mode it also adds a delete menu item. save checks the
 * title, amount and account and builds a new Record from the fields. It then updates the old
 * record or inserts the new one through RecordController. save, and delete, each set RESULT_OK and
 * finish. The shared `time` Calendar holds the date that the picker changes, the label shows and
 * the saved record gets.
 */
package com.norbelia.bookkeeping.activity.record

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.widget.ArrayAdapter
import adapter.SuggestionAdapter
import com.norbelia.bookkeeping.R
import com.norbelia.bookkeeping.databinding.ActivityAddRecordBinding
import com.norbelia.bookkeeping.entity.data.Account
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import controller.AccountController
import controller.CategoryController
import controller.RecordController
import preference.PreferenceController
import records.BookkeepingRepository
import res.Layouts
import toast.ToastUtils
import java.util.Calendar

/**
 * Adds a record, or with [Mode.MODE_EDIT] edits or deletes the one passed as "key_record".
 * "key_type" is the record type (0 income, 1 expense). The result is RESULT_OK when something was
 * saved or deleted.
 */
class AddRecordActivity : Hilt_AddRecordActivity({ inflater: android.view.LayoutInflater ->
    ActivityAddRecordBinding.inflate(inflater)
}) {

    enum class Mode { MODE_ADD, MODE_EDIT }

    lateinit var categoryController: CategoryController
    lateinit var recordController: RecordController
    lateinit var accountController: AccountController
    lateinit var preferenceController: PreferenceController

    private var mode = Mode.MODE_ADD
    private var record: Record? = null
    private var type = Record.TYPE_EXPENSE
    private val time = Calendar.getInstance()
    private lateinit var accounts: List<Account>
    private lateinit var suggestions: BookkeepingRepository

    private val views get() = (binding as ActivityAddRecordBinding).content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed "key_mode" falls back to adding.
        mode = intent.getSerializableExtra("key_mode") as? Mode ?: Mode.MODE_ADD
        record = intent.getSerializableExtra("key_record") as? Record
        // An explicit "key_type" wins; without it the passed record's type is used, else expense.
        // For example, editing an income record with no "key_type" gives 0.
        type = intent.getIntExtra("key_type", record?.type ?: Record.TYPE_EXPENSE)
        // An edit keeps the record's date unless the picker changes it; otherwise `time` stays at
        // the moment the screen opened.
        record?.let { time.timeInMillis = it.time }
        suggestions = BookkeepingRepository(categoryController, preferenceController)

        val toolbar = views.agToolbar.agToolbar
        toolbar.title = getString(if (type == Record.TYPE_INCOME) R.string.records_add_income else R.string.records_add_expense)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { finish() }
        if (mode == Mode.MODE_EDIT) {
            toolbar.menu.add(R.string.records_delete).setOnMenuItemClickListener { delete(); true }
        }

        views.firstLayout.hint = getString(R.string.records_title)
        views.secondLayout.hint = getString(R.string.records_price)
        views.thirdLayout.hint = getString(R.string.records_category)
        // firstEditText holds the amount (it is filled with fullPrice and parsed in save). Even
        // with a numeric keyboard, an empty field or a lone "." parses to null in save and is
        // refused.
        views.firstEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        views.autoCompleteText.setAdapter(SuggestionAdapter(this, Layouts.suggestionItem, suggestions))

        // The spinner's positions are indexes into this list, which save uses to pick the account.
        accounts = accountController.readActiveAccounts()
        views.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, accounts.map { it.title })
        views.secondText.text = getString(if (type == Record.TYPE_INCOME) R.string.records_income else R.string.records_expense)
        views.firstText.setOnClickListener { pickDate() }
        showDate()

        record?.let { r ->
            views.autoCompleteText.setText(r.title)
            views.firstEditText.setText(r.fullPrice.toString())
            views.secondEditText.setText(r.category?.name ?: "")
            // indexOfFirst gives -1 when the record's account is not among the active ones. The
            // spinner then keeps its default entry, and saving uses that account.
            accounts.indexOfFirst { it.id == r.account?.id }.takeIf { it >= 0 }?.let { views.spinner.setSelection(it) }
        }

        (binding as ActivityAddRecordBinding).addButton.setOnClickListener { save() }
    }

    private fun showDate() {
        views.firstText.text = android.text.format.DateFormat.getDateFormat(this).format(time.time)
    }

    private fun pickDate() {
        // The picker opens on the stored date. Only year, month and day are replaced, so the hour
        // and minute in `time` stay.
        DatePickerDialog(this, { _, year, month, day ->
            time.set(year, month, day)
            showDate()
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun save() {
        val title = views.autoCompleteText.text.toString().trim()
        val price = views.firstEditText.text.toString().toDoubleOrNull()
        // With no active accounts nothing can be saved, and the same message is shown.
        if (title.isEmpty() || price == null || accounts.isEmpty()) {
            ToastUtils.showRes(R.string.records_fill_title_and_price)
            return
        }
        // selectedItemPosition can be -1 when nothing is selected; coercing it to 0 picks the
        // first account, which exists because the list was checked non-empty above.
        val account = accounts[views.spinner.selectedItemPosition.coerceAtLeast(0)]
        // A blank category gives null; otherwise a new Category is made by name, with id -1.
        val category = views.secondEditText.text.toString().trim().takeIf { it.isNotEmpty() }?.let { Category(it) }
        // This constructor sets id -1 and decimals 0, so the whole amount goes in price. For
        // example, "12.5" gives price 12.5 and fullPrice 12.5. The currency is the chosen
        // account's.
        val edited = Record(time.timeInMillis, type, title, category, price, account, account.currency)
        val old = record
        // In edit mode with no passed record this inserts instead.
        val saved = if (mode == Mode.MODE_EDIT && old != null) recordController.update(old, edited) else recordController.insert(edited)
        // A null from the controller counts as refused: the screen stays open with the same
        // message.
        if (saved == null) {
            ToastUtils.showRes(R.string.records_fill_title_and_price)
            return
        }
        // A title-to-category suggestion is stored only after a successful save with a non-blank
        // category.
        category?.let { suggestions.saveSuggestion(title, it.name) }
        setResult(RESULT_OK)
        finish()
    }

    private fun delete() {
        record?.let { recordController.delete(it) }
        setResult(RESULT_OK)
        finish()
    }
}
