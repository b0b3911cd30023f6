/*
 * Shows article cards with a cover loaded through Glide, a title and a date, each opening the
 * detail screen with the stored zodiac name when tapped. Two lists are kept, the constructor's
 * articles and the base adapter's data; rows bind from data. The constructor list is not handed to
 * the base adapter, so no rows appear until replaceData runs.
 */
package com.jallenia.tools.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.activity.ZodiacTextDetailActivity
import com.jallenia.tools.model.Article
import com.jallenia.tools.util.clickNoRepeat

class StarReadAdapter(private val articles: java.util.ArrayList<Article>) :
    BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_star_read) {

    override fun convert(holder: BaseViewHolder, item: Article) {
        val coverImageView = holder.getView<ImageView>(R.id.must_item_cover_iv)
        Glide.with(context)
            .load(item.image)
            .into(coverImageView)

        holder.setText(R.id.must_read_title_tv, item.title)
        holder.setText(R.id.must_read_date_tv, item.date)

        with(holder.itemView){
            clickNoRepeat {
                ZodiacTextDetailActivity.start(this@StarReadAdapter.context, item.type, zodiacName, item.title, item.date, item.content)
            }
        }
    }

    private var zodiacName: String = ""
    /**
     * Clears the base adapter's data before addData appends the refreshed articles, so repeated
     * calls replace rows rather than accumulating them.
     */
    fun replaceData(datas: List<Article>, zodiacName: String) {
        this.zodiacName = zodiacName
        articles.clear()
        data.clear()
        articles.addAll(datas)
        addData(articles)
    }
}
