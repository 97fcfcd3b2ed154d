/*
 * Pins down how repositionVerticalCue mirrors a right-to-left vertical cue and how resolveTextSize
 * turns a cue's size into pixels for a given height and padded height. Each flipped cue starts
 * with position 0.3, a middle position anchor and centred alignment, so the assertions show these
 * being cleared.
 */
package dev.xx.video_view

import android.text.Layout
import androidx.media3.common.text.Cue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubtitleViewUtilsTest {
    /**
     * Builds the same cue each time, varying only the line, the line type and the line anchor.
     */
    private fun flip(line: Float, lineType: Int, lineAnchor: Int): Cue = SubtitleViewUtils.repositionVerticalCue(
        Cue.Builder().setText("cue").setVerticalType(Cue.VERTICAL_TYPE_RL).setLine(line, lineType).setLineAnchor(lineAnchor)
            .setPosition(0.3f).setPositionAnchor(Cue.ANCHOR_TYPE_MIDDLE).setTextAlignment(Layout.Alignment.ALIGN_CENTER).build())

    @Test
    fun fractionLineMirrorsAndPositionIsCleared() {
        val cue = flip(0.2f, Cue.LINE_TYPE_FRACTION, Cue.ANCHOR_TYPE_START)
        // A fraction of 0.2 mirrors to 1 - 0.2 = 0.8.
        assertEquals(0.8f, cue.line, 1e-6f)
        assertEquals(Cue.LINE_TYPE_FRACTION, cue.lineType)
        assertEquals(Cue.ANCHOR_TYPE_END, cue.lineAnchor)
        assertEquals(Cue.DIMEN_UNSET, cue.position)
        assertEquals(Cue.TYPE_UNSET, cue.positionAnchor)
        assertNull(cue.textAlignment)
    }

    @Test
    fun lineNumberBecomesMinusNMinusOneAndOnlyEdgeAnchorsSwap() {
        val fromEnd = flip(3f, Cue.LINE_TYPE_NUMBER, Cue.ANCHOR_TYPE_END)
        assertEquals(-4f, fromEnd.line)
        assertEquals(Cue.LINE_TYPE_NUMBER, fromEnd.lineType)
        assertEquals(Cue.ANCHOR_TYPE_START, fromEnd.lineAnchor)
        // A middle anchor stays where it is.
        assertEquals(Cue.ANCHOR_TYPE_MIDDLE, flip(-1f, Cue.LINE_TYPE_NUMBER, Cue.ANCHOR_TYPE_MIDDLE).lineAnchor)
    }

    @Test
    fun textSizeResolvesByItsType() {
        fun resolve(type: Int, size: Float) = SubtitleViewUtils.resolveTextSize(type, size, 1000, 800)
        // A fractional size scales the padded height (0.05 × 800 = 40), while the ignore-padding
        // type scales the full height (0.05 × 1000 = 50).
        assertEquals(40f, resolve(Cue.TEXT_SIZE_TYPE_FRACTIONAL, 0.05f), 1e-4f)
        assertEquals(50f, resolve(Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING, 0.05f), 1e-4f)
        assertEquals(24f, resolve(Cue.TEXT_SIZE_TYPE_ABSOLUTE, 24f))
        assertEquals(Cue.DIMEN_UNSET, resolve(Cue.TEXT_SIZE_TYPE_ABSOLUTE, Cue.DIMEN_UNSET))
        // An unrecognised size type yields DIMEN_UNSET.
        assertEquals(Cue.DIMEN_UNSET, resolve(Cue.TYPE_UNSET, 0.05f))
    }
}
