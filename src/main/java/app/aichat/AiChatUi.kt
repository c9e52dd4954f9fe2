/*
 * Compose UI for an AI chat screen, with helpers for showing messages and code. renderAiChatScreen
 * collects the view model's state flows, draws the message list, a progress spinner, a model
 * picker and an input row, and sends text through viewModel.sendMessage. Each message goes through
 * drawChatBubble. For non-user messages, drawChatBubble uses extractCodeBlocks to split the text
 * into Markdown prose, which Markwon renders into a TextView, and fenced code, which
 * renderCodeBlock draws. A code block can be copied through the caller's onCopy callback, written
 * to the shared Downloads collection by saveCodeToDownloads, or opened in
 * renderCodeFullScreenContent, whose visibility is a MutableState that renderCodeBlock owns.
 * renderChatParamsDialog and renderRoleEditDialog keep their edits in local state and hand values
 * back only through their confirm callbacks.
 */
package app.aichat

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Slider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.AGAiChatMessage
import com.norbelia.total.bean.AGAiChatParams
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.viewmodel.AGAiViewModel
import ui.login.AGBackString
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin

/**
 * Draws one message as a bubble, with an optional row of actions below it. The role string sets
 * the colours, alignment and corner shape. A "system" message gets a system label and, when
 * actions are shown, only a refresh button wired to onRetry. An "assistant" message gets label, or
 * the generic assistant string, above it. Any other role gets no label. Every callback defaults to
 * a no-op, so a caller can pass only the ones it needs, as renderAiChatScreen does with onCopy and
 * label.
 */
