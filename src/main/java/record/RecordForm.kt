/*
 * Shows a form for entering one income or expense record and hands the finished record to the
 * caller. AddRecordScreen owns all the form state: amount text, date, category, note and the
 * date-dialog flag. It passes values and setters down to stateless card composables, which only
 * draw and report changes. A type of 1 selects expense mode, with its own category list, default
 * category, default note and red palette; any other value gets the income set and green. Saving
 * checks the inputs, builds a Record for the current account in that account's currency, and
 * passes it to onSave; the date dialog writes back through selectedDate.
 */
package record

import controller.AccountController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bookkeeping.viewmodel.AddRecordViewModel
import category.CategoryCatalog
import category.CategoryItem
import category.CategorySelector
import com.norbelia.bookkeeping.entity.data.Category
import com.norbelia.bookkeeping.entity.data.Record
import records.AmountFormatter
import toast.ToastUtils
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material.icons.filled.TrendingUp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import androidx.compose.material3.DatePicker
import androidx.compose.material3.rememberDatePickerState
import java.util.Locale

/**
 * Each remembered value survives recomposition but is created only on first composition. Values
 * derived from type, such as the category list and colors, are recomputed on every pass. The
 * remembered defaults keep whatever was chosen the first time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddRecordScreen(
    type: Int,
    viewModel: AddRecordViewModel,
    accountController: AccountController,
    onSave: (Record) -> Unit,
    onCancel: () -> Unit
) {
    // 状态管理
    var amount by remember { mutableStateOf("") }
    // Starts at the moment the screen is first composed, time of day included. It is already in
    // the past by the time Save can be pressed, so an untouched date passes the future-time check.
    var selectedDate by remember { mutableStateOf(Date()) }
    // Controls whether the dialog at the end of this function is composed; the dialog's onDismiss
    // sets it back to false.
    var showDatePicker by remember { mutableStateOf(false) }

    // 判断是支出还是收入
    val isExpense = type == 1
    val categories = if (isExpense) CategoryCatalog.getExpenseCategories() else CategoryCatalog.getIncomeCategories()
    // The default category and the default note below always come from the same mode, so a fresh
    // expense form starts with the daily category and its matching note.
    val initialCategory = if (isExpense) CategoryCatalog.getDailyCategory() else CategoryCatalog.getSalaryCategory()
    val initialTitle = if (isExpense) "日常消费" else "工资收入"
    val context = LocalContext.current
    // 状态变量
    var selectedCategory by remember { mutableStateOf<CategoryItem?>(initialCategory) }
    // Free-text note that starts as the mode's default title; picking another category does not
    // change it.
    var categoryNote by remember { mutableStateOf(initialTitle) }
    // Resolved once per screen. With no current account it falls back to the first active account,
    // and first() throws NoSuchElementException when that list is empty too.
    val currentAccount = remember {
        accountController.currentAccount() ?: accountController.readActiveAccounts().first()
    }

    // 主题颜色
    val primaryColor = if (isExpense) Color(0xFFF44336) else Color(0xFF4CAF50)
    val backgroundColor = if (isExpense) Color(0xFFFFEBEE) else Color(0xFFE8F5E8)

    // A top app bar sits above a scrollable column of cards, and the date dialog is composed
    // outside this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // 顶部导航栏
        TopAppBar(
            title = {
                Text(
                    text = if (isExpense) "记录支出" else "记录收入",
                    fontWeight = FontWeight.Medium
                )
            },
            navigationIcon = {
                IconButton(onClick = onCancel) {
                    // Back calls onCancel directly, and nothing typed on the form is kept or
                    // passed on.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
                }
            },
            actions = {
                // 保存按钮
                val saveAction = saveAction@{
                    // This repeats the button's enabled condition, so the lambda does nothing if
                    // called while inputs are missing. The saveAction label lets the future-date
                    // check leave without saving.
                    if (amount.isNotEmpty() && selectedCategory != null && currentAccount != null) {
                        // Any non-numeric text is saved as 0.0 rather than rejected; for example,
                        // "abc" and "1.2.3" both become 0.0, while "12.5" becomes 12.5.
                        val amountValue = amount.toDoubleOrNull() ?: 0.0
                        // Only the selected item's name reaches the saved Category.
                        val category = Category(selectedCategory!!.name)
                        // A blank or whitespace-only note falls back to the category name, so "  "
                        // saves the category name while " lunch " saves "lunch".
                        val note = categoryNote.trim().takeIf { it.isNotEmpty() } ?: selectedCategory!!.name

                        // Compares epoch milliseconds against now. Because the dialog keeps the
                        // current time of day, a day picked today passes and only a later day
                        // fails. On failure a toast is shown and the form stays open.
                        if (selectedDate.time>System.currentTimeMillis()) {
                            ToastUtils.show("记录时间不能是未来时间")
                            return@saveAction
                        }

                        // Positional arguments in order: time in milliseconds, the type as
                        // received, note, category, amount, account, and the account's currency.
                        val record = Record(
                           selectedDate.time,
                            type,
                            note,
                            category,
                            amountValue,
                            currentAccount,
                            currentAccount.currency
                        )
                        // The screen neither clears its state nor navigates here; what happens
                        // after a save is left to onSave.
                        onSave(record)
                    }
                }

                TextButton(
                    onClick = saveAction,
                    enabled = amount.isNotEmpty() && selectedCategory != null && currentAccount != null
                ) {
                    // The button greys out until an amount has been typed, because
                    // selectedCategory starts non-null and currentAccount is always set once
                    // resolved.
                    Text("保存")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = primaryColor,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                actionIconContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )

        // 主要内容区域
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // 金额输入卡片
            AmountInputCard(
                amount = amount,
                onAmountChange = { amount = it },
                isExpense = isExpense,
                primaryColor = primaryColor,
                backgroundColor = backgroundColor
            )

            // 基本信息卡片
            BasicInfoCard(
                title = categoryNote,
                onTitleChange = { categoryNote = it },
                selectedDate = selectedDate,
                onDateClick = {showDatePicker = true},
                isExpense = isExpense
            )

            // 分类选择区域
            CategorySelectionCard(
                selectedCategory = selectedCategory?.name,
                categories = categories,
                onCategorySelected = { selectedCategory = it },
                onAddNewCategory = { }
            )

            // 快速金额选择
            QuickAmountSelection(
                onAmountSelected = { selectedAmount ->
                    amount = selectedAmount.toString()
                },
                isExpense = isExpense
            )

        }
    }

    // 日期选择对话框
    if (showDatePicker) {
        DatePickerDialog(
            onDateSelected = {
                selectedDate = it
            },
            onDismiss = { showDatePicker= false }
        )
    }
}

/**
 * Stateless amount entry that shows the string exactly as given. Every keystroke goes to
 * onAmountChange without filtering, and the decimal keyboard is only a hint, so any text can end
 * up in amount.
 */
