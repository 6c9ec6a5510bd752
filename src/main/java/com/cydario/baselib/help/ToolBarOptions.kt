package com.cydario.baselib.help

/** What BaseActivity.setToolBar shows: the title, and the drawable of the right icon (0: none). */
class ToolBarOptions {
    var titleString: String = ""
    var rightId: Int = 0
}
