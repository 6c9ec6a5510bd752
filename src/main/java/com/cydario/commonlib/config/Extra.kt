/*
 * Holds the string keys used for Intent extras, ending with a group for photo picking and preview.
 * A sender and a receiver only match when both use the same constant. LookBigImageActivity uses
 * the literals "list" and "position" instead of these keys.
 */
package com.cydario.commonlib.config

object Extra {

    //类型
    const val TYPE = "type"

    //标题
    const val TITLE = "title"

    //列表数据
    const val LIST_DATA = "list_data"

    //内容
    const val CONTENT = "content"

    //模型
    const val MODEL = "model"

    //签到类型
    const val SIGN_TYPE = "sign_type"

    //账户
    const val ACCOUNT = "account"

    //code
    const val CODE = "code"

    //用户昵称
    const val NICK_NAME = "nick_name"

    /**
     * From here on, the keys are for photo selection, preview and original-image options.
     */
    const val EXTRA_PHOTO_LISTS = "photo_list"
    const val EXTRA_RESULT_ITEMS = "extra_result_items"
    const val EXTRA_SELECTED_IMAGE_LIST = "selected_image_list"
    const val EXTRA_SCALED_IMAGE_LIST = "scaled_image_list"
    /**
     * The key string is spelled "muti", so any code reading it must use this constant or the exact
     * same spelling.
     */
    const val EXTRA_MUTI_SELECT_MODE = "muti_select_mode"
    const val EXTRA_NEED_SHOW_SEND_ORIGINAL = "need_show_send_original_image"
    const val EXTRA_IS_ORIGINAL = "is_original"
    const val EXTRA_PREVIEW_CURRENT_POS = "current_pos"
    const val EXTRA_MUTI_SELECT_SIZE_LIMIT = "muti_select_size_limit"
    const val EXTRA_PREVIEW_IMAGE_BTN_TEXT = "preview_image_btn_text"
    const val EXTRA_SUPPORT_ORIGINAL = "support_original"
    const val EXTRA_ORIG_IMAGE_LIST = "orig_image_list"
}
