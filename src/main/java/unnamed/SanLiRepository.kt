package unnamed

/**
 * 三力测试题（题库里 is_three_force=1 的题）：即 QuestionBankRepository
 */
typealias SanLiRepository = QuestionBankRepository
