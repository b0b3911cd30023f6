package com.jallenia.tools.model

/**
 * 限行规则（没有代码读取它的字段）
 */
class RestrictionRulesModel
