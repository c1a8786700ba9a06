package app.util;

import java.util.Map;

import rd.Resolution;

import re.w_2;

import se.k0_2;

public final class ResolutionMap {

    public static final Companion Companion = new Companion();
    /**
     * Keys are heights in pixels, and each value holds width then height, e.g. 720 maps to 1280 by
     * 720. A height not listed has no entry.
     */
    private static final Map<Integer, Resolution> RESOLUTIONS = k0_2.j(
            w_2.a(240, rd.Resolution.of(352, 240)),
            w_2.a(360, rd.Resolution.of(640, 360)),
            w_2.a(480, rd.Resolution.of(854, 480)),
            w_2.a(720, rd.Resolution.of(1280, 720)),
            w_2.a(1080, rd.Resolution.of(1920, 1080)),
            w_2.a(1440, rd.Resolution.of(2560, 1440)),
            w_2.a(2160, rd.Resolution.of(3860, 2160)),
            w_2.a(4320, rd.Resolution.of(7680, 4320)));

    public static final class Companion {
        private Companion() {
        }

        public Map<Integer, Resolution> getResolutions() {
            return ResolutionMap.RESOLUTIONS;
        }
    }

    /**
     * Returns the same map as getResolutions, typed as a raw Map.
     */
    public static final Map getRESOLUTIONS() {
        return RESOLUTIONS;
    }
}
