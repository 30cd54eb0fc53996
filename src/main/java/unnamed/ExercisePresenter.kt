/*
 * Loads one unit's exercise items, sorts them into not-started, wrong and correct lists using the
 * saved answers, and orders the pager pages by the requested show type. attachActivity must run
 * first: it reads the intent extras, loads the items, then sets the title, pager adapter,
 * reminders and text-to-speech. Each onAnswered call recolours that item's page, moves the answer
 * into the list matching its status and republishes the counts held in statistics. moveNext uses
 * the pending list to send the user back to the first unanswered item. The activity and view are
 * held weakly, so calls on them are skipped once either is gone.
 */
package unnamed

import android.content.Intent
import android.speech.tts.TextToSpeech
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dordario.ev.R
import com.dordario.ev.util.preferences.AppPreferences
import com.dordario.ev.util.preferences.AppSettings
import com.dordario.ev.view.exercise.model.ExerciseLearningStatus
import com.dordario.ev.view.main.MainActivity
import com.dordario.ev.view.unit.fragment.exerciseStart.model.ExerciseShowTypes
import java.lang.ref.WeakReference
import java.util.Locale

@Suppress("DEPRECATION")
class ExercisePresenter(private val viewRef: WeakReference<ExerciseView>) : ExerciseContract, WeakHolder<ExerciseView>() {
    private val activity: FragmentActivity? get() = activityRef.get()
    /**
     * Current pager page, updated only through setPosition.
     */
    private var position = 0
    /**
     * Set to notStartedList.size - 1 after loading; for example, 3 pending items give 2 and none
     * give -1. moveNext compares it against a pager index.
     */
    private var lastIndex = 0
    /**
     * Never reset, so once the tutorial is active the dialog appears on the fifth answer and on
     * every answer after it.
     */
    private var answeredCount = 0
    private var tts: TextToSpeech? = null
    private var activityRef: WeakReference<FragmentActivity?> = WeakReference(null)
    private var bookId = -1
    private var unitId = -1
    private var exerciseTypeFlag = false
    private var showType: ExerciseShowTypes = ExerciseShowTypes.START_NEW
    private val statistics = ItemData()
    private var exerciseItems = mutableListOf<BaseItem<*>>()
    private val timer = MutableLiveData<Int>()
    private var allItems = mutableListOf<BaseItem<*>>()
    /**
     * Stored answers for this book and unit, read once in loadExercises.
     */
    private var savedStatuses = emptyList<ExerciseAnswer>()
    /**
     * Kept parallel to exerciseItems: entry i is the status of page i, and applyStatusColors maps
     * it to a colour.
     */
    private var statusList = mutableListOf<ExerciseLearningStatus>()
    private var notStartedList = mutableListOf<ExerciseAnswer>()
    private var wrongList = mutableListOf<ExerciseAnswer>()
    private var correctList = mutableListOf<ExerciseAnswer>()

    override fun setPosition(g: Int) {
        position = g
        // The page index is also published through timer for observers of getTimer.
        setLiveDataValueSafe(g, timer)
    }

    /**
     * Does nothing once every item is answered. If position is at or past lastIndex, or on the
     * last page, it jumps to the first pending item; otherwise it advances one page. Example: 10
     * pages, 2 pending (lastIndex 1), position 4 jumps to the first pending item.
     */
    override fun moveNext() {
        if (notStartedList.isNotEmpty()) {
            if (position >= lastIndex) {
                showFirstUnanswered()
            } else {
                val nextPos = position + 1
                if (position >= exerciseItems.size - 1)
                    showFirstUnanswered()
                else
                    resolveReference()?.setCurrentItem(nextPos)
            }
        }
    }

    override fun openHelp() {
        activity?.let {
            ExerciseHelp.open(it, statistics)
        }
    }

    override fun getTimer(): MutableLiveData<Int> {
        return timer
    }

    override fun onAnswered(statusModel: ExerciseAnswer) {
        // The page lookup and the list move both go by the answer's id, and the counts are read
        // only after the move.
        updateStatusInView(statusModel)
        moveToStatusList(statusModel)
        refreshCounts()

        ++answeredCount
        showAdAfterAnswers()

    }

    override fun getShowType(): ExerciseShowTypes {
        return showType
    }

    override fun hasPendingItems(): Boolean {
        return notStartedList.isNotEmpty()
    }

    override fun attachActivity(activity: FragmentActivity) {
        this.activityRef = WeakReference(activity)
        val intent = activity.intent
        bookId = intent.getIntExtra("book_id", -1)
        unitId = intent.getIntExtra("unit_id", -1)
        exerciseTypeFlag = intent.getBooleanExtra("exercise_type", false)
        // The extra must be present, because the non-null cast throws otherwise.
        showType = intent.getSerializableExtra("exercise_show_type") as ExerciseShowTypes

        // loadExercises fills exerciseItems before bindState passes that list to the adapter. If
        // loadExercises finishes the activity, the later steps still run.
        loadExercises(activity)
        showUnitTitle(activity)
        bindState(activity)
        setupAds()
        initTts()
    }

