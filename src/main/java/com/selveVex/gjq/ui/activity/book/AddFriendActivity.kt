/*
 * Shows the logged-in user's own QR code and offers three ways to add a friend: camera scan, text
 * search, or decoding a QR image picked from the gallery. The code is built from loginPhone once
 * ivQr is posted, and the avatar loaded into ivHeader is drawn onto its centre as a logo. Camera
 * scans return through onActivityResult under request code 888. Gallery picks return under
 * PictureConfig.CHOOSE_REQUEST and are decoded by QrImageDecoder.DecodeTask, which is given this
 * activity as its QrResultListener and so its handDecode. Both paths end in onQrActivityResult,
 * which opens ScanResultActivity with the decoded text under the "phone" extra.
 */
package com.selveVex.gjq.ui.activity.book

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Result
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.loginPhone
import com.cydario.commonlib.helper.ext.portrait
import com.cydario.commonlib.helper.ext.requestScan
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.tri.loader.selectImage
import kotlinx.android.synthetic.main.activity_add_friend.*
import lib.common.ui.view.ViewBitmapUtils
import lib.qrcode.scan.QrResultListener
import lib.qrcode.scan.util.NetworkHelper
import lib.qrcode.scan.util.QrImageDecoder
import java.io.File
import java.util.Hashtable

//添加好友
class AddFriendActivity : BaseActivity<BookViewModel>(), QrResultListener {
    override fun getLayoutId(): Int = R.layout.activity_add_friend

    override fun onViewCreated(savedInstanceState: Bundle?) {
        var op = ToolBarOptions()
        op.titleString = "添加好友"
        setToolBar(op)
        // The whole QR build runs inside ivQr.post, so it happens later on the main thread rather
        // than during onViewCreated.
        ivQr.post {
            //设置要生成的二维码
            val qr = loginPhone
            // The size is fixed at 240dp square and does not depend on ivQr's measured size; an
            // empty loginPhone makes this null.
            var mQrCodeBitmap = createQRCodeBitmap(qr, dp2px(240), dp2px(240))
            //logo
            val builder = ZMImageLoader.Builder()
            builder.setTarget(ivHeader)
            builder.setUrl(portrait)
            builder.setErrorResId(R.drawable.icon_default_ji)
            // ivHeader is captured straight after this load request is built, so the logo is
            // whatever ivHeader is drawing at that moment.
            builder.build()
            //设置logo
            val logo = addLogo(mQrCodeBitmap, ViewBitmapUtils.getBitmap(ivHeader), 0.2f)
            // addLogo returns null only when the QR bitmap itself is null, so in that case the
            // fallback is also null and ivQr is given no image.
            mQrCodeBitmap = logo ?: mQrCodeBitmap //当logo添加不成功时显示二维码
            ivQr.setImageBitmap(mQrCodeBitmap)
        }
        //扫描
        tvSan.setOnClickListener { requestScan(this) }
        //搜索好友
        tvSearch.setOnClickListener {
            startActivity(Intent(this, SearchFriendActivity::class.java))
        }
        //从相册选择二维码图片
        tvSelectLoca.setOnClickListener {
            selectImage(this, 1, false, false)
        }
    }

    override fun createObserver() {

    }

