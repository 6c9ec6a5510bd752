/*
 * Wraps a SeekBar's change listener so that one lambda receives each progress value and whether
 * the user caused it.
 */
package com.cydario.commonlib.helper.ext.listener

import android.widget.SeekBar

/**
 * @description:SeekBar
 */

fun SeekBar.doProgressBarChanged(action: (index: Int, fromUser: Boolean) -> Unit) {
    // This replaces any listener set earlier, and touch start and stop events are ignored.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            action.invoke(progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    })
}