    private fun bindState(activity: FragmentActivity) {
        val uo = UnitPagerAdapter(activity, bookId, unitId, exerciseItems)
        resolveReference()?.setPagerAdapter(uo)
        resolveReference()?.refresh()
    }

    override fun isAdReady(): Boolean {
        return DialogHelper.INSTANCE.handleExitRequest(activity)
    }

    override fun getExerciseItems(): List<BaseItem<*>> {
        return exerciseItems
    }

    /**
     * Callers must ensure notStartedList is non-empty, because first() throws otherwise; moveNext
     * checks this. Returns -1 when the pending id matches no page.
     */
    private fun indexOfFirstPending(): Int {
        val firstId = notStartedList.first().id
        return exerciseItems.indexOfFirst { it.stop() == firstId }
    }

    override fun speak(text: String) {
        try {
            if (text.isNotEmpty()) {
                // QUEUE_FLUSH drops any utterance still queued, so only the latest text is spoken.
                getTts()?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tts1")
            }
        } catch (e: Exception) {
            e.logError(true)
        }
    }

    override fun getReference(): WeakReference<ExerciseView> {
        return viewRef
    }

    override fun onDestroy() {
        // The database backup runs only while the activity is still reachable.
        activity?.applicationContext?.let { context ->
            context.backupDatabase(true)
        }
        try {
            getTts()?.shutdown()
        } catch (e: Exception) {
            e.logError(true)
        }
    }

    override fun onPause() {
        try {
            getTts()?.stop()
        } catch (e: Exception) {
            e.logError(true)
        }
    }

    override fun onStatusesChanged() {
        refreshStatuses()
    }


    private fun showAdAfterAnswers() {
        if (AppPreferences.INSTANCE.isTutorialActive && answeredCount >= 5) {
            DialogHelper.INSTANCE.showMode13Dialog(activity, {
                activity?.let {
                    startActivityWithExtras(it, MainActivity::class.java, emptyExtras(), Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            })
        }
    }

    private fun showFirstUnanswered() {
        val pos = indexOfFirstPending()
        // If the pending id is not among the pages, it falls back to page 0.
        resolveReference()?.setCurrentItem(if (pos == -1) 0 else pos)
    }

    private fun setupAds() {
        if (AppPreferences.INSTANCE.isTutorialActive) {
            activity?.let { setOrientationLock(it, true) }
        }
        DialogHelper.INSTANCE.showMode11Reminder(activity)
    }

    private fun updateStatusInView(on: ExerciseAnswer) {
        val newColor = statusColorRes(on.status)
        // Pages are matched by stop() against the answer id. An answer with no matching page still
        // updates the lists in moveToStatusList.
        val index = exerciseItems.indexOfFirst { it.stop() == on.id }
        if (index != -1) {
            statusList[index] = on.status
            resolveReference()?.updateStatusAt(index, newColor)
        }
    }

    private fun moveToStatusList(on: ExerciseAnswer) {
        // The answer is removed from all three lists before being added to one, so it ends up only
        // in the list for its current status. remove relies on ExerciseAnswer equality.
        notStartedList.remove(on)
        wrongList.remove(on)
        correctList.remove(on)
        when (on.status) {
            ExerciseLearningStatus.NOT_STARTED -> notStartedList.add(on)
            ExerciseLearningStatus.CORRECT -> correctList.add(on)
            ExerciseLearningStatus.WRONG -> wrongList.add(on)
        }
    }

    private fun refreshCounts() {
        statistics.notStarted = notStartedList.size
        statistics.wrong = wrongList.size
        statistics.correct = correctList.size
        resolveReference()?.showStats(statistics)
    }

    /**
     * Exercises that are not started
     */
    private fun addNotStartedItems() {
        // Pages are added in pending-list order, and ids missing from allItems are skipped.
        for (on in notStartedList) {
            allItems.firstOrNull { it.stop() == on.id }?.let {
                exerciseItems.add(it)
                statusList.add(ExerciseLearningStatus.NOT_STARTED)
            }
        }
    }

    private fun computeStatuses(list: List<BaseItem<*>>) {
        for (rg1 in list) {
            // A saved record whose result is null, or no record at all, yields NOT_STARTED.
            // savedStatuses is not filtered by flag here.
            val status = savedStatuses.firstOrNull { it.id == rg1.stop() }?.let {
                when (it.result) {
                    true -> ExerciseLearningStatus.CORRECT
                    false -> ExerciseLearningStatus.WRONG
                    null -> ExerciseLearningStatus.NOT_STARTED
                }
            } ?: ExerciseLearningStatus.NOT_STARTED
            statusList.add(status)
        }
    }

    /**
     * Appends the wrong answers to the not-started list
     */
    private fun requeueWrongItems() {
        // This runs after the pending pages are built, so requeued wrong answers count as pending
        // only for navigation and counts.
        notStartedList.addAll(wrongList)
    }

    private fun addWrongItems() {
        for (on in wrongList) {
            allItems.firstOrNull { it.stop() == on.id }?.let {
                exerciseItems.add(it)
                statusList.add(ExerciseLearningStatus.WRONG)
            }
        }
    }


    private fun createTextToSpeech(): TextToSpeech? {
        return activity?.let {
            // The init callback reads the tts field, which is assigned only after this constructor
            // returns.
            TextToSpeech(it) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    tts?.setLanguage(Locale.US)
                }
            }
        }
    }

