/*
 * Binds each VIP package card: a header on the first row, a tag text or badge image for refundable
 * and permanent packages depending on the theme, prices, and a border marking the selected row.
 * The selected index starts at 0 and is compared with each holder's layout position at bind time.
 * Taps on the card's nested intro list are forwarded to the card's root view.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.ItemVipBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.VipComboModel
import unnamed.ColorHelper
import com.core.util.DensityUtils
import unnamed.ThemeUtils
import com.jallenia.drivingtest.utils.applyStrikeThrough
import unnamed.hide
import unnamed.show

@SuppressLint("SetTextI18n")
class VipAdapter :
    BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip) {

    /**
     * Highlighted row index; 0 means the first card is highlighted before any pick.
     */
    private var selectedPosition : Int = 0

    /**
     * Only stores the index; cards restyle on their next bind, so callers must trigger a rebind
     * for the change to show.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: VipComboModel) {
        holder.dataBinding?.apply binding@{
            //文字中划线
            tvOriginalPrice.applyStrikeThrough()
            // The header shows at position 0 only; the hide branch clears it on recycled holders.
            if(holder.layoutPosition == 0){
                headView.show()
            }else{
                headView.hide()
            }
            recommendImage.hide()
            if (ThemeUtils.isThemeOne()) {
                val findViewById =
                    holder.getView<ShapeTextView>(R.id.tv_recommend_txt)
                // The tag starts hidden and is shown only when a flag string parses to 1; null or
                // non-numeric values leave it hidden.
                findViewById.hide()
                item.refund_rights?.let {

                    if ((it.toIntOrNull() == 1)) {
                        findViewById.show()
                        findViewById.text = "不过包退"
                    }
                }

                // is_forever is checked after refund_rights, so when both are 1 the tag reads the
                // permanent-member text.
                item.is_forever?.let {
                    if (it.toIntOrNull() == 1) {
                        findViewById.show()
                        findViewById.text = "永久会员"
                    }
                }
            } else if (ThemeUtils.isThemeTwo()){
                val findViewById =
                    holder.getView<ShapeTextView>(R.id.tv_recommend_txt)
                findViewById.hide()
                item.refund_rights?.let {

                    if ((it.toIntOrNull() == 1)) {
                        findViewById.show()
                        findViewById.text = "不过包退"
                    }
                }

                item.is_forever?.let {
                    if (it.toIntOrNull() == 1) {
                        findViewById.show()
                        findViewById.text = "永久会员"
                    }
                }
            }else if (ThemeUtils.isThemeThree()) {
                // Theme three marks the same flags with badge images instead of the tag;
                // is_forever again wins, leaving bg1 shown when both are 1.
                val findViewById =
                    holder.getView<ShapeTextView>(R.id.tv_recommend_txt)
                findViewById.hide()
                item.refund_rights?.let {
                    if ((it.toIntOrNull() == 1)) {
                        recommendImage.show()
                        recommendImage.setImageResource(R.drawable.icon_vip_item_bg2)
                    }
                }

                item.is_forever?.let {
                    if (it.toIntOrNull() == 1) {
                        recommendImage.show()
                        recommendImage.setImageResource(R.drawable.icon_vip_item_bg1)
                    }
                }
            }else{
                item.refund_rights?.let {
                    if ((it.toIntOrNull() == 1)) {
                        recommendImage.show()
                        recommendImage.setImageResource(R.drawable.icon_vip_item_bg2)
                    }
                }

                item.is_forever?.let {
                    if (it.toIntOrNull() == 1) {
                        recommendImage.show()
                        recommendImage.setImageResource(R.drawable.icon_vip_item_bg1)
                    }
                }

            }
            tvType.text = item.title ?: ""
            tvPrice.text = item.price?:""
            // Theme one shows fake_price bare; other themes add the original-price label and
            // currency sign.
            if (ThemeUtils.isThemeOne()) {
                tvOriginalPrice.text = "${item.fake_price}"
            }else{
                tvOriginalPrice.text = "原价￥${item.fake_price}"
            }
            // Selected cards get a bgColor1 fill and a bgColor2 stroke, others a white fill and a
            // bgColor4 stroke, all 2 dp wide; theme three picks its own fill and stroke colors.
            val bgColor1 = if(ThemeUtils.isThemeThree()) Color.parseColor("#FFFDF1") else
                ColorHelper.toColor("#FCEFDD")
            val bgColor2 = if(ThemeUtils.isThemeThree()) Color.parseColor("#DDA544") else
                ColorHelper.toColor("#E3BF78")
            val bgColor3 = ColorHelper.toColor("#FFFFFF")

            val bgColor4 = if(ThemeUtils.isThemeThree()) Color.parseColor("#C1C1C1") else
                ColorHelper.toColor("#EBEBEB")
            if(selectedPosition == holder.layoutPosition){
                //选中
                clBg.shapeBuilder
                    ?.setShapeSolidColor(bgColor1)
                    ?.setShapeStrokeColor(bgColor2)
                    ?.setShapeStrokeWidth(DensityUtils.dp(2))
                    ?.into(clBg)
            }else{
                clBg.shapeBuilder
                    ?.setShapeSolidColor(bgColor3)
                    ?.setShapeStrokeColor(bgColor4)
                    ?.setShapeStrokeWidth(DensityUtils.dp(2))
                    ?.into(clBg)
            }

            //构建recycleView
            recycleView.apply {
                // A new layout manager and inner adapter are made on every bind, so a recycled
                // card never shows the previous package's intros; a null intro leaves the list
                // empty.
                layoutManager = LinearLayoutManager(context)
                val adapter = VipItemItemAdapter()
                this.adapter = adapter
                item.intro?.let { adapter.setList(it) }

                // Taps on an intro line become a click on this card's root view, so whatever click
                // listener the card root has runs.
                adapter.setOnItemClickListener { adapter, view, position ->
                    performRootClick(binding = this@binding, adapter = adapter, view = view, position = position)
                }
            }
        }
    }

    private fun performRootClick(
        binding: ItemVipBinding,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        binding.root.performClick()
    }
}
