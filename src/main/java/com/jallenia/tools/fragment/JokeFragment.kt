/*
 * Fetches a list of jokes once and shows them one at a time, cycling to the next joke on each tap
 * of the update view. The network call runs on a background dispatcher, and the results are copied
 * into the jokes list on the main thread. The click handler reads that same list and index, also
 * on the main thread.
 */
package com.jallenia.tools.fragment

import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JokeFragment : BaseFragment<BaseViewModel<*>>() {
    companion object

    /**
     * Holds the loaded joke texts and the position of the one on screen; both are only read or
     * written on the main thread.
     */
    private val jokes = arrayListOf<String>()
    private var index = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_joke
    }

    override fun initDataObserver() {
    }


    override fun initView() {
        // Both lookups are null-safe, so if the view is missing the text updates below are skipped
        // silently.
        val jokeUpdateTv = view?.findViewById<TextView>(R.id.must_joke_update_tv)

        val jokeContentTv = view?.findViewById<TextView>(R.id.must_joke_content_tv)

        launch(Dispatchers.Default){
            // Any failure is caught and ignored, because there is no onFailure branch, so the list
            // simply stays empty.
            runCatching {
                apiLib.getJoke(hashMapOf())
            }.onSuccess {
                // Only a response code of 200 fills the list; any other code leaves it unchanged.
                if(it.code == 200){
                    // Switches to Main because the list and the TextView are also touched by the
                    // click handler on the UI thread.
                    withContext(Dispatchers.Main) {
                        jokes.clear()
                        it.data.list.forEach {item ->
                            jokes.add(item.content)
                        }

                        if (jokes.isNotEmpty()) {
                            jokeContentTv?.text = jokes[index]
                        }
                    }
                }
            }
        }


        // Taps before a successful load do nothing because the list is still empty.
        jokeUpdateTv?.clickNoRepeat {
            if(jokes.isNotEmpty()){

                // The index wraps around. With 3 jokes and index 2, it becomes 3, is reset to 0,
                // and the first joke is shown again.
                index++

                if(index >= jokes.size) index = 0

                jokeContentTv?.text = jokes[index]
            }
        }
    }


}
