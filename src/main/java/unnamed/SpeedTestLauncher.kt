/*
 * Shows the speed grading dialog. The title is itemId, and the tips give six latency ranges, one
 * per line, each with its level text from config.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jallenia.tools.R

/**
 * 测速等级说明弹窗：各延时区间对应的等级
 */
object SpeedTestLauncher {
    fun launch(activity: Activity, itemId: String, config: NetworkDiagnosisConfig): Dialog {
        val dialog = Dialog(activity, R.style.DialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_test_speed_desc, null)
        view.findViewById<TextView>(R.id.tv_title).text = itemId
        // Each line pairs a range with its level, for example "≤30ms：" followed by
        // speedTextExcellent.
        view.findViewById<TextView>(R.id.tv_tips).text = listOf(
            "≤30ms" to config.speedTextExcellent, "31-50ms" to config.speedTextFast, "51-100ms" to config.speedTextNormal,
            "101-200ms" to config.speedTextSlow, "201-500ms" to config.speedTextPoor, ">500ms" to config.speedTextWorst
        ).joinToString("\n") { (range, level) -> "$range：$level" }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
        // Already shown; returned so the caller can dismiss it.
        return dialog
    }
}