@Composable
fun AmountInputCard(
    amount: String,
    onAmountChange: (String) -> Unit,
    isExpense: Boolean,
    primaryColor: Color,
    backgroundColor: Color
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = backgroundColor
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标和标签
            Icon(
                imageVector = if (isExpense) Icons.Default.TrendingDown else Icons.Default.TrendingUp,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = primaryColor
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = if (isExpense) "支出金额" else "收入金额",
                color = primaryColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(16.dp))

            // 金额输入
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "¥",
                    color = primaryColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineLarge
                )
                // weight(1f) lets the field take the rest of the row after the fixed ¥ sign.
                OutlinedTextField(
                    value = amount,
                    onValueChange = onAmountChange,
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    textStyle = MaterialTheme.typography.headlineLarge.copy(
                        color = primaryColor,
                        fontWeight = FontWeight.Bold
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = primaryColor,
                        unfocusedBorderColor = primaryColor.copy(alpha = 0.5f)
                    ),
                    placeholder = {
                        Text(
                            text = "0.00",
                            color = primaryColor.copy(alpha = 0.5f)
                        )
                    },
                    singleLine = true
                )
            }
        }
    }
}

/**
 * Stateless details card. The note field edits the title through onTitleChange, and the clickable
 * date row only reports a click through onDateClick; the parent opens the dialog.
 */
