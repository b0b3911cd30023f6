package unnamed

/**
 * 弹出层里选项的点击：index 为选项序号（从 1 起）
 */
fun interface PopupClickListener {
    fun onOptionSelected(index: Int)
}
