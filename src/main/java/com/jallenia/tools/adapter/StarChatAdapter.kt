/*
 * Binds a numbered list of articles into a RecyclerView, giving the first three rows their own
 * number backgrounds and opening the detail screen when a row is tapped. The list passed to the
 * constructor is the adapter's own backing store: replaceData clears and refills it in place and
 * stores the zodiac name that each click forwards. The click handler reads that name when it runs,
 * not when the row is bound.
 */
package com.jallenia.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.activity.ZodiacTextDetailActivity
import com.jallenia.tools.model.Article
import com.jallenia.tools.util.clickNoRepeat

class StarChatAdapter(val context: Context, private val articles: java.util.ArrayList<Article>) :
    RecyclerView.Adapter<StarChatAdapter.StarChatHolder>() {

    override fun onBindViewHolder(holder: StarChatHolder, position: Int) {
        val article = articles[position]
        // Rank styling depends only on position: 0, 1 and 2 each get a distinct background and
        // every later row gets the default, so reordering the list moves the styling with it.
        when (position) {
            0 -> {
                holder.numberView.setBackgroundResource(R.drawable.star_num1_bg)
            }
            1 -> {
                holder.numberView.setBackgroundResource(R.drawable.star_num2_bg)
            }
            2 -> {
                holder.numberView.setBackgroundResource(R.drawable.star_num3_bg)
            }
            else -> {
                holder.numberView.setBackgroundResource(R.drawable.star_num_default_bg)
            }
        }
        // The shown number is one-based, e.g. position 0 displays "1".
        holder.numberView.text = "${position + 1}"
        holder.contentView.text = article.content

        holder.rootView.clickNoRepeat {
            ZodiacTextDetailActivity.start(context, article.type, zodiacName, article.title, article.date, article.content)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarChatHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_star_chat, parent, false)
        return StarChatHolder(view)
    }

    /**
     * Changes the constructor's list in place, so any caller still holding that list sees the new
     * contents; notifyDataSetChanged then rebinds every row.
     */
    fun replaceData(data: List<Article>, zodiacName: String){
        this.zodiacName = zodiacName
        articles.clear()
        articles.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    class StarChatHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        val rootView = binding
        val numberView: TextView = binding.findViewById(R.id.must_chat_num_tv)
        val contentView: TextView = binding.findViewById(R.id.must_content_tv)
    }

    /**
     * Empty until replaceData runs, so a click before then passes an empty name.
     */
    private var zodiacName: String = ""
}
