package com.norbelia.total.bean

/** An app of the maker offered for download: its name, APK size in KB, and where to get it. */
class AnguoAdParams(
    val name: String = "",
    val apk_file_size: String = "0",
    val down_app_url: String = "",
)
