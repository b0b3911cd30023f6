/*
 * Repository calls; each wraps an apiService call in request() and returns a Result.
 */
package com.jallenia.startover_lib.net

import java.util.HashMap

open class NetRepository : BaseRepository {
    suspend fun doRingGetRingInfo(map: HashMap<String,Any>) = request { apiService.loginRegisterTourist(map) }

}
