/*
 * Constants for a beginner stroke demo: stage numbers from 0 to 5 and a JSON text describing one
 * stroke.
 */
package com.cyvarix.taoliapp.roadmap.beginner;

import org.jetbrains.annotations.NotNull;

public final class StrokeData {

    public static final int STAGE_ZERO = 0;
    public static final int STAGE_ONE = 1;
    public static final int STAGE_TWO = 2;
    public static final int STAGE_THREE = 3;
    public static final int STAGE_FOUR = 4;
    public static final int STAGE_FIVE = 5;

    /**
     * The JSON holds a strokes array with one SVG-style path (M, Q and Z commands) and a medians
     * array with one list of five [x, y] points, so each array has one entry. The leading newline
     * and spaces are legal JSON whitespace.
     */
    @NotNull
    public static final String STROKE_JSON = "\n    {\n    \"strokes\": [\n        \"M 518 382 Q 572 385 623 389 Q 758 399 900 383 Q 928 379 935 390 Q 944 405 930 419 Q 896 452 845 475 Q 829 482 798 473 Q 723 460 480 434 Q 180 409 137 408 Q 130 408 124 408 Q 108 408 106 395 Q 105 380 127 363 Q 146 348 183 334 Q 195 330 216 338 Q 232 344 306 354 Q 400 373 518 382 Z\"\n    ],\n    \"medians\": [\n        [\n            [\n                121,\n                393\n            ],\n            [\n                193,\n                372\n            ],\n            [\n                417,\n                402\n            ],\n            [\n                827,\n                434\n            ],\n            [\n                920,\n                401\n            ]\n        ]\n    ]\n}\n";
}
