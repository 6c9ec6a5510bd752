/*
 * Shows an album's photos one per page in a swipeable pager, builds one PictureFragment per
 * Picture from the "photoList" extra, and lets the user comment on or download the photo on
 * screen. mViewModel.index holds the selected position: it is seeded from the intent, updated on
 * every page change, and read when a comment is sent, when a download starts and when choosing
 * which fragment reloads its comments. Setup happens in onViewCreated, and the observer turns view
 * model state into loading, toasts and that reload.
 */
package com.selveVex.gjq.ui.activity.album

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.selveVex.gjq.R
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.view.InputDialogCommon
import com.selveVex.gjq.ui.viewmodule.CommonViewModel
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.logger.toast

import com.orhanobut.logger.Logger
import com.cydario.commonlib.download.DownloadUtil
import com.cydario.commonlib.widget.ShadowDrawable

import kotlinx.android.synthetic.main.activity_picture_detail.*

import java.io.File

/**
 * 图片详情
 * */
class PictureDetailActivity : BaseActivity<CommonViewModel>() {

    private  val fragments=ArrayList<PictureFragment>()
    /**
     * The cast is unchecked, and nothing reads the list until onViewCreated; list positions match
     * pager positions and each fragment's "index" argument.
     */
    private val  photoList by lazy { intent.getSerializableExtra("photoList") as MutableList<Picture> }
    //弹出评论框
    private fun showCommonDialog(){
        // The photo id is read from mViewModel.index when the text is sent, so the comment goes to
        // the page selected at that moment.
        val dialog= InputDialogCommon(object :InputDialogCommon.SendListener{
            override fun sendStr(str: String) {
                mViewModel.addComment(hashMapOf("photo_id" to photoList[mViewModel.index].phote_id.toString(),
                    "album_id" to mViewModel.albumId.toString(),
                    "content" to str))
            }
        })
        dialog.show(supportFragmentManager,"common")
    }

    /**
     * Each flag is checked on its own, so one state can dismiss loading and toast more than once.
     */
    override fun createObserver() {
        //保留观察者到 Activity 或 Fragment 生命周期
        mViewModel.uiState.observe(this, Observer {
            //显示进度条
            if (it.showProgress) showLoading()
            //添加成功
            if (it.addComment) {
                dismissLoading()
                toast("评论成功")
                // Only the fragment on screen reloads its comments from the first page. It is looked
                // up among the added ones, because after a restore the pager shows the fragments
                // the system rebuilt, not those in fragments.
                supportFragmentManager.fragments.filterIsInstance<PictureFragment>()
                    .first { it.arguments?.getInt("index") == mViewModel.index }.commonSucc()
            }
            //举报成功
            if (it.report) {
                dismissLoading()
                toast("举报成功")
            }
            //显示错误信息
            it.showError?.let { message ->
                dismissLoading()
                Logger.e(message)
                toast(message)
            }
        })
    }

    /**
     * Downloads the selected photo into the file DataCleanManager gives for the current user id,
     * ignoring progress callbacks.
     */
    override fun onNavigateRightClicked() {
        val url=photoList[mViewModel.index].path
        val file= DataCleanManager.getPictureFile(com.cydario.commonlib.helper.ext.getUserId())
        DownloadUtil.get().download(url,file.path,object :DownloadUtil.OnDownloadListener{
            override fun onDownloadFailed() {
                toast("下载失败,请检查网络")
            }

            override fun onDownloadSuccess(path: String) {
                // The media store broadcast lets the gallery list the saved file.
                sendBroadcastMediaStore(path,File(path).name)
                toast("下载成功,已保存至相册")
            }

            override fun onDownloading(progress: Int) {
            }
       })
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options= ToolBarOptions()
        // A missing title extra becomes the text "null", because toString on a null String?
        // returns "null".
        options.titleString = intent.getStringExtra("title").toString()
        options.rightId=R.drawable.download_select
        setToolBar(options)
        // Missing extras default to 0, so album id 0 and the first page are used.
        mViewModel.albumId=intent.getIntExtra("albumId", 0)
        mViewModel.index=intent.getIntExtra("index", 0)
        // Fragments get only ids and their position in the list, and each loads its own detail and
        // comments.
        photoList.forEachIndexed { index, it ->
            mViewModel.photoList.add(it)
            val pictureFragment = PictureFragment()
            val bundle= Bundle()
            bundle.putInt("photoId", it.phote_id)
            bundle.putInt("index", index)
            bundle.putInt("albumId",mViewModel.albumId)
            pictureFragment.arguments=bundle;
            fragments.add(pictureFragment)
        }
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
        // resumed, and the others stop at STARTED.
        mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // Keeps up to three pages alive on each side, so at position 5, pages 2 to 8 keep their
        // views and loaded comments.
        mViewPager.offscreenPageLimit=3
        // Set after the adapter so the position exists, and ViewPager clamps an index past the
        // last page to the last one.
        mViewPager.currentItem=mViewModel.index
        mViewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // This is the only place the selection changes after setup.
                mViewModel.index=position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        ivChange.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Passes true only while the comment button is GONE, so each tap flips its
                // visibility.
                tvCommonBtn.setKtxVisible(tvCommonBtn.visibility == View.GONE)
            }
        })
        tvCommonBtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showCommonDialog()
            }

        })
        // Draws a white rounded background with a shadow behind the comment button, with sizes
        // converted from dp.
        ShadowDrawable.setShadowDrawable(
            tvCommonBtn,
            Color.parseColor("#FFFFFF"),
            dp2px(18),
            Color.parseColor("#44000000"),
            dp2px(3),
            dp2px(2),
            dp2px(2)
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_picture_detail

    /**
     * getItem runs only when the FragmentManager has no fragment for that position, so after a
     * restore the list passed in here is not the one on screen.
     */
    inner class ViewPagerAdapter (fm: FragmentManager, val fragmens: List<PictureFragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment = fragmens[position]

        override fun getCount() = fragmens.size
    }
}
