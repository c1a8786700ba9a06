/*
 * Acts as the combineLatest combiner: it ignores the query and returns a copy of the suggestions
 * in fetched order.
 */
package browser

import app.video.Suggestion
import io.reactivex.functions.BiFunction

internal object SortedSuggestionsCombiner : BiFunction<String, List<Suggestion>, List<Suggestion>> {

    override fun apply(t1: String, t2: List<Suggestion>): List<Suggestion> {
        val local = ArrayList<Suggestion>()
        local.addAll(t2)

        return local.toList()
    }
}
