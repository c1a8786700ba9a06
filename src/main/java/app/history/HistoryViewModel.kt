/*
 * Loads the history on the io scheduler at each start, publishes it on main sorted by datetime,
 * and then runs the search again so the results match the loaded pages. Setting a query stores it
 * and filters the held history again; a blank query gives an empty result. Deletes and clears run
 * on io, and their results are not observed here. stop clears the subscriptions, so a load still
 * running when the screen stops never writes its result.
 */
package app.history

import androidx.databinding.ObservableField
import app.ads.BaseViewModel
import app.data.entity.HistoryItem
import history.LocalHistoryDataSource
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import schedulers.BaseSchedulers

/**
 * The history screen: the visited pages, oldest first (the list shows them reversed, newest on
 * top), the search query and the pages that match it, newest first.
 */
class HistoryViewModel constructor(
    private val historyRepository: LocalHistoryDataSource,
    private val baseSchedulers: BaseSchedulers
) : BaseViewModel() {

    /**
     * Holds the load subscription so that stop can cancel it. clear, unlike dispose, lets a later
     * start add to it again.
     */
    private val disposables = CompositeDisposable()

    val history = ObservableField<List<HistoryItem>>()
    val searchResults = ObservableField<List<HistoryItem>>()
    val query = ObservableField<String>()
    /**
     * true from start until the first result or an error arrives.
     */
    val loading = ObservableField(false)

    override fun start() {
        loading.set(true)
        disposables.add(
            historyRepository.getAll()
                .subscribeOn(baseSchedulers.io())
                .observeOn(baseSchedulers.main())
                .subscribe({ items ->
                    history.set(items.sortedBy { it.datetime })
                    loading.set(false)
                    // Searching after history is set gives results for a query typed before
                    // loading finished, once the pages arrive.
                    search()
                }, {
                    // On error the history keeps whatever it held before; only loading is reset.
                    loading.set(false)
                })
        )
    }

    override fun stop() {
        disposables.clear()
    }

    fun setSearchQuery(text: String) {
        query.set(text)
        search()
    }

    private fun search() {
        val text = query.get()
        // asReversed is a reversed view of the oldest-first list, so matches come out newest first
        // without a copy. For example, the query "news" matches "News.com" in either the url or
        // the title, ignoring case.
        searchResults.set(
            if (text.isNullOrBlank()) emptyList()
            else history.get().orEmpty().asReversed().filter {
                // title may be null; the == true check makes a null title count as no match.
                it.url.contains(text, true) || it.title?.contains(text, true) == true
            }
        )
    }

    fun removeHistoryItem(item: HistoryItem) {
        // Not added to disposables, so stop does not cancel it.
        Completable.fromAction { historyRepository.delete(item) }
            .subscribeOn(baseSchedulers.io())
            .subscribe()
    }

    fun clearHistory() {
        Completable.fromAction { historyRepository.clear() }
            .subscribeOn(baseSchedulers.io())
            .subscribe()
    }
}
