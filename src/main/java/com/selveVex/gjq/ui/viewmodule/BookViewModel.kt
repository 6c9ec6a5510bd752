/*
 * Backs an address-book list screen whose right-hand button and select-all behaviour depend on the
 * mode held in type. addClick either returns the selected friends to the caller, opens a delete
 * popup, opens this same screen in pick mode, confirms removal from the blacklist, or forwards the
 * selection to MainActivity. Selection lives on each Friend inside data, which the adapter shares,
 * so selectAll changes items in place and then refreshes the adapter. Network actions launch
 * coroutines on Dispatchers.Default in viewModelScope, and their outcomes are exposed as
 * MainUiModel snapshots through uiState.
 */
package com.selveVex.gjq.ui.viewmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.selveVex.gjq.adapter.FriendAdapter
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.view.DeleteBookPopup
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

import com.cydario.commonlib.widget.sortlist.SortItem
import com.lxj.xpopup.XPopup

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookViewModel: BaseViewModel() {
    /**
     * Mode switch: addClick handles 1 to 5, any other value makes it do nothing, and selectAll
     * reacts only to 1 and 5.
     */
    var type=0
    val data=ArrayList<SortItem<Friend>>()
    /**
     * The adapter gets the same list instance as data, so changes to items in data show up after a
     * notify call instead of needing to be copied over.
     */
    val mAdapter: FriendAdapter by lazy { FriendAdapter(data,this)}
    /**
     * Changed only by selectAll, so it can disagree with the items after the user ticks them one
     * by one.
     */
    var isSelectAll=false
    var albumId=0                   //当前相册ID
    var isAlbumCreate=false         //当前相册创建人是否为当前用户
    var pageIndex=1
    /**
     * Shared parameter map that invtList writes paging keys into; keys put there earlier stay in
     * it across calls.
     */
    val map=HashMap<String,String>()
    internal val httpHelper: MainRepository by lazy(HttpHelperFactory)
    val isNotSelectShow=MutableLiveData(View.VISIBLE)
    val isSelectShow=MutableLiveData(View.GONE)
    val isRigthAddShow=MutableLiveData(View.GONE)
    val title=MutableLiveData<CharSequence>("通讯录")
    val searchWord=MutableLiveData<CharSequence>("")
    val selectAllText=MutableLiveData<CharSequence>("全选")
    /**
     * Uses setValue, so it has to be written from the main thread.
     */
    internal val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    internal fun showLoading(){
        // Each new model replaces the old one whole, so every other field falls back to its
        // default.
        _uiState.value= MainUiModel(showProgress = true)
    }

    /**
     * 右侧按钮点击，按type处理
     */
    fun addClick(v: View){
        if(type==1){            //1选择联系人

            val selectData=ArrayList<Friend>()
            data.forEach {
                // Selection is read from the item flag, not from the adapter, so it includes rows
                // that are scrolled off screen.
                if(it.item.isSelect)selectData.add(it.item)
            }
            if(selectData.isEmpty()) {
                v.context.toast("请选择好友")
                return
            }
            val intent= Intent().apply {
                // The list is passed as a Serializable extra, so Friend has to be serializable for
                // the result to reach the caller.
                putExtra("data", selectData)
            }
            (v.context as AppCompatActivity).run {
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }else if(type==2){           //2删除好友

            // run returns the popup view rather than the builder, because asCustom binds the
            // builder's settings to that view before show.
            val popup= XPopup.Builder(v.context).run {
                atView(v)
                isRequestFocus(false)
                hasShadowBg(false)
                popupAnimation(PopupAnimation.NoAnimation)
                val view: BasePopupView = DeleteBookPopup(v.context,this@BookViewModel)
                asCustom(view)
                view
            }
            popup.show()
        }else if(type==3){  //3新增成员

            // Only the album creator may invite, so other users stop here after a toast.
            if(!isAlbumCreate){
                v.context.toast("非相册创建者，无法邀请")
                return
            }
            val activity = v.context as AppCompatActivity
            val intent = Intent(activity, AddressBookActivity::class.java)
            // Type 1 opens the new screen in pick mode, where addClick returns the chosen friends
            // with RESULT_OK; the caller's onActivityResult matches them by request code 110.
            fillExtras(intent, listOf("type" to 1))
            activity.startActivityForResult(intent, 110)
        }else if(type==4){  //4取消拉黑

            val selectData = ArrayList<Friend>()
            data.forEach {
                if(it.item.isSelect) selectData.add(it.item)
            }
            if(selectData.isEmpty()){
                v.context.toast("请先选择黑名单成员")
                return
            }
            // Only confirm sends a request; cancel closes the dialog with nothing changed.
            v.context.showMessageDialog("确认将其从黑名单解除吗？","对方可重新添加您为好友\n并与您分享相册","确认",true,
                object : ICustomDialog {
                    override fun confirm() {
                        // Ids are joined with commas, matching the userIds format that delBlack
                        // expects.
                        delBlack(hashMapOf("userIds" to selectData.joinToString(",", transform = AddClickConfirmLambda)))
                    }

                    override fun cancel() {}
                })
        }else if(type==5){
            val selectData = ArrayList<Friend>()
            data.forEach {
                if(it.item.isSelect) selectData.add(it.item)
            }
            if(selectData.isEmpty()){
                v.context.toast("请选择好友")
                return
            }
            val context = v.context
            val intent = Intent(context, MainActivity::class.java)
            // This goes through fillExtras, where the Serializable branch catches the ArrayList
            // first.
            fillExtras(intent, listOf("data" to selectData))
            context.startActivity(intent)
        }
    }

    /**
     * 按值的类型把参数逐个放入Intent
     */
    private fun fillExtras(intent: Intent, params: List<Pair<String, Any?>>) {
        for (pair in params) {
            val name = pair.first
            val value = pair.second
            // The first matching branch wins, so String is caught before CharSequence and any
            // Serializable list before the ArrayList branch; null values and unmatched types are
            // skipped without any error.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value)
            }
        }
    }

    /**
     * 全选
     */
    fun selectAll(v: View){
        // Select-all applies only in pick mode 1 and forward mode 5.
        if(type==1||type==5){
            // Flips, for example, false to true: every item becomes selected and the label shows
            // the cancel text; a second tap clears them all again.
            isSelectAll=!isSelectAll
            data.forEach {
                it.item.isSelect=isSelectAll
            }
            if(isSelectAll){
                selectAllText.value="取消全选"
            }else{
                selectAllText.value="全选"
            }
            // A full refresh, because every row's checked state may have changed.
            mAdapter.notifyDataSetChanged()
        }
    }

    /*************************************************具体业务*****************************************************/

    /**
     * 邀请新成员
     */
    fun inviteMember(map: HashMap<String, String>) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            InviteMemberTask(this@BookViewModel, map)()
        }
    }

    /**
     * 搜索手机号
     */
    fun searchPhone(){
        viewModelScope.launch(Dispatchers.Default) {
            searchPhoneTask()
        }
    }

    /**
     * 添加黑名单
     */
    fun addBlack(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            addBlackTask(map)
        }
    }

    /**
     * 删除黑名单
     * 参数：userIds    多个用','分开
     */
    fun delBlack(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            delBlackTask(map)
        }
    }

    /**
     * 删除好友
     */
    fun delFriend(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            delFriendTask(map)
        }
    }

    /**
     * 邀请新成员
     */
    fun newMember(){
        viewModelScope.launch(Dispatchers.Default) {
            newMemberTask()
        }
    }

    fun backLists(isDialog: Boolean=false){
        viewModelScope.launch(Dispatchers.Default) {
            backListsTask(isDialog)
        }
    }

    fun newFriendLists(isDialog: Boolean= false) {
        viewModelScope.launch(Dispatchers.Default) {
            newFriendListsTask(isDialog)
        }
    }

    //新的好友
    fun addFriend(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            addFriendTask(map)
        }
    }

    //查找好友
    fun findFriend(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            FindFriendTask(this@BookViewModel, map)()
        }
    }

    //处理邀请
    fun inviteHandle(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            InviteHandleTask(this@BookViewModel, map)()
        }
    }

    //邀请列表
    fun invtList(isDialog: Boolean=false) {
        // Written before launch so the task starts with the current page; for example, pageIndex 2
        // gives page=2 and pageSize=20, overwriting the values from earlier calls.
        map.put("page",pageIndex.toString())
        map.put("pageSize","20")
        viewModelScope.launch(Dispatchers.Default) {
            invtListTask(isDialog)
        }
    }

    /**
     * One snapshot per event: a field left null or false means that outcome is not part of this
     * update.
     */
    data class MainUiModel(
        val showProgress: Boolean = false,
        val showAddError:String? = null,
        val showError: String?=null,
        val getCode: Boolean = false,
        val invtList: List<InviteModel>? = null,
        val addFriend: Boolean = false,
        val findFriend: List<Friend>? = null,
        val inviteHandle: Boolean = false,
        val delFriend: Boolean = false,
        val inviteMember:Boolean = false,
        val addBlack:Boolean = false,
        val delBlack: Boolean = false,
        val newFriendLists: JsonObject? = null,
    )
}