    /**
     * NOT_STARTED has no colour resource, so its page gets a null colour.
     */
    private fun statusColorRes(status: ExerciseLearningStatus) = when (status) {
        ExerciseLearningStatus.NOT_STARTED -> null
        ExerciseLearningStatus.CORRECT -> R.color.color_positive
        ExerciseLearningStatus.WRONG -> R.color.color_negative
    }

    private fun getTts(): TextToSpeech? {
        // If TTS is enabled after attach, the engine is created on first use. While it stays
        // disabled, the result is null and speak, onPause and onDestroy do nothing.
        return tts ?: run {
            if (AppSettings.instance.ttsOptionsModel.isEnabled()) {
                tts = createTextToSpeech()
            }
            return tts
        }
    }

    private fun loadExercises(activity: FragmentActivity) {
        // If either id is missing, an error is shown and the activity is finished before any
        // loading.
        if (bookId == -1 || unitId == -1) {
            resolveReference()?.let {
                it.showErrorDialog(R.string.error_file_not_found)
            }
            activity.finish()
            return
        }
        allItems.clear()
        val applicationContext = activity.applicationContext

        // Only ExerciseEntry rows whose extended type matches exerciseTypeFlag are used. prepare
        // runs before their items are collected.
        WordDatabase.companion.getExercises(applicationContext, bookId, unitId).filterIsInstance<ExerciseEntry>().filter {
            BaseItem.typeResolver.isExtended(it.exerciseType) == exerciseTypeFlag
        }.forEach {
            it.prepare()
            it.items?.let { items -> allItems.addAll(items) }
        }

        savedStatuses = AppDatabase.getDao(applicationContext).getTracesPage(bookId, unitId)
        val ids = savedStatuses.map { it.id }
        // Items with no saved record of any kind become the not-started entries.
        val filterNot =
            allItems.filterNot {
                ids.contains(it.stop())
            }

        notStartedList = filterNot.map {
            ExerciseAnswer().apply {
                sequence = bookId
                attempts = unitId
                id = it.stop()
                score = it.size
                isFlagged = exerciseTypeFlag
            }
        }.toMutableList()

        // Saved answers are split by result and by the flag, so records for the other exercise
        // type are ignored.
        correctList =
            savedStatuses.filter { it.result == true && it.isFlagged == exerciseTypeFlag }.toMutableList()
        wrongList =
            savedStatuses.filter { it.result == false && it.isFlagged == exerciseTypeFlag }.toMutableList()

        statusList.clear()
        exerciseItems.clear()
        // CONTINUE shows pending items first. CONTINUE_WRONG shows wrong items, then pending ones,
        // then requeues the wrong entries as pending and empties wrongList. Any other type shows
        // every item by id.
        when (showType) {
            ExerciseShowTypes.CONTINUE -> {
                addNotStartedItems()
            }
            ExerciseShowTypes.CONTINUE_WRONG -> {
                // Uses the weak activity field, not the parameter; database flags for this unit
                // are updated before the lists are rebuilt.
                this.activity?.let {
                    AppDatabase.getDao(it)
                        .updateFlags(bookId, unitId, exerciseTypeFlag, true)
                }
                addWrongItems()
                addNotStartedItems()
                requeueWrongItems()
                wrongList.clear()
            }
            else -> {
            }
        }

        // The remaining items are sorted by stop() value. For example, ids 7, 2 and 5 are appended
        // as 2, 5, 7.
        val restList =
            allItems.filterNot { item -> exerciseItems.contains(item) }
                .sortedWith(ItemIdComparator())

        exerciseItems.addAll(restList)
        // Statuses for these pages come from the saved records, so statusList stays aligned with
        // exerciseItems.
        computeStatuses(restList)

        // Counts pending entries after requeueing, so in CONTINUE_WRONG it includes the former
        // wrong answers.
        lastIndex = notStartedList.size - 1

        refreshCounts()
    }

    private fun initTts() {
        if (AppSettings.instance.ttsOptionsModel.isEnabled()) {
            tts = createTextToSpeech()
        }
    }

    private fun refreshStatuses() {
        applyStatusColors(statusList)
    }

    private fun applyStatusColors(list: List<ExerciseLearningStatus>) {
        activity?.let { a ->
            val args = list.map { statusColorRes(it)?.let { c -> getColorValue(a, c) } }
            resolveReference()?.setStatusColors(args)
        }
    }

    private fun showUnitTitle(activity: FragmentActivity) {
        val data = getFormattedString(activity, unitId, R.string.unit_name)
        resolveReference()?.setTitle(data)
    }

    /**
     * Orders items by their stop() value using compareValues.
     */
    class ItemIdComparator : Comparator<BaseItem<*>> {
        override fun compare(o1: BaseItem<*>, o2: BaseItem<*>) = compareValues(o1.stop(), o2.stop())
    }

}
