/*
 * Base URL prefixed onto every endpoint path in AdApiService.
 */
package com.jallenia.ad.net

object API {
    const val BASE_URL = "https://report-api.example/"
}
