/*
 * Describes one listed entry; mode and tip fall back to defaults when omitted.
 */
package com.jallenia.tools.model

data class ScanningInternetModel(val icon: Int, val name: String, val ip: String, val devicesType: String, val mode: String = "default", val tip: String = "")