@Composable
fun BasicInfoCard(
    title: String,
    onTitleChange: (String) -> Unit,
    selectedDate: Date,
    onDateClick: () -> Unit,
    isExpense: Boolean = true,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = "记录详情",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium,
            )

            // 标题输入
            OutlinedTextField(
                value = title,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(if (isExpense) "支出说明" else "收入说明")
                },
                placeholder = {
                    Text(if (isExpense) "在哪里花的钱？" else "收入来源？")
                },
                leadingIcon = {
                    Icon(
                        Icons.Default.Edit,
                        contentDescription = null
                    )
                },
                singleLine = true
            )

            OutlinedCard(
                onClick = onDateClick,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.DateRange,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )

                    Spacer(modifier = Modifier.width(12.dp))

                    Column {
                        Text(
                            text = "记录时间",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Formats to the minute in the default locale and time zone, so the shown
                        // time matches the local Calendar fields the dialog sets. A new formatter
                        // is built on each recomposition.
                        Text(
                            text = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()).format(selectedDate),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }

                }

            }

        }
    }
}

/**
 * Wraps CategorySelector in a titled card and passes only the selected item's name through as the
 * current selection.
 */
@Composable
fun CategorySelectionCard(
    selectedCategory: String?,
    categories: List<CategoryItem>,
    onCategorySelected: (CategoryItem) -> Unit,
    onAddNewCategory: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),

        ) {
        Column(
            modifier = Modifier.padding(top = 20.dp, bottom = 8.dp)
        ) {
            // 标题行
            Text(
                text = "选择分类",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))


            // 分类网格
            CategorySelector(
                selectedCategory = selectedCategory,
                categories = categories,
                onCategorySelected = onCategorySelected,
                onAddNewCategory = onAddNewCategory
            )
        }
    }
}

@Composable
fun QuickAmountSelection(
    onAmountSelected: (Double) -> Unit,
    isExpense: Boolean
) {
    val context = LocalContext.current
    // Expense presets run from 10 to 500 and income presets from 100 to 10000, six values in each
    // mode.
    val quickAmounts = if (isExpense) {
        listOf(10.0, 20.0, 50.0, 100.0, 200.0, 500.0)
    } else {
        listOf(100.0, 500.0, 1000.0, 2000.0, 5000.0, 10000.0)
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            Text(
                text = "快速金额",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // chunked(3) splits the six presets into two rows of three. weight(1f) on each
                // button gives them equal widths within a row.
                quickAmounts.chunked(3).forEach { rowAmounts ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        rowAmounts.forEach { amount ->
                            OutlinedButton(
                                onClick = { onAmountSelected(amount) },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(12.dp)
                            ) {
                                // The label comes from AmountFormatter with the composable's
                                // context, while the value sent on click is still the raw Double.
                                var text = AmountFormatter.formatAmount(context, amount)
                                Text(
                                    text = text,
                                    fontSize = 14.sp
                                )
                            }
                        }

                        // 如果该行没有3个按钮，用空白填充
                        val remainingSlots = 3 - rowAmounts.size
                        // Spacers with the same weight fill any empty slots in a short last row,
                        // so its buttons stay the same width as those above. With six presets
                        // remainingSlots is 0 in both rows; a seventh preset would get one button
                        // and two spacers.
                        repeat(remainingSlots) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Material date picker. The picked day keeps the time of day of now, so picking today never
 * counts as a future time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    onDateSelected: (Date) -> Unit,
    onDismiss: () -> Unit
) {
    // The picker works in UTC days, so the local zone offset is added to now before preselecting.
    // For example, 01:00 on day D in UTC+8 is 17:00 UTC on day D-1, and adding eight hours lands
    // on day D. The preselection is always today, not the date already chosen on the form.
    val state = rememberDatePickerState(initialSelectedDateMillis = System.currentTimeMillis().let { it + TimeZone.getDefault().getOffset(it) })
    androidx.compose.material3.DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let { millis ->
                    // The picker gives the day as UTC midnight.
                    val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
                    // Year, month and day are read in UTC, which matters because in UTC-5 the
                    // instant of midnight UTC on the 10th is 19:00 local on the 9th. They are then
                    // set on a local Calendar that still holds now's hour, minute and second.
                    // Confirm with no day selected skips onDateSelected but still dismisses.
                    onDateSelected(Calendar.getInstance().apply {
                        set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
                    }.time)
                }
                onDismiss()
            }) { Text("确定") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    ) {
        // The picker reads and writes the same state that the confirm button reads.
        DatePicker(state = state)
    }
}
