package shared.base.core.net.api.service

import com.norbelia.total.bean.FreeWeather
import com.norbelia.total.bean.NetDataResponse
import io.reactivex.Observable
import retrofit2.http.GET

/** Stand-in for the legacy framework's service: today's weather where the user is. */
interface AGApiService {

    @GET("api/v2/weather")
    fun body(): Observable<NetDataResponse<FreeWeather>>
}
