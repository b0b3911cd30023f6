/*
 * ViewModel for a question-answering screen, configured once by initExam with a bank id, the
 * question ids, an exam type and a stage, which nearly every other method then reads. It keeps
 * local stores in step as the user moves through questions: saved paging progress, per-question
 * cached answers, exam times and finished-exam records. It also sends results and collect actions
 * to the repository, and passes successful responses to ResultHandler with small coroutine helper
 * objects. For SAN_LI_KAO_SHI, initExam starts an asynchronous wipe of the bank's local data, and
 * getList waits for it before restoring the saved position. Memory questions run a Handler-timed
 * chain: hide the views, wait 1 s, show a dialog the first time only, wait 4 s, show the image,
 * then show the answer list again.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import android.os.Handler
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.ad.util.LogUtil
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.db.table.AnswerProgressEntity
import com.jallenia.drivingtest.db.table.ExamTimeEntity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.SbjMenuBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.ScoreCalculator
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DrivingRepository
import unnamed.ExamStore
import unnamed.ExamTimeStore
import unnamed.ProgressStore
import unnamed.QuestionBankRepository
import unnamed.QuestionCacheStore
import unnamed.ResultHandler
import unnamed.UserInfoManager
import unnamed.ViewVisibilityUtils

/**
 * Each getter returns the live MutableLiveData instance itself, so callers can both observe it and
 * set values on it.
 */
class AnswerActivityViewModel : BaseViewModel<DrivingRepository>() {

    /**
     * String form of ids, filled by getList and read by getMenu; getMenu called before getList
     * sees an empty list and publishes an empty menu.
     */
    private val sbjIdStrings = MutableLiveData<List<String>>()
    /**
     * Starts true in init; only setLoading changes it afterwards.
     */
    private val loading = MutableLiveData<Boolean>()
    private var bankId = "0"
    /**
     * Id of the question now shown, kept as a string; showMemoryQuestion compares it with
     * memoryQid.toString(), and saveProgress parses it, storing 0 when it is not an integer.
     */
    private var sbjId = "0"
    /**
     * initExam stores a copy of the caller's list, but getIds hands out this internal list, so
     * changes made through getIds show up in getList and getAnswerSbjResult.
     */
    private var ids = mutableListOf<Int>()
    private var examType = ExamTypeEnum.LIAN_XI
    private var stage = StageEnum.STAGE1
    private val currentIndex = MutableLiveData<Int>()
    private val menuList = MutableLiveData<List<SbjMenuBean>>()
    // 记忆题
    private var memoryShown = false
    private val collectFlag = MutableLiveData<Boolean>()
    private val doneCount = MutableLiveData<Int>()
    private val totalCount = MutableLiveData<Int>()
    /**
     * Fallback times passed to getSaveExamTime's callback for KAO_SHI and SAN_LI_KAO_SHI when the
     * store holds no time for the bank.
     */
    private val kaoShiDuration = 2700L
    private val sanLiDuration = 1200L
    /**
     * Counts every onSbjChanged call, and is never reset, to space out interstitial ads.
     */
    private var adCounter = 0
    private val collectIds = MutableLiveData<List<Int>>()
    private var paperSubmitted = false
    /**
     * Set only for SAN_LI_KAO_SHI; otherwise null, so the join in getList is skipped.
     */
    private var clearing: Job? = null

    init {
        loading.value = true
    }

    /**
     * Must run before the loaders and savers, because they read bankId, stage and examType; the
     * ids here are also what getList turns into the page list.
     */
    fun initExam(bankId: String, ids: List<Int>, typeEnum: ExamTypeEnum, stageEnum: StageEnum) {
        this.bankId = bankId
        this.ids = ids.toMutableList()
        this.examType = typeEnum
        this.stage = stageEnum
        if (typeEnum == ExamTypeEnum.SAN_LI_KAO_SHI) {
            // The wipe runs asynchronously, so a read of this bank's progress must first join
            // clearing, as getList does.
            clearing = clearDb()
        }
    }


    /**
     * Sets doneCount from the store's error count and totalCount from its correct count for the
     * current bank.
     */
    fun refreshSbjCount() {
        viewModelScope.launch {
            val doneCount =
                QuestionCacheStore.getErrorCount(getBankId())
            val totalCount =
                QuestionCacheStore.getCorrectCount(getBankId())
            getDoneCount().value = doneCount
            getTotalCount().value = totalCount
        }
    }

    fun getKaoShiDuration(): Long {
        return kaoShiDuration
    }

    fun getSanLiDuration(): Long {
        return sanLiDuration
    }

    fun getSbjId(): String {
        return sbjId
    }

    fun isPaperSubmitted(): Boolean {
        return paperSubmitted
    }

