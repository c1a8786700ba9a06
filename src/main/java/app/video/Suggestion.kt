/*
 * Holds a suggestion's text and an integer icon, each with a default value.
 */
package app.video

data class Suggestion(val content: String = "", val icon: Int = 0)
