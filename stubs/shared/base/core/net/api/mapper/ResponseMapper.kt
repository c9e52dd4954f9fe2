package shared.base.core.net.api.mapper

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetDataResponse
import io.reactivex.functions.Function

/** Stand-in for the legacy framework's mapper: the answer's data, or an error with the server's message. */
object ResponseMapper {

    @JvmField
    val MAPPER = Function<NetDataResponse<FreeWeather>, FreeWeather> {
        if (it.code != 20000) throw IllegalStateException(it.message)
        it.data
    }
}
