/*
 * Extension helpers that copy plain text into a SpannableString with a foreground colour, bold
 * style or click handler over a chosen character range, and either return it or put it on a
 * TextView. Ranges are half-open: start is included and end is not. The TextView helpers set
 * LinkMovementMethod after assigning the text, because clickable spans only receive taps when that
 * movement method is in place. String.toEditable wraps a string as an Editable.
 */
package com.cydario.commonlib.helper.ext

import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.BaseWebKitActivity
import com.cydario.commonlib.helper.getKtxColor

//获取字符串的一段颜色变色效果（注意：截取时字符索引从0开始，2-4就是不包括第四位）
fun String.getSpanColor(
    start: Int = 0,
    end: Int = length,
    @ColorInt color: Int = getKtxColor(R.color.themeColor)
): SpannableString {
    //采用SpannableStringBuilder或者SpannableString这两种方式中间括号加多种效果，
    // 这里的start（起始位置）和end（结束位置）就是起作用范围，
    // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE代表起始位置和结束位置都不会被插入的文本影响。
    // 在EditText中这个Flag影响到了文本的插入，
    // 而在TextView中却好像只是在TextView原文本改变
    val spanString = SpannableString(this)
    // With the defaults the whole string gets the theme colour; for example
    // "abcdef".getSpanColor(2, 4) colours only "cd".
    spanString.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spanString
}

//隐私协议点击效果
fun TextView.setPrivacy(content: String, link: String) {
    val spanString = SpannableString(content)
    // The click span and the colour span share one range, from index 8 up to but not including the
    // last character; for a 20-character content that is indices 8 to 18.
    spanString.setSpan(object : ClickableSpan() {

        // A tap starts BaseWebKitActivity from the view's context with fixed type and code extras.
        override fun onClick(widget: View) {
            //打开会员协议页面
            val intent = Intent(context, BaseWebKitActivity::class.java)
            intent.putExtra("type", "agreement")
            intent.putExtra("code", "agreementMember")
            context.startActivity(intent)
        }
    }, 8, content.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spanString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
        8,
        content.length - 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    //设置带样式的文本
    text = spanString
    //重要代码，该段文本可以点击，否则以上代码没有意义
    movementMethod = LinkMovementMethod.getInstance()
}

//搜索时部分文字变色
fun TextView.setSearchSpanColor(text: String, words: String) {
    // Empty search words, or words that are not found, leave the text shown without styling.
    if (isEmptyBase(words)) {
        this.text = text
        return
    }
    // Only the first occurrence is coloured; for example text "apple pie" with words "pie" gives
    // the range 6 to 9.
    val contentStart = text.indexOf(words)
    if (contentStart == -1) {
        this.text = text
        return
    }
    val contentEnd = contentStart + words.length
    val spanString = SpannableString(text)
    spanString.setSpan(
        ForegroundColorSpan(getKtxColor(R.color.themeColor)),
        contentStart,
        contentEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spanString
    //重要代码，该段文本可以点击，否则以上代码没有意义
    movementMethod = LinkMovementMethod.getInstance()
}


//部分文字变色
fun TextView.setSpanColor(
    start: Int,
    end: Int,
    @ColorInt color: Int = getKtxColor(R.color.themeColor),
    click: (() -> Unit)? = null
) {
    // A negative start leaves the view unchanged.
    if (start < 0)
        return
    // The span is rebuilt from the plain string, so any spans already on the view are dropped.
    val text = this.text.toString()
    val spanString = SpannableString(text)
    // The click span is added only when a callback is given, but colour and bold are applied
    // either way.
    if (click != null) {
        spanString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click.invoke()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spanString.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spanString.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spanString
    //重要代码，该段文本可以点击，否则以上代码没有意义
    movementMethod = LinkMovementMethod.getInstance()
}

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}
