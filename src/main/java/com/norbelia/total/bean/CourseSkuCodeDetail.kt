package com.norbelia.total.bean

/** An order the server created: its number and the pay code the pay SDK or the QR code takes. */
data class CourseSkuCodeDetail(val order_no: String = "", val courseSkuCode: String = "")
