package com.selveVex.gjq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.time.Duration
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.http.SignRepository
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.AlbumServer

/** The host's part for tests and the start: the server, the launcher, the looper, screenshots. */
object Host {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Starts the server stand-in and points the app at it. */
    fun startServer(): AlbumServer = AlbumServer().start().also {
        System.setProperty("album.base.url", it.baseUrl)
        // Prefs keeps its last store across tests, which each have a new application: switching
        // to the default store makes the next named one be opened afresh.
        Prefs.with()
        // As the system would after the user allowed it when asked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Lets the main looper run, its clock moving on with time for background work, until done()
     * or 10 seconds.
     */
    fun runUntil(done: () -> Boolean = { false }, millis: Long = 10_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts cls as the system would, with the intent's extras. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get().also { settle() }

    /** Lets pending bindings and layout run. */
    fun settle() {
        runUntil(millis = 60)
    }

    /** The data binding of a BaseDbActivity's content. */
    fun <B : ViewDataBinding> binding(activity: Activity): B =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<android.widget.TextView>(R.id.tvMsg)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
    }

    /** What the picture selector hands back: one picture, a small PNG written to a file. */
    fun pickedPicture(name: String = "picked.png"): Intent {
        val file = java.io.File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = file.path; cutPath = file.path; realPath = file.path }
        return Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, arrayListOf(media))
    }

    /** Answers the activity's latest request for a result, as the started screen would. */
    fun answer(activity: Activity, data: Intent, result: Int = Activity.RESULT_OK) {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, result, data)
    }

    /** Uploads pictures of the given sizes into an album through the server's API. */
    fun upload(albumId: Int, vararg sizes: Int) = runBlocking {
        val repo = MainRepository()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        sizes.forEachIndexed { i, size ->
            builder.addFormDataPart("file[]", "p$i.png", RequestBody.create(MediaType.parse("image/png"), ByteArray(size)))
        }
        val arr = (repo.uploadImgList(builder.build().parts()) as HttpHelper.Success).data
        val body = """{"album_id":"$albumId","album_pics":${com.google.gson.Gson().toJson(arr.toString())}}"""
        repo.addPicture(RequestBody.create(MediaType.parse("application/json"), body))
    }

    /** The component of the next activity the app asked for. */
    fun nextName(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** Starts the activity that the manifest gives MAIN/LAUNCHER. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent.setClassName(app, info.name)).setup().get()
    }

    /** Starts the next activity the app asked for, as the system would. */
    fun next(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Registers a user through the server's API, and stores the token as a login would. */
    fun logIn(server: AlbumServer, name: String, mobile: String): TokenModel = runBlocking {
        val sign = SignRepository()
        sign.getPhoneCode(hashMapOf("mobile" to mobile))
        val result = sign.register(hashMapOf("mobile" to mobile, "source" to "android",
            "mtCode" to server.smsCode(mobile)!!, "user_name" to name, "passwd" to "abc123"))
        (result as HttpHelper.Success).data.also { putLoginToken(it) }
    }

    fun <T : View> find(activity: Activity, cls: Class<T>, where: (T) -> Boolean = { true }): T? {
        fun walk(v: View): T? {
            if (cls.isInstance(v) && where(cls.cast(v)!!)) return cls.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(activity.window.decorView)
    }

    /**
     * Taps v as a finger would: at its centre, which must lie inside the window, on a view that
     * shows (an image view needs its image); the touch goes to whichever view there takes it.
     */
    fun tap(v: View) {
        settle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val root = v.rootView
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        org.junit.Assert.assertTrue("$v at ${at.toList()} does not show inside the window of ${root.width}x${root.height}",
            v.isShown && v.width > 0 && v.height > 0 && x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat()
                && (v !is android.widget.ImageView || v.drawable != null))
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** The view of a list's row at position, once layout has run. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The confirm button of the message dialog shown over activity. */
    fun dialogConfirm(activity: Activity): View =
        find(activity, View::class.java) { it.id == R.id.easy_dialog_positive_btn && it.isShown }!!

    fun screenshot(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }
}
