package app.aichat

/** A piece of a chat message as extractCodeBlocks splits it: plain (markdown) text or a fenced code block. */
sealed class MessageSegment {
    data class TextSegment(val text: String) : MessageSegment()
    data class CodeSegment(val language: String, val code: String) : MessageSegment()
}

/** A ready-made role for the system prompt: its name and its prompt. */
data class RolePreset(val name: String, val prompt: String)