@Composable
fun drawChatBubble(
    index: Int,
    message: AGAiChatMessage,
    showActions: Boolean = false,
    onCopy: (String) -> Unit = ::ignoreText,
    onEditText: (String) -> Unit = ::ignoreLabel,
    onSelectIndex: (Int) -> Unit = ::ignoreIndex,
    onRetry: () -> Unit = ::emptyAction,
    label: String = ""
) {
    // Only the exact string "user" counts as the user side. "system", "assistant" and any other
    // role all get the non-user colours, alignment and Markdown rendering.
    val isUser = message.role == "user"
    val backgroundColor = if (isUser) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
    val textColor = if (isUser) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
    // The outer Column fills the width, so Alignment.End pushes user bubbles to the trailing edge
    // and Alignment.Start keeps other bubbles on the leading edge.
    val horizontalAlignment = if (isUser) Alignment.End else Alignment.Start
    // 用户消息右下角为直角，助手消息左下角为直角
    val bubbleShape = if (isUser) {
        // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart in that order, so this
        // zero squares the bottom-end corner.
        RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp)
    } else {
        // Here the zero is the fourth argument, which squares the bottom-start corner.
        RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp)
    }
    val context = LocalContext.current
    // Built once per bubble instance and reused by every text segment's update block and by the
    // plain-text copy and edit items. The table and strikethrough plugins extend the Markdown
    // syntax the renderer understands beyond its core set.
    val markdownRenderer = remember {
        Markwon.builder(context)
            .usePlugin(TablePlugin.create(context))
            .usePlugin(StrikethroughPlugin.create())
            .build()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = horizontalAlignment
    ) {
        // 角色标签
        if (message.role == "system") {
            // The system label is coloured with primaryContainer, the same tone the user bubble
            // uses as its background.
            Text(
                text = stringResource(R.string.system_prompt),
                modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
                style = MaterialTheme.typography.labelSmall
            )
        } else if (message.role == "assistant") {
            // An empty label falls back to the generic assistant string. renderAiChatScreen passes
            // the selected model id here, so assistant bubbles are tagged with that id.
            Text(
                text = if (label.isEmpty()) stringResource(R.string.ai_assistant) else label,
                modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                color = Color.Gray,
                style = MaterialTheme.typography.labelSmall
            )
        }

        // widthIn(max = 280.dp) caps the bubble width no matter how long the text is. The action
        // row below uses the same 280dp cap.
        Box(
            modifier = Modifier
                .clip(bubbleShape)
                .background(backgroundColor)
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .widthIn(max = 280.dp)
        ) {
            // 空内容占位：显示助手正在输入的提示
            val displayContent = if (message.content.isEmpty()) {
                // When the content is empty, a user message renders an empty string, while a
                // non-user message shows the typing text formatted with label. That way a message
                // with no content yet shows a placeholder instead of an empty bubble.
                if (!isUser) {
                    // 助手消息但内容为空 → 显示输入中占位
                    stringResource(R.string.ai_typing_format, label)
                } else {
                    ""
                }
            } else {
                message.content
            }

            if (isUser) {
                // User text is shown verbatim, with no Markdown rendering and no code-block
                // splitting.
                Text(
                    text = displayContent,
                    color = textColor,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                // Keyed on displayContent, so the split is redone only when the shown text
                // changes, for example each time the content grows, and is reused on other
                // recompositions.
                val segments = remember(displayContent) { extractCodeBlocks(displayContent) }
                Column {
                    // Segments are composed in list order inside one Column, so prose and code
                    // blocks alternate exactly as they appear in the message.
                    segments.forEach { segment ->
                        when (segment) {
                            is MessageSegment.TextSegment -> {
                                // Prose goes through a classic TextView because Markwon's
                                // setMarkdown renders into a TextView. factory runs once per view
                                // and sets colour, selectability and size. update runs again on
                                // recomposition and re-applies the colour and this segment's
                                // Markdown, so new text or a theme colour change reaches the
                                // existing view.
                                AndroidView(
                                    factory = { ctx ->
                                        TextView(ctx).apply {
                                            setTextColor(textColor.toArgb())
                                            setTextIsSelectable(true)
                                            // setTextSize with a bare float is read in scaled
                                            // pixels (sp), so this follows the user's font scale.
                                            setTextSize(16f)
                                        }
                                    },
                                    update = { tv: TextView ->
                                        tv.setTextColor(textColor.toArgb())
                                        markdownRenderer.setMarkdown(tv, segment.text)
                                    }
                                )
                            }

                            is MessageSegment.CodeSegment -> {
                                // The bubble's onCopy is passed down, so copying from a code block
                                // uses the same clipboard path as the bubble's copy menu.
                                renderCodeBlock(segment.code, segment.language, onCopy)
                            }
                        }
                    }
                }
            }
        }

        // showActions defaults to false. renderAiChatScreen turns it off only for the last message
        // while isChatting is true.
        if (showActions) {
            if (message.role == "system") {
                // A system message gets this single retry button and none of the copy, edit or
                // index menus.
                IconButton(
                    onClick = onRetry,
                    modifier = Modifier.padding(top = 4.dp).size(32.dp)
                ) {
                    Icon(Icons.Default.Refresh, null)
                }
            } else {
                // 添加操作按钮行
                Row(
                    modifier = Modifier
                        .widthIn(max = 280.dp)
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The left group holds copy and edit. SpaceBetween on the parent row pushes
                    // the index menu to the far end of the 280dp row.
                    Row {
                        // 复制按钮
                        Box {
                            // Each menu's expanded flag is remembered inside its own Box, so
                            // opening one menu leaves the other menus, and the menus of other
                            // bubbles, closed.
                            var copyMenuExpanded by remember { mutableStateOf(false) }

                            IconButton(
                                onClick = { copyMenuExpanded = true },
                                modifier = Modifier.size(32.dp)
                            ) {
                                Icon(Icons.Default.ContentCopy, null)
                            }
                            DropdownMenu(
                                expanded = copyMenuExpanded,
                                onDismissRequest = { copyMenuExpanded = false }
                            ) {
                                // toMarkdown parses the Markdown into a styled Spanned, and
                                // toString drops the styling. "Plain text" therefore copies the
                                // rendered words without markup; for example, "**hi**" becomes
                                // "hi".
                                DropdownMenuItem(
                                    onClick = {
                                        copyMenuExpanded = false
                                        onCopy(markdownRenderer.toMarkdown(message.content).toString())
                                    }
                                ) {
                                    Text("Plain text")
                                }
                                // The Markdown item passes the stored content exactly as it is,
                                // markup included.
                                DropdownMenuItem(
                                    onClick = {
                                        copyMenuExpanded = false
                                        onCopy(message.content)
                                    }
                                ) {
                                    Text("Markdown")
                                }
                            }
                        }

                        // 编辑按钮
                        Box {
                            var editMenuExpanded by remember { mutableStateOf(false) }
                            IconButton(
                                onClick = { editMenuExpanded = true },
                                modifier = Modifier.size(32.dp)
                            ) {
                                Icon(Icons.Default.Edit, null)
                            }

                            DropdownMenu(
                                expanded = editMenuExpanded,
                                onDismissRequest = { editMenuExpanded = false }
                            ) {
                                // The same plain-text conversion as the copy menu, but the result
                                // goes to onEditText instead of onCopy.
                                DropdownMenuItem(
                                    onClick = {
                                        editMenuExpanded = false
                                        onEditText(markdownRenderer.toMarkdown(message.content).toString())
                                    }
                                ) {
                                    Text("Plain text")
                                }
                                // Raw stored content, handed to onEditText unchanged.
                                DropdownMenuItem(
                                    onClick = {
                                        editMenuExpanded = false
                                        onEditText(message.content)
                                    }
                                ) {
                                    Text("Markdown")
                                }
                            }
                        }
                    }

                    // 选择按钮
                    Box {
                        var selectMenuExpanded by remember { mutableStateOf(false) }

                        IconButton(
                            onClick = { selectMenuExpanded = true },
                            modifier = Modifier.size(32.dp)
                        ) {
                            Icon(Icons.Default.MoreVert, null)
                        }

                        // Five fixed entries, 0 to 4. Each one closes the menu first and then
                        // passes its number to onSelectIndex.
                        DropdownMenu(
                            expanded = selectMenuExpanded,
                            onDismissRequest = { selectMenuExpanded = false }
                        ) {
                            DropdownMenuItem(
                                onClick = {
                                    selectMenuExpanded = false
                                    onSelectIndex(0)
                                }
                            ) {
                                Text("0")
                            }
                            DropdownMenuItem(
                                onClick = {
                                    selectMenuExpanded = false
                                    onSelectIndex(1)
                                }
                            ) {
                                Text("1")
                            }
                            DropdownMenuItem(
                                onClick = {
                                    selectMenuExpanded = false
                                    onSelectIndex(2)
                                }
                            ) {
                                Text("2")
                            }
                            DropdownMenuItem(
                                onClick = {
                                    selectMenuExpanded = false
                                    onSelectIndex(3)
                                }
                            ) {
                                Text("3")
                            }
                            DropdownMenuItem(
                                onClick = {
                                    selectMenuExpanded = false
                                    onSelectIndex(4)
                                }
                            ) {
                                Text("4")
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Do-nothing defaults for drawChatBubble's optional callbacks. Each one ignores its argument and
 * returns Unit.
 */
private fun ignoreText(text: String) = Unit

private fun ignoreLabel(text: String) = Unit

private fun ignoreIndex(index: Int) = Unit

private fun emptyAction() = Unit

/**
 * Splits message text into an ordered list of prose and fenced-code segments. Each fenced block
 * becomes a CodeSegment, and the text between blocks becomes TextSegments. For example,
 * "Hi\n```kt\nval x\n```bye" yields Text("Hi\n"), Code("kt", "val x\n"), Text("bye"). Empty input
 * returns an empty list. An opening fence with no closing fence does not match, so the whole
 * string stays one TextSegment.
 */
fun extractCodeBlocks(content: String): List<MessageSegment> {
    if (content.isEmpty()) return emptyList()

    val segments = mutableListOf<MessageSegment>()
    // The pattern is triple backticks, an optional word-character tag, an optional newline, then
    // the shortest run of any characters up to the next triple backticks. [\\s\\S] also matches
    // newlines. The lazy *? stops at the first closing fence, so two blocks in one message become
    // two segments rather than one span covering both.
    val pattern = Regex("```(\\w*)\\n?([\\s\\S]*?)```")
    // lastEnd is the index just past the previous match. The gap from lastEnd to the next match's
    // start is the prose between two blocks.
    var lastEnd = 0

    pattern.findAll(content).forEach { match ->
        // 代码块之前的文本
        if (match.range.first > lastEnd) {
            val text = content.substring(lastEnd, match.range.first)
            if (text.isNotEmpty()) {
                segments.add(MessageSegment.TextSegment(text))
            }
        }

        // 代码块
        val language = match.groups[1]?.value ?: ""
        val code = match.groups[2]?.value ?: ""
        segments.add(MessageSegment.CodeSegment(language, code))

        // range.last is inclusive, so +1 points at the first character after the closing fence. A
        // match covering 3..17 sets lastEnd to 18.
        lastEnd = match.range.last + 1
    }

    // 剩余文本
    if (lastEnd < content.length) {
        val text = content.substring(lastEnd)
        if (text.isNotEmpty()) {
            segments.add(MessageSegment.TextSegment(text))
        }
    }

    // 如果没有匹配到代码块，返回整个内容作为文本
    if (segments.isEmpty()) {
        segments.add(MessageSegment.TextSegment(content))
    }

    return segments
}

// 代码块渲染
@Composable
fun renderCodeBlock(
    code: String,
    language: String,
    onCopy: (String) -> Unit
) {
    // Draws one code segment as a dark rounded box: a header with the language label and copy,
    // save and full-screen buttons, then the code in monospace. showFullScreen is remembered here
    // and passed to openFullScreen and closeFullScreen, so the full-screen dialog lives in this
    // composable and goes away when the same flag is cleared.
    val context = LocalContext.current
    val showFullScreen = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(Color(0xFF2B2B2B), RoundedCornerShape(8.dp))
    ) {
        Column {
            // The header puts the language, or "code" when it is empty, on the left and the three
            // buttons on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 编程语言标签
                Text(
                    text = if (language.isNotEmpty()) language else "code",
                    color = Color.LightGray,
                    style = MaterialTheme.typography.labelSmall
                )

                Row {
                    // Copy passes the untrimmed code to onCopy, while the text shown below is
                    // trimmed.
                    IconButton(
                        onClick = {
                            copyCodeAction(onCopy, code, context)
                        },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            Icons.Default.ContentCopy,
                            contentDescription = null
                        )
                    }

                    // 保存到下载目录按钮
                    IconButton(
                        onClick = { saveCodeAction(context, code, language) },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            Icons.Default.Download,
                            contentDescription = null
                        )
                    }

                    // 全屏显示按钮
                    IconButton(
                        onClick = { openFullScreen(showFullScreen) },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            Icons.Default.Fullscreen,
                            contentDescription = null
                        )
                    }
                }
            }

            Divider(
                color = Color.DarkGray,
                thickness = 0.5.dp
            )

            // 代码内容
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(12.dp)
            ) {
                // horizontalScroll on the enclosing Box lets long lines scroll sideways.
                // SelectionContainer lets the user select part of the code.
                SelectionContainer {
                    // trim removes leading and trailing whitespace, such as the newline the regex
                    // leaves before the closing fence: "val x\n" is shown as "val x".
                    Text(
                        text = code.trim(),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = TextUnit.Unspecified,
                            fontFamily = FontFamily.Monospace
                        )
                    )
                }
            }
        }
    }

    // 全屏对话框
    if (showFullScreen.value) {
        // The dialog is composed only while the flag is true. Its dismiss request and close button
        // both call closeFullScreen, and the next recomposition drops the dialog.
        renderCodeFullScreenContent(
            code,
            language,
            { closeFullScreen(showFullScreen) },
            onCopy
        )
    }
}

private fun copyCodeAction(onCopy: (String) -> Unit, code: String, context: Context) {
    onCopy(code)
    // Any confirmation shown to the user is left to the callback.
}

/**
 * Delegates to saveCodeToDownloads, which reports success or failure with its own toasts.
 */
private fun saveCodeAction(context: Context, code: String, language: String) {
    saveCodeToDownloads(context, code, language)
}

/**
 * Setting the shared MutableState recomposes renderCodeBlock, which then composes the full-screen
 * dialog.
 */
private fun openFullScreen(showFullScreen: MutableState<Boolean>) {
    showFullScreen.value = true
}

/**
 * Clearing the flag makes renderCodeBlock skip the dialog on its next recomposition.
 */
private fun closeFullScreen(showFullScreen: MutableState<Boolean>) {
    showFullScreen.value = false
}

/**
 * Writes the code as a UTF-8 text file through MediaStore and reports the result in a toast. The
 * extension comes from the lowercased language: "Python" gives "py", "C++" gives "cpp", and
 * anything unlisted, such as "rust", gives "txt". The MIME type is text/plain in every case. The
 * millisecond timestamp produces names like AI_Code_<millis>.kt, so two saves made in different
 * milliseconds get different names.
 */
fun saveCodeToDownloads(context: Context, code: String, language: String) {
    val ext = when (language.lowercase()) {
        "kotlin", "kt" -> "kt"
        "java" -> "java"
        "python", "py" -> "py"
        "javascript", "js" -> "js"
        "html" -> "html"
        "css" -> "css"
        "json" -> "json"
        "xml" -> "xml"
        "c" -> "c"
        "c++", "cpp" -> "cpp"
        else -> "txt"
    }
    val filename = "AI_Code_${System.currentTimeMillis()}.$ext"

    try {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            // RELATIVE_PATH is only set from Q (API 29) onward. On older versions the row carries
            // just the display name and MIME type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS
                )
            }
        }
        // From Q onward the file goes into MediaStore.Downloads. Earlier versions use the generic
        // external Files collection, because the Downloads collection does not exist before Q.
        val uri = resolver.insert(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Downloads.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Files.getContentUri("external")
            },
            contentValues
        )

        // insert returns null when the provider does not create the row. The method then shows the
        // generic failure toast and returns before opening any stream.
        if (uri == null) {
            Toast.makeText(
                context,
                R.string.save_failed,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // use closes the stream even if write throws, and the exception then reaches the catch
        // block below. The whole string is written in one call.
        resolver.openOutputStream(uri)?.use { outputStream ->
            outputStream.write(code.toByteArray(Charsets.UTF_8))
        }

        // The success message always names Downloads/ plus the same filename that was given to
        // DISPLAY_NAME.
        Toast.makeText(context,
            context.getString(R.string.saved_to, "Downloads/$filename"),
            Toast.LENGTH_LONG)
            .show()
    } catch (e: Exception) {
        // Any exception from insert, openOutputStream or write ends up here. Its message is shown
        // in the error toast instead of propagating to the click handler.
        Toast.makeText(
            context,
            context.getString(R.string.save_error, e.message),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Shows the selected model as a small tappable chip and opens a dropdown of all models. Choosing a
 * model calls onModelSelected and then closes the menu. The chip shows the new model only once the
 * caller passes it back as selectedModel.
 */
@Composable
fun renderModelSelector(
    selectedModel: AGAiModel,
    models: List<AGAiModel>,
    onModelSelected: (AGAiModel) -> Unit
) {
    var modelMenuExpanded by remember { mutableStateOf(false) }

    Box {
        // A tap anywhere on the chip opens the menu. The DropdownMenu in the same Box is anchored
        // to the chip.
        Surface(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .clickable { modelMenuExpanded = true },
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.primaryContainer
                )
                Spacer(modifier = Modifier.width(6.dp))
                // substringAfterLast returns everything after the last slash, or the whole id if
                // there is none. "alpha/beta" shows as "beta".
                Text(
                    text = selectedModel.id.substringAfterLast("/"), // 只显示模型名称部分
                    color = MaterialTheme.colorScheme.primaryContainer,
                    style = MaterialTheme.typography.labelLarge
                )
                Icon(
                    Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Gray
                )
            }
        }

        DropdownMenu(
            expanded = modelMenuExpanded,
            onDismissRequest = { modelMenuExpanded = false }
        ) {
            // With an empty list the menu still shows one entry, the current model's full id.
            // Tapping it only closes the menu and never calls onModelSelected.
            if (models.isEmpty()) {
                DropdownMenuItem(onClick = { modelMenuExpanded = false }) {
                    Text(selectedModel.id)
                }
            }
            // Menu entries show the full id, unlike the chip, which shows only the part after the
            // last slash.
            models.forEach { model ->
                DropdownMenuItem(
                    onClick = {
                        onModelSelected(model)
                        modelMenuExpanded = false
                    }
                ) {
                    Text(model.id)
                }
            }
        }
    }
}

/**
 * The top-level chat screen. The view model owns the chat state; this function holds only the
 * input text, the list scroll state and the settings-dialog flag. AGBackString receives a title, a
 * subtitle, settings and clear buttons as actions, and the content column. The content column
 * stacks the message list, a spinner shown while isChatting, and a bottom panel with the model
 * picker and the input row.
 */
@Composable
fun renderAiChatScreen(
    viewModel: AGAiViewModel,
    activity: FragmentActivity
) {

    val messages = viewModel.messages
    // collectAsState() without an initial value needs a StateFlow, so each of these values starts
    // from the flow's current value and recomposes the screen when it changes.
    val isChatting by viewModel.isChatting.collectAsState()
    val listState = rememberLazyListState()
    // Local UI state for the input field. It is cleared only after a send is accepted.
    var inputText by remember { mutableStateOf("") }
    val clipboardManager = LocalClipboardManager.current

    val context = LocalContext.current

    val models by viewModel.models.collectAsState()
    val selectedModel by viewModel.selectedModel.collectAsState()
    val currentIntegral by viewModel.currentIntegral.collectAsState()
    val isLogin by viewModel.isLogin.collectAsState()

    // 消息列表变化时自动滚动到底部
    val lastContent = messages.lastOrNull()?.content
    // Keyed on both the message count and the last message's content, so the effect restarts,
    // cancelling any scroll in progress, when a message is added and also when the last message's
    // text changes in place. Item 0 is the header, so index messages.size is the last message:
    // with three messages the items are header 0, messages 1 to 3 and spacer 4, and the scroll
    // goes to 3.
    LaunchedEffect(messages.size, lastContent) {
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.size)
        }
    }

    // Both strings are resolved in composable scope and passed to AGBackString as title and
    // subtitle.
    val appBarTitleBS = stringResource(R.string.ai_assistant)
    val appBarTitleNC = stringResource(R.string.ai_chat_hint)

    // The dialog flag and the chatParams collection are declared inside the actions lambda, so
    // they belong to that slot's composition rather than to the outer screen.
    AGBackString(
        title = appBarTitleBS,
        actions = {
            var showParamsDialog by remember { mutableStateOf(false) }
            val chatParams by viewModel.chatParams.collectAsState()

            if (showParamsDialog) {
                // The dialog starts from the current chatParams. OK stores the new values through
                // updateChatParams and Reset calls resetChatParams. OK, Reset and Cancel all close
                // the dialog.
                renderChatParamsDialog(
                    initialParams = chatParams,
                    onDismiss = { showParamsDialog = false },
                    onConfirm = { newParams ->
                        viewModel.updateChatParams(newParams)
                        showParamsDialog = false
                    },
                    onReset = {
                        viewModel.resetChatParams()
                        showParamsDialog = false
                    }
                )
            }

            IconButton(onClick = { showParamsDialog = true }) {
                Icon(Icons.Default.Settings, null)
            }
            IconButton(onClick = { viewModel.clearChat() }) {
                // clearChat runs as soon as the button is tapped, with no confirmation step.
                Icon(Icons.Default.Delete, null)
            }
        },
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // 消息列表
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The header item shows currentIntegral only when logged in, but it always
                    // occupies index 0, and the auto-scroll index depends on that.
                    item {
                        if (isLogin) {
                            Text(
                                text = currentIntegral.toString(),
                                color = Color.Gray,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    // showActions is true for every bubble while idle and for every bubble except
                    // the last while isChatting is true. onCopy writes to the Compose clipboard
                    // and shows a copied toast. label is the selected model id, used for the
                    // assistant tag and the typing placeholder.
                    itemsIndexed(messages) { index, message ->
                        drawChatBubble(
                            index = index,
                            message = message,
                            showActions = !isChatting || index != messages.lastIndex,
                            onCopy = { text ->
                                clipboardManager.setText(AnnotatedString(text))
                                Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
                            },
                            label = selectedModel.id
                        )
                    }
                    // A trailing spacer after the last message. The auto-scroll targets the last
                    // message, not this spacer.
                    item {
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // The spinner sits between the list and the input panel and animates in and out
                // with isChatting.
                AnimatedVisibility(
                    visible = isChatting,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 12.dp)
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }

                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.surface,
                    elevation = 8.dp
                ) {
                    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        // Picking a model goes straight to viewModel.selectModel. The chip and the
                        // bubble labels update once selectedModel emits the new value.
                        renderModelSelector(
                            selectedModel = selectedModel,
                            models = models,
                            onModelSelected = { viewModel.selectModel(it) }
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The field is disabled while a chat is running, so no text can be
                            // typed until isChatting turns false.
                            OutlinedTextField(
                                value = inputText,
                                onValueChange = { inputText = it },
                                modifier = Modifier.weight(1f),
                                enabled = !isChatting
                            )
                            IconButton(
                                onClick = {
                                    if (inputText.isNotBlank() && !isChatting) {
                                        // Blank input and taps during a running chat are ignored.
                                        // Otherwise the text goes to the view model, then the
                                        // field is cleared, then the keyboard is hidden.
                                        viewModel.sendMessage(inputText)
                                        inputText = ""
                                        hideKeyboard(activity)
                                    }
                                }
                            ) {
                                Icon(Icons.Default.Send, null)
                            }
                        }
                    }
                }
            }
        },
        subtitle = appBarTitleNC
    )

}

