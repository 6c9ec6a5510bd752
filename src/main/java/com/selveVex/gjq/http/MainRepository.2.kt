package com.selveVex.gjq.http

import com.cydario.commonlib.http.HttpConfig

/**
 * Resolves MainService through HttpConfig, so every path below uses its base URL.
 */
fun getMainRepository(): MainService = HttpConfig.service(MainService::class.java)
