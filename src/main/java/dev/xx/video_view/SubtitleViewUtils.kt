/*
 * Mirrors a subtitle cue's vertical placement and turns a cue's text size into pixels from the
 * view height; both functions are pure and share no state.
 */
package dev.xx.video_view

import androidx.media3.common.text.Cue
import androidx.media3.common.text.Cue.LINE_TYPE_FRACTION
import androidx.media3.common.text.Cue.LINE_TYPE_NUMBER
import androidx.media3.common.util.UnstableApi

@UnstableApi
object SubtitleViewUtils {
    fun repositionVerticalCue(cue: Cue): Cue =
        cue.buildUpon().apply {
            setPosition(Cue.DIMEN_UNSET)
            setPositionAnchor(Cue.TYPE_UNSET)
            setTextAlignment(null)
            if (cue.lineType == LINE_TYPE_FRACTION) {
                // Fractional lines flip around the middle, so 0.2 becomes 0.8.
                setLine(1 - cue.line, LINE_TYPE_FRACTION)
            } else {
                setLine(-cue.line - 1, LINE_TYPE_NUMBER)
            }
            // Start and end anchors swap to match the flip; a middle anchor stays as it was.
            when (cue.lineAnchor) {
                Cue.ANCHOR_TYPE_START -> setLineAnchor(Cue.ANCHOR_TYPE_END)
                Cue.ANCHOR_TYPE_END -> setLineAnchor(Cue.ANCHOR_TYPE_START)
            }
        }.build()

    fun resolveTextSize(
        textSizeType: Int,
        textSize: Float,
        rawViewHeight: Int,
        viewHeightMinusPadding: Int,
    ): Float =
        if (textSize == Cue.DIMEN_UNSET) {
            Cue.DIMEN_UNSET
        } else {
            when (textSizeType) {
                // Fractions scale by height, e.g. 0.05 times 400 gives 20 pixels.
                Cue.TEXT_SIZE_TYPE_FRACTIONAL -> viewHeightMinusPadding * textSize
                Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING -> rawViewHeight * textSize
                Cue.TEXT_SIZE_TYPE_ABSOLUTE -> textSize
                else -> Cue.DIMEN_UNSET
            }
        }
}