/**
 * Asks the input method manager to hide the soft keyboard for the window of the activity's
 * currently focused view. Flag 0 requests no special hide behaviour. When nothing has focus, the
 * token passed is null.
 */
fun hideKeyboard(activity: FragmentActivity) {
    val imm = activity.getSystemService(
        android.content.Context.INPUT_METHOD_SERVICE
    ) as android.view.inputmethod.InputMethodManager
    imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
}

/**
 * Edits the chat parameters in local state and builds a new AGAiChatParams only when OK is
 * pressed. The remember calls have no key, so the fields are seeded from initialParams when the
 * dialog first appears, and later changes to initialParams are not picked up while it stays open.
 * The two integer fields are kept as text. The three float fields are Float state shared between a
 * text field and a slider.
 */
@Composable
fun renderChatParamsDialog(
    initialParams: AGAiChatParams,
    onDismiss: () -> Unit,
    onConfirm: (AGAiChatParams) -> Unit,
    onReset: () -> Unit
) {
    // maxTokens and topK are held as strings so the field can be empty or half-typed. They are
    // parsed only when OK is pressed.
    var maxTokens by remember { mutableStateOf(initialParams.maxTokens.toString()) }
    var temperature by remember { mutableStateOf(initialParams.temperature) }
    var topP by remember { mutableStateOf(initialParams.topP) }
    var topK by remember { mutableStateOf(initialParams.topK.toString()) }
    var frequencyPenalty by remember { mutableStateOf(initialParams.frequencyPenalty) }

    val context = LocalContext.current
    // On OK, text that does not parse falls back to a default, and the result is then clamped.
    // maxTokens "abc" becomes 8192, "0" becomes 1 and "200000" becomes 131072. topK "abc" becomes
    // 50 and "150" becomes 100. The float fields are passed through as they are.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val maxTokensValue = maxTokens.toIntOrNull() ?: 8192
                val topKValue = topK.toIntOrNull() ?: 50
                val newParams = AGAiChatParams(
                    maxTokens = maxTokensValue.coerceIn(1, 131072),
                    temperature = temperature,
                    topP = topP,
                    topK = topKValue.coerceIn(0, 100),
                    frequencyPenalty = frequencyPenalty
                )
                onConfirm(newParams)
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            Row {
                // 重置参数
                TextButton(onClick = onReset) {
                    // Reset leaves the local fields as they are and only calls onReset. In
                    // renderAiChatScreen, onReset resets the view model's params and closes the
                    // dialog.
                    Text("Reset")
                }
                TextButton(onClick = onDismiss) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        },
        title = { Text("Chat settings") },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.max_tokens),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The numeric keyboard is only a hint: any text is stored, and validation
                    // waits for OK.
                    OutlinedTextField(
                        value = maxTokens,
                        onValueChange = { maxTokens = it },
                        modifier = Modifier.width(100.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            // Tapping the label row shows the explanatory string as a long toast.
                            // The top P, top K and frequency penalty rows repeat the same pattern.
                            Toast.makeText(context, context.getString(R.string.temperature_info), Toast.LENGTH_LONG).show()
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.temperature),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            Icons.Default.Info,
                            contentDescription = "info",
                            modifier = Modifier.size(14.dp),
                            tint = Color.Gray
                        )
                    }
                    // The field shows the value with one decimal. It accepts only edits that parse
                    // to a float within 0..2; anything else, including an empty field, leaves
                    // temperature unchanged.
                    OutlinedTextField(
                        value = String.format("%.1f", temperature),
                        onValueChange = {
                            val value = it.toFloatOrNull()
                            if (value != null && value in 0f..2f) {
                                temperature = value
                            }
                        },
                        modifier = Modifier.width(100.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
                // steps = 19 adds 19 stops between the ends, which gives 20 intervals of 0.1 over
                // 0..2.
                Slider(
                    value = temperature,
                    onValueChange = { temperature = it },
                    valueRange = 0f..2f,
                    steps = 19
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            Toast.makeText(context, context.getString(R.string.top_p_info), Toast.LENGTH_LONG).show()
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.top_p),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            Icons.Default.Info,
                            contentDescription = "info",
                            modifier = Modifier.size(14.dp),
                            tint = Color.Gray
                        )
                    }
                    // Shown with two decimals. An edit is accepted only if it parses to a value
                    // within 0.1..1; otherwise topP stays as it was.
                    OutlinedTextField(
                        value = String.format("%.2f", topP),
                        onValueChange = {
                            val value = it.toFloatOrNull()
                            if (value != null && value in 0.1f..1f) {
                                topP = value
                            }
                        },
                        modifier = Modifier.width(100.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
                // steps = 90 gives 91 intervals across the 0.9-wide range, so neighbouring stops
                // are about 0.0099 apart.
                Slider(
                    value = topP,
                    onValueChange = { topP = it },
                    valueRange = 0.1f..1f,
                    steps = 90
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            Toast.makeText(context, context.getString(R.string.top_k_info), Toast.LENGTH_LONG).show()
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.top_k),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            Icons.Default.Info,
                            contentDescription = "info",
                            modifier = Modifier.size(14.dp),
                            tint = Color.Gray
                        )
                    }
                    // Stored as raw text, like maxTokens, so out-of-range or non-numeric input
                    // stays in the field until OK clamps it or replaces it with the default.
                    OutlinedTextField(
                        value = topK,
                        onValueChange = { topK = it },
                        modifier = Modifier.width(100.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
                // The slider reads the text back as a float and shows 50 when the text is not a
                // number. It writes whole numbers back as text: dragging to 37.0 stores "37".
                // steps = 99 gives 100 intervals of 1 over 0..100.
                Slider(
                    value = topK.toFloatOrNull() ?: 50f,
                    onValueChange = { topK = it.toInt().toString() },
                    valueRange = 0f..100f,
                    steps = 99
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.clickable {
                            Toast.makeText(context, context.getString(R.string.frequency_penalty_info), Toast.LENGTH_LONG).show()
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.frequency_penalty),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            Icons.Default.Info,
                            contentDescription = "info",
                            modifier = Modifier.size(14.dp),
                            tint = Color.Gray
                        )
                    }
                    // Accepts only values within -2..2 and shows them with one decimal. Anything
                    // outside that range is ignored.
                    OutlinedTextField(
                        value = String.format("%.1f", frequencyPenalty),
                        onValueChange = {
                            val value = it.toFloatOrNull()
                            if (value != null && value in -2f..2f) {
                                frequencyPenalty = value
                            }
                        },
                        modifier = Modifier.width(100.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                }
                // 39 stops give 40 intervals of 0.1 over -2..2.
                Slider(
                    value = frequencyPenalty,
                    onValueChange = { frequencyPenalty = it },
                    valueRange = -2f..2f,
                    steps = 39
                )
            }
        },
        shape = RoundedCornerShape(16.dp)
    )

}

