/*
 * Holds one fixed map from a video height in pixels to a width-and-height Size, reachable through
 * Companion.getResolutions or getRESOLUTIONS, which both return the same map instance.
 */
package app.util;

import java.util.Map;

import android.util.Size;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class ResolutionMap {

    public static final Companion Companion = new Companion();
    /**
     * Keys are heights from 240 to 4320; Kotlin's mapOf keeps this ascending order when iterating.
     */
    private static final Map<Integer, Size> RESOLUTIONS = MapsKt.mapOf(
            TuplesKt.to(240, new Size(352, 240)),
            TuplesKt.to(360, new Size(640, 360)),
            TuplesKt.to(480, new Size(854, 480)),
            TuplesKt.to(720, new Size(1280, 720)),
            TuplesKt.to(1080, new Size(1920, 1080)),
            TuplesKt.to(1440, new Size(2560, 1440)),
            TuplesKt.to(2160, new Size(3860, 2160)),
            TuplesKt.to(4320, new Size(7680, 4320)));

    public static final class Companion {
        private Companion() {
        }

        public Map<Integer, Size> getResolutions() {
            return ResolutionMap.RESOLUTIONS;
        }
    }

    public static final Map getRESOLUTIONS() {
        return RESOLUTIONS;
    }
}
