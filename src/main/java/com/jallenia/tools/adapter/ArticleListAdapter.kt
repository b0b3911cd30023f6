/*
 * Shows a list of articles with one ad slot fixed at row 3, so list rows after it are shifted down
 * by one. Each article row loads its cover through Glide, shows title and date, and opens the
 * detail screen when tapped. The ad row asks the owning fragment to load a banner into its
 * container, at most once per adapter instance. Row counting, view types and binding all rely on
 * the same rule: index 3 is the ad and no other row is.
 */
package com.jallenia.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenia.tools.R
import com.jallenia.tools.activity.ZodiacTextDetailActivity
import com.jallenia.tools.fragment.ArticlePageFragment
import com.jallenia.tools.model.Article
import com.jallenia.tools.util.ViewClickUtil

class ArticleListAdapter(
    private val context: Context,
    private val list: ArrayList<Article>,
    private val fragment: ArticlePageFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Becomes true the first time the ad row is bound, so later rebinds of that row do not request
     * another banner.
     */
    private var adShown = false //广告在页面已经展示
    fun getList(): ArrayList<Article> {
        return list
    }

    fun getContext(): Context {
        return context
    }


    override fun getItemCount(): Int {
        // The ad row exists only when there are at least 3 articles, which adds one extra row. For
        // example, 3 articles give 4 rows with the ad last, and 5 articles give 6 rows.
        return if (list.size < 3) list.size else list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows 0 to 2 map straight to list indexes 0 to 2. Rows after 3 map to the index one
        // lower, because the ad takes row 3.
        if (position < 3) {
            val item = list[position]
            if (holder is ArticleContentHolder) {
                holder.bind(item, context)
            }
        } else if (position > 3) {
            // For example, row 4 shows list[3] and row 6 shows list[5].
            val item = list[position - 1]
            if (holder is ArticleContentHolder) {
                holder.bind(item, context)
            }
        } else if (holder is ArticleADViewHolder) {
            if (!adShown) {
                adShown = true
                // The fragment fills this container with the banner. Because of the flag, a
                // recycled or rebound ad row keeps whatever was loaded the first time.
                fragment.loadBanner(holder.getAdContainer())
            }
        }
    }

    //item View 填充
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is an article row. Any other value, which here is only 1, builds the ad row.
        if (viewType == 0) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_article_info, parent, false)
            return ArticleContentHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_article_feed_ad_view, parent, false)
            return ArticleADViewHolder(itemView)
        }
    }

    //根据位置返回不同ITEM View 类型
    override fun getItemViewType(position: Int): Int {
        // Must stay in step with getItemCount and onBindViewHolder, which also treat row 3 as the
        // ad.
        if (position == 3) {
            return 1
        }
        return 0
    }

    class ArticleContentHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        private val coverImage = itemView.findViewById<ImageView>(R.id.must_cover_iv)
        private val titleText = itemView.findViewById<TextView>(R.id.must_article_title_tv)
        private val dateText = itemView.findViewById<TextView>(R.id.must_article_date_tv)
        private val detailView = itemView.findViewById<View>(R.id.must_detail_any)
        /**
         * The detail view and the whole row both open the same detail screen with the same values,
         * and the zodiac argument is empty. The context passed in is the adapter's context, not
         * the one taken from the row view.
         */
        fun bind(t: Article, context: Context) {
            Glide.with(context).load(t.image).into(coverImage)
            titleText.text = t.title
            dateText.text = t.date

            //查看文案
            ViewClickUtil.click(detailView, action = {
                ZodiacTextDetailActivity.start(
                    context = context,
                    type = t.type,
                    zodiac = "",
                    subTitle = t.title,
                    date = t.date,
                    content = t.content,
                )
            })
            ViewClickUtil.click(itemView, action = {
                ZodiacTextDetailActivity.start(
                    context = context,
                    type = t.type,
                    zodiac = "",
                    subTitle = t.title,
                    date = t.date,
                    content = t.content,
                )
            })
        }
    }

    //广告view holder
    class ArticleADViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        /**
         * Looked up once, when the holder is created, and handed to the fragment when the ad
         * loads.
         */
        private val adContainer: FrameLayout
        fun getAdContainer(): FrameLayout {
            return adContainer
        }

        init {
            adContainer = itemView.findViewById<FrameLayout>(R.id.must_ad_view_fl)
        }
    }
}
