/*
 * ViewModel for an album screen that creates an album from a typed name, picks images, uploads
 * them as multipart form data, and adds, invites, deletes or loads album data through
 * MainRepository. Each network method launches on Dispatchers.Default, then switches to Main to
 * publish one fresh MainUiModel through uiState, with only the field for that outcome set. Image
 * selection and the settings popup both require albumModel to be non-null first. albumModel and
 * albumId are not assigned in this class, so whoever observes uiState must set them before uploads
 * or picture additions.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Context
import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.AlbumDetail
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.view.SetAlbumPopup
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.widget.dialog.ICustomInputDialog
import com.cydario.commonlib.widget.dialog.showInputDialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddAlbumViewModel : BaseViewModel() {

    /**
     * Built lazily, so the repository is only created on the first network call.
     */
    private val httpHelper: MainRepository by lazy { MainRepository() }
    /**
     * Every emission replaces the whole model, so a flag set by an earlier emission, such as
     * showProgress, reads false in the next one.
     */
    private val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel> get() = _uiState

    /**
     * Writes value directly, so it must run on the main thread; every caller wraps it in
     * withContext(Dispatchers.Main).
     */
    private fun showLoading() {
        _uiState.value = MainUiModel(
            showProgress = true
        )
    }

    /**
     * Defaults to 0 and is sent as album_id by uploadImgs and addPicture, so it must be set before
     * either runs.
     */
    var albumId = 0
    var isCreate = false
    var albumModel: AlbumDetail? = null
    val listData: MutableList<Picture> = ArrayList()
    val isShowProgressbar = MutableLiveData(View.GONE)
    val isAddFristView = MutableLiveData(View.VISIBLE)
    val albumName = MutableLiveData<CharSequence>()
    val albumMemberCount = MutableLiveData<CharSequence>()
    val progress = MutableLiveData(0)
    val progressText = MutableLiveData<CharSequence>("")


    fun selectImage(context: Context) {
        if (albumModel == null) {
            context.toast("请先输入相册名称以完成创建")
            return
        }
        // Free slots are album_space minus picture_total, capped at 20 below: space 50 and total
        // 45 gives 5, while space 100 and total 10 gives 90, which is passed as 20; a full album
        // passes 0.
        val maxSelectNum = albumModel!!.album_space - albumModel!!.picture_total
        (context as AppCompatActivity).selectImage(
            if (maxSelectNum > 20) 20 else maxSelectNum
        )
    }

    /**
     * The dialog opens only while albumName is blank; a successful createAlbum fills it, after
     * which taps do nothing.
     */
    fun setAlbumName(v: View) {
        if (albumName.value.isNullOrBlank()) {
            v.context.showInputDialog(
                "名称提交后无法修改，请谨慎命名",
                object : ICustomInputDialog {
                    override fun confirm(content: String) {
                        createAlbum(content)
                    }

                    // Cancelling leaves the album uncreated and emits nothing.
                    override fun cancel() {

                    }

                })
        }
    }

    fun clickAddFrist(v: View) {
        selectImage(v.context)
    }

    /**
     * Uses the same guard as selectImage, because the popup receives this ViewModel and works on
     * an existing album.
     */
    fun clickRigrhBtn(v: View) {
        if (albumModel == null) {
            v.context.toast("请先输入相册名称以完成创建")
            return
        }
        val context = v.context
        val popup: BasePopupView = SetAlbumPopup(context, this)
        // The builder configures the same popup instance that is shown below, anchored to the
        // tapped view with no shadow or animation.
        XPopup.Builder(context).atView(v).isRequestFocus(false).hasShadowBg(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(popup)
        popup.show()
    }

    fun uploadImgs(cutPath: List<LocalMedia>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }

            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (file in cutPath) {
                // Path choice, as an example: on Android Q or later with a non-blank
                // androidQToPath, that path is used; otherwise compressPath is used if it is
                // non-blank, and path if it is not.
                val file1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !file.androidQToPath.isNullOrBlank()) {
                    file.androidQToPath
                } else {
                    if (file.compressPath.isNullOrBlank()) {
                        file.path
                    } else {
                        file.compressPath
                    }
                }
                val pic = File(file1)
                val requestBody: RequestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), pic)
                // These fields are added inside the loop, so three files produce three album_id
                // parts and three dir parts beside the three file[] parts.
                builder.addFormDataPart("album_id", albumId.toString())
                builder.addFormDataPart("dir","android")
                builder.addFormDataPart("file[]", pic.name, requestBody)
            }
            // Only the parts list is handed to the repository, not the built body, so it assembles
            // the request itself.
            val data = builder.build().parts()

            val uploadImgList = httpHelper.uploadImgList(data)
            withContext(Dispatchers.Main) {
                // On success the JsonArray returned by the upload is published as
                // uploadImgSuccess; on error the exception message, which may be null, becomes
                // showError.
                when (uploadImgList) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(
                            uploadImgSuccess = uploadImgList.data
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(
                            showError = uploadImgList.exception.message
                        )
                    }
                }
            }
        }
    }

    fun createAlbum(content: String) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The request body is a single-entry map holding the name exactly as typed in the
            // dialog.
            val map = hashMapOf("album_name" to content)
            val createAlbum = httpHelper.createAlbum(map)
            withContext(Dispatchers.Main) {
                when (createAlbum) {
                    is HttpHelper.Success -> {
                        // albumName is updated only on success, so a failed create leaves the name
                        // dialog available again.
                        albumName.value = content
                        _uiState.value = MainUiModel(
                            createAlbum = createAlbum.data
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(showError = createAlbum.exception.message)
                    }
                }
            }
        }
    }

    fun inviteMember(map: HashMap<String, String>) {
        // Unlike the other calls, this one emits no loading state before the request.
        viewModelScope.launch(Dispatchers.Default) {
            val inviteMember = httpHelper.inviteMember(map)
            withContext(Dispatchers.Main) {
                when (inviteMember) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(
                            inviteMember = true
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(
                            showError = inviteMember.exception.message
                        )
                    }
                }
            }
        }
    }

    fun addPicture(arr: JsonArray) {
        viewModelScope.launch(Dispatchers.Default) {
            val map = HashMap<String, String>()
            map["creater"] = userId
            map["album_id"] = albumId.toString()
            // arr.toString() turns the array into a string before Gson serializes the map, so
            // album_pics travels as a JSON string, e.g. "[{\"a\":1}]", rather than a nested array.
            map["album_pics"] = arr.toString()

            // The map is sent as an application/json body instead of form fields, so all three
            // values arrive as strings.
            val addPicture = httpHelper.addPicture(
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map))
            )
            withContext(Dispatchers.Main) {
                when (addPicture) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(
                            addPicture = true
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(
                            showError = addPicture.exception.message
                        )
                    }
                }
            }
        }
    }

    /**
     * The caller's map is passed through unchanged; success emits only the delAlbum flag, with no
     * album data.
     */
    fun delAlbum(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val albumResp = httpHelper.delAlbum(map)
            withContext(Dispatchers.Main) {
                when (albumResp) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(
                            delAlbum = true
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(
                            showError = albumResp.exception.message
                        )
                    }
                }
            }
        }
    }

    fun albumDetail(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val albumResp = httpHelper.albumDetail(map)
            withContext(Dispatchers.Main) {
                when (albumResp) {
                    is HttpHelper.Success -> {
                        // Detail results use the albumDetail field, while creation uses
                        // createAlbum, so observers can tell the two apart even though both carry
                        // AlbumDetail.
                        _uiState.value = MainUiModel(
                            albumDetail = albumResp.data
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(
                            showError = albumResp.exception.message
                        )
                    }
                }
            }
        }
    }


    /**
     * All fields default to false or null, and each emission in this class sets at most one of
     * them, so observers should treat each value as a single event.
     */
    data class MainUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val validatePass: Boolean = false,
        val getUserInfo: Boolean = false,
        val createAlbum: AlbumDetail? = null,
        val inviteMember: Boolean = false,
        val addPicture: Boolean = false,
        val delAlbum: Boolean = false,
        val uploadImgSuccess: JsonArray? = null,
        val albumDetail: AlbumDetail? = null,
        val homeAlbum: List<Album>? = null
    )
}
