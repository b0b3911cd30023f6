/*
 * Lists devices found on the network with icon, IP and type, and shows the name and its tip either
 * joined in one text or split across two views. The mode passed in chooses the style, and the two
 * colors tint the type text only in the split style. Every view is looked up nullably, so a layout
 * may leave any of them out.
 */
package com.jallenia.tools.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.jallenia.tools.model.ScanningInternetModel

class ScanningInternetAdapter(
    data: MutableList<ScanningInternetModel>,
    @LayoutRes resId: Int,
    mode: Int,
    activeColor: Int,
    inactiveColor: Int
) : BaseQuickAdapter<ScanningInternetModel, BaseViewHolder>(resId, data) {

  /**
   * These defaults are overwritten in init by the constructor arguments, so they hold only until
   * construction ends.
   */
  private var mode = SCANNING_NET_DEFAULT_MODE
  private var activeColor = "#365EEC".toColor()
  private var inactiveColor = "#36383E".toColor()


  init {
    this.mode = mode
    this.activeColor = activeColor
    this.inactiveColor = inactiveColor
  }

  override fun convert(holder: BaseViewHolder, item: ScanningInternetModel) {
    val icon = holder.getViewOrNull<ImageView>(R.id.must_icon_iv)
    val name = holder.getViewOrNull<TextView>(R.id.must_name_tv)
    val nameTip = holder.getViewOrNull<TextView>(R.id.must_name_tip_tv)
    val ip = holder.getViewOrNull<TextView>(R.id.must_ip_tv)
    val typeName = holder.getViewOrNull<TextView>(R.id.must_type_tv)

    icon?.setImageResource(item.icon)
    ip?.text = item.ip
    typeName?.text = item.devicesType

    // A mode other than 0 or 1 leaves the name and tip views untouched.
    when (mode) {
      SCANNING_NET_DEFAULT_MODE -> {
        name?.text = "${item.name}${item.tip}"
      }

      SCANNING_NET_SHOW_LATEST_MODE -> {
        //设备名称
        name?.text = item.name
        nameTip?.text = item.tip

        // A non-empty tip shows the tip view and paints the type in activeColor; an empty tip
        // hides it and uses inactiveColor.
        if (item.tip.isNotEmpty()) {
          nameTip?.visibility = View.VISIBLE
          typeName?.setTextColor(activeColor)
        } else {
          nameTip?.visibility = View.GONE
          typeName?.setTextColor(inactiveColor)
        }
      }
    }
  }

  /**
   * The default mode is private, so outside callers can name only the show-latest value; passing 0
   * as a plain number selects the joined style.
   */
  companion object {
    //默认的加载模式,直接拼接名称和提示
    private const val SCANNING_NET_DEFAULT_MODE = 0

    //名称和提示拆开显示,有提示时类型使用高亮颜色
    const val SCANNING_NET_SHOW_LATEST_MODE = 1
  }
}
