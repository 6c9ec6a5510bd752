/*
 * Drives the home album screen. It keeps the album list, the display style, edit mode and the
 * friends picked for an invite, and turns taps into navigation, popups or background requests.
 * Click handlers read isEdit and data to choose a mode, so the same add button deletes albums,
 * opens the add popup or sends an invite. Each request wrapper launches in viewModelScope on
 * Dispatchers.Default, so the work is cancelled with the ViewModel. Results reach the screen
 * through uiState as MainUiModel values.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.activity.album.SearchAlbumActivity
import com.selveVex.gjq.ui.activity.set.SettingActivity
import com.selveVex.gjq.ui.view.AddAlbumPopup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModel() {
    /**
     * A non-null value means invite mode. setClick then returns instead of opening settings, but
     * addClick only invites when the list is also non-empty; an empty list still opens the add
     * popup.
     */
    var data: ArrayList<Friend>? = null //首页选择,邀请成员时要使用
    var model: Album? = null //相册内选择项
    val listData: MutableList<Album> = ArrayList() //首页展示列表数据
    val isEdit = MutableLiveData(false) //是否编辑状态
    val type = MutableLiveData<Int>() //展示列表的type(item为单/多行)
    val keyword = MutableLiveData<CharSequence>("") //关键字
    val map = HashMap<String, String>() //接口参数
    var pageIndex = 1 //请求页码
    var hasFriendInvite = 0 //是否有好友邀请
    var hasAlbumInvite = 0 //是否有相册邀请

    /**
     * Built by the factory on first access, not when the ViewModel is created.
     */
    internal val httpHelper by lazy(MainViewModelHttpHelperFactory)

    data class MainUiModel(
        val showProgress: Boolean = false,//显示加载进度条
        val showError: String? = null,//请求失败
        val validatePass: Boolean = false,//检查成功
        val getUserExamine: JsonObject? = null,//检查用户
        val inviteMember: Int? = null,//邀请成员
        val getUserInfo: Boolean = false,//获取用户信息
        val delAlbum: Boolean = false,//删除相册
        val addPicture: Boolean = false,//添加相册图片
        val uploadImgSuccess: JsonArray? = null,//上传图片成功,回传json数组
        val homeAlbum: List<Album>? = null,//获取相册列表
    )

    /**
     * Internal so code in the same module can post states, while observers only get the read-only
     * uiState.
     */
    internal val _uiState = MutableLiveData<MainUiModel>()

    val uiState: LiveData<MainUiModel> get() = _uiState

    /**
     * 展示请求等待框
     */
    internal fun showLoading() {
        // Setting value is only allowed on the main thread, which is why inviteMember switches to
        // Dispatchers.Main before calling this.
        _uiState.value = MainUiModel(showProgress = true)
    }

    /**
     * 切换列表item的展示样式
     */
    fun changeList(v: View) {
        // type starts with no value, so the first tap takes the else branch and sets 0; taps after
        // that alternate between 1 and 0.
        if (type.value == 0) {
            setDataItemType(1)
            type.value = 1
        } else {
            setDataItemType(0)
            type.value = 0
        }
    }

    /**
     * 设置所有相册item的展示类型
     *
     * @param type item类型
     */
    fun setDataItemType(type: Int) {
        // Only albums already in listData change, so items added later keep whatever itemType they
        // carry.
        listData.forEach { it.itemType = type }
    }

    /**
     * 进入设置页面, 编辑或邀请状态下返回
     */
    fun setClick(v: View) {
        if (isEdit.value == true || data != null) {//编辑或邀请状态下返回
            backClick(v)
        } else v.context.startActivity(Intent(v.context, SettingActivity::class.java))
    }

    /**
     * 搜索
     */
    fun search(v: View) {
        v.context.startActivity(Intent(v.context, SearchAlbumActivity::class.java))
    }

    /**
     * 添加相册按钮
     */
    fun addClick(v: View) {
        if (isEdit.value == true) {//删除相册
            // Selected album IDs are joined with commas, for example two selections give "a,b". No
            // selection gives an empty string, which the blank check catches.
            val ids = listData.filter { it.isSelect }.joinToString(",", transform = AddClickDeleteAlbumId)

            if (ids.isBlank()) v.context.toast("请先选择相册")
            else v.context.showMessageDialog(
                "相册删除则无法恢复",
                "确认删除吗？",
                "确认",
                true,
                object : ICustomDialog {
                    override fun confirm() {
                        // Deletion runs only after the user confirms; cancel does nothing.
                        delAlbum(hashMapOf("albumIds" to ids))
                    }

                    override fun cancel() {
                    }
                }
            )
        } else if (data.isNullOrEmpty()) {//添加相册弹窗
            val builder = XPopup.Builder(v.context)
            builder.atView(v)
            builder.isRequestFocus(false)
            builder.hasShadowBg(false)
            builder.popupAnimation(PopupAnimation.NoAnimation)
            // The invite flags are read at tap time, so they must already be set for the popup to
            // show them.
            val popupView: BasePopupView = AddAlbumPopup(
                v.context,
                hasFriendInvite,//是否有未读好友邀请
                hasAlbumInvite//是否有未读相册邀请
            )
            builder.asCustom(popupView)
            popupView.show()
        } else {//邀请成员
            val value = listData.filter { it.isSelect }.joinToString(",", transform = AddClickInviteAlbumId)
            // The earlier branch takes every null or empty case, so the non-null assertion cannot
            // throw here.
            val ids = data!!.joinToString(",", transform = AddClickFriendId)
            if (value.isBlank()) v.context.toast("请选择相册")
            else inviteMember(
                2,
                hashMapOf("album_id" to value, "invtIds" to ids)
            )
        }
    }

    /**
     * 添加图片到所选相册
     *
     * @param arr 图片json数组
     */
    fun addPicture(arr: JsonArray) {
        viewModelScope.launch(Dispatchers.Default) { addPictureRequest(arr) }
    }

    /**
     * 选择图片, 可选数量为相册剩余容量
     *
     * @param context
     */
    fun selectImage(context: Context) {
        // Does nothing when no album is chosen. The limit is the remaining capacity, for example
        // total_size 20 with pic_count 17 allows 3 pictures.
        val result = model ?: return
        (context as AppCompatActivity).selectImage(result.total_size - result.pic_count)
    }

    /**
     * 上传图片
     *
     * @param cutPath 图片列表
     */
    fun uploadImgs(cutPath: List<LocalMedia?>) {
        // Null entries are dropped before the upload request.
        viewModelScope.launch(Dispatchers.Default) { uploadImgsRequest(cutPath.filterNotNull()) }
    }

    /**
     * 获取登录用户进度
     */
    fun getUserExamine() {
        viewModelScope.launch(Dispatchers.Default) { userExamine() }
    }

    /**
     * 获取相册列表数据
     *
     * @param isDialog 是否显示加载框
     */
    fun homeAlbum(isDialog: Boolean = true) {
        viewModelScope.launch(Dispatchers.Default) { homeAlbumRequest(isDialog) }
    }

    /**
     * 删除相册
     */
    fun delAlbum(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) { delAlbumRequest(map) }
    }

    /**
     * 添加相册邀请成员
     *
     * @param type 邀请类型, 相册邀请为2
     */
    fun inviteMember(type: Int, map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // The loading state is posted on Main, and the request then continues on Default.
            withContext(Dispatchers.Main) { showLoading() }
            inviteMemberRequest(map, type)
        }
    }
}
