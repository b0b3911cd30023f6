/*
 * Provides an abstract fragment base that inflates its layout, forwards ad calls to one AdHelper
 * and delays subclass setup until the first resume. In onCreateView it binds the activity, reads
 * the "layoutResID" and "isDark" arguments and inflates a layout. In onViewCreated it gets the VM
 * from ViewModelProvider, using the class findGenericClass resolves. On the first onResume after
 * each view creation it runs the init hooks and may register with EventBus. onDestroy undoes that
 * registration and cancels the MainScope.
 */
package com.jallenia.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jallenia.tools.ad.AdConfig
import com.jallenia.tools.ad.AdHelper
import unnamed.AdManager
import com.jallenia.tools.util.findGenericClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment(),
    AdManager, CoroutineScope by MainScope() {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mViewModel: VM

    private var rootView: View? = null
    private val adHelper = AdHelper()

    open fun bindActivity(activity: FragmentActivity) {

        adHelper.bindActivity(activity)
    }

    /**
     * Returning true makes onResume register this fragment with EventBus and onDestroy unregister
     * it.
     */
    open fun regEvent():Boolean = false

    protected val TAG = this.javaClass.simpleName
    private var isDark: Boolean = false

    fun isDark():Boolean{
        return isDark
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val mActivity = requireActivity()
        bindActivity(mActivity)

        val layoutResID = arguments?.getInt("layoutResID", 0)
        isDark = arguments?.getBoolean("isDark", false) ?: false

        // The arguments choose the layout: a missing bundle or an id of 0 falls back to
        // getLayoutId(), while a nonzero id such as a passed layout resource replaces it.
        rootView = if (layoutResID != null) {
            // Inflating with a null parent means layout params on the XML root are not applied.
            if (layoutResID != 0) LayoutInflater.from(requireContext()).inflate(layoutResID, null)
            else LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        } else {
            LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        }

        return rootView
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun initVar(){}

    protected open fun loadData(){ }




    override fun onDestroy() {
        if (regEvent()) {
            EventBus.getDefault().unregister(this)
        }
        // Cancels every coroutine launched through this fragment's MainScope.
        cancel()
        super.onDestroy()
    }

    override fun loadBanner(
        adFl: ViewGroup?,
        adConfig: AdConfig?,
        from: String,
        needTest: Boolean,
        needTestFull: Boolean
    ) {
        adHelper.loadBanner(adFl, adConfig, from, needTest, needTestFull)
    }


    override fun startRewardVideo(
        isLoadNewVideo: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        preloadNext: Boolean
    ) {
        adHelper.startRewardVideo(
            isLoadNewVideo,
            onShow,
            onReward,
            inValid,
            always,
            preloadNext
        )
    }

    /**
     * 展示插页
     */
    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        adHelper.adStartInterstitial(onShow, onClose, onLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this)[this.findGenericClass()]
        // Re-arming the flag here makes the init sequence run again when the view is recreated
        // while the fragment instance survives.
        firstResume = true
    }
    private var firstResume = true
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            // Observers are attached before loadData, so they are in place when loading starts.
            initVar()
            initView()
            initDataObserver()
            loadData()
            if (regEvent()) {
                // The check avoids a second register call when the init sequence repeats before
                // onDestroy.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            }

        }

    }

    companion object

}
