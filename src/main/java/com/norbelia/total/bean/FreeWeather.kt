package com.norbelia.total.bean

/** Today's weather in the user's city, as the weather service gives it (temperatures in ℃). */
class FreeWeather(
    val city: String = "",
    val wea: String = "",
    val tem: String = "",
    val tem_day: String = "",
    val tem_night: String = "",
    val air: String = "",
    val win: String = "",
    val win_meter: String = "",
    val win_speed: String = "",
    val update_time: String = "",
)
