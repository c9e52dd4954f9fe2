package com.norbelia.bookkeeping.entity.data

import java.io.Serializable

/** A record category, stored by name; [id] is -1 until it is saved. */
class Category(val name: String, val id: Long = -1) : Serializable
