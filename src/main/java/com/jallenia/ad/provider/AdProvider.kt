/*
 * Subclasses FileProvider without adding members, so all behaviour is inherited.
 */
package com.jallenia.ad.provider

import androidx.core.content.FileProvider

class AdProvider : FileProvider() {
}
