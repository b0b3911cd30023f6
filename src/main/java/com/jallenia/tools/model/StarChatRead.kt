/*
 * Groups two separate lists of Article items, article and article2.
 */
package com.jallenia.tools.model

data class StarChatRead(
    val article: List<Article>,
    val article2: List<Article>
)
