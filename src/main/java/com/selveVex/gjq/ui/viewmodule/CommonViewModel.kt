/*
 * Sends picture-detail, report, add-comment and comment-list requests through a lazily created
 * MainRepository on a background dispatcher, then switches to the main thread to publish the
 * outcome as a single MainUiModel on uiState. Each publish replaces the whole state, so an
 * observer sees one outcome at a time rather than merged fields. Only report emits a loading state
 * before its request. photoList, index and albumId are plain mutable fields, and picture reads
 * from photoList at index.
 */
package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.model.PictureDetail
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonViewModel : BaseViewModel() {

    /**
     * Position into photoList used by picture; nothing here bounds it, so callers keep it in step
     * with the list.
     */
    var index = 0
    var photoList: MutableList<Picture> = ArrayList()
    var albumId = 0

    /**
     * Built on first use, so a ViewModel that never issues a request never creates the repository.
     */
    private val httpHelper by lazy { MainRepository() }

    /** 主Ui模型，在这里将请求成功的数据转换为可被Activity识别的样式或者失败的异常信息 */
    private val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    /**
     * LiveData.setValue must run on the main thread, which is why report wraps this call in
     * withContext(Dispatchers.Main).
     */
    private fun showLoading() {
        _uiState.value = MainUiModel(showProgress = true)
    }


    fun pictureDetail(map: HashMap<String, String>) {
        // The request runs off the main thread, and the state is posted only after switching back
        // to Main for the setValue call.
        viewModelScope.launch(Dispatchers.Default) {
            val result = httpHelper.pictureDetail(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(pictureDetail = result.data)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun report(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is shown before the request starts; the later success or error state
            // replaces it because every emission is a fresh MainUiModel.
            withContext(Dispatchers.Main) { showLoading() }
            val result = httpHelper.report(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(report = true)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun addComment(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = httpHelper.addComment(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(addComment = true)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun commentList(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = httpHelper.commentList(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value =
                        MainUiModel(commentList = result.data)
                    is HttpHelper.Error -> _uiState.value =
                        MainUiModel(showError = result.exception.message)
                }
            }
        }
    }


    /**
     * Returns null instead of throwing when index is past the end: with 3 photos, index 2 gives
     * the third and index 3 gives null.
     */
    val picture: Picture? get() {
        if (photoList.size > index) {
            return photoList[index]
        }
        return null
    }


    /**
     * Every field defaults to empty, so each instance carries only the one result its emitter set;
     * showError can still be null when the exception has no message.
     */
    data class MainUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val addComment: Boolean = false,
        val report: Boolean = false,
        val commentList: List<CommonModel>? = null,
        val pictureDetail: PictureDetail? = null,
    )

}