    private fun loadQr(path: String) {
        // Any exception from reading or decoding the file is caught here and its message is shown
        // as a short toast.
        this.post(Runnable {
            try {
                val uri = Uri.fromFile(File(path))
                //由文件得到uri
                val bitmap = QrImageDecoder.decodeBitmap(this, uri)
                QrImageDecoder.DecodeTask(this).execute(bitmap)
            } catch (e: Exception) {
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun onQrActivityResult(result: String?) {
        if (result == null) return
        val intent = Intent(this, ScanResultActivity::class.java)
        intent.putExtra("phone", result)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The scanner's text is read from the "result_content" extra; a missing extras
                // bundle skips the result.
                888 -> { //二维码扫描返回
                    data?.extras?.let { onQrActivityResult(it.getString("result_content")) }
                }

                PictureConfig.CHOOSE_REQUEST -> {
                    //图片选择
                    val list = PictureSelector.obtainMultipleResult(data)
                    // Only the first selected image is decoded, even if several were returned.
                    if (list != null && !list.isEmpty()) {
                        val model = list[0]
                        // On Android Q and later, androidQToPath is used when it is non-blank;
                        // otherwise model.path is used. If the chosen path is null, the !! below
                        // throws.
                        val useQPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val qPath = model.androidQToPath
                            qPath != null && !qPath.isBlank()
                        } else {
                            false
                        }
                        val path = if (useQPath) {
                            model.androidQToPath
                        } else {
                            model.path
                        }
                        loadQr(path!!)
                    }
                }
            }
        }
    }

    /**
     * 在二维码上添加logo
     *
     * @param srcBitmap  二维码图片
     * @param logoBitmap logo图片
     * @param percent    logo边长占二维码边长的比例，取值范围[0.0,1.0]，超出范围时使用0.2
     * @return 添加logo的二维码
     */
    fun addLogo(srcBitmap: Bitmap?, logoBitmap: Bitmap?, percent: Float): Bitmap? {
        if (srcBitmap == null) {
            return null
        }
        if (logoBitmap == null) {
            return srcBitmap
        }
        //获取图片的宽高
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height
        var scaleFactor = percent
        // Any percent outside [0.0, 1.0] falls back to 0.2; the range ends themselves are
        // accepted.
        if (percent > 1.0f || percent < 0f) { //超出范围时，设置缩放比例为0.2
            scaleFactor = 0.2f
        }
        // The logo is drawn onto a new ARGB_8888 copy, so srcBitmap is left unchanged.
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        // Scaling is about the centre, so the logo drawn at centre-minus-half stays centred. The x
        // factor divides srcHeight by logoWidth and the y factor divides srcWidth by logoHeight.
        // Example: a 480x480 QR, a 200x200 logo and 0.2 give 480*0.2/200 = 0.48, so the logo ends
        // up 96px wide.
        canvas.scale(
                1.0f * srcHeight * scaleFactor / logoWidth, 1.0f * srcWidth * scaleFactor / logoHeight,
                (srcWidth / 2).toFloat(), (srcHeight / 2).toFloat()
        )
        canvas.drawBitmap(
                logoBitmap, (srcWidth / 2 - logoWidth / 2).toFloat(), (srcHeight / 2 - logoHeight / 2).toFloat(), null
        )
        return bitmap
    }

    /**
     * 创建二维码对象
     *
     * @param content              二维码内容字符串
     * @param width                指定生成二维码的宽
     * @param height               指定生成二维码的高
     * @param characterSet         内容编码格式
     * @param errorCorrectionLevel 容错级别
     * @param margin               空白边距
     * @param colorBlack           二维码块颜色
     * @param colorWhite           二维码背景色
     * @return 二维码位图对象
     */
    fun createQRCodeBitmap(
            content: String?, width: Int, height: Int,
            characterSet: String = "UTF-8",
            errorCorrectionLevel: String = ErrorCorrectionLevel.H.name,
            margin: String = "0",
            colorBlack: Int = getKtxColor(R.color.colorBlack),
            colorWhite: Int = getKtxColor(R.color.colorWhite)
    ): Bitmap? { //若生成二维码的宽或高小于0 将返回null
        // Null or empty content returns null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        // A width or height of zero passes this check and is handed to the encoder.
        if (width < 0 || height < 0) {
            return null
        }
        try { // 设置编码参数
            val hst = Hashtable<EncodeHintType, Any>()
            // 设置编码
            if (!TextUtils.isEmpty(characterSet)) {
                hst[EncodeHintType.CHARACTER_SET] = characterSet
            }
            //设置容错级别
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel
            }
            // 设置生成的二维码的边距
            if (!TextUtils.isEmpty(margin)) {
                // The default margin "0" asks the encoder for no quiet zone around the modules.
                hst[EncodeHintType.MARGIN] = margin
            }
            // The matrix is asked for at exactly width by height, so each matrix cell maps to one
            // pixel in the loops below.
            val mBitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst) //  生成矩阵
            //  定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            val pixels = IntArray(width * height)
            for (y in 0 until height) { //   从行开始迭代矩阵
                for (x in 0 until width) {
                    if (mBitMatrix[x, y]) {
                        pixels[y * width + x] = colorBlack //  记录黑块信息
                    } else {
                        pixels[y * width + x] = colorWhite // 记录白块信息
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    override fun handDecode(result: Result?) {
        // A null result or empty text shows the decode-failed tip and stops.
        if (result == null || TextUtils.isEmpty(result.text)) {
            toast(getString(R.string.tip_decode_failed))
            return
        }
        // Without a network connection the text is not forwarded, and the check-network tip is
        // shown.
        if (!NetworkHelper.isConnected(this)) {
            toast(getString(R.string.check_net))
            return
        }
        onQrActivityResult(result.text)
    }
}
