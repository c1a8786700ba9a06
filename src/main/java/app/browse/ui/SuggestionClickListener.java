/*
 * Single-method callback that receives the clicked Suggestion.
 */
package app.browse.ui;

import app.video.Suggestion;

public interface SuggestionClickListener {
    void onSuggestionClick(Suggestion suggestion);
}
