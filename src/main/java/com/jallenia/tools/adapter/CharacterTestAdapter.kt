/*
 * Shows a list of two-choice questions and builds the chosen answers into one comma-separated
 * string. While the user answers, the checked-change listener records the most recent question
 * position and the value of its chosen option. The caller then calls appendOption to add that
 * value to the buffer, and reads the result with getOptionsString. So appendOption must be called
 * once per answered question, in order.
 */
package com.jallenia.tools.adapter

import android.annotation.SuppressLint
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.CharacterQuestion

class CharacterTestAdapter
    (private val questions: ArrayList<CharacterQuestion>) :
    BaseQuickAdapter<CharacterQuestion, BaseViewHolder>(R.layout.item_charater_question, null) {
    //记录已选择题目的位置
    private var selectedPosition = -1
    //记录已选择的答案
    private val options = StringBuffer()
    // Holds the value field of the most recently checked option, not its label. It keeps the old
    // value until another option is checked.
    private var selectedValue: String = ""

    // Never read or written.
    private var lastChecked = -1

    fun getOptionsString(): String {
        return options.toString()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun appendOption() {
        // No comma goes before the answer when the position is 0. So answers "x" at position 0 and
        // then "y" at position 1 give "x,y".
        if (selectedPosition > 0) {
            options.append(",")
        }
        options.append(selectedValue)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
        super.onBindViewHolder(holder, position)
        val question = getItem(position)
        //问题
        holder.setText(R.id.tv_title, question.q)
        //答案
        holder.setText(R.id.rb_q_1, question.a)
        holder.setText(R.id.rb_q_2, question.b)
        val rbGroup = holder.itemView.findViewById(R.id.rg_group) as RadioGroup
        // The listener is removed before clearCheck, so clearing a recycled row does not count as
        // a new answer. The listener is then set again.
        rbGroup.setOnCheckedChangeListener(null)
        rbGroup.clearCheck()

        // Any checked ID other than rb_q_1 is taken as option b, including the second radio
        // button.
        rbGroup.setOnCheckedChangeListener { group, checkedId ->
            selectedPosition = position
            selectedValue = when (checkedId) {
                R.id.rb_q_1 -> {
                    question.ia
                }
                else -> {
                    question.ib
                }
            }
        }
    }

    // Empty, because binding is done in onBindViewHolder.
    override fun convert(holder: BaseViewHolder, item: CharacterQuestion) {
    }

}
