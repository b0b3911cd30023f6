package com.jallenia.tools.model

import unnamed.JsonName

class LimitCityResult {
    @JsonName("list")
    var list: MutableList<LimitCity> = mutableListOf()
}
