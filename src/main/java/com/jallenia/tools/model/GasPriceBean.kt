/*
 * Wraps the GasBean rows, each holding one city's fuel-grade prices.
 */
package com.jallenia.tools.model

data class GasPriceBean(val list: List<GasBean>)