// 角色管理对话框
@Composable
fun renderRoleEditDialog(
    initialText: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Six preset name and prompt pairs are built from string resources on every composition. They
    // appear in this order, left to right, in the chip row.
    val roleList = listOf(
        RolePreset(stringResource(R.string.role_first_name), stringResource(R.string.role_first_prompt)),
        RolePreset(stringResource(R.string.role_second_name), stringResource(R.string.role_second_prompt)),
        RolePreset(stringResource(R.string.role_third_name), stringResource(R.string.role_third_prompt)),
        RolePreset(stringResource(R.string.role_fourth_name), stringResource(R.string.role_fourth_prompt)),
        RolePreset(stringResource(R.string.role_fifth_name), stringResource(R.string.role_fifth_prompt)),
        RolePreset(stringResource(R.string.role_sixth_name), stringResource(R.string.role_sixth_prompt))
    )

    // Seeded from initialText once. Typing and preset taps both overwrite this local value, and
    // only OK passes it out.
    var roleText by remember { mutableStateOf(initialText) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(roleText) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text("Role")
        },
        text = {
            Column {
                Text(
                    text = stringResource(R.string.role_presets_label),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Gray,
                    style = MaterialTheme.typography.labelLarge
                )
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Tapping a chip replaces the whole text with that preset's prompt rather than
                    // adding to it.
                    items(roleList) { role ->
                        Surface(
                            modifier = Modifier.clickable { roleText = role.prompt },
                            shape = RoundedCornerShape(16.dp),
                            color = MaterialTheme.colorScheme.secondaryContainer
                        ) {
                            Text(
                                text = role.name,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                            )
                        }
                    }
                }
                // Fixed 180dp height. The indicator colours are transparent, so only the tinted
                // background marks the field.
                TextField(
                    value = roleText,
                    onValueChange = { roleText = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    placeholder = { Text("System prompt") },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5f),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
        },
        shape = RoundedCornerShape(16.dp)
    )
}

