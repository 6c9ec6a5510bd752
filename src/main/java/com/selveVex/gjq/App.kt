/*
 * Application class that, on start, turns off debug mode, runs the module lifecycle setup early,
 * and then registers global SmartRefreshLayout creators so that refresh layouts get a classic
 * header and footer.
 */
package com.selveVex.gjq

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.config.AifbdModuleLifecycleConfig

class App :BaseApp(){

    override fun onCreate() {
        super.onCreate()
        setDebug(false)

        ///初始化组件配置
        AifbdModuleLifecycleConfig.getInstance().initModuleAhead(this)

        initSmartRefreshLayout()



    }

    private fun initSmartRefreshLayout(){
        //设置全局的Header创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.bg_FFF5F5F5, R.color.text_333333) //全局设置主题颜色
            // Before returning the header, the creator sets the layout's primary colors from two
            // color resources; the footer uses drawable size 20f.
            ClassicsHeader(context) //指定为经典Header
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

}
