package com.norbelia.total.bean

/** A feedback the user sent, as the server keeps it; qiniuKey names an attached file, isVideo 1 for a video. */
class FeedbackDto(
    val id: Long = 0,
    val category: String = "",
    val title: String = "",
    val content: String = "",
    val qiniuKey: String = "",
    val isVideo: Int = 0,
    val create_time: String = "",
)
