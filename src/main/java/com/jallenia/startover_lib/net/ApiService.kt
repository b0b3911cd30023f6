/*
 * Service interface for the main API host, adding nothing to NetApi.
 */
package com.jallenia.startover_lib.net

import com.jallenia.startover_lib.repository.api.NetApi

interface ApiService : NetApi