    fun markPaperSubmitted() {
        paperSubmitted = true
    }

    /**
     * Persists the newly shown question as the bank's progress, then counts the change for ads.
     */
    fun onSbjChanged(sbjId: String, activity: AdBaseActivity<*, *>) {
        this.sbjId = sbjId
        saveProgress()

        // 每 10 题弹一次广告
        if (++adCounter % 10 == 0) {
            activity.adStartInterstitial { }
        }
    }

    /**
     * 保存当前做题进度
     */
    private fun saveProgress() {
        // Inserts one progress row holding the bank id and the current question id; getList later
        // turns it back into a page index.
        viewModelScope.launch {

                ProgressStore.insert(
                    AnswerProgressEntity(
                        questionBankId = getBankId(),
                        sbjId = getSbjId().toIntOrNull() ?: 0
                    )
                )
            }

    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getStage(): StageEnum {
        return stage
    }

    fun getExamType(): ExamTypeEnum {
        return examType
    }

    fun getBankId(): String {
        return bankId
    }

    // ──────────── 记忆题 ────────────

    /**
     * 记忆题处理
     *
     * 第一次出记忆题：
     *  - 先弹出 Dialog，回调后再走正常流程
     *
     * 后续记忆题：
     *  - 直接走正常流程，不再弹窗
     *
     * 正常流程：
     *  1. 延时 4 秒
     *  2. 显示图片（支持 gif / 普通图片）
     *  3. 如果是 gif，只播放一次
     *  4. 普通图片 5 秒后隐藏图片，显示答案
     */
    fun showMemoryQuestion(
        handler: Handler,
        url: String,
        memoryQid: Int,
        recycleView: RecyclerView,
        iv: ImageView,
        activity: FragmentActivity
    ) {
        // The flow below relies on sbjId already being set by onSbjChanged for the page being
        // shown.
        LogUtil.d("zfj", "记忆题url：$url")
        LogUtil.d("zfj", "记忆题id：$memoryQid")
        LogUtil.d("zfj", "sbjId：${sbjId}")

        try {
            // 1️⃣ 判断当前题目和记忆题题号是否匹配
            if (memoryQid.toString() != sbjId) {
                return
            }

                // Both the answer list and the image stay hidden through the delays, so the
                // answers cannot be read early.
                ViewVisibilityUtils.hide(recycleView)
                ViewVisibilityUtils.hide(iv)
                // The delay is 1 s here plus 4 s in scheduleMemoryImage; on the first memory
                // question, the time the dialog stays open is added between them.
                handler.postDelayed({
                    startMemoryFlow(activity, handler, url, recycleView, iv)
                }, 1000)

        } catch (e: Exception) {
            // ignore
        }
    }


    /**
     * 真正开始记忆题流程
     */
    private fun startMemoryFlow(
        act: FragmentActivity,
        handler: Handler,
        url: String,
        recycleView: RecyclerView,
        iv: ImageView,
    ) {
        // The first time, the image is scheduled only from the dialog's callback, so nothing
        // appears until the dialog calls back.
        if (!memoryShown) {
            DialogHelper.showMemorySbjDialog(act) {
                LogUtil.d("zfj", "记忆题startMemoryFlow1")
                scheduleMemoryImage(handler, url, recycleView, iv)
            }
        } else {
            LogUtil.d("zfj", "记忆题startMemoryFlow2")
            scheduleMemoryImage(handler, url, recycleView, iv)
        }

        // 无论是否需要弹窗，都标记为已经出过一次
        markMemoryShown()
    }

    /**
     * 标记 dialog 已经显示过
     */
    private fun markMemoryShown() {
        memoryShown = true
    }

    /**
     * 延时开始展示记忆题图片
     */
    internal fun scheduleMemoryImage(
        handler: Handler,
        url: String,
        recycleView: RecyclerView,
        iv: ImageView
    ) {
        try {

                // This runs 4 s after the call: after the dialog callback the first time, and 1 s
                // after showMemoryQuestion's call later on.
                handler.postDelayed({
                    loadMemoryImage(iv, url, handler, recycleView)
                }, 4000)

        } catch (e: Exception) {
            // ignore
        }
    }

    private fun loadMemoryImage(
        iv: ImageView,
        url: String,
        handler: Handler,
        recycleView: RecyclerView
    ) {
        // 显示图片控件
        ViewVisibilityUtils.show(iv)

        // Picks the GIF branch whenever ".gif" appears anywhere in the url; for example
        // "a.gif?x=1" also goes here.
        if (url.contains(".gif")) {
            // gif 图片
            LogUtil.d("zfj", "gif图片")
            Glide.with(iv)
                .asGif()
                .load(url)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {

                        // 只播放一次
                        resource?.setLoopCount(1)
                        resource?.registerAnimationCallback(
                            MemoryGifAnimationCallback(recycleView, iv, resource)
                        )
                        // Returning false lets Glide still put the drawable into the ImageView
                        // target.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load shows the answer list at once, so the question does not
                        // stay hidden.
                        hideImageShowAnswer(recycleView, iv)
                        return false
                    }
                })
                .into(iv)
        } else {
            LogUtil.d("zfj", "普通图片")
            // 普通图片：展示 5 秒后隐藏图片，显示答案
            Glide.with(iv).load(url).into(iv)
            // The 5 s count starts when the request is issued, not when the image finishes
            // loading, because Glide loads asynchronously.
            handler.postDelayed({
                hideImageShowAnswer(recycleView, iv)
            }, 5000)
        }
    }

    /**
     * 隐藏图片，显示答案
     */
    private fun hideImageShowAnswer(
        recycleView: RecyclerView,
        iv: ImageView
    ) {
        LogUtil.d("zfj", "隐藏图片显示答案")
        ViewVisibilityUtils.show(recycleView)
        ViewVisibilityUtils.hide(iv)
    }

    /**
     * Deletes this bank's cached answers, exam times and progress, then resets one saved qid list:
     * the STAGE4 list for STAGE4, and the subject-one list for every other stage.
     */
    internal fun clearDb() =
        viewModelScope.launch {

                QuestionCacheStore.clearQuestionCache(getBankId())
                ExamTimeStore.clearExamTimes(getBankId())
                ProgressStore.clearProgress(getBankId())
                if (getStage() == StageEnum.STAGE4) {
                    UserInfoManager.saveSbjFourQidList(arrayListOf())
                } else {
                    UserInfoManager.saveQidListSbjOne(arrayListOf())
                }

        }

    fun getDoneCount(): MutableLiveData<Int> {
        return doneCount
    }

    /**
     * Builds one menu entry per id with a 1-based position and a status icon: 0 when the question
     * has no cached answer, 1 when answerResult is 0, and 2 for any other result. For example, ids
     * "5","9" with only 9 answered at answerResult 0 give (1,5,0,…) and (2,9,1,…).
     */
    fun getMenu() {
        viewModelScope.launch {
                val icons = sbjIdStrings.value.orEmpty()
                val menu = arrayListOf<SbjMenuBean>()
                // 题号对应的答题结果
                icons.forEachIndexed { i, id ->
                    val result =
                        QuestionCacheStore.getUserQuestion(getBankId(), id.toIntOrNull() ?: 0)
                    val question = QuestionBankRepository.queryRecordById(id)
                    val icon = when {
                        result == null -> {
                            // 未作答
                            0
                        }

                        result.answerResult == 0 -> {
                            1
                        }

                        else -> {
                            2
                        }
                    }

                    // A non-numeric id is stored as 0, and a missing bank record gives is_xingui
                    // 0.
                    menu.add(SbjMenuBean(i + 1, id.toIntOrNull() ?: 0, icon, question?.is_xingui ?: 0))
                }
                // Published once, after every question has been looked up in turn.
                menuList.value = menu
            }
    }

    /**
     * Score is the correct count times the stage's per-question score, and the pass flag is 1 at
     * 90 or more; for example, with 2 points each, 45 correct gives 90 and flag 1, while 44 gives
     * 88 and flag 0.
     */
    fun handPaper(duration: Long) {
        viewModelScope.launch {
                val sbjInfoType = UserInfoManager.getSbjInfoType()
                // 正确的数量
                val correctSize = QuestionCacheStore.getCorrectCount(getBankId())
                val score = correctSize * ScoreCalculator.getScorePerQuestion(getStage())
                val enough = score >= 90
                val result = repository.uploadStudyRecord(
                    sbjInfoType.categoryId,
                    stage.subject,
                    duration,
                    correctSize,
                    //达到90 标记为1
                    if (enough) 1 else 0
                )

                // A successful response is handed to HandPaperCoroutine with this ViewModel.
                ResultHandler.handleResult(
                    ResultHandler.onSuccess(
                        result,
                        HandPaperCoroutine(this@AnswerActivityViewModel)
                    )
                )
            }
    }

    fun getCollectFlag(): MutableLiveData<Boolean> {
        return collectFlag
    }

    /**
     * isCollect is passed to the repository unchanged, and the response goes to
     * CollectQuestionCoroutine.
     */
    fun collectQuestion(questionId: Int, isCollect: Int) {

        viewModelScope.launch {
            // 调用收藏接口
            val result = repository.collectQuestion(
                qid = questionId,
                isCollect = isCollect
            )
            // 处理收藏结果
            ResultHandler.handleResult(
                ResultHandler.onSuccess(result, CollectQuestionCoroutine(this@AnswerActivityViewModel))
            )
        }
    }

    /**
     * Saves the finished SAN_LI result locally only; unlike handPaper, nothing is uploaded.
     */
    fun sanLiHandPaper(correctSize: Int, wrongSize: Int, totalSize: Int, duration: Long) {
        viewModelScope.launch {
                ExamStore.insert(AchievementEntity(getBankId(), totalSize, correctSize, wrongSize, duration))
            }
    }

    fun getIds(): MutableList<Int> {
        return ids
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun getTotalCount(): MutableLiveData<Int> {
        return totalCount
    }

    /**
     * The callback gets the bank's answered count once the store returns.
     */
    fun getAnswerSbjCount(back: ((Int) -> Unit)) {
        viewModelScope.launch {
                back.invoke(
                    QuestionCacheStore.getAnswerCount(
                        getBankId()
                    )
                )
            }
    }

    /**
     * The callback gets the bank's error count.
     */
    fun getAnswerErrorSbjCount(back: ((Int) -> Unit)) {
        viewModelScope.launch {
                back.invoke(
                    QuestionCacheStore.getErrorCount(
                        getBankId()
                    )
                )
            }
    }

    /**
     * Requests questions with a first argument of 0 for the current subject and category; a
     * successful response goes to LoadQidsCoroutine.
     */
    fun getCollectList() {
        viewModelScope.launch {
                val data = repository.getDailyQuestions(
                    0,
                    stage.subject,
                    UserInfoManager.getSbjInfoType().categoryId
                )
                ResultHandler.handleResult(
                    ResultHandler.onSuccess(
                        data,
                        LoadQidsCoroutine(this@AnswerActivityViewModel)
                    )
                )
            }
    }

    fun getCollectIds(): MutableLiveData<List<Int>> {
        return collectIds
    }

    /**
     * Callback arguments are: ids.size minus the answered count, the error count, the correct
     * count, and the saved time or 0. For example, 100 ids with 30 answered give 70 first.
     */
    fun getAnswerSbjResult(back: ((Int, Int, Int, Long) -> Unit)) {
        viewModelScope.launch {
                val wrongSize =
                    QuestionCacheStore.getAnswerCount(getBankId())
                val collectSize =
                    QuestionCacheStore.getErrorCount(getBankId())
                val correctSize =
                    QuestionCacheStore.getCorrectCount(getBankId())
                val total = ids.size
                val duration = ExamTimeStore.getExamTime(getBankId())
                back.invoke(total - wrongSize, collectSize, correctSize, duration?.time ?: 0L)
            }
    }

    /**
     * A stored time always wins; without one, KAO_SHI and SAN_LI_KAO_SHI get their defaults and
     * every other type gets 0.
     */
    fun getSaveExamTime(back: ((Long) -> Unit)) {
        viewModelScope.launch {
                val duration = ExamTimeStore.getExamTime(getBankId())
                if (duration != null) {
                    back.invoke(duration.time)
                } else if (getExamType() == ExamTypeEnum.KAO_SHI) {
                    back.invoke(getKaoShiDuration())
                } else if (getExamType() == ExamTypeEnum.SAN_LI_KAO_SHI) {
                    back.invoke(getSanLiDuration())
                } else {
                    back.invoke(0)
                }
            }
    }

    /**
     * saveSuccess runs only after the insert has returned.
     */
    fun saveExamTime(time: Long, saveSuccess: () -> Unit) {
        viewModelScope.launch {

                ExamTimeStore.insert(ExamTimeEntity(getBankId(), time))
                saveSuccess.invoke()
        }
    }

    fun getSbjIdStrings(): MutableLiveData<List<String>> {
        return sbjIdStrings
    }

    /**
     * Publishes the page list before waiting on clearing, so menu building can start while a
     * SAN_LI wipe is still running.
     */
    fun getList() {
        viewModelScope.launch {
                val list = ids.map { it.toString() }
                sbjIdStrings.value = list
                clearing?.join() // a new 三力 exam: its old progress cleared first
                val progress = ProgressStore.getProgress(getBankId())
                LogUtil.d("zfj", "获取保存的的翻页进度：${Gson().toJson(progress)}")
                if (progress != null) {
                    LogUtil.d(
                        "zfj",
                        "获取保存的的翻页进度：${list.indexOf(progress.sbjId.toString())}"
                    )
                    // indexOf gives -1 when the saved question is not among ids, and that value is
                    // posted unchanged.
                    currentIndex.value =
                        list.indexOf(progress.sbjId.toString())
                }
            }
    }

    fun getCurrentIndex(): MutableLiveData<Int> {
        return currentIndex
    }

    fun getMenuList(): MutableLiveData<List<SbjMenuBean>> {
        return menuList
    }
}
