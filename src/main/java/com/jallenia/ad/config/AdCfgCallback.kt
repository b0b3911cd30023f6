/*
 * Empty interface that declares no members; AdConfig holds an optional instance, defaulting to
 * null.
 */
package com.jallenia.ad.config

interface AdCfgCallback {
}
