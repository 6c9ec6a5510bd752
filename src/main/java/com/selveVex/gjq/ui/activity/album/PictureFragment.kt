/*
 * Shows one photo page: it loads the photo's detail and pages through its comments in pages of 20
 * through the view model, and the observer applies each result. pageIndex is shared by three
 * paths: load-more raises it before asking, an error lowers it again, and a fresh view or
 * commonSucc resets it to 1 so the next reply replaces the list. A long press opens a report popup
 * tied to the host activity's view model, and a tap opens a full-screen viewer once the detail has
 * arrived.
 */
package com.selveVex.gjq.ui.activity.album

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.selveVex.gjq.R
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.PictureDetail
import com.selveVex.gjq.ui.view.ReportAlbumPopup
import com.selveVex.gjq.ui.viewmodule.CommonViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.qrcode.utils.getScreenWidth
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.cydario.baselib.base.fragment.BaseFragment
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader

import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_picture.*

/**
 *  图片
 * */
class PictureFragment:BaseFragment<CommonViewModel>() {

    private var index :Int=0
    private var photoId =0
    // The 1-based page last asked for.
    private var pageIndex=1
    // Stays null until the detail arrives, so a tap on the image does nothing before then.
    private var model: PictureDetail? =null
    private val listData=ArrayList<CommonModel>()
    // The adapter is built on listData itself, so changing listData and calling
    // notifyDataSetChanged refreshes the rows.
    private  val adapter=object : BaseQuickAdapter<CommonModel, BaseViewHolder>
        (R.layout.item_common,listData){
        override fun convert(holder: BaseViewHolder, item: CommonModel) {
            // Loads the commenter's avatar, showing head_default if loading fails.
            val builder = ZMImageLoader.Builder()
            builder.target = holder.getView<ImageView>(R.id.img_head)
            builder.url = item.head_portrait
            builder.errorResId = R.drawable.head_default
            builder.build()
            holder.setText(R.id.tv_content,item.content)
        }
    }

    // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a rebuilt
    // view registers one new observer and not a second.
    override fun createObserver() {
        //保留观察者到 Activity 或 Fragment 生命周期
        mViewModel.uiState.observe(viewLifecycleOwner, Observer {
            //显示进度条
            if (it.showProgress) showLoading()
            it.pictureDetail?.let {
                model = it
                buildDetail(it)
                mRecyclerView.visible()
            }
            //评论列表
            it.commentList?.let {
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                // A short page means there is no more: 13 rows ends load-more. A last page of
                // exactly 20 costs one more request, which comes back with fewer rows.
                if (it.size<20) mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                // Page 1 replaces the list and later pages are appended, so a view made again for a
                // kept fragment does not repeat rows.
                if (pageIndex == 1) listData.clear()
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
            //显示错误信息
            it.showError?.let {
                // A failed load-more closes its footer, and the next one asks for the same page.
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                // For example, load-more raises 2 to 3, the request fails, pageIndex goes back to
                // 2, and the next load-more asks for 3 again.
                if (pageIndex > 1) pageIndex--
                mRecyclerView.visible()
                requireActivity().toast(it)
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager= LinearLayoutManager(requireContext())
        mRecyclerView.adapter=adapter
        // The keys come from PictureDetailActivity, and a missing one reads as 0.
        arguments?.let {
            index=it.getInt("index")
            photoId=it.getInt("photoId")
            // The album id goes into this fragment's view model, which both requests below read.
            mViewModel.albumId=it.getInt("albumId")
        }
        // Pull-to-refresh is off, so new comment pages come only from load-more and commonSucc.
        mZMSmartRefreshLayout.setEnableRefresh(false)
        mZMSmartRefreshLayout.setOnLoadMoreListener(object :  OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                getCommonList()
            }
        })
        ivImage.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                val builder = XPopup.Builder(requireContext())
                builder.popupPosition(PopupPosition.Bottom)
                // The popup gets the host activity's view model, not this fragment's, and the
                // activity's observer is the one that handles the report flag.
                val popup = ReportAlbumPopup(requireContext(),(requireActivity() as PictureDetailActivity).mViewModel)
                builder.asCustom(popup)
                popup.show()
                return true
            }

        })
        ivImage.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                model?.let {
                    // Opens a full-screen viewer of the detail's photo, starting from ivImage,
                    // with Glide loading the image through the interface below.
                    PhotoViewer
                        .setClickSingleImg(it.photo,ivImage)
                        .setShowImageViewInterface(object :PhotoViewer.ShowImageViewInterface{
                            override fun show(iv: ImageView, url: String) {
                                //复写这里实现图片的加载
                                Glide.with(iv.context).load(url).into(iv)

                            }
                        })
                        .start(this@PictureFragment)
                }
            }
        })
        // The detail and the first comment page are requested each time the view is created.
        mViewModel.pictureDetail(hashMapOf("album_id" to mViewModel.albumId.toString(),
            "photo_id" to photoId.toString()))
        // A kept fragment instance may still hold a higher page from its earlier view, so this
        // resets it to 1.
        pageIndex = 1
        getCommonList()
    }
    // pageSize stays at "20" to match the short-page check in the observer.
    private fun getCommonList(){
        mViewModel.commentList(hashMapOf(
            "page" to pageIndex.toString(),
            "photo_id" to photoId.toString(),
            "album_id" to mViewModel.albumId.toString(),
            "pageSize" to "20",
        ))
    }
    fun commonSucc(){
        // Back at page 1, the observer replaces the list when the reply comes, so a new comment
        // does not leave duplicate rows.
        pageIndex=1
        getCommonList()
    }
    private fun buildDetail(it:PictureDetail){
        val params = ivImage.layoutParams
        // The height check avoids division by zero. For example, an 800×600 photo on a screen 1440
        // wide gives a ratio of 1.333, a width of 1440 and a height of 1080.
        if (it.height>0){
            val ratio=it.width * 1.0f /it.height
            params.width = getScreenWidth()
            params.height = (params.width / ratio).toInt()
            ivImage.layoutParams = params
        }
        // Loads the full photo into ivImage.
        val builder = ZMImageLoader.Builder()
        builder.target = ivImage
        builder.url = it.photo
        builder.build()
        // Shows the uploader from the detail's creater field.
        tvCreater.text="由${it.creater}上传"
    }

    override fun getLayoutId(): Int = R.layout.fragment_picture
}
