/*
 * FormatSheet creates one as a lambda for each grid cell; it passes the picked candidate on to the
 * sheet's callback.
 */
package app.rename;

/**
 * Told which format candidate the user picked.
 */
public interface CandidateListener {
    void onCandidateSelected(String candidate);
}
