/*
 * Drives a countdown on a button: each tick disables the button, recolours it and shows the
 * remaining seconds, and onFinish re-enables it with the end text and normal colour. The seconds
 * go on btnTime when one is given, with btn showing "已发送"; otherwise they go on btn itself. The
 * secondary constructors fill in a 61000 ms total and a 1000 ms interval, and start() from
 * CountDownTimer must be called to run it.
 */
package com.cydario.commonlib.widget

import android.os.CountDownTimer
import android.widget.Button

import androidx.annotation.ColorInt

import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor

/**
 *desc：button 倒计时封装类
 */
class ButtonCountTimer : CountDownTimer {
     private var endStrRid = R.string.txt_regetMsgCode_validate2
    private var btnTime: Button? = null
    private var normalColor       = R.color.themeColor.getKtxColor()
    private var timingColor       = R.color.color_d1d1d6.getKtxColor()
    /**
     * Zero by default, and setBackgroundResource(0) clears the button background, so only the
     * colour-and-drawable constructor sets real backgrounds.
     */
    private var normalDrable = 0 // 默认状态下的背景
    private var timingDrable = 0 // 计时期间的背景
    private var btn: Button

    /** 要显示计时文字的 btn */
    constructor(
        millisInFuture: Long,
        countDownInterval: Long,
        btn: Button,
        endStrRid: Int
    ) : super(millisInFuture, countDownInterval) { // 参数依次为总时长,和计时的时间间隔
        this.btn = btn
        this.endStrRid = endStrRid
    }

    /** show me computed time 的 btn*/
    constructor(btn: Button, endStrRid: Int, btnTime: Button? = null) : this(
        TIME_COUNT.toLong(), 1000, btn, endStrRid
    ) {
        this.btnTime = btnTime
    }

    /** 最简单的默认构造方法 */
    constructor(btn: Button) : this(
        TIME_COUNT.toLong(), 1000, btn, R.string.txt_regetMsgCode_validate2
    )

    /**
     * 定制化构造方法 设置 倒计时 按钮的文字颜色、背景
     * 默认留两个自选构造方法如上两个
     */
    constructor(
        tvVarify: Button,
        @ColorInt normalColor //计时结束默认颜色 例如 白色
        : Int,
        @ColorInt timingColor: Int, //计时中的颜色 例如 黑色
        normalDrable: Int,
        timingDrable: Int
    ) : this(tvVarify) {
        // Delegates to the single-button constructor, so the end text is the default string and
        // there is no btnTime.
        this.normalColor = normalColor
        this.timingColor = timingColor
        this.normalDrable = normalDrable
        this.timingDrable = timingDrable
    }

    override fun onFinish() { // 计时完毕时触发
        btn.setTextColor(normalColor)
        btn.setText(endStrRid)
        btn.isEnabled = true
        btn.isClickable = true
        if (btnTime != null) btnTime!!.text = ""
        btn.setBackgroundResource(normalDrable) //设置按钮背景
    }

    override fun onTick(millisUntilFinished: Long) { // 计时过程显示
        btn.setTextColor(timingColor)
        btn.isEnabled = false
        btn.isClickable = false

        val showBtn = if (btnTime != null) btnTime!! else btn
        val second = millisUntilFinished / 1000
        // With TIME_COUNT at 61000, the first tick receives about 61000 ms, giving 61 seconds,
        // which the >= 60 check shows as "60s".
        if (second >= 60) showBtn.text = "60s" else showBtn.text = "${second}s"

        if (btnTime != null) btn.text = "已发送"
        btn.setBackgroundResource(timingDrable) //设置按钮背景
    }

    companion object {
        const val TIME_COUNT = 60000 + 1000 //总时间
    }
}