/**
 * Full-screen dialog for one code block. usePlatformDefaultWidth = false lets the content span the
 * full window width, and the Surface fills it with a dark background. A top bar holds close, copy
 * and save, with the code below. The close button and the system dismiss both call onDismiss,
 * which the caller uses to clear its visibility flag.
 */
@Composable
fun renderCodeFullScreenContent(
    code: String,
    language: String,
    onDismiss: () -> Unit,
    onCopy: (String) -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color(0xFF1E1E1E)
        ) {
            val context = LocalContext.current

            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Copy calls onCopy and then shows its own copied toast. Save calls
                // saveCodeToDownloads directly, and that function shows its own result toast.
                TopAppBar(
                    title = {
                        Text(
                            text = if (language.isNotEmpty()) language else "code",
                            color = Color.White,
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Default.Close, null, tint = Color.White)
                        }
                    },
                    actions = {
                        // 复制全屏代码
                        IconButton(onClick = {
                            onCopy(code)
                            Toast
                                .makeText(context, R.string.copied, Toast.LENGTH_SHORT)
                                .show()
                        }) {
                            Icon(Icons.Default.ContentCopy, null, tint = Color.White)
                        }

                        // 保存全屏代码
                        IconButton(
                            onClick = {
                                saveCodeToDownloads(context, code, language)
                            }) {
                            Icon(Icons.Default.Download, null, tint = Color.White)
                        }
                    }
                )

                // 全屏代码内容
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    // The full code is shown untrimmed and without a SelectionContainer, unlike
                    // the inline block, which trims the code and makes it selectable.
                    Text(
                        text = code,
                        color = Color(0xFFD4D4D4),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
