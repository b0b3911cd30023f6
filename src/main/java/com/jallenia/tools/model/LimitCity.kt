package com.jallenia.tools.model

import unnamed.JsonName

class LimitCity {
    @JsonName("name")
    var name: String = ""
}
