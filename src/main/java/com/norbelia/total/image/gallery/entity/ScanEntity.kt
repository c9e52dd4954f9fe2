package com.norbelia.total.image.gallery.entity

import android.net.Uri

/** A picture picked from the gallery, by its content uri. */
data class ScanEntity(val uri: Uri)
